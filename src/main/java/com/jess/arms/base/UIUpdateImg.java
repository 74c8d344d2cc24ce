package com.jess.arms.base;

import java.io.Serializable;

/**
 * Reply of the file server to an upload: the stored file's url and the account id.
 */
public class UIUpdateImg implements Serializable {

    private String url;

    private String accountId;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
