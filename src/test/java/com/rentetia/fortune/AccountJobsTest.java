package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.gongw.VerifyCodeView;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;

import static com.rentetia.fortune.JobSteps.*;

/**
 * Account jobs through the login screens against the HTTP stand-in: SMS-code login (ACC-2), password
 * login (ACC-3), third-party login (ACC-4, cancelled by the stand-in), forgotten password (ACC-6),
 * setting a password after the first login (ACC-7), and the answers the screens give to wrong input.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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
    public void acc2_smsCodeLoginSignsInANewUserAndAsksForAPassword() throws Exception {
        InputCodeActivity input = requestCode(HTTP, "13800000002");
        assertEquals("验证码已发送至138****0002", text(input, R.id.tv_agreement));
        ((VerifyCodeView) input.findViewById(R.id.verify_code)).setVcText(HTTP.lastSmsCode("13800000002"));
        assertTrue("signed in", waitFor(LoginUserModel::isLogin));
        assertEquals(RegisterActivity.class.getName(), nextStarted(input).getComponent().getClassName());
        assertTrue(input.isFinishing());
    }

    @Test
    public void acc7_newUserSetsAPasswordAndGoesOnToTheMainScreen() throws Exception {
        RegisterActivity register = signUp(HTTP, "13800000007");
        setPasswords(register, "abc123", "abc123");
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void acc3_passwordLoginWithThePasswordSetBefore() throws Exception {
        setPasswords(signUp(HTTP, "13800000003"), "abc123", "abc123");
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
        setPasswords(signUp(HTTP, "13800000006"), "abc123", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_password_login).performClick();
        login.findViewById(R.id.tv_password_login).performClick(); // "忘记密码"
        assertEquals("设置修改密码", text(login, R.id.tv_login_title));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000006");
        login.findViewById(R.id.tv_get_code).performClick();
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, nextStarted(login)).setup().get();
        ((VerifyCodeView) input.findViewById(R.id.verify_code)).setVcText(HTTP.lastSmsCode("13800000006"));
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
        login.findViewById(R.id.iv_login_qq).performClick();
        assertTrue(waitFor(() -> "登录取消了".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(LoginUserModel.isLogin());
        assertFalse(login.isFinishing());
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

        InputCodeActivity input = requestCode(HTTP, "13800000009");
        String code = HTTP.lastSmsCode("13800000009");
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
