package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static com.rentetia.fortune.JobSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.CourseActivity;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.activity.CourseMyActivity;
import com.rentetia.fortune.activity.CourseRankActivity;
import com.rentetia.fortune.activity.RemarkCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.DWebView;

/** Courses (CRS-1..6), from the app's start (Me tab, 课程中心), against the stand-ins. */
@RunWith(AppHostRunner.class)
public class CourseLiveJobsTest {

    static {
        StandIns.start();
    }

    private static final String EMPTY_REFRESH = "The content view in SmartRefreshLayout is empty. Do you forget to add it in xml layout file?";

    /** A user signed in on the Me tab opens 课程中心 there: the course centre, its courses listed. */
    static CourseActivity courseCentre(MainActivity main, String phone) throws Exception {
        JobSteps.signIn(main, phone);
        tap(JobSteps.meTab(main), "课程中心");
        CourseActivity centre = follow(main);
        View root = centre.getWindow().getDecorView();
        assertTrue(waitForTimed(() -> shows(root, "入门必修") && shows(root, "股票账户与交易规则一课通")));
        return centre;
    }

    /** The course's detail, from its row in the course centre. */
    static CourseDetailActivity detail(CourseActivity centre, String course) throws Exception {
        View pager = centre.findViewById(R.id.vp_course);
        tapRow(pager, course);
        CourseDetailActivity detail = follow(centre);
        assertTrue(waitForTimed(() -> ((TextView) detail.findViewById(R.id.serialcode)).getText().length() > 0));
        return detail;
    }

    /** CRS-1, CRS-6, CRS-4, CRS-5: the course centre lists categories and courses; its buttons open my courses (none bought) and the ranking. */
    @Test
    public void courseCentreOpensMyCoursesAndTheRanking() throws Exception {
        MainActivity main = JobSteps.start();
        CourseActivity centre = courseCentre(main, "13800000021");

        tap(centre.findViewById(R.id.iv_course_my));
        CourseMyActivity mine = follow(centre);
        View empty = mine.findViewById(R.id.rl_no_data);
        assertTrue(waitForTimed(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(shows(mine.getWindow().getDecorView(), "未到期"));

        tap(centre.findViewById(R.id.iv_course_rank));
        CourseRankActivity rank = follow(centre);
        View ranked = rank.findViewById(R.id.vp_course2);
        assertTrue(waitForTimed(() -> shows(ranked, "股票账户与交易规则一课通")));
        assertEquals("课程排行榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(shows(rank.getWindow().getDecorView(), EMPTY_REFRESH));
    }

    /** CRS-2: a free course's lessons are listed under 历史课程, and a lesson tapped plays. */
    @Test
    public void freeCourseLessonPlays() throws Exception {
        MainActivity main = JobSteps.start();
        CourseDetailActivity detail = detail(courseCentre(main, "13800000022"), "股票账户与交易规则一课通");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tb)).getChildAt(0);
        tapTab(tabs.getChildAt(1));
        View lessons = detail.findViewById(R.id.vp);
        assertTrue(waitForTimed(() -> firstLesson(lessons) != null));
        tap(firstLesson(lessons));
        assertTrue(waitForTimed(() -> detail.videoView.getVisibility() == View.VISIBLE));
    }

    /** CRS-2 rule: a paid course stays locked for an unpaid user; 立即解锁 asks to contact service. */
    @Test
    public void paidCourseStaysLockedAndUnlockOffersService() throws Exception {
        MainActivity main = JobSteps.start();
        CourseActivity centre = courseCentre(main, "13800000023");
        com.google.android.material.tabs.TabLayout types = centre.findViewById(R.id.tb_course_type2);
        tapTab(types.getTabAt(1).view);
        CourseDetailActivity detail = detail(centre, "成交量里的主力痕迹");
        TextView unlock = detail.findViewById(R.id.tv_buy);
        assertTrue(waitForTimed(() -> tappable(unlock)));
        assertEquals("立即解锁", unlock.getText().toString());
        tap(unlock);
        assertTrue(waitForTimed(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.GONE, detail.videoView.getVisibility());
    }

    /** CRS-3: the course intro's H5 asks to rate; the rating page publishes three stars and closes. */
    @Test
    public void rateCourseFromItsIntro() throws Exception {
        MainActivity main = JobSteps.start();
        CourseDetailActivity detail = detail(courseCentre(main, "13800000024"), "股票账户与交易规则一课通");
        DWebView web = JobSteps.find(detail.findViewById(R.id.vp), DWebView.class);
        // The intro page's rating button calls the bridge from JavaScript, which no engine runs here.
        web.dispatch("jsBride_handleScore_event", "{\"data\":\"{\\\"id\\\":\\\"301\\\"}\"}");
        RemarkCourseActivity remark = follow(detail);
        tap(remark.findViewById(R.id.star_three));
        assertEquals("3分", ((TextView) remark.findViewById(R.id.score)).getText().toString());
        type(remark.findViewById(R.id.et_content), "讲得清楚");
        tap(remark.findViewById(R.id.tv_publish));
        assertTrue(waitForTimed(remark::isFinishing));
    }

    /** The first lesson row shown in the lessons pager. */
    private static View firstLesson(View lessons) {
        View list = JobSteps.onScreen(lessons, R.id.rv);
        if (list == null || ((ViewGroup) list).getChildCount() == 0) {
            return null;
        }
        return ((ViewGroup) list).getChildAt(0);
    }
}
