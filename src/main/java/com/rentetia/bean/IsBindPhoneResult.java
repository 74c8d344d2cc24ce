/*
 * Carries the bind status as a bare int in data; its codes are listed below.
 */
package com.rentetia.bean;

public class IsBindPhoneResult extends BaseInforOfResult {
    public int data;
}
/*1 未绑定手机号无需继续绑定微信（直接登陆）。
2 绑定手机号后需要绑定微信。(页面：绑定微信/手机提示)
3 已绑定手机号已绑定微信。(页面：个人中心)
4 已解绑手机号已绑定微信。(前往绑定手机后重新查询)
* */
