package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.fortune.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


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
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("privacy consent shown to a new user", consent);
        consent.findViewById(R.id.confirm).performClick();

        Intent next = JobSteps.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null)
                ? shadowOf(splash).getNextStartedActivity() : null;
        assertNotNull("splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView rate = main.findViewById(R.id.tv_index_rate);
        assertTrue("index quote in the bottom bar",
                JobSteps.waitFor(() -> rate.getText().length() > 0 && !"--".contentEquals(rate.getText())));
        stubserver.quote.Market.Instrument index = StandIns.MARKET.get("1A0001");
        assertEquals(String.format("%.2f%%", StandIns.MARKET.changePct(index, StandIns.TICK)), rate.getText().toString().replace("+", ""));

        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("MainActivity shows: " + texts);
        JobSteps.draw(root, "start-main");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
