/*
 * Holds an action code, an unparsed Gson JsonElement payload and a message string.
 */
package com.example.marketmain.data.tcp;

import com.google.gson.JsonElement;

public class TcpMessResult {
    /*
消息类型： 101站内信未读数   105 大字播报，文字播报

     */
    public Integer action;
    public JsonElement data;
    public String message;
}
