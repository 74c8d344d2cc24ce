/*
 * A serializable bundle of navigation parameters. It holds flags, a stock code and code type, a
 * free-form map, a permission value and three int append switches, plus string identifiers such as
 * url, id, title, author and several related ids. equals and hashCode compare and hash the same
 * set of fields, so instances can serve as keys in hash-based collections. isHistory, stockCode
 * and codeType are left out of both methods. Two instances that differ only in those three fields
 * therefore compare equal and hash alike.
 */
package com.example.marketmain.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Java serialization of an instance succeeds only if the object held in otherParameter and every
 * value in it are serializable too; a non-serializable entry makes writeObject throw
 * NotSerializableException.
 */
public class ParamDetailEntity implements Serializable {

    /**
     * Under the JavaBeans naming used here, boolean fields prefixed with "is" get accessors
     * isHistory()/setHistory(...). Property-based tools therefore see the property as "history",
     * not "isHistory", and the same holds for skipNext and haveQuestion.
     */
    private boolean isHistory;
    private String stockCode;
    private int codeType;
    private boolean isSkipNext;
    /**
     * The map is kept by reference and takes part in equals and hashCode. Changing its contents
     * after the instance is placed in a HashSet or used as a HashMap key changes its hash and can
     * make the entry unreachable.
     */
    private Map<String,Object> otherParameter;

    private boolean isHaveQuestion;
    private int permission;
    /**
     * These three switches are int rather than boolean, and nothing here restricts them to 0 or 1.
     * Callers decide which values count as on, and the default for an unset field is 0.
     */
    private int isAppendToken;
    private int isAppendUserId;
    private int isAppendWebkey;

    /**
     * url 跳转目标网址
     * id   记录ID
     * title 标题
     * type  类型
     * content 进入文章的标题
     * author 文章作者
     * adviserId 文章转发的作者ID
     */
    //本地拼接的URL
    private String url;
    //公告/电子报/研报列表
    private String id;
    private String title;
    private String type;
    private String content;
    private String adviserId;
    private String author;
    private String relevanceId;
    private String roomId;
    private String productId;
    private String curriculumId;
    //交易室交易记录
    private String user;
    //直播间
    private String videoRoom;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public boolean isSkipNext() {
        return isSkipNext;
    }

    public void setSkipNext(boolean skipNext) {
        isSkipNext = skipNext;
    }

    public Map<String,Object> getOtherParameter() {
        return otherParameter;
    }

    public void setOtherParameter(Map<String,Object> otherParameter) {
        this.otherParameter = otherParameter;
    }

    public boolean isHaveQuestion() {
        return isHaveQuestion;
    }

    public void setHaveQuestion(boolean haveQuestion) {
        isHaveQuestion = haveQuestion;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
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

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }

    /**
     * getClass() is compared instead of using instanceof, so an instance of any subclass never
     * equals a plain ParamDetailEntity, even when every compared field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamDetailEntity that = (ParamDetailEntity) o;
        // Primitives are compared with ==, and reference fields with Objects.equals, which treats
        // two nulls as equal. isHistory, stockCode and codeType are not compared, so changing only
        // those does not break equality.
        return isAppendToken == that.isAppendToken &&
                isAppendUserId == that.isAppendUserId &&
                isAppendWebkey == that.isAppendWebkey &&
                permission == that.permission &&
                isHaveQuestion == that.isHaveQuestion &&
                isSkipNext == that.isSkipNext &&
                Objects.equals(user, that.user) &&
                Objects.equals(url, that.url) &&
                Objects.equals(id, that.id) &&
                Objects.equals(content, that.content) &&
                Objects.equals(title, that.title) &&
                Objects.equals(type, that.type) &&
                Objects.equals(adviserId, that.adviserId) &&
                Objects.equals(author, that.author) &&
                Objects.equals(productId, that.productId) &&
                Objects.equals(roomId, that.roomId) &&
                Objects.equals(curriculumId, that.curriculumId) &&
                Objects.equals(videoRoom, that.videoRoom) &&
                Objects.equals(relevanceId, that.relevanceId) &&
                Objects.equals(otherParameter, that.otherParameter);
    }

    @Override
    public int hashCode() {
        // The fields hashed here are exactly the fields compared in equals, which keeps equal
        // objects producing equal hashes. Objects.hash boxes the primitives and accepts null
        // values. A field added to one method must be added to the other.
        return Objects.hash(isAppendToken, isAppendUserId, isAppendWebkey, permission,
                isHaveQuestion, isSkipNext, user, url, id, content, title, type, adviserId,
                author, productId, roomId, curriculumId, videoRoom, relevanceId, otherParameter);
    }


}
