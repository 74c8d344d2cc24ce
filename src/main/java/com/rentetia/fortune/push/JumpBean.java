/*
 * Holds the action and parameters parsed from a push message's jump JSON.
 */
package com.rentetia.fortune.push;

public class JumpBean {

    public String action;
     public ParameterDTO parameter;

    public static class ParameterDTO {

        public String url;
        public String id;
    }

}
