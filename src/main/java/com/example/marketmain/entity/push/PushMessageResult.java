/*
 * Mirrors a push message as public Strings: a display type, two message ids, an extra block
 * holding a jump String, and a body with text and alert settings.
 */
package com.example.marketmain.entity.push;

public class PushMessageResult {

    public String display_type;
    public ExtraDTO extra;
    public BodyDTO body;
    public String msg_id;
    public String agoo_msg_id;

    public static class ExtraDTO {

        public String jump;
    }

    public static class BodyDTO {

        public String title;
        public String text;
        public String after_open;
        public String custom;
        public String ticker;
        /**
         * The sound, vibrate and lights settings are kept as Strings, not booleans.
         */
        public String play_sound;
        public String play_vibrate;
        public String play_lights;
    }

}
