package com.rentetia.fortune.mvp.model.entity;

/**
 * 退出登陆
 */
public class EventLogout {
}
