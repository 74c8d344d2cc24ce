/*
 * Data holder for an incoming push message; PushJumpUtil reads only extra.jump, a JSON string that
 * it parses again into a JumpBean.
 */
package com.rentetia.fortune.push;

public class PushMessageResult {

    public String display_type;
    public BodyDTO body;
    public String msg_id;
    public ExtraDTO extra;
    public String agoo_msg_id;



    public static class BodyDTO {

        public String after_open;
        public String ticker;
        public String title;
         public String text;
         public String play_vibrate;
         public String play_lights;
         public String play_sound;
         public String custom;
    }

    public static class ExtraDTO {

        public String jump;
    }
}
