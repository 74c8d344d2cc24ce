/*
 * Shows a paged news feed in a pull-to-refresh RecyclerView. Its first page is fetched when the
 * view is created or refreshed, and later pages come through the adapter's load-more module. The
 * page field counts pages requested through load-more, while the response handler in news24 uses
 * its own page parameter to choose between replacing the list on page 1 and appending on later
 * pages. A failed later page steps the field back and fails the load-more, so the footer can
 * retry; a failed first page changes nothing. Tapping an item opens its source address in a web
 * page and logs the tap.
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
import com.rentetia.fortune.adapter.NewsPlateAdapterNew;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.fortune.request.News24Request;
import com.rentetia.lib.bean.PlateNewsResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PlateNewsFragment extends HomeBaseFragment {

    /**
     * Category number used only for the tap event log; the list request does not include it.
     */
    private int categoryId = 3;
    private View mView;
    private RecyclerView rv;
    public RelativeLayout rlNoData;
    private SmartRefreshLayout srl;
    int page = 1;
    /**
     * A single adapter lasts as long as the fragment, so a recreated view shows the old items
     * until page 1 arrives.
     */
    NewsPlateAdapterNew news24Adapter = new NewsPlateAdapterNew();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first onCreateView inflates; later calls reuse the cached view.
        if(mView == null){
            mView = inflater.inflate(R.layout.fragment_plate,container,false);
        }
        // A view can have only one parent, so the cached view is removed from any old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if(parent!=null){
            parent.removeView(mView);
        }

        rlNoData = mView.findViewById(R.id.rl_no_data);
        srl = (SmartRefreshLayout) mView.findViewById(R.id.srl);
        rv = (RecyclerView) mView.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        rv.setAdapter(news24Adapter);
        // Reaching the end of the list calls onLoadMoreRequested, which requests every page after
        // the first.
        news24Adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        // 下拉刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.navigation_home_color_news_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);


        news24Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FragmentActivity aty = getActivity();
                PlateNewsResult.DataDTO.RecordsDTO entity = news24Adapter.getItem(position);
                WebViewActivity.startActivity("1009", entity.sourceAddress, aty);

                TreeMap<String, Object> params = AppEventConstant.getHomeNewsClick(categoryId, entity.id);
                // The log is written only when the host is MainActivity; the page opens either
                // way.
                if (aty != null && aty instanceof MainActivity) {
                    ((MainActivity) aty).addAppEventLog("News_detail_click", params);
                }
            }
        });
        // Pull-down is the refresh layout's only job here; loading more is handled by the adapter.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                upHttpData();
                // Closes the header after 500 ms regardless of the request, including when
                // upHttpData skipped the fetch.
                srl.finishRefresh(500);
            }
        });

        // Runs each time the view is created, including with the cached view, so paging restarts
        // and page 1 is requested again.
        page = 1;
        news24(1,20);

        return mView;
    }

    @Override
    public void upHttpData() {
        // Does nothing unless the fragment is added, shown and has a visible view.
        if(!isVisible()){
            return;
        }
        // The list is emptied before the refetch, so a failed page 1 leaves it empty.
        news24Adapter.setNewInstance(null);
        page = 1;

        news24(1,20);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        // srl is set in onCreateView, so calls made before that are ignored.
        if(srl==null){
            return;
        }
        srl.setEnableRefresh(enableRefresh);
    }

    private void onLoadMoreRequested() {
        // For example, with page 1 loaded the field becomes 2 and page 2 is requested; a failure
        // brings it back to 1.
        page++;
        news24(page,20);
    }

    private void news24(int page, int size) {
        // 板块资讯请求
        HomePageSizeRequest request = new News24Request();
        request.page = page;
        request.pageSize = size;

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getPlateNewsList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<PlateNewsResult>() {
                    @Override
                    public void onNext(PlateNewsResult news24Result) {
                        super.onNext(news24Result);
                        if (200 == news24Result.code) {
                            // Inside the observer, page is the news24 parameter, not the field;
                            // the field is reached as PlateNewsFragment.this.page.
                            if (page == 1) {
                                // A null data or an empty records list on page 1 shows the no-data
                                // view in place of the list.
                                if(news24Result.data!=null && news24Result.data.records.size()>0){
                                    rv.setVisibility(View.VISIBLE);
                                    rlNoData.setVisibility(View.GONE);
                                    news24Adapter.setNewInstance(news24Result.data.records);
                                    news24Adapter.getLoadMoreModule().setEnableLoadMore(true);
                                    // Fewer records than requested marks the end, e.g. 7 of 20
                                    // stops further load-more calls.
                                    if(news24Result.data.records.size()<size){
                                        news24Adapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                }else{
                                    rv.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages are appended; an empty or null result ends paging
                                // rather than failing it.
                                if (news24Result.data!=null && news24Result.data.records.size()>0) {
                                    news24Adapter.addData(news24Result.data.records);
                                    news24Adapter.getLoadMoreModule().loadMoreComplete();
                                    if(news24Result.data.records.size()<size){
                                        news24Adapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                } else {
                                    news24Adapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                        } else if (page != 1) {
                            PlateNewsFragment.this.page--;
                            news24Adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors follow the same rule as a non-200 code: only later pages step
                        // back and fail the load-more.
                        if (page != 1) {
                            PlateNewsFragment.this.page--;
                            news24Adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When NewObserver calls this hook, an EventRefToken is posted on the
                        // default EventBus; the list is not fetched again here.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
