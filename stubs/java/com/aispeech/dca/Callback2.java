/*
 * Stand-in for com.aispeech.dca.Callback2 from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): result of a DCA call with no data.
 */
package com.aispeech.dca;

public interface Callback2 {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
