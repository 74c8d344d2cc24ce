/*
 * Shows a paged list of articles for one category in a pull-to-refresh RecyclerView and opens a
 * tapped article's detail page, built from its id. The category comes from the fragment arguments
 * set by newInstance, is read in onCreate before the view is built, and is sent with each list
 * request unless it is 1. onCreateView fetches page 1, load-more at the end of the list fetches
 * the next page by mPage, and pull-to-refresh clears the list and starts again at page 1. One
 * response handler in initInforList replaces the list on page 1 and appends on later pages. On a
 * failed later page it steps mPage back so the footer can retry.
 */
package com.rentetia.fortune.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.ThinkForAdapterNew;
import com.rentetia.fortune.request.HomeInforListRequest2;
import com.rentetia.lib.bean.HomeThinkForResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ThinkForFragment extends HomeBaseFragment {

    /**
     * Stays 1 when no arguments are set or the key is absent.
     */
    private int categoryId = 1;
    private View mView;

    RecyclerView rv;
    public RelativeLayout rlNoData;
    SmartRefreshLayout srl;
    /**
     * Last page requested through load-more; the response handler reads its own page parameter
     * instead.
     */
    int mPage = 1;

    /**
     * The adapter outlives any one view, so a recreated view shows the old items until the page-1
     * response arrives.
     */
    ThinkForAdapterNew thinkForAdapter = new ThinkForAdapterNew();

    /**
     * Packs the category into the arguments bundle, which Android keeps when it recreates the
     * fragment, unlike a constructor argument.
     */
    public static ThinkForFragment newInstance(int categoryId) {
        ThinkForFragment fragment = new ThinkForFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to 1 when the key is missing.
            categoryId = getArguments().getInt("categoryId",1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse the cached view.
        if(mView==null){
            mView = inflater.inflate(R.layout.fragment_infor,container,false);
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if(parent!=null){
            parent.removeView(mView);
        }
        srl = (SmartRefreshLayout) mView.findViewById(R.id.srl);
        rv = (RecyclerView) mView.findViewById(R.id.rv);
        rlNoData = mView.findViewById(R.id.rl_no_data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        rv.setAdapter(thinkForAdapter);
        // Reaching the end of the list calls onLoadMoreRequested for each page after the first.
        thinkForAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        // 下拉刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.navigation_home_color_news_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);

        thinkForAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FragmentActivity aty = getActivity();
                HomeThinkForResult.DataDTO.RecordsDTO entity = thinkForAdapter.getItem(position);
                // The detail URL is the H5 detail base with the record's id and type=1 appended,
                // e.g. id 42 gives the base followed by ?id=42&type=1; "1014" is passed as is.
                WebViewActivity.startActivity("1014", UrlConstantH5.H5_INFOR_DETAIL+ "?id="+entity.id+"&type=1", aty);

                TreeMap<String, Object> params = AppEventConstant.getHomeNewsClick(categoryId, entity.id);
                // Logs only when the host is MainActivity; the page opens either way.
                if (aty != null && aty instanceof MainActivity) {
                    ((MainActivity) aty).addAppEventLog("News_detail_click", params);
                }
            }
        });
        // The refresh layout handles only pull-down; the adapter handles loading more.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                upHttpData();
                // Closes the header after 500 ms whatever the request does, including when
                // upHttpData returned without fetching.
                srl.finishRefresh(500);
            }
        });

        // Runs each time the view is created, including with the cached view, so page 1 is fetched
        // again and paging restarts.
        mPage = 1;
        initInforList(1,20);

        return mView;
    }

    private void onLoadMoreRequested() {
        // For example, mPage 1 becomes 2 and page 2 is requested; a failed response brings it back
        // to 1.
        mPage++;
        initInforList(mPage,20);
    }

    @Override
    public void upHttpData() {
        // Skips the refresh unless the fragment is added, shown and its view is visible.
        if(!isVisible()){
            return;
        }
        // Empties the list first, so a failed page 1 leaves it empty.
        thinkForAdapter.setNewInstance(null);
        mPage = 1;

        initInforList(1,20);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        // srl is null before onCreateView, so early calls are ignored.
        if(srl==null){
            return;
        }
        srl.setEnableRefresh(enableRefresh);
    }

    public void initInforList(int page, int size) {

        // 资讯列表请求
        HomeInforListRequest2 request = new HomeInforListRequest2();
        request.page = page;
        request.pageSize = size;
        // Category 1 leaves categoryId unset in the request; any other value is sent as a string,
        // e.g. 5 becomes "5".
        if (categoryId != 1) {
            request.categoryId = "" + categoryId;
        }
        // Sent as a JSON string body with a JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getHomeInvestList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<HomeThinkForResult>() {
                    @Override
                    public void onNext(HomeThinkForResult thinkForResult) {
                        super.onNext(thinkForResult);
                        if (200 == thinkForResult.code) {
                            // page is this method's parameter, captured by the observer, so each
                            // response is judged by the page it asked for.
                            if (page == 1) {
                                // Null data or no records on page 1 hides the list and shows the
                                // no-data view.
                                if(thinkForResult.data!=null && thinkForResult.data.records.size()>0){
                                    rlNoData.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    thinkForAdapter.setNewInstance(thinkForResult.data.records);
                                    thinkForAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                    // A short page ends paging, e.g. 15 records with size 20.
                                    if(thinkForResult.data.records.size()<size){
                                        thinkForAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                }else{
                                    rv.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages are appended; an empty or null result ends paging
                                // instead of failing it.
                                if (thinkForResult.data!=null && thinkForResult.data.records.size()>0) {
                                    thinkForAdapter.addData(thinkForResult.data.records);
                                    thinkForAdapter.getLoadMoreModule().loadMoreComplete();
                                    if(thinkForResult.data.records.size()<size){
                                        thinkForAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                } else {
                                    thinkForAdapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                        } else if (page != 1) {
                            mPage--;
                            thinkForAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors follow the same rule as a non-200 code.
                        if (page != 1) {
                            mPage--;
                            thinkForAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When NewObserver calls this hook, an EventRefToken is posted on the
                        // default EventBus; no new list request is made here.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
