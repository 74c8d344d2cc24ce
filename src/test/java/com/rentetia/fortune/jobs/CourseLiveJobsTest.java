package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.jobs.LiveJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseActivity;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.activity.RemarkCourseActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

/** Issue 22: courses, run from their screens against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveJobsTest {

    static {
        LiveJobs.HTTP.getPort();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        LiveJobs.texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** CRS-1: the course centre shows the stand-in's categories and the first category's courses. */
    @Test
    public void courseCentreListsCategoriesAndCourses() throws Exception {
        Activity centre = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(centre).contains("入门必修")
                && texts(centre).contains("股票账户与交易规则一课通")));
    }

    /** CRS-2: a free course plays its first lesson for a signed-in user (player stand-in: playing). */
    @Test
    public void freeCourseDetailPlaysTheFirstLesson() throws Exception {
        LiveJobs.signIn("13800000021");
        Intent intent = new Intent().putExtra("key_id", "301");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> detail.videoView.getVisibility() == View.VISIBLE
                && detail.videoView.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_buy).getVisibility());
    }

    /** CRS-2 rule: a paid course stays locked for an unpaid user; unlocking asks to contact service. */
    @Test
    public void paidCourseStaysLockedAndUnlockOffersCustomerService() throws Exception {
        LiveJobs.signIn("13800000022");
        Intent intent = new Intent().putExtra("key_id", "304");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        View locked = detail.findViewById(R.id.rl_no_buy);
        assertTrue(waitFor(() -> locked.getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.tv_buy).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.GONE, detail.videoView.getVisibility());
    }

    /** CRS-3: the course intro's H5 asks to rate; the rating page publishes the score and closes. */
    @Test
    public void rateCourseFromItsH5Page() throws Exception {
        LiveJobs.signIn("13800000023");
        Intent web = new Intent().putExtra(WebViewActivity.key_type, "1006")
                .putExtra(WebViewActivity.key_url, LiveJobs.HTTP.baseUrl() + "zfxf-component-mobile/#/course?id=302");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        DWebView webView = find(page.getWindow().getDecorView(), DWebView.class);
        webView.dispatch("jsBride_handleScore_event", "{\"data\":\"{\\\"id\\\":\\\"302\\\"}\"}");
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals(RemarkCourseActivity.class.getName(), rate.getComponent().getClassName());

        RemarkCourseActivity remark = Robolectric.buildActivity(RemarkCourseActivity.class, rate).setup().get();
        remark.findViewById(R.id.star_three).performClick();
        ((android.widget.EditText) remark.findViewById(R.id.et_content)).setText("讲得清楚");
        remark.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(remark::isFinishing));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
