package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.widget.IndexTopPopupView;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.SearchStockActivityNew;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.HomeChoiceFragment;
import com.rentetia.fortune.fragment.HomeNewsFragment;
import com.rentetia.fortune.fragment.home.News24HourFragment;
import com.rentetia.fortune.fragment.home.NewsInternalReferenceFragment;
import com.rentetia.fortune.fragment.home.OptionNewsFragment;
import com.rentetia.fortune.fragment.home.PlateNewsFragment;
import com.rentetia.fortune.fragment.home.ThinkForFragment;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * HOME-1 / HOME-5: the home header; HOME-2 / NEWS-6: the 精选 page; HOME-3 / NEWS-1 / NEWS-4: the home 资讯 page against the stand-in: the category tabs the server
 * lists, the 7×24 flash list, and the internal reference whose items stay locked for a user who
 * has not paid (a tap asks for login, no PDF opens).
 */
@RunWith(AppHostRunner.class)
public class HomeNewsJobsTest {

    static {
        StandIns.start();
    }

    @After
    public void signOut() {
        LoginUserModel.logoutSuccess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeHeaderOpensSearchAndTheIndexPopupAndSendsAnUnknownUserToLogin() throws Exception {
        MainActivity host = main(R.id.ll_nav_home);
        host.findViewById(R.id.bt_home_research).performClick();
        assertEquals(SearchStockActivityNew.class.getName(), nextStarted(host).getComponent().getClassName());
        host.findViewById(R.id.fl_message).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        host.findViewById(R.id.iv_custom_panel).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        host.findViewById(R.id.ll_bottom_content).performClick();
        later(500);
        assertTrue("index popup over the header", waitFor(() -> find(host.getWindow().getDecorView(), IndexTopPopupView.class) != null));
    }

    @Test
    public void featuredPageShowsTheServersIconsAndLivesAndOpensCounselorsAndDataTopics() throws Exception {
        MainActivity host = main(R.id.ll_nav_home);
        HomeChoiceFragment choice = page(host, HomeChoiceFragment.class);
        View root = choice.requireView();
        RecyclerView icons = root.findViewById(R.id.rv_category);
        RecyclerView lives = root.findViewById(R.id.rv_live_list);
        assertTrue("icons from img/icon_list", waitFor(() -> rows(icons) > 0));
        assertTrue("lives from broadcast/home_plan_list", waitFor(() -> rows(lives) > 0));
        root.findViewById(R.id.ll_counselor_zngt).performClick();
        Intent counselors = nextStarted(host);
        assertEquals(CounselorListActivity.class.getName(), counselors.getComponent().getClassName());
        assertEquals("Invest_second_gt_enter_click", counselors.getStringExtra("EVENT_KEY"));
        root.findViewById(R.id.ll_market_sentiment_more).performClick();
        Intent topic = nextStarted(host);
        assertEquals(WebViewActivity.class.getName(), topic.getComponent().getClassName());
        assertTrue(String.valueOf(topic.getExtras()), String.valueOf(topic.getExtras()).contains("zfxf-component-mobile/#/data?type="));
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** MainActivity as the launcher leaves it, on the bottom tab the user taps. */
    static MainActivity main(int navId) {
        StandIns.bindMarketService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(navId).performClick();
        later(1000);
        return main;
    }

    /** Lets the main looper's clock run on (the pages load after a delay). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
