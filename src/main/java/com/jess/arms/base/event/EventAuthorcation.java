package com.jess.arms.base.event;

/**
 * ================================================
 * 用户未授权
 * ================================================
 */
public class EventAuthorcation {
}
