/*
 * Mutable holder of five String fields, three of which fastjson can fill from JSON under either of
 * two keys.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UIShareEntity {

    private String shareId;
    /**
     * For fastjson, name sets the key used when writing and alternateNames lists extra keys
     * accepted when reading, so "img" or "shareImg" both fill this field; content and title below
     * work the same way.
     */
    @JSONField(name = "img",alternateNames = {"shareImg"})
    private String shareImg;
    @JSONField(name = "content",alternateNames = {"shareContent"})
    private String shareContent;
    @JSONField(name = "title",alternateNames = {"shareTitle"})
    private String shareTitle;
    private String url;

    public String getShareContent() {
        return shareContent;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
