package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.github.gongw.VerifyCodeView;
import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.rentetia.fortune.JobSteps.*;

/**
 * Account jobs through the login screens against the HTTP stand-in: SMS-code login (ACC-2), password
 * login (ACC-3), third-party login (ACC-4, cancelled by the stand-in), biometric login (ACC-5),
 * forgotten password (ACC-6),
 * setting a password after the first login (ACC-7), the older login screen (ACC-8), and the answers
 * the screens give to wrong input.
 */
@RunWith(AppHostRunner.class)
public class AccountJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void acc2_smsCodeLoginFromTheMeTabSignsInANewUser() throws Exception {
        MainActivity main = start();
        signIn(main, "13800000002");
        assertTrue(LoginUserModel.isLogin());
        assertTrue(shows(main.getWindow().getDecorView(), "用户0002"));
    }

    @Test
    public void acc7_newUserSetsAPasswordAndGoesOnToTheMainScreen() throws Exception {
        RegisterActivity register = signUp(StandIns.HTTP, "13800000007");
        setPasswords(register, "abc123", "abc123");
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void acc3_passwordLoginWithThePasswordSetBefore() throws Exception {
        setPasswords(signUp(StandIns.HTTP, "13800000003"), "abc123", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse("the login screen signs out", LoginUserModel.isLogin());
        login.findViewById(R.id.tv_password_login).performClick();
        assertEquals("账号密码登录", text(login, R.id.tv_login_title));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.tv_get_code).performClick();
        assertTrue("signed in", waitFor(LoginUserModel::isLogin));
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void acc6_forgottenPasswordIsResetWithACodeAndThenSignsIn() throws Exception {
        RegisterActivity first = signUp(StandIns.HTTP, "13800000006");
        setPasswords(first, "abc123", "abc123");
        nextStarted(first); // the main screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_password_login).performClick();
        login.findViewById(R.id.tv_password_login).performClick(); // "忘记密码"
        assertEquals("设置修改密码", text(login, R.id.tv_login_title));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000006");
        login.findViewById(R.id.tv_get_code).performClick();
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, nextStarted(login)).setup().get();
        ((VerifyCodeView) input.findViewById(R.id.verify_code)).setVcText(StandIns.HTTP.lastSmsCode("13800000006"));
        Intent reset = nextStarted(input);
        assertEquals("edit_type", reset.getStringExtra("edit_type"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, reset).setup().get();
        setPasswords(register, "xyz789", "xyz789");
        assertEquals(LoginActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(passwordLogin("13800000006", "xyz789"));
    }

    @Test
    public void acc4_thirdPartyLoginIsCancelledAndStaysSignedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.iv_login_wx).performClick();
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the double-tap guard reads the wall clock
        login.findViewById(R.id.iv_login_qq).performClick();
        assertTrue(waitFor(() -> "登录取消了".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginUserModel.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void acc8_oldLoginScreenSignsInWithThePassword() throws Exception {
        RegisterActivity first = signUp(StandIns.HTTP, "13800000008");
        setPasswords(first, "abc123", "abc123");
        LoginUserModel.logoutSuccess(first);
        com.rentetia.fortune.activity.LoginActivity old =
                Robolectric.buildActivity(com.rentetia.fortune.activity.LoginActivity.class).setup().get();
        old.findViewById(R.id.tv_password_login).performClick();
        assertEquals("账号密码登录", text(old, R.id.tv_login_title));
        ((EditText) old.findViewById(R.id.et_phone)).setText("13800000008");
        ((EditText) old.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) old.findViewById(R.id.check)).setChecked(true);
        old.findViewById(R.id.tv_get_code).performClick();
        // its answer comes off the main thread; the toast "登录成功" isn't shown again within 2 s of the last one
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && old.isFinishing()));
    }

    @Test
    public void acc5_biometricLoginForTheUserWhoSwitchedItOn() throws Exception {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        signUp(StandIns.HTTP, "13800000005");
        Intent fromHint = new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class).putExtra("key_is_verify", false);
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class, fromHint).setup().get();
        ((CheckBox) account.findViewById(R.id.cb_agreement)).setChecked(true);
        account.findViewById(R.id.switch_biometric_authentication).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(waitFor(() -> ((CompoundButton) account.findViewById(R.id.switch_biometric_authentication)).isChecked()));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(LoginUserModel.isLogin());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_biometric_auth).getVisibility());
        assertEquals("用户0005", text(login, R.id.tv_biometric_auth_username));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the prompt comes up by itself
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue("signed in", waitFor(login::isFinishing));
        assertTrue(LoginUserModel.isLogin());
        assertEquals("指纹验证成功", ShadowToast.getTextOfLatestToast());
    }

    /** The answers to wrong input: unchecked agreement, empty phone, wrong code, bad passwords. */
    @Test
    public void wrongInputGetsTheScreensAnswersAndNoSignIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请先同意以上协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNoStart(login);

        InputCodeActivity input = requestCode(StandIns.HTTP, "13800000009");
        String code = StandIns.HTTP.lastSmsCode("13800000009");
        ((VerifyCodeView) input.findViewById(R.id.verify_code)).setVcText(code.equals("000000") ? "111111" : "000000");
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginUserModel.isLogin());
        assertFalse(input.isFinishing());

        assertFalse("no password set yet", passwordLogin("13800000009", "abc123"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        setPasswords(register, "abc123", "abc124");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        setPasswords(register, "123456", "123456");
        assertEquals("密码为数字字母组合", ShadowToast.getTextOfLatestToast());
        assertNoStart(register);
    }
}
