/*
 * A screen that lists the user's refunds, with pull-to-refresh and loading, error and empty status
 * pages around the list. initData sets up the title bar action, the status page and the refresh
 * listener, then defers list setup and the first load to an idle handler. Every reload goes
 * through K(), which sends the request through loadRefunds on e. Results come back through
 * showRefunds or onRefundsError. The adapter must be built before the first result arrives, so
 * initRecyclerView runs before K() inside the idle handler.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.k0;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.entity.EventOrderRefresh;
import com.rentetia.fortune.mvp.model.entity.UIRefund;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.RefundListAdapter;
import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers this activity with ARouter under this path, so other screens can open it by path
 * rather than by class.
 */
@Route(path = "/user/refundListService", extras = 6886)
public class PageRefundService extends BaseActivity<UserPresenter> implements k0, UserContract.UserView {

    /**
     * Filled in by PageRefundService_ViewBinding when the views are bound, and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_refund_list)
    RecyclerView rvRefundList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Created in initRecyclerView; showRefunds writes each new list into it.
     */
    private RefundListAdapter adapter;

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvRefundList, new LinearLayoutManager(this));
        // Starts with no rows; rows arrive only through setNewData in showRefunds.
        adapter = new RefundListAdapter(this, null);
        adapter.bindToRecyclerView(rvRefundList);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
        });
        // Adds a 0.5 dp divider, converted to pixels for the screen density, in the system line
        // color between rows.
        rvRefundList.addItemDecoration(new LineItemDecoration(this, UIUtil.dip2px(this, 0.5), R.color.system_line_color, 1));
        // The footer is added once here, so it stays below the rows each time setNewData replaces
        // them.
        addBottomView();
    }

    private void addBottomView() {
        View viewBottom = LayoutInflater.from(this).inflate(R.layout.item_bottom_refund, null);
        // Gives the footer full width and a fixed height of 88 dp, converted to pixels.
        viewBottom.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 88.0F)));
        adapter.addFooterView(viewBottom);
    }

    /**
     * 请求退款列表
     */
    private void requestRefundList() {
        // Sends an empty JSON object as the request body, so the request carries no filters.
        e.loadRefunds("{}");
    }

    @Override
    public void K() {
        requestRefundList();
    }

    @Override
    public void J() {
    }

    @Override
    public void onRefundsError(e_2 error) {
        // The status page is assigned only in initData, so the null check covers an error that
        // arrives before that.
        LoadService loadService = this.k_3;
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showRefunds(List<UIRefund> uiRefunds) {
        if (ListUtils.isNotEmpty(uiRefunds)) {
            adapter.setNewData(uiRefunds);
            k_3.showSuccess();
        } else {
            LoadService loadService = k_3;
            if (loadService != null) {
                loadService.showCallback(EmptyCallback.class);
                // Sets the empty page's message view to fixed text.
                loadService.setCallBack(EmptyCallback.class, (context, view) -> {
                    TextView textViewMessage = view.findViewById(R.id.textViewMessage);
                    textViewMessage.setText("暂无退款数据哦");
                });
            }
        }
    }

    @Subscribe
    public void onEventOrderRefresh(EventOrderRefresh event) {
        if (e != null) {
            K();
        }
    }

    /**
     * 注入 Dagger 组件
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component from the app component, with a UserModule holding this
        // activity as its view, then injects this activity.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_refund_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar gets the apply_money title and one text action drawn in blk_b at size 14.
        UITitleBar titleRefundRequest = f(getString(R.string.apply_money));
        titleRefundRequest.setActionTextColor(ContextCompat.getColor(this, R.color.blk_b));
        titleRefundRequest.setActionTextSize(14);
        titleRefundRequest.addAction(new UITitleBar.TitleBarListener() {
            @Override
            public void onClick(View v) {
                // Opens the route "/user/refundService" when the action is tapped.
                e("/user/refundService");
            }

            @Override
            public String getText() {
                return getString(R.string.apply);
            }

            @Override
            public int getDrawable() {
                return 0;
            }
        });
        //配置 LoadService 状态页
        k_3 = a(rvRefundList, v -> {
            k_3.showCallback(LoadingCallback.class);
            K();
        });
        // Returning false removes the idle handler after one run, so list setup and the first load
        // happen once, when the main queue first goes idle.
        Looper.myQueue().addIdleHandler(() -> {
            initRecyclerView();
            K();
            return false;
        });
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 600 ms, however long the request takes.
            refreshLayout.finishRefresh(600);
            K();
        });
    }
}
