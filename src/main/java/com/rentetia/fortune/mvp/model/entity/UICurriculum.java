/*
 * Catalog entry for one course, holding ids, category, title, thumbnail, score, counts and two
 * access flags. Each value is reached through a plain getter and setter with no checks.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UICurriculum {
    /**
     * Ids are Strings, so compare them with equals.
     */
    private String curriculumId;
    //类目ID
    private String categoryId;
    //类目名称
    private String categoryName;
    //标题
    private String title;
    //缩略图
    private String img;
    //评分
    private String score;
    //课程数（课程包含的视频最大序列号+1）
    private int videoNum;
    //解锁数（有权限的用户）
    private int unlockNum;
    //投顾id
    private String videoRoom;

    //权限  0：无权限 1：有权限
    private int permission;

    //是否是通过课程解锁(0:否，1:是)
    private int isUnlock;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    /**
     * isUnlock and permission are separate ints. A course can report permission 1 with isUnlock 0,
     * which by the field notes means access exists but did not come through course unlock.
     */
    public int getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Worked example of the field note: if the highest video serial number is 4, videoNum is 5.
     */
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

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }

    /**
     * Both flags start at 0 in a new instance, which the field notes read as no permission and not
     * unlocked.
     */
    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
