/*
 * Shows a paged news list in a pull-to-refresh RecyclerView, opens a tapped item's source address
 * in a web page and logs the tap. onCreateView wires the views and fetches page 1. Reaching the
 * end of the list fires the adapter's load-more module, which bumps the page field and fetches the
 * next page. Pull-to-refresh goes through upHttpData, which clears the list and starts again at
 * page 1. Every fetch ends in the one response handler in initInforList: on page 1 it replaces the
 * list or shows the empty view, and on later pages it appends, ends or fails the load-more.
 * Nothing is fetched while no user is logged in.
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
import com.rentetia.fortune.adapter.NewsOptionAdapterNew;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.lib.bean.OptionNewsResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OptionNewsFragment extends HomeBaseFragment {

    /**
     * Category number sent only with each tap's event log; the list request itself does not carry
     * it.
     */
    private int categoryId = 4;
    View mView;
    RecyclerView rv;
    public RelativeLayout rlNoData;
    SmartRefreshLayout srl;
    /**
     * One adapter lives as long as the fragment, so a reused view keeps showing its old items
     * until the page-1 fetch replaces them.
     */
    NewsOptionAdapterNew optionAdapter = new NewsOptionAdapterNew();
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mView, so only the first call inflates and later calls
        // reuse it.
        if(mView==null){
            mView = inflater.inflate(R.layout.fragment_option_news, container,false);
        }
        // A view can have only one parent, so a cached view still attached to an old container is
        // detached first; adding it again would otherwise throw.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if(parent!=null){
            parent.removeView(mView);
        }
        rlNoData = mView.findViewById(R.id.rl_no_data);
        srl = mView.findViewById(R.id.srl);
        rv = mView.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        rv.setAdapter(optionAdapter);
        // Reaching the end of the list calls onLoadMoreRequested, which drives every page after
        // the first.
        optionAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        // 下拉刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.navigation_home_color_news_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FragmentActivity aty = getActivity();
                OptionNewsResult.DataDTO.RecordsDTO entity = optionAdapter.getItem(position);
                // "1009" is passed as is, together with the tapped record's sourceAddress as the
                // page to open.
                WebViewActivity.startActivity("1009", entity.sourceAddress, aty);

                TreeMap<String, Object> params = AppEventConstant.getHomeNewsClick(categoryId, entity.id);
                // The tap is logged only when the host is MainActivity; a null or other activity
                // skips the log, but the page still opens.
                if (aty != null && aty instanceof MainActivity) {
                    ((MainActivity) aty).addAppEventLog("News_detail_click", params);
                }
            }
        });
        // Paging is left to the adapter's load-more module, so the refresh layout's own footer is
        // turned off and the layout handles only pull-down.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                upHttpData();
                // The header closes after 500 ms whatever the request does, including when
                // upHttpData returned early because the fragment is not visible.
                srl.finishRefresh(500);
            }
        });
        // Runs on every onCreateView, including when the cached view is reused, so page 1 is
        // fetched again each time and paging starts over from it.
        page = 1;
        initInforList(1,20);
        return mView;
    }

    private void onLoadMoreRequested() {
        // The field counts pages already requested; a failed page steps it back. The response
        // handler compares its own page parameter, not this field.
        page++;
        initInforList(page,20);
    }

    /**
     * A later page that failed steps the page count back and fails the load-more, so the footer
     * offers a retry; a failed first page leaves the list and views as they are.
     */
    private void onListLoadFailed(int requestedPage) {
        // For example, if the field is 3 after a failed request for page 3, it drops to 2, so the
        // footer retry asks for page 3 again.
        if (requestedPage != 1) {
            page--;
            optionAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void upHttpData() {
        // isVisible is false before the view is attached or while the fragment is hidden, and then
        // nothing is cleared or fetched.
        if(!isVisible()){
            return;
        }
        // The list is emptied before the refetch, so it stays empty until page 1 arrives, and a
        // failed page 1 leaves it empty.
        optionAdapter.setNewInstance(null);
        page = 1;
        initInforList(1,20);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        // srl is null until onCreateView has run, so a call before that is ignored.
        if(srl==null){
            return;
        }
        srl.setEnableRefresh(enableRefresh);
    }

    public void initInforList(int page, int size) {
        // Returns without a request when no user is logged in, so no callback runs and the views
        // keep their state.
        if(!LoginUserModel.isLogin()){
            return;
        }

        // 资讯列表请求
        HomePageSizeRequest request = new HomePageSizeRequest();
        request.page = page;
        request.pageSize = size;
        // The request object goes out as a JSON string body with a JSON media type; only page and
        // pageSize are set, e.g. page 2 and size 20 for the first load-more.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getOptionNewsList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<OptionNewsResult>() {
                    @Override
                    public void onNext(OptionNewsResult optionNewsResult) {
                        super.onNext(optionNewsResult);
                        // Responses with any other code leave the list and views unchanged; on a
                        // later page they fail the load-more, so the footer offers a retry.
                        if (200 == optionNewsResult.code) {
                            // Here page is the method parameter captured by the observer, so each
                            // response is handled by the page it asked for, even if the field has
                            // moved on since.
                            if (page ==1) {
                                // A null data or an empty records list on page 1 hides the list
                                // and shows the no-data view instead.
                                if (optionNewsResult.data!=null && optionNewsResult.data.records.size() > 0) {
                                    rlNoData.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    optionAdapter.setNewInstance(optionNewsResult.data.records);
                                    optionAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                    // A short page means there is no more, e.g. 12 records with
                                    // size 20 ends load-more at once; passing false keeps the end
                                    // footer shown rather than hidden.
                                    if(optionNewsResult.data.records.size()<size){
                                        optionAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                }else{
                                    rv.setVisibility(View.GONE);
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages are appended after the items already shown; an empty
                                // or null result ends load-more rather than failing it.
                                if (optionNewsResult.data!=null && optionNewsResult.data.records.size()>0) {
                                    optionAdapter.addData(optionNewsResult.data.records);
                                    optionAdapter.getLoadMoreModule().loadMoreComplete();
                                    if(optionNewsResult.data.records.size()<size){
                                        optionAdapter.getLoadMoreModule().loadMoreEnd(false);
                                    }
                                } else {
                                    optionAdapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                        } else {
                            onListLoadFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onListLoadFailed(page);
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When NewObserver calls this hook, an EventRefToken is posted on the
                        // default EventBus; the list request is not repeated here.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
