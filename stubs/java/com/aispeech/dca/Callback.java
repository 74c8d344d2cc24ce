/*
 * Stand-in for com.aispeech.dca.Callback from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): result of a DCA call that returns data.
 */
package com.aispeech.dca;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(int errCode, String errMsg);
}
