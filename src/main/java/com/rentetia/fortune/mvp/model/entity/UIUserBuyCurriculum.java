/*
 * Holds one curriculum entry as plain fields with getters that return them and setters that store
 * them unchanged. Four fields are typed Object, so a reader must check their runtime type before
 * casting, and every reference field is null until set.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIUserBuyCurriculum {

    /**
     * categoryId and categoryName are Object while curriculumId is a String; each is stored as
     * given with no conversion.
     */
    private Object categoryId;
    private Object categoryName;
    private int clickNum;
    /**
     * cstate and state are two separate ints; nothing here keeps them in step or reads either to
     * decide anything.
     */
    private int cstate;
    private String curriculumId;
    private String endDate;
    private String img;
    /**
     * An Object, not a boolean, so it may be null or of any type, and a reader cannot assume it
     * holds true or false.
     */
    private Object isUnlock;
    private Object lecturer;
    private int permission;
    /**
     * A String, so numeric use needs parsing and handling of null.
     */
    private String score;
    private int state;
    private String title;
    /**
     * unlockNum and videoNum are ints that start at 0; nothing here checks one against the other.
     */
    private int unlockNum;
    private int videoNum;
    private String videoRoom;

    public Object getCategoryId() {
        return categoryId;
    }

    public Object getCategoryName() {
        return categoryName;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getCstate() {
        return cstate;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImg() {
        return img;
    }

    public Object getIsUnlock() {
        return isUnlock;
    }

    public Object getLecturer() {
        return lecturer;
    }

    public int getPermission() {
        return permission;
    }

    public String getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setCstate(int cstate) {
        this.cstate = cstate;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsUnlock(Object isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setLecturer(Object lecturer) {
        this.lecturer = lecturer;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }
}
