package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gongw.VerifyCodeView;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;

/** The steps the job tests share, done through the app's screens as a user does them. */
public final class JobSteps {

    private JobSteps() {
    }

    // ---- the steps the jobs share, done through the screens

    /** Login screen, phone, agreement, "获取验证码": the code screen it opens. */
    public static InputCodeActivity requestCode(StubHttpServer http, String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.tv_get_code).performClick();
        Intent next = nextStarted(login);
        assertEquals(InputCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InputCodeActivity.class, next).setup().get();
    }

    /** A new user signed in by SMS code: the set-password screen that follows. */
    public static RegisterActivity signUp(StubHttpServer http, String phone) throws Exception {
        InputCodeActivity input = requestCode(http, phone);
        ((VerifyCodeView) input.findViewById(R.id.verify_code)).setVcText(http.lastSmsCode(phone));
        return Robolectric.buildActivity(RegisterActivity.class, nextStarted(input)).setup().get();
    }

    public static void setPasswords(RegisterActivity register, String first, String second) {
        ((EditText) register.findViewById(R.id.et_password)).setText(first);
        ((EditText) register.findViewById(R.id.et_password_two)).setText(second);
        register.findViewById(R.id.tv_get_code).performClick();
    }

    public static boolean passwordLogin(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_password_login).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.tv_get_code).performClick();
        return waitFor(LoginUserModel::isLogin);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        assertTrue("a next screen opens", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void assertNoStart(Activity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * waitFor with the app's clock running: what the screens post for later (lazy loads of their
     * tabs, timers) comes due as the time passes.
     */
    public static boolean waitForTimed(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Whether a shown view under root displays the text. */
    public static boolean shows(android.view.View root, String text) {
        if (root == null || !root.isShown()) {
            return false;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
