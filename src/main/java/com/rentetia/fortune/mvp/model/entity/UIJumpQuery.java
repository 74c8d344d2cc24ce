package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * Like and comment counts of an intelligence item, and whether the user liked it ("1") or not ("0").
 */
public class UIJumpQuery implements Serializable {
    private int likeNum;
    private String isLike;
    private int commentNum;

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
