package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UIUpdatePhoto implements MultiItemEntity {

    private int itemType;
    private String photoUrl;

    /**
     * Overrides the MultiItemEntity method. It returns 0 until setItemType is called, so set the type before
     * this value is read.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
