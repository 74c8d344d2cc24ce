/*
 * Describes one selectable skin: a mode from SkinMode, a name and an int imgResId. The only
 * constructor assigns all three values, so every instance is fully set at creation. The setters
 * can then change any of them.
 */
package com.example.marketmain.entity;

/**
 * 实体类
 */
public class SkinEntity {


    // 跟随系统 日间模式 夜间模式
    public enum SkinMode {
        SKIN_MODE_AUTO,
        SKIN_MODE_LIGHT,
        SKIN_MODE_NIGHT
    }

    /**
     * This default is assigned before the constructor body runs, and the constructor then
     * overwrites it with its argument, so with the only constructor the AUTO default never
     * survives. Passing null leaves skinMode null.
     */
    private SkinMode skinMode = SkinMode.SKIN_MODE_AUTO;

    private String skinName;

    private int imgResId;

    public SkinEntity(SkinMode skinMode, String skinName, int imgResId) {
        this.skinMode = skinMode;
        this.skinName = skinName;
        this.imgResId = imgResId;
    }

    public SkinMode getSkinMode() {
        return skinMode;
    }

    public void setSkinMode(SkinMode skinMode) {
        this.skinMode = skinMode;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
