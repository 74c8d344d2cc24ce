/*
 * Shows a paged list of strategy notes for the account in mAnalogAccountId. Every request goes
 * through loadNotes, and results arrive in showNotes or onLoadError. The refreshing flag is set by
 * K (pull-to-refresh and EventNoteRefresh) and cleared by J (load-more), and it decides whether
 * showNotes replaces the adapter data or appends to it. The floating button opens the note editor
 * with the account id, and tapping a row opens that note's detail route.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventNoteRefresh;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIStrategyNote;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.StrategyNoteAdapter;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 策略笔记的页面
 *
 */
@Route(path = "/simulation/accountNote", extras = 6886)
public class PageStrategyNote extends BaseActivity<TradePresenter> implements TradeContract.TradeView, k0 {
    @BindView(R2.id.rv_note_list) RecyclerView rvNoteList;
    @BindView(R2.id.sl_layout_refresh) SmartRefreshLayout slLayoutRefresh;
    @BindView(R2.id.fb_add_note) ImageView fbAddNote;
    @Inject PageHelper pager;
    private StrategyNoteAdapter noteAdapter;
    @Autowired String mAnalogAccountId; //模拟账号ID
    /**
     * Starts false, so the first loadNotes call from initData appends to the empty adapter instead
     * of replacing its data.
     */
    private boolean refreshing;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TradeComponent.builder().appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build().inject(this);
    }

    //从缓存中取appkey,加入请求参数
    private void loadNotes() {
        Object appKey = ArmsUtils.obtainAppComponentFromContext(this).extras().get("CACHE_WEB_KEY");
        // With no cached key nothing is sent, so neither showNotes nor onLoadError follows and the
        // list stays as it was.
        if (appKey != null) {
            String param = StringMapper.a("accountId", mAnalogAccountId)
                    .put("clientId", UserUtils.getUserId())
                    .put("appkey", appKey).toString();
            e.loadStrategyNotes(param);
        }
    }

    //加载更多
    @Override
    public void J() {
        // The flag and the pager must be updated before loadNotes, because showNotes reads
        // refreshing when the response arrives.
        refreshing = false;
        pager.d();
        loadNotes();
    }

    //下拉刷新
    @Override
    public void K() {
        // Same order as J: set refreshing first so showNotes replaces the list rather than
        // appending to it.
        refreshing = true;
        pager.e();
        loadNotes();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_strategy_note;
    }

    @Subscribe
    public void onEventNoteRefresh(EventNoteRefresh event) {
        K();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EntrustColorUtils.initTitleBar(this, getString(R.string.strategy_note));
        // The lambda given here only reruns loadNotes, keeping whatever refreshing and pager state
        // is current.
        k_3 = a(rvNoteList, view -> loadNotes());
        setupNoteList();
        loadNotes();
        // throttleFirst passes only the first click in each 500 ms window, and the subscription is
        // tied to this activity's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(fbAddNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> a("/simulation/noteWrite", "mAnalogAccountId", mAnalogAccountId));
        slLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The header is closed after a fixed 600 ms delay, whether or not the request has
            // finished.
            refreshLayout.finishRefresh(600);
            K();
        });
    }

    private void setupNoteList() {
        ArmsUtils.configRecyclerView(rvNoteList, new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only through showNotes.
        noteAdapter = new StrategyNoteAdapter(null);
        noteAdapter.bindToRecyclerView(rvNoteList);
        noteAdapter.setOnLoadMoreListener(this::J,rvNoteList);
        noteAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks that ClickUtils.isFastClick rejects are ignored.
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            // Checking for non-empty data keeps get(position) away from an empty list; a null item
            // is skipped.
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIStrategyNote item = (UIStrategyNote) adapter.getData().get(position);
                if (item != null) {
                    a("/simulation/noteDetail", "BUNDLE_NOTE_DETAIL", item);
                }
            }
        });
    }

    @Override
    public void showNotes(BasePage<List<UIStrategyNote>> page) {
        // Null records count as size 0, so a refresh that returns null still goes through
        // setNewData.
        int size = page.getRecords() == null ? 0 : page.getRecords().size();
        if (refreshing) {
            noteAdapter.setNewData(page.getRecords());
        } else if (size > 0) {
            noteAdapter.addData(page.getRecords());
        }
        // A page with fewer records than pager.c() returns ends load-more; for example, 3 records
        // against a value of 10 calls loadMoreEnd(refreshing). Otherwise pager.b is checked with
        // the total page count before the page is marked complete.
        if (size < pager.c()) {
            noteAdapter.loadMoreEnd(refreshing);
        } else if (pager.b(page.getPages())) {
            noteAdapter.loadMoreEnd();
        } else {
            noteAdapter.loadMoreComplete();
        }
        // The empty view depends on the adapter's total data, not on this page, so an empty later
        // page keeps the rows already shown.
        if (noteAdapter.getData().size() > 0) {
            k_3.showSuccess();
        } else {
            k_3.showCallback(EmptyCallback.class);
            k_3.setCallBack(EmptyCallback.class, (context, view) -> {
                ImageView imageView = view.findViewById(R.id.iv_empty_image);
                imageView.setImageResource(R.mipmap.bj_wu);
                TextView textView = view.findViewById(com.jess.arms.R.id.textViewMessage);
                textView.setText("您还没有添加笔记");
            });
        }

    }

    /**
     * When pager.b() is above 1, the failure goes to the load-more footer after pager.c(0) is
     * called, and the rows already shown stay. In all other cases, including a null pager, the
     * full-page error view is shown.
     */
    @Override
    public void onLoadError(e_2 message) {
        // Errors that arrive before initData has set k_3 are ignored.
        if (k_3 != null) {
            if (pager != null) {
                if (pager.b() > 1) {
                    if (noteAdapter != null) {
                        pager.c(0);
                        noteAdapter.loadMoreFail();
                    }
                } else {
                    k_3.showCallback(IndexErrorCallback.class);
                }
            } else {
                k_3.showCallback(IndexErrorCallback.class);
            }
        }
    }

}
