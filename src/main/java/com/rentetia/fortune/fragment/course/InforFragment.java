/*
 * Shows a vertically scrolling, paged list fetched from the server for the id in the fragment's
 * "adviser_id" argument, and opens an H5 detail page in WebViewActivity when a row is tapped.
 * onCreateView reuses one inflated view and wires the adapter and its load-more module, and
 * onResume fetches the first page only while the adapter holds no rows. Each scroll to the end
 * raises mPage and calls initInforList. The reply either replaces the rows (page 1) or appends to
 * them. A failed later page steps mPage back so the same page is asked for again. A refresh
 * request from the observer is forwarded as an EventRefToken on the default EventBus.
 */
package com.rentetia.fortune.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.ThinkForAdapterNew;
import com.rentetia.fortune.request.HomeInforListRequest;
import com.rentetia.lib.bean.HomeThinkForResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class InforFragment extends Fragment {

    private View mView;
    /**
     * Read from the arguments on each onCreateView and sent as a string in every list request;
     * getArguments() must not be null, or that read throws.
     */
    public int mAdviserId;

    RecyclerView rv;
    RelativeLayout rlNoData;
    ThinkForAdapterNew thinkForAdapter = new ThinkForAdapterNew();


    /**
     * Last page asked for, starting at 1; onLoadMoreRequested raises it and onListLoadFailed
     * lowers it again.
     */
    int mPage = 1;
    /**
     * Rows per request; a reply with fewer rows than this ends load-more.
     */
    int mPageSize = 20;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAdviserId = getArguments().getInt("adviser_id");
        // The view is inflated once and kept for later onCreateView calls, so it is detached from
        // any old parent first, since adding a view that already has a parent throws.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_infor2, container, false);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }

        rv = mView.findViewById(R.id.rv_think_for);
        rlNoData = mView.findViewById(R.id.rl_no_data);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        rv.setLayoutManager(layout);
        //设置适配器
        rv.setAdapter(thinkForAdapter);
        // Fires when the user scrolls to the end of the list and drives paging through
        // onLoadMoreRequested.
        thinkForAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        thinkForAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FragmentActivity activity = getActivity();
                HomeThinkForResult.DataDTO.RecordsDTO item = thinkForAdapter.getItem(position);
                // The detail URL is the H5 base plus the tapped row's id and a fixed type=1.
                WebViewActivity.startActivity("1014", UrlConstantH5.H5_INFOR_DETAIL + "?id=" + item.id + "&type=1", activity);

            }
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching only when the adapter is empty keeps already loaded pages on later resumes;
        // mPage is not reset here.
        if (thinkForAdapter.getData().size() == 0) {
            initInforList(mPage, mPageSize);
        }

    }

    private void onLoadMoreRequested() {
        mPage = mPage + 1;
        initInforList(mPage, mPageSize);

    }

    /**
     * A failed first page changes nothing; for a later page, e.g. page 3, mPage goes back to 2, so
     * the next load-more asks for page 3 again, and the footer shows the failed state.
     */
    private void onListLoadFailed(int page) {
        if (page > 1) {
            mPage = page - 1;
            thinkForAdapter.getLoadMoreModule().loadMoreFail();
        }
    }


    public void initInforList(int page, int pageSize) {
        HomeInforListRequest req = new HomeInforListRequest();
        req.page = page;
        req.pageSize = pageSize;
        req.adviserId = "" + mAdviserId;
        // The request object is serialised to JSON with Gson and sent as the body with a JSON
        // media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(req));
        NetWorkManager.getApiService().getHomeInvestList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<HomeThinkForResult>() {
                    @Override
                    public void onNext(@NonNull HomeThinkForResult data) {
                        super.onNext(data);
                        if (200 == data.code) {


                            // When mPage is 1 the rows replace the adapter data; otherwise they
                            // are added after the rows already shown.
                            if (mPage == 1) {
                                thinkForAdapter.setNewInstance(data.data.records);
                            } else {
                                thinkForAdapter.addData(data.data.records);
                            }

                            thinkForAdapter.getLoadMoreModule().loadMoreComplete();
                            // A short page, e.g. 12 rows with mPageSize 20, ends load-more so no
                            // further page is asked for; a full page of 20 leaves it open.
                            if (data.data.records.size() < mPageSize) {
                                thinkForAdapter.getLoadMoreModule().loadMoreEnd(false);
                            } else {
                                thinkForAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // The placeholder is only hidden here, once the adapter holds at least
                            // one row.
                            if (thinkForAdapter.getData().size() != 0) {
                                rlNoData.setVisibility(View.GONE);

                            }

                        } else {
                            onListLoadFailed(page);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        onListLoadFailed(page);
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // Posts an EventRefToken on the default EventBus when the observer signals
                        // a refresh request.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }
}
