package com.rentetia.fortune.mvp.model.entity;

/**
 * An intelligence (news/column) item of the lists: the trend-panel item fields plus its row type
 * for the multi-type adapters (2 = picture row), the permission the item needs to open, and the
 * module key the page sets before opening it.
 */
public class UIIntelligence extends UITrendPanel {
    private int itemType;
    private String permission;
    private String moduleKey;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
