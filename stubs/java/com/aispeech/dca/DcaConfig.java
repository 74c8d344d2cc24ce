/*
 * Stand-in for com.aispeech.dca.DcaConfig from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): the keys handed to DcaSdk.initialize;
 * only kept.
 */
package com.aispeech.dca;

public class DcaConfig {
    private final String apiKey;
    private final String apiSecret;
    private final String publicKey;
    private final boolean debugLog;

    private DcaConfig(Builder b) {
        apiKey = b.apiKey;
        apiSecret = b.apiSecret;
        publicKey = b.publicKey;
        debugLog = b.debugLog;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isDebugLog() {
        return debugLog;
    }

    public static class Builder {
        private String apiKey;
        private String apiSecret;
        private String publicKey;
        private boolean debugLog;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder apiSecret(String apiSecret) {
            this.apiSecret = apiSecret;
            return this;
        }

        public Builder publicKey(String publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder openDebugLog(boolean open) {
            this.debugLog = open;
            return this;
        }

        public DcaConfig build() {
            return new DcaConfig(this);
        }
    }
}
