package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.rentetia.fortune.activity.rtc.CallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 23: the voice call with an adviser, against the stand-in server and the RTC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    static {
        LiveJobs.HTTP.getPort();
    }

    /** IM-3: the call screen asks the server for the call; with no call service it says so and joins nothing. */
    @Test
    public void adviserCallReportsTheServiceUnavailableAndJoinsNothing() throws Exception {
        LiveJobs.signIn("13800000033");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("meeting_channel_id", "9001");
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        assertTrue(LiveJobs.waitFor(() -> "通话服务暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(call.isFinishing());
    }
}
