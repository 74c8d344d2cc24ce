package com.rentetia.fortune.mvp.model.entity;

/**
 * 登陆界面关闭
 */
public class EventLoginSuccess {
}
