package com.rentetia.fortune.mvp.model.entity;

import cn.jiguang.imui.commons.models.IUser;

/**
 * Sender of a live-room message: id, name shown and avatar path (null for none).
 */
public class DefaultUser implements IUser {
    private final String id;
    private final String displayName;
    private final String avatar;

    public DefaultUser(String id, String displayName, String avatar) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatar;
    }
}
