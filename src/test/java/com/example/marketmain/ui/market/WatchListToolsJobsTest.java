package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.addHotStock;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.myStocks;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.names;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.rows;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.turnTo;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.watchList;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.watchPage;
import static com.rentetia.fortune.JobSteps.backTo;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.page;
import static com.rentetia.fortune.JobSteps.pause;
import static com.rentetia.fortune.JobSteps.row;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.ui.option.fragment.edit.EditGroupFragment;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The watch-list's tools, from the watch-list tab: the stock and group editor; the AI
 * dynamic groups; a stock offered by an H5 page added to the watch-list.
 */
@RunWith(AppHostRunner.class)
public class WatchListToolsJobsTest {

    static {
        StandIns.start();
    }

    /**
     * The editor's stock page: a stock to the top, one put in a new group, one deleted with its row's button (while the
     * other is ticked, which stays); the watch-list shows it.
     */
    @Test
    public void editedStocksAreSeenBackOnTheWatchList() throws Exception {
        MainActivity main = watchList("13900008801");
        View root = main.getWindow().getDecorView();
        View page = myStocks(main);
        addHotStock(page, 0);
        tap(page.findViewById(R.id.cl_bottom_view));
        addHotStock(page, 1);
        assertTrue("two rows", waitForTimed(() -> rows(page).size() == 2));
        List<String> added = names(rows(page));
        String a = added.get(0), b = added.get(1);

        tap(root.findViewById(R.id.iv_option_edit));
        Activity edit = follow(main);
        tap(edit.findViewById(R.id.rb_group));
        tap(edit.findViewById(R.id.tv_addGroup));
        nameInDialog("短线");
        tap(edit.findViewById(R.id.rb_stock));
        RecyclerView stocks = edit.findViewById(R.id.rv_group_stock);
        assertTrue("the default group's stocks", waitForTimed(() -> rowTexts(stocks, R.id.tv_stock_name).equals(List.of(a, b))));
        pause(); // the arrow ignores a tap within 500 ms of the last one
        tap(row(stocks, b).findViewById(R.id.iv_top_arrow));
        boolean top = waitForTimed(() -> rowTexts(stocks, R.id.tv_stock_name).equals(List.of(b, a))
                && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("to the top: " + rowTexts(stocks, R.id.tv_stock_name) + ", toast " + ShadowToast.getTextOfLatestToast(), top);
        tap(row(stocks, a).findViewById(R.id.cb_stock_show));
        pause();
        tap(edit.findViewById(R.id.tv_add_group));
        View popup = (View) edit.findViewById(R.id.tv_add).getParent();
        assertTrue("the groups offered", waitForTimed(() -> shows(popup, "短线")));
        tap(popup, "短线");
        tap(popup.findViewById(R.id.tv_add));
        // the user waits for the list the add reloads, shown with nothing ticked (while it loads, a tap on a row is lost)
        assertTrue("added to the group", waitForTimed(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())
                && "已选0只".equals(text(edit, R.id.tv_have_select))));
        tap(row(stocks, a).findViewById(R.id.cb_stock_show));
        pause();
        tap(row(stocks, b).findViewById(R.id.iv_delete_img)); // its row's button, with the other stock ticked
        assertTrue("deleted", waitForTimed(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        pause();
        assertEquals("the ticked stock stays", List.of(a), rowTexts(stocks, R.id.tv_stock_name));
        tap(edit.findViewById(R.id.iv_back_last));
        assertTrue("closed", edit.isFinishing());
        backTo(main);

        assertTrue("the watch-list without the deleted stock", waitForTimed(() -> names(rows(page)).equals(List.of(a))));
        tap(page, "短线");
        assertTrue("the new group holds the stock put in it", waitForTimed(() -> names(rows(page)).equals(List.of(a))));
    }

    /** The editor's group page: groups added, renamed, moved to the top and deleted; the watch-list's group tabs show it. */
    @Test
    public void editedGroupsAreSeenBackOnTheWatchList() throws Exception {
        MainActivity main = watchList("13900008802");
        View root = main.getWindow().getDecorView();
        View page = myStocks(main);
        tap(root.findViewById(R.id.iv_option_edit));
        Activity edit = follow(main);
        tap(edit.findViewById(R.id.rb_group));
        RecyclerView groups = page((FragmentActivity) edit, EditGroupFragment.class).requireView().findViewById(R.id.rv_group);
        for (String name : List.of("长线", "短线")) {
            pause();
            tap(edit.findViewById(R.id.tv_addGroup));
            nameInDialog(name);
            assertTrue("created " + name, waitForTimed(() -> rowTexts(groups, R.id.tv_group_name).contains(name)));
        }
        tap(row(groups, "短线").findViewById(R.id.iv_edit_img));
        nameInDialog("波段");
        assertTrue("renamed", waitForTimed(() -> rowTexts(groups, R.id.tv_group_name).equals(List.of("自选", "长线", "波段"))));
        tap(row(groups, "波段").findViewById(R.id.iv_top_arrow));
        assertTrue("sorted", waitForTimed(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast())
                && rowTexts(groups, R.id.tv_group_name).equals(List.of("自选", "波段", "长线"))));
        tap(row(groups, "长线").findViewById(R.id.iv_delete_img));
        assertTrue("deleted", waitForTimed(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        pause();
        tap(edit.findViewById(R.id.iv_back_last));
        assertTrue("closed", edit.isFinishing());
        backTo(main);

        RecyclerView tabs = page.findViewById(R.id.rv_group);
        assertTrue("the watch-list's group tabs", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("自选", "波段"))));
    }

    /** Dynamic groups the strategy pages made: their stocks, renamed, moved to the top, one deleted, refreshed. */
    @Test
    public void dynamicGroupsShowTheirStocksAndKeepTheUsersEdits() throws Exception {
        MainActivity main = watchList("13900008803");
        View root = main.getWindow().getDecorView();
        for (int strategy : new int[]{1, 2, 4}) {
            // what the H5 strategy page asks for when the user keeps a strategy as a group (no JavaScript runs here)
            JobSteps.post("zfxf-ai/stock_select_dynamic_group/refresh", "{\"stockSelectStrategyId\":" + strategy + "}", LoginUserModel.getToken());
        }
        turnTo(main, "动态");
        View dyn = watchPage(main, OptionalDynamicFragment.class);
        RecyclerView tabs = dyn.findViewById(R.id.rv_group);
        assertTrue("the groups", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("强势上攻", "低价蓝筹", "超跌反弹"))));
        assertTrue("the first group's stocks with their quotes", waitForTimed(() -> quoted(dyn)));
        List<String> first = names(rows(dyn));
        tap(row(tabs, "超跌反弹"));
        assertTrue("the third group's stocks", waitForTimed(() -> quoted(dyn) && !names(rows(dyn)).equals(first)));

