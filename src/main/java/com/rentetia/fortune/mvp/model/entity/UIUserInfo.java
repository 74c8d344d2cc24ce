/*
 * Mutable holder for one user's profile: each of nine private fields has a getter and setter that
 * pass values through unchanged, with no checks, defaults or derived values.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIUserInfo {

    private String id;
    private String name;
    private String avatar;
    /**
     * Primitive int, so it reads as 0 until set, while each String field reads as null.
     */
    private int level;
    private String levelLabel;
    /**
     * Kept as a String, like the bind field below, so this class does no yes/no parsing.
     */
    private String isSetPwd;
    private String phone;
    private String bindwx;
    /**
     * Stored as plain text; no date parsing or expiry check happens here.
     */
    private String levelExpire;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getIsSetPwd() {
        return isSetPwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getBindwx() {
        return bindwx;
    }

    public String getLevelExpire() {
        return levelExpire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setIsSetPwd(String isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBindwx(String bindwx) {
        this.bindwx = bindwx;
    }

    public void setLevelExpire(String levelExpire) {
        this.levelExpire = levelExpire;
    }
}
