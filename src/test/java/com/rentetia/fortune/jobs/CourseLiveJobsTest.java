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

import com.example.marketmain.dialog.CustomerlDialogNew;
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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import wendu.dsbridge.DWebView;

/** Courses, from the app's start (Me tab, 课程中心), against the stand-ins. */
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

    /** The course centre lists categories and courses; its buttons open my courses (none bought) and the ranking. */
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
        assertEquals("课程排行榜", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        // 热门课程 lists the most played first, 评分最高 the best rated, 最新发布 the newest
        List<String> plays = column(ranked, R.id.play_num);
        assertFalse(shows(rank.getWindow().getDecorView(), EMPTY_REFRESH));
        View tabs = rank.findViewById(R.id.tb_course_type2);
        tapTab(tabs, "评分最高");
        List<String> scores = column(ranked, R.id.score);
        tapTab(tabs, "最新发布");
        assertEquals("宏观数据怎么看", column(ranked, R.id.title).get(0));
        for (int i = 1; i < 3; i++) {
            assertTrue(plays.toString(), Integer.parseInt(plays.get(i - 1)) >= Integer.parseInt(plays.get(i)));
            assertTrue(scores.toString(), Double.parseDouble(scores.get(i - 1)) >= Double.parseDouble(scores.get(i)));
        }
    }

    /** A free course's lessons are listed under 历史课程, and a lesson tapped plays. */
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

    /** A paid course stays locked for an unpaid user, with no empty player while its lessons are late; 立即解锁 asks to contact service. */
    @Test
    public void paidCourseStaysLockedAndUnlockOffersService() throws Exception {
        MainActivity main = JobSteps.start();
        CourseActivity centre = courseCentre(main, "13800000023");
        com.google.android.material.tabs.TabLayout types = centre.findViewById(R.id.tb_course_type2);
        tapTab(types.getTabAt(1).view);
        StandIns.HTTP.setDown("curriculum/detail_list", true); // the lessons are late
        try {
            CourseDetailActivity late = detail(centre, "成交量里的主力痕迹");
            assertTrue(waitForTimed(() -> tappable(late.findViewById(R.id.tv_buy))));
            assertEquals(View.GONE, late.videoView.getVisibility());
            late.finish();
        } finally {
            StandIns.HTTP.setDown("curriculum/detail_list", false);
        }
        CourseDetailActivity detail = detail(centre, "成交量里的主力痕迹");
        TextView unlock = detail.findViewById(R.id.tv_buy);
        assertTrue(waitForTimed(() -> tappable(unlock) && detail.findViewById(R.id.rl_no_buy).getVisibility() == View.VISIBLE));
        assertEquals("立即解锁", unlock.getText().toString());
        tap(unlock);
        JobSteps.shownDialog(CustomerlDialogNew.class);
        assertEquals(View.GONE, detail.videoView.getVisibility());
    }

    /** The course intro's H5 asks to rate; the rating page publishes three stars and closes. */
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

    /** That view's texts in the rows of the list on the screen (of a score, "No.1       4.8", the score). */
    private static List<String> column(View pager, int id) throws InterruptedException {
        List<String> out = new ArrayList<>();
        assertTrue(waitForTimed(() -> {
            ViewGroup list = JobSteps.onScreen(pager, R.id.rv);
            out.clear();
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                String text = ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
                out.add(id == R.id.score ? text.substring(text.lastIndexOf(' ') + 1) : text);
            }
            return out.size() > 2;
        }));
        return out;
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
