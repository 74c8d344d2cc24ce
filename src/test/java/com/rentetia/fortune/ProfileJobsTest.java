package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.example.marketmain.util.DarkThemeUtils;
import com.rentetia.fortune.activity.AboutUsActivity;
import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.ChangeSkinActivity;
import com.rentetia.fortune.activity.FeedBackActivity;
import com.rentetia.fortune.activity.PersonOptionActivity;
import com.rentetia.fortune.activity.RiskTestActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.UpdateNickNameActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.http.StubHttpServer;

/**
 * Profile jobs through their screens against the HTTP stand-in: account and security (PROF-2),
 * settings (PROF-3), theme (PROF-4), about us and the upgrade check (PROF-5), feedback (PROF-6),
 * risk test (PROF-8).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final StubHttpServer HTTP = new StubHttpServer(0, null);

    static {
        try {
            HTTP.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
    }

    @AfterClass
    public static void stopServer() {
        HTTP.stop();
    }

    @Test
    public void prof2_accountShowsTheUserTakesANewNicknameAndLogsOut() throws Exception {
        signUp(HTTP, "13900000002");
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("139****0002", text(account, R.id.tv_phone));
        assertEquals("用户0002", text(account, R.id.tv_nick_name));
        account.findViewById(R.id.rl_nickname).performClick();
        UpdateNickNameActivity nick = Robolectric.buildActivity(UpdateNickNameActivity.class, nextStarted(account)).setup().get();
        ((EditText) nick.findViewById(R.id.et_name)).setText("老张");
        nick.findViewById(R.id.tv_confirm).performClick();
        assertTrue("saved", waitFor(nick::isFinishing));
        AccountSecurityActivity again = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertTrue(waitFor(() -> "老张".equals(text(again, R.id.tv_nick_name))));
        again.findViewById(R.id.tv_logout).performClick();
        assertTrue("signed out", waitFor(() -> !LoginUserModel.isLogin()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void prof3_settingsOpenPushSettingsAndLogOut() throws Exception {
        signUp(HTTP, "13900000003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("系统设置", text(settings, R.id.tv_title));
        settings.findViewById(R.id.rl_push).performClick();
        assertEquals(PersonOptionActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.rl_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("asks first", dialog);
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue("signed out", waitFor(() -> !LoginUserModel.isLogin()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void prof4_darkThemeChosenIsKeptAndShownInSettings() throws Exception {
        ChangeSkinActivity skin = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        ((ViewPager2) skin.findViewById(R.id.vp_skin)).setCurrentItem(1, false);
        waitFor(() -> "深色模式".equals(text(skin, R.id.tv_skin_mode)));
        assertEquals("选用模式", text(skin, R.id.tv_skin_apply));
        skin.findViewById(R.id.tv_skin_apply).performClick();
        assertEquals(2, DarkThemeUtils.getSkinMode());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("深色模式", text(settings, R.id.tv_skin_value));
    }

    @Test
    public void prof5_aboutUsFindsNoNewerVersionAndFeedbackNeedsLogin() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("v1.2.7", text(about, R.id.tv_current_version));
        waitFor(() -> false);
        assertEquals(View.GONE, about.findViewById(R.id.tv_goto_update).getVisibility());
        about.findViewById(R.id.ll_update_now).performClick();
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.ll_goto_feedback).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(about).getComponent().getClassName());
    }

    @Test
    public void prof6_feedbackIsSentWithTheFirstCategory() throws Exception {
        signUp(HTTP, "13900000006");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("行情刷新太慢");
        feedback.findViewById(R.id.submit).performClick();
        assertTrue("sent", waitFor(feedback::isFinishing));
        assertEquals("反馈成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prof8_riskTestShowsANewUserHasNeitherTestNorRealName() throws Exception {
        signUp(HTTP, "13900000008");
        RiskTestActivity risk = Robolectric.buildActivity(RiskTestActivity.class).setup().get();
        assertTrue(waitFor(() -> "去测评".equals(text(risk, R.id.tv_to_test))));
        assertEquals("去认证", text(risk, R.id.tv_to_real_name));
        assertFalse(risk.isFinishing());
    }
}