        tap(dyn.findViewById(R.id.iv_edit_group));
        nameInDialog("反弹池");
        assertTrue("renamed", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).get(2).equals("反弹池")));

        pause();
        tap(root.findViewById(R.id.iv_option_edit));
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView edits = list.findViewById(R.id.rv_group);
        assertTrue(waitForTimed(() -> rowTexts(edits, R.id.tv_group_name).size() == 3));
        tap(row(edits, "反弹池").findViewById(R.id.iv_top_arrow));
        tap(row(edits, "低价蓝筹").findViewById(R.id.iv_delete_img));
        tap(list.findViewById(R.id.tv_save));
        assertTrue("moved to the top, one deleted", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("反弹池", "强势上攻"))));

        TextView time = dyn.findViewById(R.id.tv_update_time);
        String before = time.getText().toString();
        Thread.sleep(1100);
        tap(dyn.findViewById(R.id.iv_update));
        assertTrue("refreshed just now", waitForTimed(() -> time.getText().toString().startsWith("更新于") && !time.getText().toString().equals(before)));
    }

    /** The top filter's 深A, chosen over a dynamic group, leaves only the group's Shenzhen stocks listed. */
    @Test
    public void topFilterOfADynamicGroupListsOnlyTheChosenMarket() throws Exception {
        MainActivity main = watchList("13900008804");
        JobSteps.post("zfxf-ai/stock_select_dynamic_group/refresh", "{\"stockSelectStrategyId\":1}", LoginUserModel.getToken());
        turnTo(main, "动态");
        View dyn = watchPage(main, OptionalDynamicFragment.class);
        assertTrue("the group's stocks", waitForTimed(() -> quoted(dyn) && !codes(dyn).stream().allMatch(c -> c.startsWith("0") || c.startsWith("3"))));
        tap(dyn.findViewById(R.id.bt_top_screen));
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.getWindow().getDecorView(), "深A");
        tap(filter.findViewById(R.id.bt_confirm));
        assertTrue("only Shenzhen stocks: " + codes(dyn), waitForTimed(() -> quoted(dyn) && codes(dyn).stream().allMatch(c -> c.startsWith("0") || c.startsWith("3"))));
    }

    private static List<String> codes(View page) {
        List<String> out = new ArrayList<>();
        for (View row : rows(page)) out.add(text(row, R.id.tv_stock_code));
        return out;
    }

    /** A new user's empty dynamic page opens the H5 strategy page, whose stock the user adds to the watch-list. */
    @Test
    public void stockOfferedByAnH5PageIsAddedToTheWatchList() throws Exception {
        MainActivity main = watchList("13900007777");
        turnTo(main, "动态");
        View dyn = watchPage(main, OptionalDynamicFragment.class);
        assertTrue("no dynamic group yet", waitForTimed(() -> shows(dyn, "暂无分组")));
        tap(dyn, "新建分组");
        WebViewActivity web = follow(main);
        stubserver.quote.Market.Instrument stock = StandIns.MARKET.get("600036");
        // what the page's script calls through the bridge (no JavaScript runs here)
        web.jsApi.jsBride_addOptionalButton_event("{\"secCode\":\"" + stock.code + "\",\"secName\":\"" + stock.name
                + "\",\"codeType\":\"" + stock.codeType + "\",\"isConcern\":\"0\"}");
        tap(web.findViewById(R.id.iv_option));
        assertTrue("added", waitForTimed(() -> "添加自选股票成功".equals(ShadowToast.getTextOfLatestToast())));
        tap(web.findViewById(R.id.iv_close));
        assertTrue("closed", web.isFinishing());
        backTo(main);

        turnTo(main, "自选");
        View page = myStocks(main);
        assertTrue("the watch-list shows " + stock.name, waitForTimed(() -> names(rows(page)).equals(List.of(stock.name))));
    }

    /** Every row of the dynamic group's list shows its name and price (the stand-in quotes every stock). */
    private static boolean quoted(View page) {
        List<View> rows = rows(page);
        if (rows.isEmpty()) return false;
        for (View row : rows) if ("--".equals(text(row, R.id.tv_stock_name)) || !text(row, R.id.tv_now_price).matches("[0-9.]+")) return false;
        return true;
    }

    /** The texts of the given view of each shown row, top to bottom. */
    private static List<String> rowTexts(RecyclerView rv, int id) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(id) != null && rv.getChildAt(i).isShown()) shown.add(rv.getChildAt(i));
        }
        shown.sort(Comparator.comparingInt(View::getTop).thenComparingInt(View::getLeft));
        List<String> out = new ArrayList<>();
        for (View v : shown) out.add(((TextView) v.findViewById(id)).getText().toString());
        return out;
    }

    /** The group-name dialog that is open: the name typed, then 确定. */
    private static void nameInDialog(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.et_group_name), name);
        tap(d.findViewById(R.id.bt_confirm));
    }
}
