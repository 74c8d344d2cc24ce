/*
 * Empty subclass whose entire behavior is inherited from the Umeng WXCallbackActivity.
 */
package com.rentetia.fortune.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity { // 友盟微信回调页面
}
