package com.rentetia.fortune.module;

/**
 * Switch keys of the server's open/close configuration (getKeyOpen) and the slot each answer
 * goes to: the strategy switch is 0, the selected-strategy switch 1, an unknown key -1.
 */
public final class OpenModel {
    public static final String KEY_STRATEGY_OPEN = "key_strategy_open";
    public static final String KEY_SELECT_STRATEGY_JX_OPEN = "key_select_strategy_jx_open";

    private OpenModel() {
    }

    public static int getValueByKey(String key) {
        if (KEY_STRATEGY_OPEN.equals(key)) {
            return 0;
        }
        if (KEY_SELECT_STRATEGY_JX_OPEN.equals(key)) {
            return 1;
        }
        return -1;
    }
}
