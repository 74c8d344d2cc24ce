package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.http.StubHttpServer;

/**
 * The Me tab of the main screen (PROF-1) and the one-click login it starts for a signed-out user,
 * which the stand-in carrier service can't give, so the code falls back to the login screen (ACC-1).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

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
    public void prof1_meTabShowsTheSignedInUserAndLeadsToAccountAndSettings() throws Exception {
        signUp(HTTP, "13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_me).performClick();
        assertTrue(waitFor(() -> "用户0001".equals(text(main, R.id.tv_nick_name))));
        main.findViewById(R.id.iv_avatar).performClick();
        assertEquals(AccountSecurityActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void acc1_oneClickLoginIsNotAvailableSoTheLoginScreenOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_me).performClick();
        assertTrue(waitFor(() -> main.getString(R.string.me_login_app).equals(text(main, R.id.tv_nick_name))));
        main.findViewById(R.id.iv_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
