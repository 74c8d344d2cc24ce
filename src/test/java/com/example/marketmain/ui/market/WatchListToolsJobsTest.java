package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.login;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.post;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.host;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.ui.option.EditStockActivity;
import com.example.marketmain.ui.option.fragment.edit.EditGroupFragment;
import com.google.gson.JsonElement;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.quote.Market;

/**
 * The watch-list's tools: OPT-6 a stock offered by an H5 page added to the watch-list (the server's list);
 * OPT-4 the stock and group editor; OPT-3 the AI dynamic groups.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "h2000dp")
public class WatchListToolsJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;

    @Test
    public void stockOfferedByAnH5PageIsAddedToTheWatchList() throws Exception {
        String token = login("13900007777");
        Market.Instrument stock = MARKET.get("600036");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rentetia.fortune.activity.WebViewActivity.class)
                .putExtra("key_type", "h5").putExtra("key_url", StandIns.HTTP.baseUrl() + "zfxf-market-front/#/stock?code=" + stock.code);
        com.rentetia.fortune.activity.WebViewActivity web = Robolectric.buildActivity(com.rentetia.fortune.activity.WebViewActivity.class, intent).setup().get();
        // what the page's script calls through the bridge
        web.jsApi.jsBride_addOptionalButton_event("{\"secCode\":\"" + stock.code + "\",\"secName\":\"" + stock.name
                + "\",\"codeType\":\"" + stock.codeType + "\",\"isConcern\":\"0\"}");
        View add = web.findViewById(R.id.iv_option);
        assertEquals("the add button shows", View.VISIBLE, add.getVisibility());
        add.performClick();
        assertTrue("added", waitForTimed(() -> "添加自选股票成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue("in the server's list", post("zfxf-api/concern_stock/stock_list_page", "{\"groupId\":0,\"current\":1,\"size\":50}", token)
                .getAsJsonObject("data").getAsJsonArray("records").toString().contains(stock.code));
    }

    /** OPT-4: the editor's stock page: a stock to the top, one deleted, one added to another group; read back by a new watch-list tab. */
    @Test
    public void editedStocksAreSeenBackOnTheWatchList() throws Exception {
        StandIns.bindMarketService();
        String token = login("13900008801");
        post("zfxf-api/concern_stock/add_stock_batch", "{\"groupId\":0,\"secCodes\":[\"600000\",\"600036\",\"600104\"]}", token);
        post("zfxf-api/concern_stock/add_group", "{\"name\":\"短线\"}", token);
        String a = MARKET.get("600000").name, b = MARKET.get("600036").name, c = MARKET.get("600104").name;
        EditStockActivity edit = openEditor();
        RecyclerView rows = edit.findViewById(R.id.rv_group_stock);
        assertTrue("the default group's stocks", waitForTimed(() -> rowTexts(rows, R.id.tv_stock_name).equals(List.of(a, b, c))));
        row(rows, 2).findViewById(R.id.iv_top_arrow).performClick();
        assertTrue("to the top", waitForTimed(() -> rowTexts(rows, R.id.tv_stock_name).equals(List.of(c, a, b))
                && "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        row(rows, 2).findViewById(R.id.iv_delete_img).performClick();
        assertTrue("deleted", waitForTimed(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        CheckBox pick = row(rows, 1).findViewById(R.id.cb_stock_show);
        pick.setPressed(true);
        pick.performClick();
        pause();
        edit.findViewById(R.id.tv_add_group).performClick();
        ViewGroup decor = (ViewGroup) edit.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        RecyclerView groups = popup.findViewById(R.id.rv_group);
        assertTrue("the groups offered", waitForTimed(() -> rowTexts(groups, R.id.tv_group_name).contains("短线")));
        row(groups, rowTexts(groups, R.id.tv_group_name).indexOf("短线")).performClick();
        popup.findViewById(R.id.tv_add).performClick();
        assertTrue("added", waitForTimed(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));

        NavigationOptionalFragmentNew nav = new NavigationOptionalFragmentNew();
        View tab = host(nav);
        assertTrue("the new order without the deleted stock", waitForTimed(() -> watchNames(tab).equals(List.of(c, a))));
        RecyclerView tabs = page(nav.getChildFragmentManager(), OptionalMyFragment.class).findViewById(R.id.rv_group);
        assertTrue("the group tabs", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).contains("短线")));
        row(tabs, rowTexts(tabs, R.id.tv_index_title).indexOf("短线")).performClick();
        assertTrue("the other group holds the added stock", waitForTimed(() -> watchNames(tab).equals(List.of(a))));
    }

    private ActivityController<EditStockActivity> editor;

    @After
    public void closeEditor() {
        if (editor != null) editor.pause().stop().destroy(); // an editor left open would take the next test's events
    }

    private EditStockActivity openEditor() throws Exception {
        NavigationOptionalFragmentNew tab = new NavigationOptionalFragmentNew();
        View page = host(tab);
        waitForTimed(() -> page.findViewById(R.id.rv_option_list) != null);
        pause();
        page.findViewById(R.id.iv_option_edit).performClick();
        Intent next = nextStarted(tab.requireActivity());
        editor = Robolectric.buildActivity(EditStockActivity.class, next).setup();
        return editor.get();
    }

    /** A user's pause: the editor's buttons ignore a tap within 500 ms (wall clock) of the last one. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    private static View row(RecyclerView rv, int position) {
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The texts of the given view of each laid-out row, top to bottom. */
    private static List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv == null || rv.getAdapter() == null) return out;
        layOut(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static List<String> watchNames(View page) {
        List<String> out = new ArrayList<>();
        for (String s : rowTexts(page.findViewById(R.id.rv_option_list), R.id.tv_stock_name)) if (!s.isEmpty() && !"--".equals(s)) out.add(s);
        return out;
    }

    /** OPT-4: the editor's group page: groups added, renamed, sorted and deleted; read back by a new watch-list tab. */
    @Test
    public void editedGroupsAreSeenBackOnTheWatchList() throws Exception {
        StandIns.bindMarketService();
        login("13900008802");
        EditStockActivity edit = openEditor();
        edit.findViewById(R.id.rb_group).performClick();
        assertTrue(waitForTimed(() -> page(edit.getSupportFragmentManager(), EditGroupFragment.class) != null));
        RecyclerView rows = page(edit.getSupportFragmentManager(), EditGroupFragment.class).findViewById(R.id.rv_group);
        for (String name : List.of("长线", "短线")) {
            pause();
            edit.findViewById(R.id.tv_addGroup).performClick();
            nameInDialog(name);
            assertTrue("created " + name, waitForTimed(() -> rowTexts(rows, R.id.tv_group_name).contains(name)));
        }
        row(rows, 2).findViewById(R.id.iv_edit_img).performClick();
        nameInDialog("波段");
        assertTrue("renamed", waitForTimed(() -> rowTexts(rows, R.id.tv_group_name).equals(List.of("自选", "长线", "波段"))));
        row(rows, 2).findViewById(R.id.iv_top_arrow).performClick();
        assertTrue("sorted", waitForTimed(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast())));
        row(rows, 2).findViewById(R.id.iv_delete_img).performClick();
        assertTrue("deleted", waitForTimed(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));

        NavigationOptionalFragmentNew nav = new NavigationOptionalFragmentNew();
        host(nav);
        assertTrue(waitForTimed(() -> page(nav.getChildFragmentManager(), OptionalMyFragment.class) != null));
        RecyclerView tabs = page(nav.getChildFragmentManager(), OptionalMyFragment.class).findViewById(R.id.rv_group);
        assertTrue("the watch-list's group tabs", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("自选", "波段"))));
    }

    /** The editor's checks: delete with nothing selected, the default group, a blank name, a name already taken. */
    @Test
    public void editorRefusesWhatItChecks() throws Exception {
        StandIns.bindMarketService();
        String token = login("13900008804");
        post("zfxf-api/concern_stock/add_stock_batch", "{\"groupId\":0,\"secCodes\":[\"600000\"]}", token);
        post("zfxf-api/concern_stock/add_group", "{\"name\":\"长线\"}", token);
        EditStockActivity edit = openEditor();
        RecyclerView stocks = edit.findViewById(R.id.rv_group_stock);
        assertTrue(waitForTimed(() -> rowTexts(stocks, R.id.tv_stock_name).size() == 1));
        pause();
        edit.findViewById(R.id.tv_delete_select).performClick();
        assertTrue("nothing selected", waitForTimed(() -> edit.getString(R.string.select_stock).equals(ShadowToast.getTextOfLatestToast())));

        edit.findViewById(R.id.rb_group).performClick();
        assertTrue(waitForTimed(() -> page(edit.getSupportFragmentManager(), EditGroupFragment.class) != null));
        RecyclerView groups = page(edit.getSupportFragmentManager(), EditGroupFragment.class).findViewById(R.id.rv_group);
        assertTrue(waitForTimed(() -> rowTexts(groups, R.id.tv_group_name).equals(List.of("自选", "长线"))));
        row(groups, 0).findViewById(R.id.iv_delete_img).performClick();
        assertTrue("the default group", waitForTimed(() -> "默认分组不可编辑".equals(ShadowToast.getTextOfLatestToast())));
        pause();
        edit.findViewById(R.id.tv_addGroup).performClick();
        nameInDialog("  ");
        assertTrue("a blank name", waitForTimed(() -> "名称不能为空！".equals(ShadowToast.getTextOfLatestToast())));
        nameInDialog("长线");
        assertTrue("a taken name", waitForTimed(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the dialog stays open", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("自选", "长线"), rowTexts(groups, R.id.tv_group_name));
        assertEquals("the server's groups", 2, post("zfxf-api/concern_stock/group_list", "{}", token).getAsJsonArray("data").size());
        assertEquals("the stock kept", 1, post("zfxf-api/concern_stock/stock_list_page", "{\"groupId\":0,\"page\":1,\"pageSize\":200}", token)
                .getAsJsonObject("data").getAsJsonArray("records").size());
    }

    /** OPT-3: dynamic groups the strategy pages made: their stocks, renamed, moved to the top, one deleted, refreshed. */
    @Test
    public void dynamicGroupsShowTheirStocksAndKeepTheUsersEdits() throws Exception {
        StandIns.bindMarketService();
        String token = login("13900008803");
        List<Integer> ids = new ArrayList<>();
        for (int strategy : new int[]{1, 2, 4}) { // what the H5 strategy page asks for
            ids.add(post("zfxf-ai/stock_select_dynamic_group/refresh", "{\"stockSelectStrategyId\":" + strategy + "}", token)
                    .getAsJsonObject("data").get("id").getAsInt());
        }
        NavigationOptionalFragmentNew nav = new NavigationOptionalFragmentNew();
        View page = host(nav);
        assertTrue(waitForTimed(() -> page.findViewById(R.id.vp_optional) != null && ((ViewPager) page.findViewById(R.id.vp_optional)).getAdapter() != null));
        ((ViewPager) page.findViewById(R.id.vp_optional)).setCurrentItem(1);
        assertTrue(waitForTimed(() -> page(nav.getChildFragmentManager(), OptionalDynamicFragment.class) != null));
        View dyn = page(nav.getChildFragmentManager(), OptionalDynamicFragment.class);
        RecyclerView tabs = dyn.findViewById(R.id.rv_group);
        assertTrue("the groups", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("强势上攻", "低价蓝筹", "超跌反弹"))));
        List<String> first = infoNames(ids.get(0), token), third = infoNames(ids.get(2), token);
        assertTrue("the first group's stocks", waitForTimed(() -> !first.isEmpty() && watchNames(dyn).equals(first)));
        row(tabs, 2).performClick();
        assertTrue("the third group's stocks", waitForTimed(() -> watchNames(dyn).equals(third)));

        dyn.findViewById(R.id.iv_edit_group).performClick();
        nameInDialog("反弹池");
        assertTrue("renamed", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).get(2).equals("反弹池")));

        pause();
        page.findViewById(R.id.iv_option_edit).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView edits = list.findViewById(R.id.rv_group);
        assertTrue(waitForTimed(() -> rowTexts(edits, R.id.tv_group_name).size() == 3));
        row(edits, 2).findViewById(R.id.iv_top_arrow).performClick();
        row(edits, 2).findViewById(R.id.iv_delete_img).performClick();
        list.findViewById(R.id.tv_save).performClick();
        assertTrue("moved to the top, one deleted", waitForTimed(() -> rowTexts(tabs, R.id.tv_index_title).equals(List.of("反弹池", "强势上攻"))));

        TextView time = dyn.findViewById(R.id.tv_update_time);
        String before = time.getText().toString();
        Thread.sleep(1100);
        dyn.findViewById(R.id.iv_update).performClick();
        assertTrue("refreshed just now", waitForTimed(() -> time.getText().toString().startsWith("更新于") && !time.getText().toString().equals(before)));
    }

    /** The view of the page of that class the fragment manager holds. */
    private static View page(FragmentManager fm, Class<?> page) {
        for (Fragment f : fm.getFragments()) if (page.isInstance(f)) return f.getView();
        return null;
    }

    /** The names of a dynamic group's stocks the quote stand-in knows, in the group's order. */
    private static List<String> infoNames(int id, String token) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement r : post("zfxf-ai/stock_select_dynamic_group/info", "{\"id\":" + id + ",\"page\":1,\"pageSize\":200}", token)
                .getAsJsonObject("data").getAsJsonArray("records")) {
            Market.Instrument quoted = MARKET.get(r.getAsJsonArray().get(0).getAsString());
            if (quoted != null) out.add(quoted.name); // the others have no quote: their rows show "--"
        }
        return out;
    }

    private static void nameInDialog(String name) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_group_name)).setText(name);
        d.findViewById(R.id.bt_confirm).performClick();
    }
}
