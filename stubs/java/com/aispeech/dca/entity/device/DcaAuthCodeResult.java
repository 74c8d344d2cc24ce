/*
 * Stand-in for com.aispeech.dca.entity.device.DcaAuthCodeResult from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): an OAuth code.
 */
package com.aispeech.dca.entity.device;

public class DcaAuthCodeResult {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "DcaAuthCodeResult{code=" + code + "}";
    }
}
