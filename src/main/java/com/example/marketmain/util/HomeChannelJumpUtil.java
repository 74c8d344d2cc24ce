/*
 * Turns a banner or menu entry into navigation. homeChaneljump first sends logged-out users to the
 * login page when the entry needs login. Otherwise it compares the entry's action string with a
 * fixed set of names. Most names open an ARouter path, passing values from dataDTO.parameter,
 * while tab names post an EventMainBottomNav on EventBus for whichever subscriber switches the
 * main screen.
 */
package com.example.marketmain.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.R;
import com.example.marketmain.entity.event.EventMainBottomNav;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeChannelJumpUtil {

    /**
     * These constants are matched, case-sensitively, against dataDTO.action in homeChaneljump.
     */
    public static final String ACTION_ABOUT_US = "aboutUS";//关于我们
    public static final String ACTION_ACCOUNT_SAFE = "accountSafe";//账户安全
    public static final String ACTION_FEEDBACK = "feedback";//意见反馈
    public static final String ACTION_CONTACT_US = "contactUs";//客服中心

    /**
     * An action that matches no branch does nothing. Each branch passes the same slide-in and
     * slide-out transition animations.
     */
    public static void homeChaneljump(Activity context, BannerResultBean.DataDTO dataDTO) {
        // These logs read dataDTO.parameter.url, so a null parameter throws NullPointerException
        // before any routing happens.
        LogUtils.e("---homeChaneljump---"+ dataDTO.isLogin);
        LogUtils.e("---homeChaneljump---"+ dataDTO.action);
        LogUtils.e("---homeChaneljump---"+ dataDTO.parameter.url);
        // Login is required only when isLogin is exactly 1. The method then returns, so the
        // requested page is not opened after login.
        if (dataDTO.isLogin == 1 && !LoginUserModel.isLogin()) {
            ARouter.getInstance().build("/user/login")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
            return;
        }
        String action = dataDTO.action;
        // An h5 entry with an empty URL matches no later branch, so it does nothing.
        if ("h5".equals(action) && !TextUtils.isEmpty(dataDTO.parameter.url)) {
            ARouter.getInstance().build("/web/page")
                    .withString("key_type", "1006")
                    .withString("key_url", dataDTO.parameter.url)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("broadcastInfo".equals(action)) {
            // Integer.parseInt throws NumberFormatException when id is null or not numeric, before
            // any navigation.
            ARouter.getInstance()
                    .build("/fortune/activity/VideoLiveActivityNew")
                    .withInt("id", Integer.parseInt(dataDTO.parameter.id))
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("broadcastWordInfo".equals(action)) {
            ARouter.getInstance().build("/fortune/TextLivingActivityNew")
                    .withInt("id", Integer.parseInt(dataDTO.parameter.id))
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("curriculumInfo".equals(action)) {
            // Unlike the live-room branches, the course id is passed as a String without parsing.
            ARouter.getInstance()
                    .build("/fortune/CourseDetailActivity")
                    .withString("key_id", dataDTO.parameter.id)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("adviserInfo".equals(action)) {
        } else if ("liveClass".equals(action)) {
            // categoryId is parsed to int, so a non-numeric value throws; title is passed through
            // unchanged.
            ARouter.getInstance()
                    .build("/fortune/activity/VideoLiveListActivity")
                    .withString("key_title", dataDTO.parameter.title)
                    .withInt("key_categoryId", Integer.parseInt(dataDTO.parameter.categoryId))
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("serviceSubscribe".equals(action)) {//服务订阅
            LogUtils.e("---serviceSubscribe---");
            ARouter.getInstance().build("/fortune/SubscribeMainActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("stockWarning".equals(action)) {//智能
            LogUtils.e("---stockWarning---");
            ARouter.getInstance().build("/market/warning")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("videoLesson".equals(action)) {//我的微课
            LogUtils.e("---videoLesson---");
            ARouter.getInstance().build("/fortune/CourseMyActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("attentionTeacher".equals(action)) {//我关注的老师
            LogUtils.e("---videoLesson---");
            ARouter.getInstance().build("/fortune/FollowListActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("DAC".equals(action)) {//跳转到DAC页
            LogUtils.e("---DAC---");
            // Tab targets are not opened directly. The numbers go to the event's receiver, which
            // decides what they select.
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(6, 0);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("Market".equals(action)) {//跳转到行情页
            LogUtils.e("---Market---");
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(5);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("ChoiceStocks".equals(action)) {//跳转到自选点
            LogUtils.e("---ChoiceStocks---");
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(4);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("aiinvest".equals(action)) {//智能
            LogUtils.e("---aiinvest---");
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(2);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("live".equals(action)) {//直播
            LogUtils.e("---live---");
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(1, 2);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("StockSelection".equals(action)) {//选股
            LogUtils.e("---StockSelection---");
            EventMainBottomNav eventMainBottomNav = new EventMainBottomNav(3);
            EventBus.getDefault().post(eventMainBottomNav);
        } else if ("curriculum".equals(action)) {//价值课程
            LogUtils.e("---curriculum---");
            ARouter.getInstance()
                    .build("/fortune/CourseActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if ("InvestAdvisor".equals(action)) {//投资顾问
            LogUtils.e("---InvestAdvisor---");
            ARouter.getInstance()
                    .build("/fortune/CounselorListActivity")
                    .withString("EVENT_KEY", dataDTO.parameter.identifier)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if (ACTION_ACCOUNT_SAFE.equals(action)) {//账户安全
            LogUtils.e("---accountSafe---");
            ARouter.getInstance().build("/fortune/AccountSecurityActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if (ACTION_FEEDBACK.equals(action)) {//意见反馈
            LogUtils.e("---feedback---");
            ARouter.getInstance().build("/fortune/FeedbackActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        } else if (ACTION_CONTACT_US.equals(action)) {//客服中心

        } else if (ACTION_ABOUT_US.equals(action) || "aboutUs".equals(action)) {//关于我们
            // Reached for both spellings, aboutUS and aboutUs, because equals is case-sensitive.
            ARouter.getInstance().build("/fortune/AppInfoActivity")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(context);
        }

    }

}
