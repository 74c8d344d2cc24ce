/*
 * Wraps one JumpBean parameter set in a public field for direct access.
 */
package com.example.marketmain.entity.event;

import com.example.marketmain.entity.push.JumpBean;

public class EventIMVoice {

    public JumpBean.ParameterDTO info;

    public EventIMVoice(JumpBean.ParameterDTO info) {
        this.info = info;
    }
}
