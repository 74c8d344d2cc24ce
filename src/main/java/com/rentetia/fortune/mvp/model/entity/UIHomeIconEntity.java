/*
 * Holds one home icon's image, name, action settings and parameter on top of BaseSkipEntity, with
 * only plain getters and setters. Its fields match UIHomeBannerEntity one for one in name and
 * type.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIHomeIconEntity extends BaseSkipEntity {

    /**
     * action：功能标识类型（空=空不处理，function=功能，page=页面）
     * actionType：动作类型（url=网页,native=原生）
     * img：图标图片
     * moduleKey：模块标识
     * name：图标名称
     * parameter：图标参数
     *          pageKey：页面标识
     *          pageUrl：页面地址
     *          title：页面标题
     * permission：1需要登录，0=不需登录
     * productId：1-app 2-h5 3-pc
     */
    private String action;
    private String actionType;
    private String img;
    private String moduleKey;
    private String name;
    /**
     * parameter is stored by reference and is null until set. Its documented keys differ from the
     * banner's, even though both classes use ParameterEntity.
     */
    private ParameterEntity parameter;
    /**
     * An unset permission is 0, which the key above maps to no login needed. An unset productId is
     * also 0, which matches none of the listed values 1, 2 or 3.
     */
    private int permission;
    private int productId;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getImg() {
        return img;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public String getName() {
        return name;
    }

    public ParameterEntity getParameter() {
        return parameter;
    }

    public int getPermission() {
        return permission;
    }

    public int getProductId() {
        return productId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(ParameterEntity parameter) {
        this.parameter = parameter;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
