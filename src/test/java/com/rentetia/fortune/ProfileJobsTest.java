package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.passwordLogin;
import static com.rentetia.fortune.JobSteps.setPasswords;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.example.marketmain.entity.event.EventMainBottomNav;
import com.rentetia.fortune.activity.AboutUsActivity;
import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.BlueToothActivity;
import com.rentetia.fortune.activity.ContractActivity;
import com.rentetia.fortune.activity.FeedBackActivity;
import com.rentetia.fortune.activity.PersonOptionActivity;
import com.rentetia.fortune.activity.RiskTestActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.UpdateNickNameActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile jobs through their screens against the HTTP stand-in: account and security (PROF-2),
 * settings (PROF-3), about us and the upgrade check (PROF-5), feedback (PROF-6),
 * contracts (PROF-7), risk test (PROF-8), smart-speaker pairing (PROF-9).
 */
@RunWith(AppHostRunner.class)
public class ProfileJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void prof2_accountShowsTheUserTakesANewNicknameAndLogsOut() throws Exception {
        signUp(StandIns.HTTP, "13900000002");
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
        setPasswords(signUp(StandIns.HTTP, "13900000003"), "abc123", "abc123");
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
        assertTrue("the account stays", passwordLogin("13900000003", "abc123"));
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
        signUp(StandIns.HTTP, "13900000006");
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
        signUp(StandIns.HTTP, "13900000008");
        RiskTestActivity risk = Robolectric.buildActivity(RiskTestActivity.class).setup().get();
        assertTrue(waitFor(() -> "去测评".equals(text(risk, R.id.tv_to_test))));
        assertEquals("去认证", text(risk, R.id.tv_to_real_name));
        assertFalse(risk.isFinishing());
    }

    @Test
    public void prof7_contractsOfANewUserShowTheEmptyList() throws Exception {
        signUp(StandIns.HTTP, "13900000007");
        ContractActivity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        assertEquals("我的合同", text(contracts, R.id.tv_title));
        assertTrue(waitFor(() -> contracts.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void prof9_speakerPairingFromTheMeTabFindsNoSpeakerAndAsksToPickOne() throws Exception {
        signUp(StandIns.HTTP, "13900000009");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new EventMainBottomNav(6, 0)); // a "DAC" banner or icon
        BlueToothActivity speaker = Robolectric.buildActivity(BlueToothActivity.class, nextStarted(main)).setup().get();
        assertEquals("配网", text(speaker, R.id.tv_title));
        speaker.findViewById(R.id.tv_first_start).performClick(); // Bluetooth is switched on
        assertTrue(waitFor(() -> BluetoothAdapter.getDefaultAdapter().isEnabled()));
        speaker.findViewById(R.id.tv_first_start).performClick();
        assertEquals(View.VISIBLE, speaker.findViewById(R.id.rl_second_search).getVisibility());
        speaker.findViewById(R.id.tv_second_goon).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
    }
}
