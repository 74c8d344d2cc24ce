package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.jobs.LiveJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.RemarkCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** CRS-3: rating a course on the rating page the course's H5 opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseRateJobTest {

    static {
        LiveJobs.HTTP.getPort();
    }

    private static RemarkCourseActivity open(String courseId) {
        return Robolectric.buildActivity(RemarkCourseActivity.class, new Intent().putExtra("id", courseId)).setup().get();
    }

    /** Three stars and a comment are published; the page closes. */
    @Test
    public void ratingIsPublishedAndThePageCloses() throws Exception {
        LiveJobs.signIn("13800000041");
        RemarkCourseActivity remark = open("302");
        remark.findViewById(R.id.star_three).performClick();
        assertEquals("3分", ((TextView) remark.findViewById(R.id.score)).getText().toString());
        ((EditText) remark.findViewById(R.id.et_content)).setText("讲得清楚");
        remark.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(remark::isFinishing));
    }

    /** A course the server doesn't know is refused with its message, and the page stays open. */
    @Test
    public void ratingOfAnUnknownCourseIsRefusedAndThePageStays() throws Exception {
        LiveJobs.signIn("13800000042");
        RemarkCourseActivity remark = open("999");
        remark.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(!remark.isFinishing());
    }
}
