package com.rentetia.fortune.request;

/**
 * All fields default to 0, which matches none of the listed type or isLike codes.
 */
public class LikeMessRequest {

    //	动作 1是关注股票 2是关注专家 3是点赞分享
    public int type;

    //1是点赞 2是取消点赞
    public int isLike;

    //财经资讯文章id
    public int id;
}
