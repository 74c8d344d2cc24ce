package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.rentetia.fortune.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The test screens the app ships open and do their one thing. No screen a user reaches opens them
 * (the skin test only from the full-screen button of the older VideoLiveActivity, which nothing built opens;
 * the two market-module ones from nothing), so the test opens them as a developer does, by their class.
 */
@RunWith(AppHostRunner.class)
public class TestScreensJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void testScreensOpen() throws Exception {
        // screens nothing built opens: built by their class
        TestActivity skins = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("测试页面AAA", JobSteps.text(skins, R.id.tv_title));
        assertEquals(3, ((ViewPager2) skins.findViewById(R.id.vp_skin)).getAdapter().getItemCount());
        assertEquals("浅色模式", JobSteps.text(skins, R.id.tv_skin_mode));

        StandIns.bindMarketService();
        com.example.marketmain.TestActivity quotes = Robolectric.buildActivity(com.example.marketmain.TestActivity.class).setup().get();
        JobSteps.tap(quotes.findViewById(R.id.button));
        JobSteps.settle(500);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.example.marketmain.ui.stock.TestActivity upload = Robolectric.buildActivity(com.example.marketmain.ui.stock.TestActivity.class).setup().get();
        JobSteps.tap(upload.findViewById(R.id.btn_update_file));
        Intent pick = JobSteps.nextStarted(upload);
        assertEquals("android.intent.action.GET_CONTENT", pick.getAction());
        assertEquals("image/*", pick.getType());
    }
}
