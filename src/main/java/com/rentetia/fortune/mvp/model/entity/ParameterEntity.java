/*
 * Collects, as plain fields, the values passed along with one item: identifiers, a title, content
 * and url, a permission level, a free-form map of extra values and three int append flags. It only
 * stores them, and what to do with each is left to the code that reads it. Every field stays null,
 * 0 or false until set.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.Map;

public class ParameterEntity {

    private String title;
    private String content;
    private String id;
    private String type;
    private String url;
    /**
     * All identifiers here, including adviserId and productId, are Strings, whereas
     * UIAIStockPoolInfo keeps productId as an int. Moving a value between them needs
     * String.valueOf or Integer.parseInt, and Integer.parseInt throws NumberFormatException on
     * non-numeric text.
     */
    private String adviserId;
    private String relevanceId;
    private String user;
    private String author;
    private String productId;
    private String curriculumId;
    private String videoRoom;
    private String roomId;
    /**
     * These three flags are ints rather than booleans; this class gives no value a meaning and
     * accepts any int.
     */
    private int isAppendWebkey;//是否需要拼接webkey

    private int isAppendUserId;//是否需要拼接用户id
    private int isAppendToken;//是否需要拼接token
    /**
     * The int is stored with no range check, so any value, negative included, is kept as given.
     */
    private int permission;
    /**
     * Values are typed Object, so a reader must check or cast each one. The setter keeps the
     * caller's map itself rather than a copy, so later changes to that map show through
     * getOtherParameter.
     */
    private Map<String,Object> otherParameter;
    private boolean isHaveQuestion;
    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }


    public Map<String, Object> getOtherParameter() {
        return otherParameter;
    }

    public void setOtherParameter(Map<String, Object> otherParameter) {
        this.otherParameter = otherParameter;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }



    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }


    public boolean isHaveQuestion() {
        return isHaveQuestion;
    }

    public void setHaveQuestion(boolean haveQuestion) {
        isHaveQuestion = haveQuestion;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getIsAppendToken() {
        return isAppendToken;
    }

    public void setIsAppendToken(int isAppendToken) {
        this.isAppendToken = isAppendToken;
    }



    public int getIsAppendUserId() {
        return isAppendUserId;
    }

    public void setIsAppendUserId(int isAppendUserId) {
        this.isAppendUserId = isAppendUserId;
    }

    public int getIsAppendWebkey() {
        return isAppendWebkey;
    }

    public void setIsAppendWebkey(int isAppendWebkey) {
        this.isAppendWebkey = isAppendWebkey;
    }

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
