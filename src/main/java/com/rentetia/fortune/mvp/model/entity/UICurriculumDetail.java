/*
 * Detail view of one course. It adds adviser name and avatar, an introduction, price fields and a
 * click count to the ids and counters of the catalog entry. Values are stored exactly as set, and
 * nothing here derives one field from another, for example videoNum from serial numbers.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UICurriculumDetail {

    /**
     * curriculumId : 281383844167642
     * img : lz2_banner.png
     * introduction : 简单介绍此课程的目录，知识框架等，此课程包含的普通课程目录，知识框架等，此课程包含的普通课程目录，知识框架等，此课程包含的普通课程
     * score : 0
     * videoNum : 2
     * unlockNum : 0
     * adviserId : 99989
     * productCategoryId : 50
     * isUnlock : 0
     * permission : 1
     */

    private String adviserAvatar;
    /**
     * adviserId is a String even though the sample value is all digits, so compare ids with
     * equals.
     */
    private String adviserId;
    private String adviserName;
    private String curriculumId;
    /**
     * serialNum is text while the counts below are ints. Parse it before comparing serial numbers,
     * because as Strings "10" sorts before "9".
     */
    private String serialNum;
    private String img;
    private String title;
    private String introduction;
    /**
     * score is text as well, and the sample gives 0.
     */
    private String score;
    private String productCategoryId;
    /**
     * The int counters and flags default to 0, so a value that was never set cannot be told apart
     * from a real 0.
     */
    private int clickNum;
    private int videoNum;
    private int unlockNum;
    /**
     * isUnlock and permission use the same 0/1 meanings noted on UICurriculum, and the sample
     * pairs isUnlock 0 with permission 1.
     */
    private int isUnlock;
    private int permission;
    /**
     * moneyType is an int code and money is a String amount. This class does not relate them to
     * each other or format them.
     */
    private int moneyType;
    private String money;

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAdviserAvatar() {
        return adviserAvatar;
    }

    public void setAdviserAvatar(String adviserAvatar) {
        this.adviserAvatar = adviserAvatar;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
