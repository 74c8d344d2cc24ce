package com.example.marketmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.util.SpTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The message socket that MainActivity joins while the app is in the foreground
 * (SocketMsgManager on Host_Keep_Active:8090, the stand-in), from the app's own start: a user who signs
 * in joins with the token, gets the unread badges, a token refresh (401), a push under the new token and a
 * forced logout (402).
 */
@RunWith(AppHostRunner.class)
public class SocketMsgManagerTest {

    static {
        StandIns.start();
    }

    @Test
    public void signedInUserGetsUnreadBadgesTokenRefreshAndForcedLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900007701");
        JobSteps.tap(main.findViewById(R.id.ll_nav_invest));
        View screen = main.getWindow().getDecorView();
        String token = LoginUserModel.getToken();
        // the start joined signed out; the sign-in joins again with the token: the counts are the user's unread messages
        int[] held = StandIns.HTTP.unreadCounts(token);
        assertTrue(held[0] > 0);
        assertTrue("joined with the user's token", JobSteps.waitFor(() -> SpTools.getInt(app, "info_mess_unread_num", 0) == held[0]));

        // 104: a subscription count more: the 智投 bell's badge shows it
        StandIns.SOCKETS.setUnreadCounts(token, 0, 1, 0, 0);
        String sub = String.valueOf(held[1] + 1);
        assertTrue("the 智投 bell's badge", JobSteps.waitFor(() -> JobSteps.find(screen, R.id.tv_message_count) != null
                && sub.contentEquals(((TextView) JobSteps.find(screen, R.id.tv_message_count)).getText())));
        // 102: a subscription message counts one more
        StandIns.SOCKETS.newMessage(token, 1, "report", "new report", null);
        String more = String.valueOf(held[1] + 2);
        assertTrue(JobSteps.waitFor(() -> more.contentEquals(((TextView) JobSteps.find(screen, R.id.tv_message_count)).getText())));

        StandIns.SOCKETS.sendAction(401, "", token);
        assertTrue("401 refreshes the token", JobSteps.waitFor(() -> !token.equals(LoginUserModel.getToken())));
        // a message for the user under the new token reaches the connection, joined with the first token
        StandIns.SOCKETS.newMessage(LoginUserModel.getToken(), 1, "report", "another report", null);
        String third = String.valueOf(held[1] + 3);
        assertTrue(JobSteps.waitFor(() -> third.contentEquals(((TextView) JobSteps.find(screen, R.id.tv_message_count)).getText())));
        StandIns.SOCKETS.sendAction(402, "signed in elsewhere", token); // to the connection, joined with the first token
        assertTrue("402 logs the user out", JobSteps.waitFor(() -> !LoginUserModel.isLogin()));
        assertEquals("signed in elsewhere", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), JobSteps.nextStarted(main).getComponent().getClassName());
        assertFalse(LoginUserModel.isLogin());
    }
}
