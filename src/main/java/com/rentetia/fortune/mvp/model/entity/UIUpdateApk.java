package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A new app version offered by the server: type 2 must be installed, type 1 may be (shown when lookType is 0); the version name, its notes and the download URL.
 */
public class UIUpdateApk implements Serializable {
    private int type;
    private int lookType;
    private String versionName;
    private String content;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLookType() {
        return lookType;
    }

    public void setLookType(int lookType) {
        this.lookType = lookType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
