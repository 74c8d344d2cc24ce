/*
 * Holds one panel item as plain fields with matching getters and setters that store and return
 * values unchanged. Text, links and the id are Strings, counts and flags are ints, and four fields
 * are typed Object, so code that reads those must check the runtime type before casting.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

public class UITrendPanel {

    private String author;
    private int authorType;
    /**
     * chirdColumn, productId, serialNuml and videoRoom are Object and null until set; a caller
     * gets back whatever object was passed in, with no conversion.
     */
    private Object chirdColumn;
    private String content;
    private String ctime;
    /**
     * The accessors are named getIType and setIType, so bean tools that follow the get/set naming
     * rule see a property named IType, not iType.
     */
    private int iType;
    /**
     * A String, so comparing two ids needs equals rather than ==.
     */
    private String id;
    private String img;
    /**
     * Returned by reference, so changes made through getImgs alter this object's list; it is null
     * until setImgs runs.
     */
    private List<String> imgs;
    /**
     * A String, unlike isOpen below which is an int; the two flags are stored independently and
     * neither is read here.
     */
    private String isLike;
    private int isOpen;
    private String jumpType;
    private int level;
    /**
     * An int that starts at 0. setLikeNum replaces it outright and there is no increment method,
     * so a caller changing the count reads it, adjusts it and sets it.
     */
    private int likeNum;
    private Object productId;
    private int riskType;
    private Object serialNuml;
    private String title;
    private String videoImg;
    private Object videoRoom;
    private String videoUrl;

    public String getAuthor() {
        return author;
    }

    public int getAuthorType() {
        return authorType;
    }

    public Object getChirdColumn() {
        return chirdColumn;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public int getIType() {
        return iType;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getIsLike() {
        return isLike;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public Object getProductId() {
        return productId;
    }

    public int getRiskType() {
        return riskType;
    }

    public Object getSerialNuml() {
        return serialNuml;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public Object getVideoRoom() {
        return videoRoom;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public void setChirdColumn(Object chirdColumn) {
        this.chirdColumn = chirdColumn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public void setRiskType(int riskType) {
        this.riskType = riskType;
    }

    public void setSerialNuml(Object serialNuml) {
        this.serialNuml = serialNuml;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoRoom(Object videoRoom) {
        this.videoRoom = videoRoom;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
