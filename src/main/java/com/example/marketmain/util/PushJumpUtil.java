/*
 * Turns a push notification's extra payload into in-app navigation. The JSON string in extra.jump
 * is parsed with Gson into a JumpBean. Its action chooses an ARouter route, and its parameter
 * fields (url, id, voiceCallRecordId) supply the route extras. The single static method keeps no
 * state, and every route uses the same slide-in transition.
 */
package com.example.marketmain.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.R;
import com.example.marketmain.entity.push.JumpBean;
import com.example.marketmain.entity.push.PushMessageResult;
import com.google.gson.Gson;
import com.rentetia.lib.util.LogUtils;

public class PushJumpUtil {

    private static final String TAG = "PushJumpUtil";

    public static void pushJump(Context context, PushMessageResult pushMessageResult) {
        // Returns silently when there is nothing to parse, so callers may pass any received
        // message.
        if (pushMessageResult == null || pushMessageResult.extra == null) return;
        String jump = pushMessageResult.extra.jump;
        Gson gson = new Gson();
        // Gson returns null for a null jump string, which the next check handles; malformed JSON
        // throws and is not caught here.
        JumpBean jumpBean = gson.fromJson(jump, JumpBean.class);
        if (jumpBean == null) return;
        String action = jumpBean.action;
        // Both parameter and a non-empty action are required, even for actions such as curriculum
        // or stockWarning that read no parameter field.
        if (jumpBean.parameter == null) return;
        if (TextUtils.isEmpty(action)) return;

        String url = jumpBean.parameter.url;
        String id = jumpBean.parameter.id;
        String voiceCallRecordId = jumpBean.parameter.voiceCallRecordId;
        LogUtils.d(TAG + "---pushJump---action=" + action);
        LogUtils.d(TAG + "---pushJump---url=" + url);
        LogUtils.d(TAG + "---pushJump---id=" + id);
        LogUtils.d(TAG + "---pushJump---voiceCallRecordId=" + voiceCallRecordId);

        // A matched action opens one screen; an unmatched action falls through every branch and
        // does nothing.
        if ("h5".equals(action)) {//网页 H5
            ARouter.getInstance().build("/web/page")
                    .withString("key_type", "1006")
                    .withString("key_url", url)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("broadcastInfo".equals(action)) {//视频直播
            // The id must be a decimal integer string, for example "42" becomes 42; a null or
            // non-numeric id makes parseInt throw NumberFormatException out of this method.
            ARouter.getInstance().build("/fortune/activity/VideoLiveActivityNew")
                    .withInt("id", Integer.parseInt(id))
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("broadcastWordInfo".equals(action)) {//文字直播
            ARouter.getInstance().build("/fortune/TextLivingActivityNew")
                    .withInt("id", Integer.parseInt(id))
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("curriculum".equals(action)) {//课程
            LogUtils.e("---curriculum---");
            ARouter.getInstance().build("/fortune/CourseActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("curriculumInfo".equals(action)) {//课程详情
            // Unlike the live-broadcast routes, the course detail id is passed through as a string
            // without parsing.
            ARouter.getInstance().build("/fortune/CourseDetailActivity")
                    .withString("key_id", id)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("adviserInfo".equals(action)) {
            // adviserInfo: no navigation
        } else if ("stockWarning".equals(action)) {//预警信息
            ARouter.getInstance().build("/market/warning")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("imVoiceRtc".equals(action)) {//IM RTC
            // The call record id is forwarded as the meeting channel id.
            ARouter.getInstance().build("/fortune/CallActivity")
                    .withString("meeting_channel_id", voiceCallRecordId)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("im".equals(action) || "imVoice".equals(action)) {
            // IM and voice IM messages open the same web page route as h5, with the same type and
            // URL extras.
            ARouter.getInstance().build("/web/page")
                    .withString("key_type", "1006")
                    .withString("key_url", url)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        }
    }

}
