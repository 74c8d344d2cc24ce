package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.CourseActivity;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.activity.CourseMyActivity;
import com.rentetia.fortune.activity.CourseRankActivity;
import com.rentetia.fortune.activity.RemarkCourseActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** Issue 22: courses, run from their screens against the stand-in servers. */
@RunWith(AppHostRunner.class)
public class CourseLiveJobsTest {

    static {
        StandIns.start();
    }

    /** CRS-1: the course centre shows the stand-in's categories and the first category's courses. */
    @Test
    public void courseCentreListsCategoriesAndCourses() throws Exception {
        Activity centre = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertTrue(waitFor(() -> LiveJobs.texts(centre).contains("入门必修")
                && LiveJobs.texts(centre).contains("股票账户与交易规则一课通")));
    }

    /** CRS-2: a free course shows its first lesson; tapping the cover plays it (player stand-in: playing). */
    @Test
    public void freeCourseDetailPlaysTheFirstLesson() throws Exception {
        LiveJobs.signIn("13800000021");
        Intent intent = new Intent().putExtra("key_id", "301");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> detail.videoView.getVisibility() == View.VISIBLE
                && detail.videoView.getThumbImageView() != null));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_buy).getVisibility());
        ((View) detail.videoView.getThumbImageView().getParent()).performClick();
        assertTrue(waitFor(() -> detail.videoView.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));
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

    /** CRS-3: the course intro's H5 asks to rate; the rating page publishes three stars and closes. */
    @Test
    public void rateCourseFromItsH5Page() throws Exception {
        LiveJobs.signIn("13800000023");
        Intent web = new Intent().putExtra(WebViewActivity.key_type, "1006")
                .putExtra(WebViewActivity.key_url, StandIns.HTTP.baseUrl() + "zfxf-component-mobile/#/course?id=302");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        DWebView webView = LiveJobs.find(page.getWindow().getDecorView(), DWebView.class);
        webView.dispatch("jsBride_handleScore_event", "{\"data\":\"{\\\"id\\\":\\\"302\\\"}\"}");
        Intent rate = shadowOf(page).getNextStartedActivity();
        assertEquals(RemarkCourseActivity.class.getName(), rate.getComponent().getClassName());

        RemarkCourseActivity remark = Robolectric.buildActivity(RemarkCourseActivity.class, rate).setup().get();
        remark.findViewById(R.id.star_three).performClick();
        assertEquals("3分", ((TextView) remark.findViewById(R.id.score)).getText().toString());
        ((EditText) remark.findViewById(R.id.et_content)).setText("讲得清楚");
        remark.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(remark::isFinishing));
    }

    /** CRS-3 rule: a course the server doesn't know is refused with its message, and the page stays. */
    @Test
    public void ratingOfAnUnknownCourseIsRefusedAndThePageStays() throws Exception {
        LiveJobs.signIn("13800000042");
        RemarkCourseActivity remark = Robolectric.buildActivity(RemarkCourseActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        remark.findViewById(R.id.tv_publish).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(remark.isFinishing());
    }

    /** CRS-4: my courses: an unpaid user has bought none, so the valid tab shows its empty page. */
    @Test
    public void myCoursesShowNoneForAnUnpaidUser() throws Exception {
        LiveJobs.signIn("13800000025");
        Activity mine = Robolectric.buildActivity(CourseMyActivity.class).setup().get();
        View empty = mine.findViewById(R.id.rl_no_data);
        assertTrue(waitForTimed(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(LiveJobs.texts(mine).contains("未到期"));
    }

    /** CRS-5: the course ranking lists the stand-in's courses under its first tab (hot courses). */
    @Test
    public void courseRankingListsCourses() throws Exception {
        Activity rank = Robolectric.buildActivity(CourseRankActivity.class).setup().get();
        assertTrue(waitForTimed(() -> LiveJobs.texts(rank).contains("股票账户与交易规则一课通")));
        assertEquals("课程排行榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
    }
}
