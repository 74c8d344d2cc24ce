/*
 * Holds a 101 or a 102 TCP result in public fields. Each one-argument constructor fills one field
 * and leaves the other null, and the empty constructor leaves both null.
 */
package com.example.marketmain.entity.event;

import com.example.marketmain.data.tcp.TcpMess101Result;
import com.example.marketmain.data.tcp.TcpMess102Result;

public class EventPush {

    public TcpMess102Result tcp102;
    public TcpMess101Result tcp101;

    public EventPush() {
    }

    public EventPush(TcpMess102Result tcp102) {
        this.tcp102 = tcp102;
    }

    public EventPush(TcpMess101Result tcp101) {
        this.tcp101 = tcp101;
    }
}
