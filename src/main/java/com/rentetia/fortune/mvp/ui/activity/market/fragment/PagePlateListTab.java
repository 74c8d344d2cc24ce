/*
 * Shows a sortable list of plate sectors in a RecyclerView whose rows scroll horizontally in step
 * with a header row. Visibility drives the flow: the first setUserVisibleHint call creates the
 * presenter and reads the arguments, and the first visible call requests data. While the tab is
 * visible, a refresh message is re-posted every 5 seconds through a(Message). Each request is
 * built from plateType, sortType and sortOrder, which header clicks change through sortBy. The
 * presenter answers through showPlateSectors or onPlateSectorsError, which switch loadService
 * between the content, empty and error states.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;
import com.evvovik.android.stock.style.view.CustomHorizontalScrollView;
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
import com.rentetia.fortune.mvp.ui.adapter.PlateListAdapter2;
import com.rentetia.fortune.mvp.ui.holder.PlateItemHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PagePlateListTab extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    /**
     * Message code that a(Message) treats as a refresh tick; refreshRunnable sends it.
     */
    public static final int REFRESH_WHAT = AppManager.k();

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srRefreshLayout;
    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;

    @BindView(R.id.ll_stock_code)
    LinearLayout llStockCode;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.ll_lzg)
    LinearLayout llLzg;
    @BindView(R.id.ll_szjs)
    LinearLayout llSzjs;
    @BindView(R.id.ll_xdjs)
    LinearLayout llXdjs;
    @BindView(R.id.ll_zl)
    LinearLayout llZl;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.ll_zs)
    LinearLayout llZs;

    @BindView(R.id.img_zxj)
    ImageView imgZxj;
    @BindView(R.id.img_zdf)
    ImageView imgZdf;
    @BindView(R.id.img_zd)
    ImageView imgZd;
    @BindView(R.id.img_xdjs)
    ImageView imgXdjs;
    @BindView(R.id.img_zl)
    ImageView imgZl;
    @BindView(R.id.img_zje)
    ImageView imgZje;
    @BindView(R.id.img_zs)
    ImageView imgZs;

    @BindView(R.id.title_horsv)
    CustomHorizontalScrollView titleHorsv;

    private PlateListAdapter2 adapter;

    /**
     * Sort column code sent as sortType. It is "1" by default, is replaced by a non-empty
     * BUNDLE_PLATE_SORT_TYPE argument, and is changed by sortBy.
     */
    private String sortType = "1";
    private String plateType;
    /**
     * Direction sent as sortUpDown. sortBy toggles it between "1" and "2" on repeated clicks of
     * the same column and resets it to "1" for a new column; "1" pairs with the ic_paixu_b icon
     * and "2" with ic_paixu_t.
     */
    private String sortOrder = "1";
    /**
     * Kept across view recreation, so initView hands back the same inflated tree instead of
     * inflating it again.
     */
    private View rootView;
    private LoadService loadService;
    private PlateListAdapter2.ScrollListener scrollListener;
    /**
     * Set by the first onPause and never cleared, so onResume restarts the refresh only after at
     * least one pause.
     */
    private boolean paused = false;
    /**
     * Stays true until the first setUserVisibleHint call has built the presenter and read the
     * arguments.
     */
    private boolean argumentsPending = true;
    /**
     * Stays true until the first visible setUserVisibleHint call has requested data; later loads
     * come from the timer, pull to refresh or sorting.
     */
    private boolean needsInitialLoad = true;
    /**
     * Sends a REFRESH_WHAT message, which a(Message) handles; it does nothing while i_4 is null.
     */
    private Runnable refreshRunnable = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, REFRESH_WHAT));
        }
    };


    /**
     * A null or empty list leaves the adapter's current rows in place.
     */
    private void setPlateList(List<UIPlateListBean> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        }
    }

    private void initViews() {

        // Only the arrows for sort codes "1" and "12" are set here, matching the initial sort and
        // hiding the other one; any other code leaves both arrows as the layout defines them.
        if (!TextUtils.isEmpty(sortType)) {
            switch (sortType) {
                case "1":
                    imgZxj.setVisibility(View.VISIBLE);
                    imgZxj.setImageResource(R.mipmap.ic_paixu_b);
                    imgZs.setVisibility(View.GONE);
                    break;
                case "12":
                    imgZs.setVisibility(View.VISIBLE);
                    imgZs.setImageResource(R.mipmap.ic_paixu_b);
                    imgZxj.setVisibility(View.GONE);
                    break;
            }
        }

        // Captured before initAdapter, which builds the adapter only once, so the scroll listener
        // below is added on the first call and not stacked on later initViews calls.
        boolean firstInit = adapter == null;
        initAdapter();
        loadService = a(rvStockInfo, this::reloadContent);

        setupSortClicks();

        // Pull to refresh re-requests with the current sort and closes the indicator after 600 ms,
        // whatever the request's outcome.
        srRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestPlateList();
            refreshLayout.finishRefresh(600);
        });

        // Keeps the header row scrolled in step with the rows
        scrollListener = scrollX -> {
            if (titleHorsv != null)
                titleHorsv.scrollTo(scrollX, 0);
        };

        // Set on every initViews call, so the listener always refers to the current titleHorsv.
        adapter.setScrollListener(scrollListener);
        if (firstInit)
        rvStockInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On vertical scroll, rows that come into view are moved to the adapter's shared
                // horizontal offset.
                List<PlateItemHolder> list = adapter.getHolders();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null && list.get(i).scrollView != null) {
                            list.get(i).scrollView.scrollTo(adapter.getScrollOffset(), 0);
                        }
                    }
                }
            }

        });

        // Scrolling the header moves each row's scroll view to the same x position, the reverse
        // direction of scrollListener.
        titleHorsv.setOnCustomScrollChangeListener((view, l, i1, i2, i3) -> {
            List<PlateItemHolder> list = adapter.getHolders();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null && list.get(i).scrollView != null) {
                        list.get(i).scrollView.scrollTo(l, 0);
                    }
                }
            }
        });
    }

    private void setupSortClicks() {
        // Each header cell maps to a sort code. throttleFirst drops further clicks within 500 ms
        // of one, and the subscription ends with the fragment's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(llZf).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("1", imgZxj));
        com.jakewharton.rxbinding2.view.RxView.clicks(llLzg).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("2", imgZdf));
        com.jakewharton.rxbinding2.view.RxView.clicks(llSzjs).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("7", imgZd));
        com.jakewharton.rxbinding2.view.RxView.clicks(llXdjs).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("8", imgXdjs));
        com.jakewharton.rxbinding2.view.RxView.clicks(llZl).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("4", imgZl));
        com.jakewharton.rxbinding2.view.RxView.clicks(llZje).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("6", imgZje));
        com.jakewharton.rxbinding2.view.RxView.clicks(llZs).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> sortBy("12", imgZs));
    }

    /**
     * Builds the presenter from the app component of the current activity; with no current
     * activity, e is left unchanged.
     */
    private void initPresenter() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            e = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
        }
    }

    private void requestPlateList() {
        // For example, plateType "A", sortType "7" and sortOrder "2" give category, sortUpDown and
        // sortType entries; an empty plateType leaves out category.
        StringMapper param = new StringMapper();
        if (!TextUtils.isEmpty(plateType))
            param.put("category", plateType);
        param.put("sortUpDown", sortOrder);
        param.put("sortType", sortType);
        // Depends on e having been set by initPresenter in the first setUserVisibleHint call.
        e.loadPlateSectors(param.toString());
    }

    private void resetSortIcons() {
        imgZxj.setVisibility(View.GONE);
        imgZdf.setVisibility(View.GONE);
        imgZd.setVisibility(View.GONE);
        imgXdjs.setVisibility(View.GONE);
        imgZl.setVisibility(View.GONE);
        imgZje.setVisibility(View.GONE);
        imgZs.setVisibility(View.GONE);
    }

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
        // Reusing rootView requires detaching it from its old parent first, because a view can
        // have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_plate_item, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs on every initData call; initViews guards the parts that must run only once.
        initViews();
    }

    @Override
    public void setData(@Nullable Object data) {}

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Cancels any pending tick, so no refresh runs while the fragment is paused.
        i_4.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the timer restarts in 3 s instead of the usual 5 s, and only if the tab
        // is visible.
        if (getUserVisibleHint() && paused) {
            i_4.postDelayed(refreshRunnable, 3000);
        }
    }

    private void initAdapter() {
        if (adapter != null) {
            return;
        }
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockInfo, new LinearLayoutManager(getContext()));
        // A zero change duration stops change animations when refreshes rebind rows.
        rvStockInfo.getItemAnimator().setChangeDuration(0L);
        adapter = new PlateListAdapter2(null);
        adapter.bindToRecyclerView(rvStockInfo);

        // Adds a 0.5 dp divider in the line_d colour between rows.
        rvStockInfo.addItemDecoration(new LineItemDecoration(getContext(), DensityUtil.dp2px(getContext(), 0.5f), R.color.line_d, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onPlateSectorsError(e_2 errorMessage) {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can run before the view exists; the presenter must be built here before requestPlateList
        // below uses it.
        if (argumentsPending) {
            initPresenter();

            Bundle bundle = getArguments();
            if (bundle != null) {
                plateType = bundle.getString("BUNDLE_PLATE_TYPE");
                String sortTypeArg = bundle.getString("BUNDLE_PLATE_SORT_TYPE");
                if (!TextUtils.isEmpty(sortTypeArg)) {
                    sortType = sortTypeArg;
                }
            }
            argumentsPending = false;
        }

        if (isVisibleToUser) {
            // Only the first visible call loads at once; later visibility just restarts the 5 s
            // timer.
            if (needsInitialLoad) {
                requestPlateList();
                needsInitialLoad = false;
            }
            i_4.postDelayed(refreshRunnable, 5000);
        } else {
            // A hidden tab stops its refresh loop by removing the pending runnable.
            i_4.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void showPlateSectors(java.util.List<UIPlateListBean> list) {
        // An empty or null result shows the empty state instead of clearing the rows.
        if (list != null && list.size() > 0) {
            setPlateList(list);
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    public void reloadContent(View view) {
        requestPlateList();
    }

    /**
     * Example: with sortType "1" and sortOrder "1", clicking the "1" column sets sortOrder "2" and
     * ic_paixu_t. Clicking "7" instead sets sortType "7", sortOrder "1" and ic_paixu_b. All arrows
     * are hidden first, so only the clicked column shows one.
     */
    private void sortBy(String sortType, ImageView imgView) {
        resetSortIcons();
        if (this.sortType.equals(sortType)) {
            if (sortOrder.equals("1")) {
                sortOrder = "2";
                imgView.setImageResource(R.mipmap.ic_paixu_t);
            } else {
                sortOrder = "1";
                imgView.setImageResource(R.mipmap.ic_paixu_b);
            }
        } else {
            this.sortType = sortType;
            sortOrder = "1";
            imgView.setImageResource(R.mipmap.ic_paixu_b);
        }
        imgView.setVisibility(View.VISIBLE);
        requestPlateList();
        // The order has changed, so the list jumps back to its first row.
        rvStockInfo.scrollToPosition(0);
    }

    // Periodic refresh while the tab is visible
    @Override
    public boolean a(Message msg) {
        // Skips the request while offline but still re-posts, so the 5 s loop keeps running until
        // onPause or hiding removes the pending runnable.
        if (msg.what == REFRESH_WHAT) {
            if (NetworkState.isAvailable()) {
                requestPlateList();
            }
            i_4.postDelayed(refreshRunnable, 5000);
        }
        // Reports every message as handled, including codes other than REFRESH_WHAT.
        return true;
    }
}
