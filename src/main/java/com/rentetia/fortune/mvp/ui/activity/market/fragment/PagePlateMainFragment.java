/*
 * Shows a list of plate sectors for one plate type in a chosen sort order, and keeps it refreshed
 * while the page is visible. On the first setUserVisibleHint call it builds a MarketPresenter into
 * e and reads the plate type. On the first visible call it loads the list, then starts a timer:
 * refreshRunnable sends REFRESH_WHAT to i_4, and a(Message) reloads and posts the runnable again
 * after 5 seconds. Hiding or pausing removes the pending runnable. Sort taps, pull-to-refresh and
 * retry all go through loadPlates, and results arrive in showPlateSectors or onPlateSectorsError,
 * which switch the loadService state.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.adapter.PlateListAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PagePlateMainFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * Read once from the "BUNDLE_PLATE_TYPE" argument; when it is null or empty, loadPlates sends
     * no category.
     */
    private String plateType; // 板块类型
    /**
     * a(Message) acts only on messages with this what value.
     */
    public final static int REFRESH_WHAT = AppManager.k();
    private PlateListAdapter adapter;
    private LoadService loadService;
    /**
     * The values "9", "10" and "11" belong to the llSzjs, llXdjs and llZllc headers. The default
     * "9" matches the icon that initViews shows on imgZd.
     */
    private String sortType = "9";   //排序方式
    private String sortOrder = "1";    // 排序方式 1降序，2升序

    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srRefreshLayout; // 刷新

    @BindView(R.id.ll_szjs)
    LinearLayout llSzjs;
    @BindView(R.id.img_zd)
    ImageView imgZd;
    @BindView(R.id.ll_xdjs)
    LinearLayout llXdjs;
    @BindView(R.id.img_xdjs)
    ImageView imgXdjs;
    @BindView(R.id.ll_zllc)
    LinearLayout llZllc;
    @BindView(R.id.img_zllc)
    ImageView imgZllc;
    @BindView(R.id.ll_stock_code)
    LinearLayout llStockCode;

    /**
     * Kept across view re-creation so initView hands back the same inflated tree instead of
     * inflating a new one.
     */
    private View rootView;

    /**
     * 页面恢复标志
     */
    private boolean paused = false;

    @Override
    public void showPlateSectors(List<UIPlateListBean> list) {
        // A null or empty list shows the empty state, and the rows the adapter already holds are
        // left in place.
        if (null != list && list.size() > 0) {
            updatePlateList(list);
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    private void updatePlateList(List<UIPlateListBean> list) {
        if (null != list && list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a runnable that is still waiting is removed. A REFRESH_WHAT message that was
        // already sent is still handled.
        paused = true;
        // 删除定时更新任务
        this.i_4.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresh cycle after 3 seconds, but only when the page is visible and has
        // been paused at least once.
        if (this.getUserVisibleHint() && paused) { // 可以见时
            // 更新行情列表数据
            this.i_4.postDelayed(refreshRunnable, 3000);
        }
    }

    @Override
    public void onPlateSectorsError(e_2 msg) {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * 需要初始化标志
     */
    private boolean needsInit = true;
    /**
     * 需要加载标志
     */
    private boolean needsLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);


        if (needsInit) {
            initPresenter();
            Bundle bundle = getArguments();
            if (bundle != null) {
                plateType = bundle.getString("BUNDLE_PLATE_TYPE");
            }
            needsInit = false;
        }
        if (isVisible) {
            if (this.needsLoad) {
                loadPlates();
                this.needsLoad = false;
            }
            // Every visible call schedules a refresh after 5 seconds; hiding removes any pending
            // one.
            this.i_4.postDelayed(refreshRunnable, 5000);
        } else {
            // 删除更新任务
            this.i_4.removeCallbacks(refreshRunnable);
        }
    }


    /**
     * Retry action handed to loadService in initViews; the View argument is not used.
     */
    public void reloadPlates(View v) {
        loadPlates();
    }

    /**
     * Worked case: with sortType "9" and sortOrder "1", a second tap on "9" sets "2" and shows
     * ic_paixu_t. A tap on "10" sets sortType "10", resets sortOrder to "1" and shows ic_paixu_b.
     * All icons are hidden first, so only the tapped column shows one.
     */
    private void onSortClick(String targetType, ImageView imgView) {
        resetSortIcons();
        if (sortType.equals(targetType)) {
            if (sortOrder.equals("1")) {
                sortOrder = "2";
                imgView.setImageResource(R.mipmap.ic_paixu_t);
            } else {
                sortOrder = "1";
                imgView.setImageResource(R.mipmap.ic_paixu_b);
            }
        } else {
            sortType = targetType;
            sortOrder = "1";
            imgView.setImageResource(R.mipmap.ic_paixu_b);
        }
        imgView.setVisibility(View.VISIBLE);
        loadPlates();
        rvStockInfo.scrollToPosition(0);
    }

    @Override
    public boolean a(Message msg) {
        // Skips the request while offline but still schedules the next tick, so the cycle
        // continues. Every message is reported as handled.
        if (msg.what == REFRESH_WHAT) {
            if (NetworkState.isAvailable()) {
                loadPlates();
            }
            // 5秒后再发送请求
            this.i_4.postDelayed(refreshRunnable, 5000);
        }
        return true;
    }

    // 更新板块列表Runnable
    private Runnable refreshRunnable = () -> {
        // Guards against i_4 being null, since the runnable can run after being posted from
        // several places.
        if (this.i_4 != null) {
            Message message = Message.obtain(this.i_4, REFRESH_WHAT);
            this.i_4.sendMessage(message);
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }



    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On reuse, the saved view is detached from its old parent first; Android throws when a
        // view that already has a parent is added to another.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_plate_main_info, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
    }


    private void initViews() {
        // Only the default "9" gets an initial icon here; any other value leaves the icons as the
        // layout sets them.
        if (!TextUtils.isEmpty(sortType)) {
            switch (sortType) {
                case "9":
                    imgZd.setVisibility(View.VISIBLE);
                    imgZd.setImageResource(R.mipmap.ic_paixu_b);
                    break;
            }
        }
        initAdapter();
        // The returned LoadService uses reloadPlates as its retry action, and the show methods
        // switch its state.
        loadService = a(rvStockInfo, this::reloadPlates);
        // throttleFirst ignores taps within 500 ms of an accepted one, and bindToLifecycle ends
        // each subscription with the fragment's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(llSzjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(ignored -> {
                    onSortClick("9", imgZd);
                });
        com.jakewharton.rxbinding2.view.RxView.clicks(llXdjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(ignored -> {
                    onSortClick("10", imgXdjs);
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(llZllc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(ignored -> {
                    onSortClick("11", imgZllc);
                });
        srRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadPlates();
            // Ends the pull indicator after 600 ms whether or not the request has returned.
            refreshLayout.finishRefresh(600);
        });
    }

    private void initAdapter() {
        //行情列表adapter
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockInfo, new LinearLayoutManager(getContext()));
        // A zero change duration makes row updates instant when refreshed data replaces the list.
        rvStockInfo.getItemAnimator().setChangeDuration(0);
        // Starts empty; showPlateSectors fills it through setNewData.
        adapter = new PlateListAdapter(null);
        adapter.bindToRecyclerView(rvStockInfo);
        // Adds a 0.5 dp divider, converted to pixels, between vertical rows.
        rvStockInfo.addItemDecoration(new LineItemDecoration(getContext(), DensityUtil.dp2px(getContext(), 0.5f), R.color.line_d, LinearLayoutManager.VERTICAL));
    }

    private void initPresenter() {
        // The presenter is built only when a current activity exists. Its app component supplies
        // both the repository manager and the error handler.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            this.e = new MarketPresenter(
                    new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()),
                    this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
        }
    }

    private void loadPlates() {
        // With the defaults and plateType set, the map holds category, sortUpDown "1" and sortType
        // "9". Its string form is what goes to the presenter.
        StringMapper map = new StringMapper();
        if (!TextUtils.isEmpty(plateType)) {
            map.put("category", plateType);
        }
        map.put("sortUpDown", sortOrder);
        map.put("sortType", sortType);
        this.e.loadPlateSectors(map.toString());
    }

    /*
     * 重置排序icon
     */

    private void resetSortIcons() {
        // Hides all three sort icons so the caller can show just the active one.
        imgZd.setVisibility(View.GONE);
        imgXdjs.setVisibility(View.GONE);
        imgZllc.setVisibility(View.GONE);
    }
}
