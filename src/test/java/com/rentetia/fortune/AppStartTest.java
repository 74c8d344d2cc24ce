package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.rentetia.fortune.view.dialog.AgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The start, as the README's run command runs it: the stand-in servers on loopback, the app from
 * its launcher through its own Application (DingApplication), the privacy consent accepted as a
 * new user does, then MainActivity; prints the texts it shows and writes target/start-main.png.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    static {
        StandIns.start();
    }

    @Test
    public void launcherConsentReachesMainActivityWithTheIndexQuoteFromTheStandIn() throws Exception {
        MainActivity main = JobSteps.start();
        assertTrue("privacy consent shown to a new user",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AgreementDialog));
        TextView rate = main.findViewById(R.id.tv_index_rate);
        assertTrue("index quote in the bottom bar",
                JobSteps.waitFor(() -> rate.getText().length() > 0 && !"--".contentEquals(rate.getText())));
        stubserver.quote.Market.Instrument index = StandIns.MARKET.get("1A0001");
        assertEquals(String.format("%.2f%%", StandIns.MARKET.changePct(index, StandIns.TICK)), rate.getText().toString().replace("+", ""));

        View root = main.getWindow().getDecorView();
        JobSteps.frames(root); // what the home page's answers brought is laid out and drawn, as a user sees it a moment later
        System.out.println("MainActivity shows: " + JobSteps.texts(root));
        JobSteps.draw(root, "start-main");
    }
}
