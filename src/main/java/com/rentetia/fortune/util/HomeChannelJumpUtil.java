/*
 * Routes a tap on a home-screen channel entry to its destination. homeChaneljump takes a banner
 * data item from the calling Activity. It either gates a web page behind login, or dispatches on
 * the item's action to a web, video, text-live or course screen, or to a bottom-bar tab. Intents
 * start from an Activity here, so no new-task flag is added.
 */
package com.rentetia.fortune.util;

import android.app.Activity;
import android.content.Intent;

import com.freeds.tool.LogUtils;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.fortune.activity.TextLivingActivity;
import com.rentetia.fortune.activity.VideoLiveActivity;
import com.rentetia.fortune.activity.WebViewActivity;

public class HomeChannelJumpUtil {

    /**
     * 首页频道跳转
     */
    public static void homeChaneljump(Activity activity, BannerResultBean.DataDTO eventMessage) {

        LogUtils.e("---homeChaneljump---" + eventMessage.isLogin);
        LogUtils.e("---homeChaneljump---" + eventMessage.action);
        // This dereferences parameter before any branch, so a null parameter throws even for the
        // curriculum action, which does not use it.
        LogUtils.e("---homeChaneljump---" + eventMessage.parameter.url);

        // An isLogin of 1 overrides action: the entry always opens parameter.url in the web view
        // once the user is logged in.
        if (eventMessage.isLogin == 1) {
            // When not logged in, the login screen opens and the entry is dropped, so the user
            // must tap again after logging in.
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity);
                return;
            }
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("key_type", "1006");
            intent.putExtra("key_url", eventMessage.parameter.url);
            activity.startActivity(intent);
        } else {
            String action = eventMessage.action;
            if ("h5".equals(action)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("key_type", "1006");
                intent.putExtra("key_url", eventMessage.parameter.url);
                activity.startActivity(intent);
            } else if ("broadcastInfo".equals(action)) {
                Intent intent = new Intent(activity, VideoLiveActivity.class);
                // parameter.id must parse as an integer, otherwise NumberFormatException is
                // thrown.
                intent.putExtra("id", Integer.parseInt(eventMessage.parameter.id));
                LogUtils.e("---parameter---" + eventMessage.parameter.id);
                activity.startActivity(intent);
            } else if ("broadcastWordInfo".equals(action)) {
                Intent intentTextLive = new Intent(activity, TextLivingActivity.class);
                intentTextLive.putExtra("id", Integer.parseInt(eventMessage.parameter.id));

                activity.startActivity(intentTextLive);
            } else if ("curriculum".equals(action)) {

                LogUtils.e("---curriculum---");
                MainActivity.myBottomNavigationView.setSelectedById(R.id.four);
            } else if ("curriculumInfo".equals(action)) {
                Intent intent = new Intent(activity, CourseDetailActivity.class);
                intent.putExtra("key_id", eventMessage.parameter.id);
                activity.startActivity(intent);
            }
        }


    }


}
