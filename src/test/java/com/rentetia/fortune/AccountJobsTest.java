package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import wendu.dsbridge.DWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Account jobs through the login screens that the Me tab's login gate opens, against the HTTP
 * stand-in: SMS-code login, setting a password after the first login and password
 * login, third-party login (cancelled by the stand-in), biometric login,
 * forgotten password, the older login screen.
 */
@RunWith(AppHostRunner.class)
public class AccountJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void smsCodeLoginFromTheMeTabSignsInANewUser() throws Exception {
        MainActivity main = start();
        signIn(main, "13800000002");
        assertTrue(LoginUserModel.isLogin());
        assertTrue(shows(main.getWindow().getDecorView(), "用户0002"));
    }

    @Test
    public void aNewUserSetsAPasswordAndLaterSignsInWithIt() throws Exception {
        MainActivity main = start();
        LoginActivity login = loginScreen(main);
        type(login.findViewById(R.id.et_phone), "13800000003");
        tap(login.findViewById(R.id.check));
        tap(login.findViewById(R.id.tv_get_code));
        InputCodeActivity input = follow(login);
        assertEquals("验证码已发送至138****0003", text(input, R.id.tv_agreement));
        enterCode(input.findViewById(R.id.verify_code), "13800000003");
        RegisterActivity register = follow(input);
        setPassword(register, "abc123");
        MainActivity again = follow(register);
        assertTrue(register.isFinishing());

        signOut(again);
        LoginActivity byPassword = loginScreen(again);
        passwordLogin(byPassword, "13800000003", "abc123");
        assertEquals("账号密码登录", text(byPassword, R.id.tv_login_title));
    }

    /** The back key on 密码登录 goes back to 验证码登录 (no password field); the screen stays. */
    @Test
    public void theBackKeyLeavesPasswordLoginForCodeLogin() throws Exception {
        LoginActivity login = loginScreen(start());
        tap(login.findViewById(R.id.tv_password_login));
        login.onBackPressed();
        assertFalse(login.isFinishing());
        assertEquals("验证码登录", text(login, R.id.tv_login_title));
        assertFalse(login.findViewById(R.id.ll_pass).isShown());
    }

    @Test
    public void aForgottenPasswordIsSetAnewWithACode() throws Exception {
        MainActivity main = start();
        signIn(main, "13800000006");
        signOut(main);
        LoginActivity login = loginScreen(main);
        tap(login.findViewById(R.id.tv_password_login));
        tap(login.findViewById(R.id.tv_password_login)); // 忘记密码
        assertEquals("设置修改密码", text(login, R.id.tv_login_title));
        type(login.findViewById(R.id.et_phone), "13800000006");
        tap(login.findViewById(R.id.tv_get_code));
        InputCodeActivity input = follow(login);
        enterCode(input.findViewById(R.id.verify_code), "13800000006");
        RegisterActivity reset = follow(input);
        setPassword(reset, "xyz789");
        passwordLogin(follow(reset), "13800000006", "xyz789"); // with the new password
    }

    @Test
    public void thirdPartyLoginIsCancelledAndStaysSignedOut() throws Exception {
        LoginActivity login = loginScreen(start());
        tap(login.findViewById(R.id.iv_login_wx));
        assertEquals("请先同意以上协议", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.check));
        tap(login.findViewById(R.id.iv_login_wx));
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the double-tap guard reads the wall clock
        tap(login.findViewById(R.id.iv_login_qq));
        assertTrue(waitFor(() -> "登录取消了".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginUserModel.isLogin());
        assertFalse(login.isFinishing());
    }

    /**
     * From an H5 page (热门股): the page asks a signed-out user to log in; the app asks the one-click
     * login first, whose environment check and token request each answer that it is not available here,
     * and each falls back to the login screen (singleTop: the one screen takes the second).
     */
    @Test
    public void anH5PagesLoginFallsBackFromOneClickToTheLoginScreen() throws Exception {
        MainActivity main = start();
        tap(main.findViewById(R.id.ll_nav_stock));
        tapWhenShown(main.getWindow().getDecorView(), "热门股");
        WebViewActivity page = follow(main);
        // the page's bridge call (no JavaScript engine runs here)
        find(page.getWindow().getDecorView(), DWebView.class).dispatch("jsBride_presentLoginPage_event", "{\"data\":\"\"}");
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void biometricLoginForTheUserWhoSwitchedItOn() throws Exception {
        // The device's fingerprint hardware: Robolectric's biometric shadows stand for it.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        MainActivity main = start();
        signIn(main, "13800000005");
        tap(meTab(main).findViewById(R.id.iv_avatar));
        AccountSecurityActivity account = follow(main);
        tap(account.findViewById(R.id.cb_agreement));
        tap(account.findViewById(R.id.switch_biometric_authentication));
        Dialog recheck = ShadowDialog.getLatestDialog(); // the SMS re-check first
        tap(recheck.findViewById(R.id.tv_get_code));
        assertTrue("the code is sent", waitFor(() -> tappable(recheck.findViewById(R.id.verify_code))));
        enterCode(recheck.findViewById(R.id.verify_code), "13800000005");
        assertTrue("the code is checked", waitFor(() -> !recheck.isShowing()));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(waitFor(() -> ((CompoundButton) account.findViewById(R.id.switch_biometric_authentication)).isChecked()));
        // The user changes the password from the account screen, and the app asks for a sign-in again.
        tap(account.findViewById(R.id.rl_login_password));
        LoginActivity change = follow(account);
        assertEquals("设置/修改密码", text(change, R.id.tv_login_title));
        tap(change.findViewById(R.id.tv_get_code));
        InputCodeActivity input = follow(change);
        enterCode(input.findViewById(R.id.verify_code), "13800000005");
        RegisterActivity password = follow(input);
        setPassword(password, "abc123");
        LoginActivity login = follow(password);
        assertTrue(tappable(login.findViewById(R.id.ll_biometric_auth_type)));
        assertEquals("用户0005", text(login, R.id.tv_biometric_auth_username));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the prompt comes up by itself
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && login.isFinishing()));
        assertEquals("指纹验证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderLoginScreenSignsInWithAnSmsCode() throws Exception {
        MainActivity main = start();
        // The older login screen is a screen nothing built opens (no caller or route in the app): it starts as the main screen would start it.
        main.startActivity(new Intent(main, com.rentetia.fortune.activity.LoginActivity.class));
        com.rentetia.fortune.activity.LoginActivity old = follow(main);
        type(old.findViewById(R.id.et_phone), "13800000008");
        tap(old.findViewById(R.id.check));
        tap(old.findViewById(R.id.tv_get_code));
        InputCodeActivity input = follow(old);
        enterCode(input.findViewById(R.id.verify_code), "13800000008");
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && input.isFinishing()));
    }

    /**
     * The older login screen's 绑定手机号 page (where its third-party login leads; that login can't
     * run here) opens the code screen with sign 0 and no page type: the code asked again and typed
     * signs the user in.
     */
    @Test
    public void theOlderScreensBindPageSignsInWithTheCode() throws Exception {
        MainActivity main = start();
        main.startActivity(new Intent(main, InputCodeActivity.class).putExtra("sign_key", 0)
                .putExtra("phone_key", "13800000009").putExtra("login_type", "5").putExtra("other_id", "wx-0009"));
        InputCodeActivity input = follow(main);
        tap(input.findViewById(R.id.tv_get_code));
        assertTrue("the code is sent", waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        enterCode(input.findViewById(R.id.verify_code), "13800000009");
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && input.isFinishing()));
    }

    /** The set-password screen: the password typed twice, then 完成. */
    private static void setPassword(RegisterActivity screen, String password) {
        type(screen.findViewById(R.id.et_password), password);
        type(screen.findViewById(R.id.et_password_two), password);
        tap(screen.findViewById(R.id.tv_get_code));
    }

    /** The login screen's 密码登录: phone and password typed, the agreement ticked, 登录; the user is signed in. */
    private static void passwordLogin(LoginActivity login, String phone, String password) throws Exception {
        tap(login.findViewById(R.id.tv_password_login));
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_password), password);
        tap(login.findViewById(R.id.check));
        tap(login.findViewById(R.id.tv_get_code)); // 登录
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && login.isFinishing()));
    }
}
