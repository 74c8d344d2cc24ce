package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import com.rentetia.fortune.activity.InforDetailActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Against the stand-in: HOME-1 / HOME-5 the home header; HOME-2 / NEWS-6 the 精选 page; HOME-3 with
 * NEWS-1 / NEWS-2 / NEWS-4 / NEWS-5 the 资讯 page: the category tabs the server lists and each tab's
 * list: a view's row opens its article page, a locked internal reference asks for login; HOME-3 /
 * NEWS-3 a signed-in user shows the hidden watch-list category; NEWS-7 the view detail screen.
 */
@RunWith(AppHostRunner.class)
public class HomeNewsJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void newsPageShowsTheServersCategoriesAndEachCategorysList() throws Exception {
        MainActivity host = main(R.id.ll_nav_home);
        SlidingTabLayout homeTabs = host.findViewById(R.id.stl_tab);
        ((View) homeTabs.getTitleView(1).getParent()).performClick();
        HomeNewsFragment news = page(host, HomeNewsFragment.class);

        SlidingTabLayout tabs = news.requireView().findViewById(R.id.tl_fragment);
        assertTrue("category tabs from information/category_list_new", waitForTimed(() -> tabs.getTabCount() == 4));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals("[投顾观点, 7×24, 要闻, 机构内参]", titles.toString());

        RecyclerView views = child(news, ThinkForFragment.class).requireView().findViewById(R.id.rv);
        RecyclerView market = child(news, PlateNewsFragment.class).requireView().findViewById(R.id.rv);
        RecyclerView flashes = child(news, News24HourFragment.class).requireView().findViewById(R.id.rv);
        RecyclerView refs = child(news, NewsInternalReferenceFragment.class).requireView().findViewById(R.id.rv);
        assertTrue("adviser views from information/list", waitForTimed(() -> row(views) != null));
        assertTrue("market news from stock/time_information", waitForTimed(() -> row(market) != null));
        assertTrue("7×24 flashes from stock/news_telegraph", waitForTimed(() -> rows(flashes) > 0));
        assertTrue("internal references from internal_reference/list2", waitForTimed(() -> row(refs) != null));

        assertTrue(texts(row(views)).contains("量能温和放大，关注电子板块的持续性"));
        row(views).performClick();
        Intent article = nextStarted(host);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra(WebViewActivity.key_url).endsWith("?id=401&type=1"));
        row(market).performClick();
        assertTrue(nextStarted(host).getStringExtra(WebViewActivity.key_url).contains("zfxf-market-front/#/news?id="));

        View ref = row(refs);
        assertTrue(texts(ref).contains("光伏产业链价格企稳"));
        ImageView lock = ref.findViewById(R.id.iv_img);
        assertEquals(R.mipmap.img_internal_reference_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        ref.performClick();
        assertEquals("a locked reference asks an unknown user to log in",
                LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    /** NEWS-7: the view detail screen asks information/info for the view it is opened with. */
    @Test
    public void viewDetailScreenAsksForItsView() throws Exception {
        int before = StandIns.HTTP.clicks("info402");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InforDetailActivity.class)
                .putExtra(InforDetailActivity.key_id, "402");
        Robolectric.buildActivity(InforDetailActivity.class, intent).setup();
        assertTrue("information/info read view 402", waitForTimed(() -> StandIns.HTTP.clicks("info402") == before + 1));
    }

    @After
    public void signOut() {
        LoginUserModel.logoutSuccess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSignedInUserShowsTheHiddenWatchListCategory() throws Exception {
        signUp(StandIns.HTTP, "13900001903");
        MainActivity host = main(R.id.ll_nav_home);
        SlidingTabLayout homeTabs = host.findViewById(R.id.stl_tab);
        ((View) homeTabs.getTitleView(1).getParent()).performClick();
        HomeNewsFragment news = page(host, HomeNewsFragment.class);
        SlidingTabLayout tabs = news.requireView().findViewById(R.id.tl_fragment);
        assertTrue(waitForTimed(() -> tabs.getTabCount() == 4));

        news.requireView().findViewById(R.id.bottom_news_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        RecyclerView hidden = edit.findViewById(R.id.rv_more);
        assertTrue(waitForTimed(() -> hidden.getLayoutManager().findViewByPosition(0) != null));
        View watchList = hidden.getLayoutManager().findViewByPosition(0);
        assertEquals("自选", ((TextView) watchList.findViewById(R.id.tv)).getText().toString());
        watchList.findViewById(R.id.iv).performClick();
        edit.findViewById(R.id.btn_commit).performClick();
        assertTrue("saved by information/edit_category_list", waitForTimed(() -> tabs.getTabCount() == 5));
        assertEquals("自选", tabs.getTitleView(4).getText().toString());
        assertFalse(edit.isShowing());
        assertNotNull("the watch-list news page", child(news, OptionNewsFragment.class).getView());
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
        assertTrue("index popup over the header", waitForTimed(() -> find(host.getWindow().getDecorView(), IndexTopPopupView.class) != null));
    }

    @Test
    public void featuredPageShowsTheServersIconsAndLivesAndOpensCounselorsAndDataTopics() throws Exception {
        MainActivity host = main(R.id.ll_nav_home);
        HomeChoiceFragment choice = page(host, HomeChoiceFragment.class);
        View root = choice.requireView();
        RecyclerView icons = root.findViewById(R.id.rv_category);
        RecyclerView lives = root.findViewById(R.id.rv_live_list);
        assertTrue("icons from img/icon_list", waitForTimed(() -> rows(icons) > 0));
        assertTrue("lives from broadcast/home_plan_list", waitForTimed(() -> rows(lives) > 0));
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
    static MainActivity main(int navId) throws InterruptedException {
        StandIns.bindMarketService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(navId).performClick();
        assertTrue("the tab's page", waitForTimed(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.framelayout);
            return tab != null && tab.isVisible();
        }));
        return main;
    }

    /** The host's page of that type once it has its view (the pages are made after a delay). */
    static <T extends Fragment> T page(FragmentActivity host, Class<T> type) throws InterruptedException {
        return shown(() -> host.getSupportFragmentManager().getFragments(), type);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        return shown(() -> parent.getChildFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T shown(Supplier<List<Fragment>> pages, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        assertTrue("a " + type.getSimpleName() + " page", waitForTimed(() -> {
            for (Fragment f : pages.get()) if (type.isInstance(f) && f.getView() != null) return found.add(type.cast(f));
            return false;
        }));
        return found.get(0);
    }

    /** The first row as laid out on the screen, or null. */
    static View row(RecyclerView rv) {
        RecyclerView.ViewHolder holder = rows(rv) == 0 ? null : rv.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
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
