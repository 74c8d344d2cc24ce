/*
 * Carries one TextLiveMessListResult.DataDTO set in the constructor; with no setter, getData
 * always returns that same reference, null included.
 */
package com.example.marketmain.data.tcp;

import com.rentetia.lib.bean.TextLiveMessListResult;

public class TcpMess303Result {

    public TcpMess303Result(TextLiveMessListResult.DataDTO data) {
        this.data = data;
    }

    private TextLiveMessListResult.DataDTO data;

    public TextLiveMessListResult.DataDTO getData() {
        return data;
    }
}
