/*
 * Wraps one 106 TCP result in a public field for direct access.
 */
package com.example.marketmain.entity.event;

import com.example.marketmain.data.tcp.TcpMess106Result;

public class EventRefLive {

    public TcpMess106Result tcp106;

    public EventRefLive(TcpMess106Result tcp106) {
        this.tcp106 = tcp106;
    }

}
