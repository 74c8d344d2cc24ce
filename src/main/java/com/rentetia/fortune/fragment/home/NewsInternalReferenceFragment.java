/*
 * Shows a paged list from getInternalReference with pull-to-refresh and loading at the end of the
 * list. A tap either opens the row's PDF in WebViewActivity or, for a locked row, starts a
 * permission check. A first-page reply replaces the adapter data and switches between the list and
 * the rlNoData placeholder. Later pages are appended, and a short or empty page ends load-more.
 * Pull-to-refresh and upHttpData reset mPage to 1 and clear the list before asking again. For a
 * row whose isShow is not 1, a logged-out user goes to login; otherwise unLock calls
 * getProductPermission, and its lockType picks either a dialog on the hosting BaseActivity or a
 * web page.
 */
package com.rentetia.fortune.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.BaseActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.NewsInternalReferenceAdapter;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.bean.HomeInternalResult;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class NewsInternalReferenceFragment extends HomeBaseFragment {
    private View mView;
    /**
     * Used only in the click event log sent to MainActivity; the list request sends its own
     * categoryId value.
     */
    private int categoryId = 13;
    /**
     * Page last requested; upHttpData resets it to 1 and onLoadMoreRequested raises it.
     */
    int mPage = 1;


    RecyclerView rv;
    /**
     * Created with the fragment, so it keeps its rows while the cached mView is reused across
     * onCreateView calls.
     */
    private NewsInternalReferenceAdapter mAdapter = new NewsInternalReferenceAdapter();
    public RelativeLayout rlNoData;
    SmartRefreshLayout srl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news_internal_reference, container, false);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        srl = mView.findViewById(R.id.srl);

        rv = (RecyclerView) mView.findViewById(R.id.rv);
        rlNoData = mView.findViewById(R.id.rl_no_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested to fetch the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);

        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.navigation_home_color_news_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                TreeMap<String, Object> map = null;
                FragmentActivity activity = getActivity();
                HomeInternalResult.DataDTO.RecordsDTO item = mAdapter.getItem(i);
                // Any isShow other than 1 blocks opening: a logged-out user goes to login and a
                // logged-in user runs unLock, and neither path opens the PDF or logs the click.
                if (item.isShow != 1) {
                    if (!LoginUserModel.isLogin()) {
                        StartActivityUtil.startLoginActivity(activity);
                        return;
                    }
                    unLock();
                    return;
                }

                // The row's pdfUrl is appended directly to the H5_LOAD_PDF base.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_LOAD_PDF + item.pdfUrl, activity);

                // The event map is built from categoryId and the row id and is logged only when
                // the host activity is a MainActivity.
                map = AppEventConstant.getHomeNewsClick(categoryId, item.id);
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity) activity).addAppEventLog("News_detail_click", map);
                }

            }
        });

        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //刷新
                upHttpData();
                srl.finishRefresh(500);
            }
        });
        // mPage starts at 1, so the first view load asks for page 1 with 20 rows.
        initInfoList(mPage, 20);
        return mView;
    }


    /**
     * Raises mPage before asking, so successive scrolls to the end request pages 2, 3 and so on.
     */
    private void onLoadMoreRequested() {
        mPage = mPage + 1;
        initInfoList(mPage, 20);

    }


    @Override
    public void upHttpData() {

        // Resetting mPage to 1 sends the reply through the first-page branch, which replaces data
        // and re-enables load-more.
        if (isVisible()) {
            mAdapter.setNewInstance(null);
            mPage = 1;
            initInfoList(mPage, 20);
        }

    }

    @Override
    public void setEnableRefresh(boolean b) {
        if (srl == null) {
            return;
        }
        srl.setEnableRefresh(b);
    }

    public void initInfoList(int pPage, int pPageSize) {
        // A TreeMap keeps its keys sorted and Gson writes a map in iteration order, so the JSON
        // fields come out as categoryId, page, pageSize.
        Map map = new TreeMap<>();
        map.put("page", pPage);
        map.put("pageSize", pPageSize);
        map.put("categoryId", 1);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkManager.getApiService().getInternalReference(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<HomeInternalResult>() {
                    @Override
                    public void onNext(@NonNull HomeInternalResult data) {
                        super.onNext(data);
                        if (200 == data.code) {

                            // Uses the pPage argument held by this observer, so each reply is
                            // handled as the page it asked for.
                            if (pPage == 1) {
                                // A first page with rows shows the list, replaces the data and
                                // re-opens load-more, since an earlier short page may have ended
                                // it; a first page of fewer than 20 rows, e.g. 8, ends it at once.
                                if (data.data != null && data.data.records.size() > 0) {
                                    rlNoData.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    mAdapter.setNewInstance(data.data.records);
                                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                    if (data.data.records.size() < pPageSize) {
                                        mAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                } else {
                                    // An empty first page hides the list and shows the placeholder
                                    // instead.
                                    rv.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (data.data != null && data.data.records.size() > 0) {
                                    mAdapter.addData(data.data.records);
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                    // A full page of 20 keeps load-more open; a page of 15 ends
                                    // it.
                                    if (data.data.records.size() < pPageSize) {
                                        mAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                } else {
                                    // An empty later page ends load-more without adding rows.
                                    mAdapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }


    /**
     * 解锁
     */
    public void unLock() {
        Map map = new TreeMap<>();
        // The fixed product code is the only field sent in this request.
        map.put("productCode", "7b92O3h0D73HFnW3");
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetWorkManager.getApiService().getProductPermission(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<ProductPerResult>() {
                    @Override
                    public void onNext(@NonNull ProductPerResult data) {
                        super.onNext(data);
                        if (data.code == 200) {
                            ProductPerResult.DataDTO dto = data.data;

                            // lockType 2 opens a dialog on the hosting BaseActivity, 3 opens
                            // dto.parameter.url in WebViewActivity, and any other value does
                            // nothing.
                            switch (dto.lockType) {
                                case 2:
                                    // The dialog mode is 0 when qrCode is null or empty and 1 when
                                    // it holds any characters; the null check keeps length() from
                                    // being called on null.
                                    int length = 0;
                                    if (dto.qrCode != null) {
                                        length = dto.qrCode.length();
                                    }
                                    if (length == 0) {
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof BaseActivity) {
                                            ((BaseActivity) activity).showCostemerDialog(0, dto);
                                        }
                                    } else {
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof BaseActivity) {
                                            ((BaseActivity) activity).showCostemerDialog(1, dto);
                                        }
                                    }
                                    break;
                                case 3:
                                    // With no parameter object nothing is opened.
                                    if (dto.parameter != null) {
                                        WebViewActivity.startActivity("1015", dto.parameter.url, getActivity());
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        // Posts an EventRefToken on the default EventBus when the observer signals
                        // a refresh request.
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }
}
