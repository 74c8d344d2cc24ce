/*
 * Holds one home banner's display and navigation settings on top of BaseSkipEntity, with plain
 * getters and setters and no logic of its own. It declares the same eight fields, with the same
 * types, as UIHomeIconEntity.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIHomeBannerEntity extends BaseSkipEntity {

    /**
     * action：功能标识类型（空=空不处理，function=功能，page=页面）
     * actionType：前两个action有效：动作类型（url=网页,native=原生）
     * img：banner图片
     * moduleKey：业务ID
     * name：功能名称
     * parameter：模块参数
     *         pageKey：页面标识
     *         startTime：开始时间（yyyy-MM-dd HH:mm:ss）
     *         endTime：结束时间（yyyy-MM-dd HH:mm:ss）
     *         jump：文章地址：地址存在则跳转
     * permission：1=需要登录，0=不需登录
     * productId：1-app 2-h5 3-pc
     */

    private String action;
    private String actionType;
    private String img;
    private String moduleKey;
    private String name;
    /**
     * parameter is null until set, so reading any key listed for it needs a null check first.
     * UIHomeIconEntity uses the same ParameterEntity type but documents a different set of keys.
     */
    private ParameterEntity parameter;
    /**
     * permission and productId are ints that default to 0 when never set. By the key above, a
     * permission of 0 reads as no login required. A productId of 0 matches none of the listed
     * values.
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
