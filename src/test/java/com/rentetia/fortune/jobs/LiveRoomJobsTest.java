package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.jobs.LiveJobs.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.TextLivingActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Issue 22: live rooms, run from their screens against the stand-in servers (live socket :8091). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    static {
        LiveJobs.HTTP.getPort();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        LiveJobs.texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** LIVE-4: the text live room joins the live socket; a message posted in the room shows in its chat. */
    @Test
    public void textLiveRoomShowsAMessagePostedInTheRoom() throws Exception {
        LiveJobs.signIn("13800000024");
        Intent intent = new Intent().putExtra("id", 204);
        TextLivingActivityNew room = Robolectric.buildActivity(TextLivingActivityNew.class, intent).setup().get();
        assertTrue("joined the room", waitFor(() -> LiveJobs.SOCKETS.roomSize("204") == 1));
        ((androidx.viewpager.widget.ViewPager) room.findViewById(R.id.vp_course2)).setCurrentItem(1);
        JsonObject message = new JsonObject();
        message.addProperty("fromName", "老师");
        message.addProperty("content", "午后关注量能变化");
        message.addProperty("msgType", 1);
        LiveJobs.SOCKETS.postToRoom("204", message);
        assertTrue(waitFor(() -> texts(room).contains("午后关注量能变化")));
    }

}
