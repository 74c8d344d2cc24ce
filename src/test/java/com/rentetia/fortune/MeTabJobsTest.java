/*
 * Checks the Me tab from a fresh start: signed out, it shows 登录/注册 and no gold balance, and the
 * avatar starts LoginActivity; signed in, it shows the user's name, an eight-digit user number,
 * the balance and the app version, and leads to account security, settings and two H5 pages. Each
 * test signs in with its own phone number and reads the activity the main screen starts next
 * through nextStarted.
 */
package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.meTab;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.scrollTo;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.signIn;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.constant.UrlConstantH5;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Me tab of the main screen and the one-click login it starts for a signed-out user,
 * which the stand-in carrier service can't give, so the code falls back to the login screen;
 * the H5 pages it opens.
 */
@RunWith(AppHostRunner.class)
public class MeTabJobsTest {

    static {
        // Runs once at class load, so every test begins with StandIns already started.
        StandIns.start();
    }

    @Test
    public void aNewUsersAvatarOpensTheLoginScreen() throws Exception {
        MainActivity main = start();
        View me = meTab(main);
        assertTrue(shows(me, "登录/注册"));
        // "--" is what the gold balance shows when no user is signed in.
        assertTrue(shows(me, "--")); // no gold balance without a user
        tap(me.findViewById(R.id.iv_avatar));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheSignedInUserAndLeadsToAccountAndSettings() throws Exception {
        MainActivity main = start();
        signIn(main, "13700000001");
        View me = meTab(main);
        assertTrue(shows(me, "用户0001"));
        // The user number must be exactly eight digits.
        assertTrue(((TextView) me.findViewById(R.id.tv_user_no)).getText().toString().matches("\\d{8}"));
        assertTrue(shows(me, "0.00"));
        // The version row is scrolled into view before the tappable check, which works on what is
        // on screen.
        scrollTo(me.findViewById(R.id.tv_app_version));
        assertTrue(JobSteps.tappable(me.findViewById(R.id.tv_app_version)));
        // The version row shows the app version 1.2.7 with a leading V.
        assertEquals("V1.2.7", ((TextView) me.findViewById(R.id.tv_app_version)).getText().toString());
        // Scrolls back up to the avatar, because the version scroll may have moved it out of view.
        scrollTo(me.findViewById(R.id.iv_avatar));
        tap(me.findViewById(R.id.iv_avatar));
        assertEquals(AccountSecurityActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(me.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void goldAndServicePagesOpenAsH5ForTheSignedInUser() throws Exception {
        MainActivity main = start();
        signIn(main, "13700000010");
        View me = meTab(main);
        tap(me.findViewById(R.id.rl_gold));
        assertEquals(UrlConstantH5.H5_PAY_GOLD_YUAN, nextStarted(main).getStringExtra(WebViewActivity.key_url));
        tap(me.findViewById(R.id.rl_service));
        assertEquals(UrlConstantH5.H5_MY_SPECIAL, nextStarted(main).getStringExtra(WebViewActivity.key_url));
        // The service page's URL starts with the StandIns.HTTP base URL, so that page is served
        // from the same base URL as the app's other requests.
        assertTrue(UrlConstantH5.H5_MY_SPECIAL.startsWith(StandIns.HTTP.baseUrl()));
    }
}
