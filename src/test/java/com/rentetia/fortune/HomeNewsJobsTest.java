package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.child;
import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.items;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.onScreen;
import static com.rentetia.fortune.JobSteps.page;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.signIn;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.swipeTo;
import static com.rentetia.fortune.JobSteps.swipeUpScreen;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.texts;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.widget.IndexTopPopupView;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.SearchStockActivityNew;
import com.rentetia.fortune.activity.VideoLiveActivityNew;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.HomeChoiceFragment;
import com.rentetia.fortune.fragment.HomeFragmentNew;
import com.rentetia.fortune.fragment.HomeNewsFragment;
import com.rentetia.fortune.fragment.home.NewsInternalReferenceFragment;
import com.rentetia.fortune.fragment.home.OptionNewsFragment;
import com.rentetia.fortune.model.HomeModel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.quote.Market;

import java.util.ArrayList;
import java.util.List;

/**
 * Against the stand-in, from the launcher: the home header and its index popup;
 * the 精选 page; the 资讯 page's
 * category tabs and their lists; a signed-in user's category editor and 自选 news paging. (The news
 * InforDetailActivity is opened by no screen, so no user reaches it.)
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the 自选 paging test (its user's 20 watched stocks and saved tabs) runs last
public class HomeNewsJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void homeHeaderOpensSearchSendsAnUnknownUserToLoginAndShowsTheIndexPopup() throws Exception {
        MainActivity main = start();
        tap(main.findViewById(R.id.bt_home_research));
        // Search needs no sign-in, so its intent goes straight to the search screen; nextStarted
        // takes the intent off the queue, so the loop below sees only the intents of its own taps.
        assertEquals(SearchStockActivityNew.class.getName(), nextStarted(main).getComponent().getClassName());
        // Every one of these header buttons is behind the login gate: with nobody signed in, each
        // tap must start LoginActivity, checked one tap at a time.
        for (int id : new int[]{R.id.iv_customer_service, R.id.fl_message, R.id.fl_message_sys, R.id.iv_custom_panel, R.id.fab_aiindex}) {
            tap(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        }

        TextView strip = main.findViewById(R.id.tv_index_value);
        // The strip stays empty until the quote arrives, so the wait lets the app's clock run.
        assertTrue("the index strip shows the quote", waitForTimed(() -> strip.getText().length() > 0));
        tap(main.findViewById(R.id.ll_bottom_content));
        View decor = main.getWindow().getDecorView();
        // The popup is looked up again on each poll because it exists only after the tap is
        // handled; it must show both the index name and exactly the strip's text, so popup and
        // strip agree.
        assertTrue("index popup with the 上证指数 quote", waitForTimed(() -> {
            IndexTopPopupView popup = find(decor, IndexTopPopupView.class);
            return popup != null && shows(popup, "上证指数") && shows(popup, strip.getText().toString());
        }));
        // The tap lands on the first clickable view up from the 深证成指 text inside the popup.
        tap(find(decor, IndexTopPopupView.class), "深证成指");
        assertTrue("the popup switches to 深证成指", waitForTimed(() -> {
            TextView name = find(decor, IndexTopPopupView.class).findViewById(R.id.tv_sh_index);
            return "深证成指".contentEquals(name.getText());
        }));
        // The chosen label must reach a contrast of 4.5 against its fill; contrastOnFill casts the
        // background to GradientDrawable, so the label needs such a background.
        TextView chosen = find(find(decor, IndexTopPopupView.class).findViewById(R.id.tl_index_name), "深证成指");
        assertTrue("the chosen index's word reads on its fill", JobSteps.contrastOnFill(chosen) >= 4.5);
    }

    @Test
    public void featuredPageShowsTheServersIconsAndLivesAndOpensALiveCounselorsAndDataTopics() throws Exception {
        MainActivity main = start();
        // The featured page is a child fragment of the home page, and child waits until it has a
        // view, so requireView does not throw.
        View root = child(page(main, HomeFragmentNew.class), HomeChoiceFragment.class).requireView();
        RecyclerView lives = root.findViewById(R.id.rv_live_list);
        assertTrue("icons from img/icon_list", waitForTimed(() -> shows(root, "价值课程")));
        assertTrue("lives from broadcast/home_plan_list", waitForTimed(() -> row(lives) != null));
        TextView title = root.findViewById(R.id.tv_hot_topics_item_title1), rate = root.findViewById(R.id.tv_hot_topics_item_rate1);
        // The expected rate is formatted under Locale.ROOT with a plus only for a positive change
        // and two decimals: a change of 1.234 reads "+1.23%", one of -0.5 reads "-0.50%". The row
        // passes if any plate has the shown title and that exact rate.
        assertTrue("a hot sector row shows its plate's change from the quote: " + rate.getText(), waitForTimed(() ->
                StandIns.MARKET.all().stream().anyMatch(p -> p.name.contentEquals(title.getText()) && rate.getText().toString()
                        .equals(String.format(java.util.Locale.ROOT, "%s%.2f%%", StandIns.MARKET.changePct(p, StandIns.TICK) > 0 ? "+" : "",
                                StandIns.MARKET.changePct(p, StandIns.TICK))))));
        HomeModel model = child(page(main, HomeFragmentNew.class), HomeChoiceFragment.class).getMViewModel();
        // The limit-up figures are read only once both view-model states hold answers, so the text
        // views no longer show defaults.
        assertTrue("市场情绪 and 涨停异动 answered", waitForTimed(() -> model.getMMarketFeelingEntityState().getValue() != null
                && model.getMLimitUpEntityState().getValue() != null));
        // A stock is at its limit up when its price at the tick reaches or passes upPrice; this
        // one count is expected both in the header and as the rows' sum.
        long atLimit = StandIns.MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK
                && StandIns.MARKET.price(i, StandIns.TICK) >= i.upPrice).count();
        int rows = 0; // the stocks at the limit up that the 涨停异动 rows (at most two plates) add up to
        for (int id : new int[]{R.id.tv_limit_up_item_count1, R.id.tv_limit_up_item_count2}) {
            // An empty count view adds zero instead of failing parseInt.
            String n = ((TextView) root.findViewById(id)).getText().toString();
            rows += n.isEmpty() ? 0 : Integer.parseInt(n);
        }
        // Both figures are joined into one string so a mismatch shows both: with three stocks at
        // the limit the screen must read "3 3".
        assertEquals("涨停数 and the 涨停异动 rows' stocks: the market's stocks at their limit up", atLimit + " " + atLimit,
                ((TextView) root.findViewById(R.id.tv_up_rate_value)).getText() + " " + rows);
        // row is called again for the tap, since the list may bind its first holder anew during
        // the swipes.
        swipeTo(root, row(lives));
        tap(row(lives));
        Intent live = nextStarted(main);
        assertEquals(VideoLiveActivityNew.class.getName(), live.getComponent().getClassName());
        // The live's id travels in the "id" extra; the default of 0 makes a missing extra fail the
        // check.
        assertEquals(201, live.getIntExtra("id", 0));

        swipeTo(root, "智能跟投 >");
        tap(root, "智能跟投 >");
        Intent counselors = nextStarted(main);
        assertEquals(CounselorListActivity.class.getName(), counselors.getComponent().getClassName());
        assertEquals("Invest_second_gt_enter_click", counselors.getStringExtra("EVENT_KEY"));
        swipeTo(root, "市场情绪 >");
        tap(root, "市场情绪 >");
        Intent topic = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), topic.getComponent().getClassName());
        // The extras are printed in the failure message; the topic opens in the web screen on a
        // data URL.
        assertTrue(String.valueOf(topic.getExtras()), String.valueOf(topic.getExtras()).contains("zfxf-component-mobile/#/data?type="));
        // swipeTo returns the 涨停异动 text view itself, and tap asserts it is tappable before
        // clicking.
        tap(swipeTo(root, "涨停异动"));
        String plate = ((TextView) root.findViewById(R.id.tv_limit_up_item_title1)).getText().toString();
        // Three checks at once: the market has stocks at the limit, the first limit-up row's plate
        // is shown, and some stock at the limit belongs to that plate by blockName.
        assertTrue("the market's day brings stocks to their limit up, and 涨停异动 shows the plate of one: " + plate,
                atLimit > 0 && shows(root, plate) && StandIns.MARKET.all().stream().anyMatch(i -> i.kind == Market.Kind.STOCK
                        && StandIns.MARKET.price(i, StandIns.TICK) >= i.upPrice && i.blockName.equals(plate)));
    }

    /** A 精选 answer's complaint button offers its reasons; the reason the user taps is reported. */
    @Test
    public void featuredAnswerComplaintReasonIsReported() throws Exception {
        MainActivity main = start();
        View root = child(page(main, HomeFragmentNew.class), HomeChoiceFragment.class).requireView();
        RecyclerView answers = root.findViewById(R.id.rv_news);
        assertTrue("the answers", waitForTimed(() -> answers.getChildCount() > 0));
        // The first answer's complaint button is swiped wholly into the window, since tap asserts
        // the view is tappable.
        tap(swipeTo(root, answers.getChildAt(0).findViewById(R.id.bt_complaint)));
        // The reasons open in a PopupWindow, taken as the latest one the application has shown.
        android.widget.PopupWindow reasons = shadowOf(main.getApplication()).getLatestPopupWindow();
        tap(reasons.getContentView().findViewById(R.id.bt02));
        // The latest toast's text is what the test reads as the report's result.
        assertEquals("您的举报提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsPageShowsTheServersCategoriesAndEachCategorysList() throws Exception {
        MainActivity main = start();
        // Tapping the title and then running frames lets the pager's slide come to rest before the
        // child page is looked up.
        tapTab(main.getWindow().getDecorView(), "资讯");
        HomeNewsFragment news = child(page(main, HomeFragmentNew.class), HomeNewsFragment.class);
        View root = news.requireView();
        SlidingTabLayout tabs = root.findViewById(R.id.tl_fragment);
        assertTrue("category tabs from information/category_list_new", waitForTimed(() -> tabs.getTabCount() == 4));
        assertEquals("[投顾观点, 7×24, 要闻, 机构内参]", titles(tabs).toString());
        assertTrue("the page's icons with their names", waitForTimed(() -> tappable(find(root, "图文直播"))));
        swipeUpScreen(root); // the page's header slides up under the finger, the category lists come into view

        // shownList waits for the list in the bottom pager that is on screen, as each page of the
        // pager holds its own list of the same id.
        RecyclerView views = shownList(root);
        // row gives null until the adapter has items and position 0 is laid out, so one wait
        // covers both.
        assertTrue("adviser views from information/list", waitForTimed(() -> row(views) != null && texts(row(views)).contains("量能温和放大，关注电子板块的持续性")));
        tap(row(views));
        Intent article = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article's URL ends with the view's id and type as its query.
        assertTrue(article.getStringExtra(WebViewActivity.key_url).endsWith("?id=401&type=1"));

        tapTab(root, "7×24");
        RecyclerView flashes = shownList(root);
        assertTrue("7×24 flashes from stock/news_telegraph", waitForTimed(() -> row(flashes) != null));
        // The first text of a flash row must be a clock time, two digits, a colon, two digits,
        // such as "09:30".
        assertTrue("a flash shows its time of day: " + texts(row(flashes)), texts(row(flashes)).get(0).matches("\\d\\d:\\d\\d"));

        tapTab(root, "要闻");
        RecyclerView market = shownList(root);
        assertTrue("market news from stock/time_information", waitForTimed(() -> row(market) != null));
        tap(row(market));
        assertTrue(nextStarted(main).getStringExtra(WebViewActivity.key_url).contains("zfxf-market-front/#/news?id="));

        tapTab(root, "机构内参");
        RecyclerView refs = shownList(root);
        assertTrue("internal references from internal_reference/list2", waitForTimed(() -> row(refs) != null));
        View ref = row(refs);
        assertTrue(texts(ref).contains("光伏产业链价格企稳"));
        ImageView lock = ref.findViewById(R.id.iv_img);
        // The lock is identified by the resource its drawable was created from.
        assertEquals(R.mipmap.img_internal_reference_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        tap(ref);
        assertEquals("a locked reference asks an unknown user to log in",
                LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aSignedInUserSwapsACategoryAndTheTabShowsTheNewCategorysPage() throws Exception {
        MainActivity main = start();
        // signIn leaves the user on the Me tab, so the home tab is tapped again.
        signIn(main, "13900001903");
        tap(main.findViewById(R.id.ll_nav_home));
        tapTab(main.getWindow().getDecorView(), "资讯");
        HomeNewsFragment news = child(page(main, HomeFragmentNew.class), HomeNewsFragment.class);
        View root = news.requireView();
        SlidingTabLayout tabs = root.findViewById(R.id.tl_fragment);
        // The tab count alone is not enough: tappable(root) makes sure the page is on screen
        // before the swipe.
        assertTrue(waitForTimed(() -> tabs.getTabCount() == 4 && tappable(root)));
        swipeUpScreen(root);
        // the signed-in user's categories, when they come after the tap, build the tabs again from the first: tapped again
        assertTrue(waitForTimed(() -> {
            // Each poll succeeds once the internal-reference page is on screen; otherwise it taps
            // that tab again when the page can be tapped, since a rebuild puts the tabs back on
            // the first.
            if (shownPage(news, NewsInternalReferenceFragment.class)) return true;
            if (tappable(root)) tapTab(root, "机构内参");
            return false;
        }));

        tap(root.findViewById(R.id.bottom_news_edit));
        // The editor is the latest dialog; rv lists the shown categories and rv_more the hidden
        // ones.
        Dialog edit = ShadowDialog.getLatestDialog();
        View shown = edit.findViewById(R.id.rv);
        View hidden = edit.findViewById(R.id.rv_more);
        assertTrue("the editor lists the hidden 自选", waitForTimed(() -> shows(hidden, "自选")));
        // One category out and one in, so four tabs remain, 自选 taking the place of 机构内参.
        tap(chip(shown, "机构内参"));
        tap(chip(hidden, "自选"));
        tap(edit.findViewById(R.id.btn_commit));
        assertTrue("saved by information/edit_category_list",
                waitForTimed(() -> "[投顾观点, 7×24, 要闻, 自选]".equals(titles(tabs).toString())));
        assertFalse(edit.isShowing());

        tapTab(root, "自选");
        assertTrue("the 自选 tab shows the watch-list news page", waitForTimed(() -> shownPage(news, OptionNewsFragment.class)));
        // The removed category's page must no longer be on screen either.
        assertFalse("not the hidden category's page", shownPage(news, NewsInternalReferenceFragment.class));
    }

    /**
     * A signed-in user whose watch list holds 20 stocks (20 news: the second page comes back empty)
     * pages the 自选 news to its end, after a page that failed and was tapped again; after the tabs
     * are rebuilt (the editor saved) and 4 more stocks were added on the user's other phone, the
     * tab pages on from its first page again.
     */
    @Test
    public void theWatchListNewsPagesToItsEndAfterAFailedPageAndAgainAfterTheTabsAreRebuilt() throws Exception {
        MainActivity main = start();
        signIn(main, "13900001921");
        List<String> codes = new ArrayList<>();
        // Stock codes are collected in the market's order; 20 are watched now and 4 more later, so
        // the market must hold at least 24 stocks.
        for (Market.Instrument i : StandIns.MARKET.all()) if (i.kind == Market.Kind.STOCK) codes.add(i.code);
        // The watch list changes on the server only, as from another phone; the app sees it when
        // it next asks.
        watch(codes.subList(0, 20));
        tap(main.findViewById(R.id.ll_nav_home));
        tapTab(main.getWindow().getDecorView(), "资讯");
        View root = child(page(main, HomeFragmentNew.class), HomeNewsFragment.class).requireView();
        SlidingTabLayout tabs = root.findViewById(R.id.tl_fragment);
        assertTrue(waitForTimed(() -> tabs.getTabCount() == 4 && tappable(root)));
        swipeUpScreen(root);
        Dialog edit = editor(root);
        tap(chip(edit.findViewById(R.id.rv), "机构内参"));
        tap(chip(edit.findViewById(R.id.rv_more), "自选"));
        tap(edit.findViewById(R.id.btn_commit));
        assertTrue(waitForTimed(() -> "[投顾观点, 7×24, 要闻, 自选]".equals(titles(tabs).toString())));

        tapTab(root, "自选");
        JobSteps.frames(root); // the pager comes to rest on the tab
        RecyclerView list = shownList(root);
        // The footer texts come from the adapter library's resources, so the test matches what the
        // footer shows.
        String failed = main.getString(R.string.brvah_load_failed), end = main.getString(R.string.brvah_load_end); // the list's footer
        // Twenty rows is the first page holding the news of all twenty watched stocks.
        assertTrue("the first page", waitForTimed(() -> newsRows(list) == 20));
        // With the next page's path down, scrolling on brings the failed footer; the finally
        // restores the path even if the swipe fails, so later requests see it working.
        StandIns.HTTP.setDown("concern_stock/news_4002", true);
        try {
            swipeTo(root, failed);
        } finally {
            StandIns.HTTP.setDown("concern_stock/news_4002", false);
        }
        // Tapping the failed footer asks for the page again; it comes back empty, so the footer
        // turns to the end text and the rows stay 20.
        tap(root, failed);
        swipeTo(root, end);
        assertEquals(20, newsRows(list));

        watch(codes.subList(20, 24));
        // The adapter's data list is kept by reference, so a later check can tell a new list from
        // this one.
        Object paged = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        tap(editor(root).findViewById(R.id.btn_commit)); // saved as it is: the tabs are built again, from the first
        // Waits for the editor to close and the tabs to be rebuilt on the first tab.
        assertTrue(waitForTimed(() -> !edit.isShowing() && tabs.getCurrentTab() == 0));
        tapTab(root, "自选");
        assertTrue("the 自选 page, its list kept", waitForTimed(() -> tappable(list)));
        swipeTo(root, end);
        // A different data list holding 24 rows shows the news was paged again from the first
        // page, not appended to the old list.
        assertTrue("the 24 stocks' news, paged on from its first page again", waitForTimed(() ->
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != paged && newsRows(list) == 24));
    }

    @Test
    public void anAdviserViewWithNoImageListOrNoTypeStillGetsItsRowLayout() {
        // Needs no screen: Gson builds the record from JSON, and getItemType must still choose a
        // layout, 2 for a video with no images and 1 for two images with no type.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        assertEquals("a video with no imgs", 2, gson.fromJson("{\"type\":2,\"title\":\"v\"}",
                com.rentetia.lib.bean.HomeThinkForResult.DataDTO.RecordsDTO.class).getItemType());
        assertEquals("no type, two images", 1, gson.fromJson("{\"imgs\":[\"a\",\"b\"]}",
                com.rentetia.lib.bean.HomeThinkForResult.DataDTO.RecordsDTO.class).getItemType());
    }

    // ---- what the jobs read off the screens

    /** Whether a page of that type is on the screen among the news tab's category pages. */
    private static boolean shownPage(Fragment news, Class<? extends Fragment> type) {
        // Every child page is checked, as the pager may keep several alive; only one whose view is
        // tappable counts as shown.
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && tappable(f.getView())) return true;
        }
        return false;
    }

    /** The news category editor, opened from the news tab's edit button, its categories listed. */
    private static Dialog editor(View root) throws InterruptedException {
        tap(root.findViewById(R.id.bottom_news_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog is returned once it shows and its grid lists 要闻, so its categories are filled
        // in.
        assertTrue(waitForTimed(() -> edit.isShowing() && shows(edit.findViewById(R.id.rv), "要闻")));
        return edit;
    }

    /** The signed-in user adds the stocks to the watch list on the user's other phone. */
    private static void watch(List<String> codes) throws Exception {
        // The codes go as a JSON array to group 0, sent with the signed-in user's token; post
        // asserts the answer's code is 200.
        JobSteps.post("zfxf-api/concern_stock/add_stock_batch", "{\"groupId\":0,\"secCodes\":" + new com.google.gson.Gson().toJson(codes) + "}",
                com.rentetia.lib.net.LoginUserModel.getToken());
    }

    /** The news rows a paged list holds (its load-more footer left out). */
    private static int newsRows(RecyclerView list) {
        // getData holds only the news items, so the load-more footer is not counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The category's add/remove button in the editor's grid. */
    private static View chip(View grid, String name) {
        View label = find(grid, name);
        // The add/remove icon sits beside the label in the same parent, so it is found from the
        // parent.
        return ((View) label.getParent()).findViewById(R.id.iv);
    }

    private static List<String> titles(SlidingTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // Titles are read in index order, so the list's order is the tabs' order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        return titles;
    }

    /** The list of the news tab's page that is on the screen. */
    private static RecyclerView shownList(View newsPage) throws InterruptedException {
        // A one-element array lets the wait's lambda hand out the list it found.
        RecyclerView[] found = new RecyclerView[1];
        View pager = newsPage.findViewById(R.id.vp_fragment_bottom);
        boolean shown = waitForTimed(() -> (found[0] = onScreen(pager, R.id.rv)) != null);
        SlidingTabLayout tabs = newsPage.findViewById(R.id.tl_fragment);
        // On failure the message gives the current tab, the pager's scroll, size and visibility,
        // and every list under it.
        assertTrue("the tab's list is shown (tab " + tabs.getCurrentTab() + " of " + titles(tabs) + ", pager shown " + pager.isShown()
                + " at " + pager.getScrollX() + " of " + pager.getWidth() + "x" + pager.getHeight() + ", lists " + lists(pager) + ")", shown);
        return found[0];
    }

    /** Each list under the view, as its visibility (0 shown, 8 gone) and rows, for a failed wait's message. */
    private static String lists(View view) {
        // The recursion stops at a list, so lists inside a list's rows are not reported.
        if (view instanceof RecyclerView) return "[" + view.getVisibility() + " " + items((RecyclerView) view) + "]";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(lists(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The first row as laid out on the screen, or null. */
    private static View row(RecyclerView rv) {
        // findViewHolderForAdapterPosition gives null until position 0 is laid out, so an adapter
        // with items can still give no row.
        RecyclerView.ViewHolder holder = items(rv) == 0 ? null : rv.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }
}
