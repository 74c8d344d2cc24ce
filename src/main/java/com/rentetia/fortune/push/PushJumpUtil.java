/*
 * Turns a received push message into navigation. pushJump parses the message's extra.jump JSON
 * string with Gson into a JumpBean and switches on its action. Depending on the action, it starts
 * a web, video, text-live or course screen, or selects a tab in the main screen's bottom bar.
 * Started intents carry FLAG_ACTIVITY_NEW_TASK because the given Context need not be an Activity.
 */
package com.rentetia.fortune.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.activity.TextLivingActivityNew;
import com.rentetia.fortune.activity.VideoLiveActivity;
import com.rentetia.fortune.activity.WebViewActivity;

public class PushJumpUtil {
    private static final String TAG = "PushJumpUtil";

    private static void startAppMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 推送跳转
     */
    public static void pushJump(Context context, PushMessageResult dataDTO) {

        // Returns quietly when there is no message or no extra block, so absent data never reaches
        // Gson.
        if (!(dataDTO != null && dataDTO.extra != null)) {
            return;
        }

        String jump = dataDTO.extra.jump;

        Gson gson = new Gson();

        // Gson returns null for a null or empty jump string, which is handled below; malformed
        // JSON throws JsonSyntaxException, which is not caught here.
        JumpBean jumpBean = gson.fromJson(jump, JumpBean.class);
        if (jumpBean == null) {
            return;
        }
        String action = jumpBean.action;

        // Both a parameter object and a non-empty action are required, but url and id may still be
        // null.
        if (!(jumpBean.parameter != null && !TextUtils.isEmpty(action))) {
            return;
        }

        String url = jumpBean.parameter.url;
        String id = jumpBean.parameter.id;

        LogUtils.d("PushJumpUtil---pushJump---action=" + action);
        LogUtils.d("PushJumpUtil---pushJump---url=" + url);
        LogUtils.d("PushJumpUtil---pushJump---id=" + id);

        // Actions are matched exactly and case-sensitively, so any other value, e.g. "H5", does
        // nothing.
        if ("h5".equals(action)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("key_type", "1006");
            intent.putExtra("key_url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("broadcastInfo".equals(action)) {
            Intent intent = new Intent(context, VideoLiveActivity.class);
            // id must be a decimal integer string, e.g. "42" gives 42; parseInt throws
            // NumberFormatException on null or on any other text.
            intent.putExtra("id", Integer.parseInt(id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("broadcastWordInfo".equals(action)) {
            Intent intentTextLive = new Intent(context, TextLivingActivityNew.class);
            intentTextLive.putExtra("id", Integer.parseInt(id));
            intentTextLive.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentTextLive);
        } else if ("curriculum".equals(action)) {
            LogUtils.e("---curriculum---");
            // This branch starts no activity; it switches the running main screen to a tab through
            // its static navigation view, so that field must already be set.
            MainActivity.myBottomNavigationView.setSelectedById(R.id.four);
        } else if ("curriculumInfo".equals(action)) {
            Intent intent = new Intent(context, CourseDetailActivity.class);
            intent.putExtra("key_id", Integer.parseInt(id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }


}
