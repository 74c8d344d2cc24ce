package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.mvp.ui.activity.curricukum.PageCurriculum;
import com.rentetia.fortune.mvp.ui.activity.live.PagePhotoLive;
import com.rentetia.fortune.mvp.ui.activity.user.PageFeedBack;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserSetting;
import com.rentetia.fortune.mvp.ui.activity.webview.PageInnerWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the issue 11 [A] pages, run from their screens against the stand-ins. */
@RunWith(AppHostRunner.class)
public class OldPagesJobsTest {

    static {
        StandIns.start();
    }

    /** ACC-9: the code-login page asks the server (UserService sendLoginCode) for an SMS code. */
    @Test
    public void codeLoginPageRequestsAnSmsCode() throws Exception {
        String phone = "13900011101";
        PageUserLogin login = Robolectric.buildActivity(PageUserLogin.class, open("/user/verificationCodeLogin", null))
                .setup().get();
        ((EditText) login.findViewById(R.id.edit_user_phone)).setText(phone);
        login.findViewById(R.id.btn_login_user).performClick();
        assertTrue("code issued to " + phone, JobSteps.waitFor(() -> StandIns.HTTP.lastSmsCode(phone) != null));
    }

    /** WEB-7: the H5 container loads the page it is routed to, under the title it is given. */
    @Test
    public void innerWebViewLoadsTheRoutedPage() throws Exception {
        String url = StandIns.HTTP.baseUrl() + "zfxf-market-front/#/article?id=7";
        Intent intent = open("/web/detail", url);
        Activity page = Robolectric.buildActivity(PageInnerWebView.class, intent).setup().get();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("web view on the page", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** PROF-11: settings clears the cache after the confirm, and "about" opens its H5 page. */
    @Test
    public void settingsClearCacheAndOpenAbout() throws Exception {
        PageUserSetting settings = Robolectric.buildActivity(PageUserSetting.class, open("/user/system_setting", null))
                .setup().get();
        settings.findViewById(R.id.rl_clear_data).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.zero_M), JobSteps.text(settings, R.id.tv_cache_size));

        settings.findViewById(R.id.rl_about_my).performClick();
        Intent about = JobSteps.nextStarted(settings);
        assertEquals(PageInnerWebView.class.getName(), about.getComponent().getClassName());
        assertEquals("http://portal.example/zf-api/aboutus", about.getStringExtra("webUrl"));
    }

    /** PROF-11: the feedback page lists the server's categories, the first one checked. */
    @Test
    public void feedbackPageShowsTheCategories() throws Exception {
        Activity page = Robolectric.buildActivity(PageFeedBack.class, open("/user/feedback", null)).setup().get();
        RecyclerView titles = page.findViewById(R.id.rv_feedback_title);
        assertTrue("categories shown", JobSteps.waitFor(() -> titles.getAdapter().getItemCount() > 0));
        titles.measure(0, 0);
        titles.layout(0, 0, 1080, 1920);
        CheckBox first = titles.getChildAt(0).findViewById(R.id.cb_feedback_show);
        assertTrue("first category checked", first.isChecked());
    }

    /** LIVE-9: the photo live's notice tab (type 21) lists the room's notices from the server. */
    @Test
    public void photoLiveNoticeTabShowsTheRoomsNotices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/live/photoLive").withString("mRoomId", "201").navigation(app);
        AppCompatActivity live = (AppCompatActivity) Robolectric.buildActivity(PagePhotoLive.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue("notices listed", JobSteps.waitFor(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && "21".equals(f.getArguments().getString("BUNDLE_LIVE_TYPE")) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.rv_interaction_list);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        }));
    }

    /** CRS-7: a free course's detail (permission 0) hides the buy button. */
    @Test
    public void freeCourseDetailHidesTheBuyButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/curriculum/detail").withString("mCurriculumId", "301").navigation(app);
        Activity course = Robolectric.buildActivity(PageCurriculum.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View buy = course.findViewById(R.id.btn_go_buy);
        assertTrue("buy button hidden", JobSteps.waitFor(() -> buy.getVisibility() == View.GONE));
    }

    private static Intent open(String path, String url) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).withString("webUrl", url).withString("webTitle", "资讯").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route " + path, intent);
        return intent;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
