package com.rentetia.fortune.request;

/**
 * state is an int, not a boolean, and defaults to 0 when unset.
 */
public class CourseBuyRequest {

    /**
     * 动态消息模块
     * state true 科学投顾科目
     */
    public int state;
}
