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
import android.widget.TextView;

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
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.user.PageFeedBack;
import com.rentetia.fortune.mvp.ui.activity.user.PageInputVerificationCode;
import com.rentetia.fortune.mvp.ui.activity.user.PagePasswordLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PageRegister;
import com.rentetia.fortune.mvp.ui.activity.user.PageSystemMessage;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserSetting;
import com.rentetia.fortune.mvp.ui.activity.webview.PageInnerWebView;
import com.rentetia.fortune.mvp.ui.widget.PhoneCode;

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

    /**
     * ACC-9: a new phone signs in by code and sets its password (HomeActivity); the password page then refuses a
     * wrong password and signs in with the right one (HomeActivity); the code login of a known phone goes home at once.
     */
    @Test
    public void codeRegisterAndPasswordLoginsOpenHome() throws Exception {
        String phone = "13900011102";
        Intent next = JobSteps.nextStarted(codeLogin(phone));
        assertEquals(PageRegister.class.getName(), next.getComponent().getClassName());
        PageRegister register = Robolectric.buildActivity(PageRegister.class, next).setup().get();
        ((EditText) register.findViewById(R.id.edit_user_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.edit_user_password_again)).setText("abc123");
        register.findViewById(R.id.btn_set_password).performClick();
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(register).getComponent().getClassName());

        JobSteps.assertNoStart(passwordLogin(phone, "abc124"));
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(passwordLogin(phone, "abc123")).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(codeLogin(phone)).getComponent().getClassName());
    }

    /** MSG-7: with the old login's token, the system-message page lists the server's system messages, newest first. */
    @Test
    public void systemMessagesShowWithTheOldLogin() throws Exception {
        JobSteps.nextStarted(codeLogin("13900011103"));
        Activity page = Robolectric.buildActivity(PageSystemMessage.class, open("/user/messageSystem", null)).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_system_message);
        assertTrue("messages shown", JobSteps.waitFor(() -> list.getAdapter().getItemCount() >= 4));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("欢迎使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());
    }

    /** CRS-7: the course page keeps its buy views for a paid course and hides them for a free one (permission 0). */
    @Test
    public void coursePageShowsBuyViewsOnlyForAPaidCourse() throws Exception {
        Activity paid = Robolectric.buildActivity(PageCurriculum.class, course("304")).setup().get();
        Activity free = Robolectric.buildActivity(PageCurriculum.class, course("301")).setup().get();
        assertTrue("free course open", JobSteps.waitFor(() -> free.findViewById(R.id.tv_curriculum_tip).getVisibility() == View.GONE));
        assertEquals(View.GONE, free.findViewById(R.id.btn_go_buy).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_curriculum_tip).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_go_buy).getVisibility());
    }

    /** CRS-7: opening a course reports a view of it (curriculum/rateCurriculum); the course opened again counts it. */
    @Test
    public void openingACourseCountsAViewItsSynopsisShows() throws Exception {
        int before = new org.json.JSONObject(LiveJobs.post("api/curriculum/getCurriculumDetail", "{\"curriculumId\":302}"))
                .getJSONObject("data").getInt("clickNum");
        int viewed = StandIns.HTTP.clicks("course302");
        Robolectric.buildActivity(PageCurriculum.class, course("302")).setup();
        assertTrue("view reported", JobSteps.waitFor(() -> StandIns.HTTP.clicks("course302") == viewed + 1));
        Activity again = Robolectric.buildActivity(PageCurriculum.class, course("302")).setup().get();
        assertTrue(JobSteps.waitForTimed(() -> {
            TextView views = again.findViewById(R.id.tv_lock_num);
            return views != null && views.getText().toString().matches("\\d+") && Integer.parseInt(views.getText().toString()) > before;
        }));
    }

    private static Intent course(String id) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/curriculum/detail").withString("mCurriculumId", id).navigation(app);
        return shadowOf(app).getNextStartedActivity();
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
        assertTrue("the room's adviser named", JobSteps.waitFor(() -> "林嘉言".equals(JobSteps.text(live, R.id.tv_user_name))));
    }

    /** The code-login page asks a code for the phone; the code page it opens gets the code typed in. */
    private static PageInputVerificationCode codeLogin(String phone) throws Exception {
        PageUserLogin login = Robolectric.buildActivity(PageUserLogin.class, open("/user/verificationCodeLogin", null))
                .setup().get();
        ((EditText) login.findViewById(R.id.edit_user_phone)).setText(phone);
        login.findViewById(R.id.btn_login_user).performClick();
        Intent next = JobSteps.nextStarted(login);
        assertEquals(PageInputVerificationCode.class.getName(), next.getComponent().getClassName());
        PageInputVerificationCode input = Robolectric.buildActivity(PageInputVerificationCode.class, next).setup().get();
        EditText cell = ((PhoneCode) input.findViewById(R.id.vi_verification_code)).getEtCode();
        for (char digit : StandIns.HTTP.lastSmsCode(phone).toCharArray()) {
            cell.setText(String.valueOf(digit));
        }
        return input;
    }

    private static PagePasswordLogin passwordLogin(String phone, String password) {
        PagePasswordLogin login = Robolectric.buildActivity(PagePasswordLogin.class, open("/user/userLogin", null))
                .setup().get();
        ((EditText) login.findViewById(R.id.edit_user_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_user_password)).setText(password);
        login.findViewById(R.id.btn_login_user).performClick();
        return login;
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
