/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity from Umeng U-Share (not
 * served): the page WeChat calls back into after sign-in or share. WeChat never calls back here,
 * so the page just closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
