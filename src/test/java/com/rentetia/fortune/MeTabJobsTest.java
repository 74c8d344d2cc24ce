package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.MeFragmentNew;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.constant.UrlConstantH5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The Me tab of the main screen (PROF-1) and the one-click login it starts for a signed-out user,
 * which the stand-in carrier service can't give, so the code falls back to the login screen (ACC-1);
 * the H5 pages it opens (PROF-10).
 */
@RunWith(AppHostRunner.class)
public class MeTabJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void prof1_meTabShowsTheSignedInUserAndLeadsToAccountAndSettings() throws Exception {
        signUp(StandIns.HTTP, "13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = openMeTab(main);
        assertTrue(waitFor(() -> "用户0001".equals(((TextView) me.findViewById(R.id.tv_nick_name)).getText().toString())));
        me.findViewById(R.id.iv_avatar).performClick();
        assertEquals(AccountSecurityActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        me.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void acc1_oneClickLoginIsNotAvailableSoTheLoginScreenOpens() throws Exception {
        LoginUserModel.logoutSuccess(RuntimeEnvironment.getApplication()); // a signed-out user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = openMeTab(main);
        assertTrue(waitFor(() -> main.getString(R.string.me_login_app).equals(((TextView) me.findViewById(R.id.tv_nick_name)).getText().toString())));
        me.findViewById(R.id.iv_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void prof10_goldAndServicePagesOpenAsH5ForTheSignedInUser() throws Exception {
        signUp(StandIns.HTTP, "13700000010");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = openMeTab(main);
        me.findViewById(R.id.rl_gold).performClick();
        assertEquals(UrlConstantH5.H5_PAY_GOLD_YUAN, nextStarted(main).getStringExtra(WebViewActivity.key_url));
        me.findViewById(R.id.rl_service).performClick();
        assertEquals(UrlConstantH5.H5_MY_SPECIAL, nextStarted(main).getStringExtra(WebViewActivity.key_url));
        assertTrue(UrlConstantH5.H5_MY_SPECIAL.startsWith(StandIns.HTTP.baseUrl()));
    }

    /** Taps the Me tab and gives it the 300 ms after which it loads; its view. */
    private static View openMeTab(MainActivity main) {
        main.findViewById(R.id.ll_nav_me).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragmentNew) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("the Me tab is shown");
    }
}
