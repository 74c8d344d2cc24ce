/*
 * Holds an action String and a nested parameter set made of url, avatar, name, id and voice call
 * record id, all as public Strings.
 */
package com.example.marketmain.entity.push;

public class JumpBean {

    public String action;
    public ParameterDTO parameter;

    public static class ParameterDTO {

        public String url;
        public String avatar;
        public String name;
        public String id;
        public String voiceCallRecordId;
    }
}
