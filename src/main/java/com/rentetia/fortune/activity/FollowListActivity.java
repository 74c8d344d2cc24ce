/*
 * Shows the signed-in user's followed advisers as a paged list with pull-to-refresh, load-more and
 * unfollow. Every reload goes through loadData, which builds a JSON body for a page number and
 * fills or extends the adapter from the reply. The shared field mPage is the page most recently
 * asked for. Refresh, resume and the base class hook all reset or reuse it, load-more increments
 * it, and a failed later page rolls it back. Unfollowing asks for confirmation in a dialog first,
 * and on success drops the matching row locally instead of reloading.
 */
package com.rentetia.fortune.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.FollowAdviserAdapter;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.fortune.request.MessageReadRequest;
import com.rentetia.fortune.request.SystemMessageListRequest;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.FollowListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/FollowListActivity")
public class FollowListActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    SmartRefreshLayout srl;
    RecyclerView mRecyclerView;
    RelativeLayout rlNoData;
    /**
     * Created once with the activity and shared by every callback below, so rows from successive
     * pages pile up in the same list until something resets it to page 1.
     */
    FollowAdviserAdapter followAdviserAdapter = new FollowAdviserAdapter();
    /**
     * One-based number of the page most recently requested. Responses are compared against it, so
     * any code that changes it also decides which in-flight replies are still used.
     */
    int mPage = 1;
    /**
     * Also serves as the last-page test: a reply with fewer records than this ends load-more.
     */
    int mPageSize = 20;

    /**
     * Gives the status bar the title colour and light text (dark font off), and lets the layout
     * fit the system windows.
     */
    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.follow_color_title_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f);
        immersionBar.init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        initImmersionBar();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tvTitle.setText("我的关注");
        ivBack.setOnClickListener(this);

        //设置 Header
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.follow_color_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(followAdviserAdapter);

        // Paging is driven by the adapter's own load-more module, which calls onLoadMoreRequested
        // when the list nears its end.
        followAdviserAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        followAdviserAdapter.setOnItemClickListener(new FollowAdviserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FollowListResult.DataDTO.RecordsDTO item) {
                Intent intent = new Intent(mContext, AdviserHomeActivity.class);
                // The adviser id is handed to the next screen under the extra "adviser_id".
                intent.putExtra("adviser_id", item.id);
                startActivity(intent);
            }

            // Tapping the follow control does not unfollow at once; it first opens the
            // confirmation dialog.
            @Override
            public void onItemFollowClick(int position, FollowListResult.DataDTO.RecordsDTO item) {
                //取关
                showHintDialog(item.id, position);
            }
        });

        // The layout's own load-more is turned off because the adapter's load-more module handles
        // paging.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();
                //刷新完成
                srl.finishRefresh(500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first show after onCreate. It
        // starts again from page 1.
        mPage = 1;
        loadData(mPage);
    }

    @Override
    public void onHttpData(String responseString,int requestId){
        super.onHttpData(responseString,requestId);
        // Re-requests whatever page mPage currently holds, not necessarily page 1.
        loadData(mPage);
    }
    private void onRefreshData() {
        // Empties the adapter first so the old rows are not shown while page 1 loads.
        followAdviserAdapter.setNewInstance(null);
        mPage = 1;
        loadData(mPage);
    }

    private void onLoadMoreRequested() {
        // The pre-increment updates the field before the request, so the reply passes the
        // staleness check in loadData only while this page is still the current one.
        loadData(++mPage);
    }

    private void onPageFailed(int page) {
        // Only a failure of the current page beyond the first is undone. For example, load-more
        // moves mPage from 2 to 3; page 3 fails, so mPage goes back to 2, and the next load-more
        // asks for 3 again. A failed page 1 leaves the list as it is.
        if (page > 1 && page == mPage) {
            mPage--;
            followAdviserAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void loadData(int mPage) {
        // The parameter mPage hides the field, so in this method the bare name is the page being
        // requested, and FollowListActivity.this.mPage is the current page.
        HomePageSizeRequest homePageSizeRequest = new SystemMessageListRequest();
        homePageSizeRequest.page = mPage;
        homePageSizeRequest.pageSize = this.mPageSize;
        // Gson turns the request object into JSON, which is sent with a JSON content type.
        RequestBody requestBody1 = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(homePageSizeRequest));
        NetWorkManager.getApiService().getFollowList(requestBody1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<FollowListResult>() {
                    @Override
                    public void onNext(FollowListResult value) {
                        super.onNext(value);
                        // Drops replies for pages that are no longer current. For example,
                        // load-more asks for page 2, and then a pull-to-refresh sets the field
                        // back to 1; when page 2 arrives, 2 != 1, so it is ignored and cannot be
                        // appended after the new page 1.
                        if (mPage != FollowListActivity.this.mPage) {
                            return;
                        }
                        int status = value.code;
                        if (200 == status) {
                            // Page 1 replaces the whole list and later pages are appended.
                            if (FollowListActivity.this.mPage == 1) {
                                //设置数据的第一个方法
                                followAdviserAdapter.setNewInstance(value.data.records);
                            } else {
                                followAdviserAdapter.addData(value.data.records);
                            }
                            followAdviserAdapter.getLoadMoreModule().loadMoreComplete();
                            //判断是否最后一页
                            boolean isNewLastPage = value.data.records.size() < FollowListActivity.this.mPageSize;
                            if (isNewLastPage) {
                                followAdviserAdapter.getLoadMoreModule().loadMoreEnd(false);
                            } else {
                                //不是最后一页
                                followAdviserAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The empty view is chosen from the adapter's total rows, not from
                            // this page's count.
                            if (followAdviserAdapter.getData().size() != 0) {
                                rlNoData.setVisibility(View.GONE);
                            } else {
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any code other than 200 is handled like a network error.
                            onPageFailed(mPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onPageFailed(mPage);
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When the observer reports that a refresh is needed, this posts
                        // EventRefToken on the default EventBus for whichever subscriber handles
                        // it; this request is not re-sent here.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * 取关
     *
     * @param id
     */
    private void followAdviser(int id, int position) {
        // The position argument is not used for removal: after success the row is found by id, so
        // a list reloaded in between still loses the right row. Only the first match is removed,
        // and nothing is removed if none matches.
        FollowAdviserRequest followAdviserRequest = new FollowAdviserRequest();
        followAdviserRequest.id = String.valueOf(id);
        // isConcern set to 0 makes this a request to stop following the adviser with the given id.
        followAdviserRequest.isConcern = 0;
        RequestBody requestBody1 = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(followAdviserRequest));
        NetWorkManager.getApiService().getFollowAdviser(requestBody1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult value) {
                        super.onNext(value);
                        int status = value.code;
                        if (200 == status) {
                            for (int i = 0; i < followAdviserAdapter.getData().size(); i++) {
                                if (followAdviserAdapter.getData().get(i).id == id) {
                                    followAdviserAdapter.removeAt(i);
                                    break;
                                }
                            }
                            // Shows the empty view once the last followed adviser has been
                            // removed.
                            if (followAdviserAdapter.getData().size() != 0) {
                                rlNoData.setVisibility(View.GONE);
                            } else {
                                rlNoData.setVisibility(View.VISIBLE);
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
     * No request is sent unless the right button is tapped. That button sends the unfollow and
     * then dismisses the dialog.
     */
    public void showHintDialog(int id, int position) {
        UsualDialog usualDialog = new UsualDialog(mContext);
        //设置右边按钮监听
        usualDialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so the dialog closes at once without waiting for
                // its result.
                followAdviser(id, position);
                usualDialog.dismiss();
            }
        });
        //显示
        usualDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view, so one listener can serve several buttons.
        int id = v.getId();
        if (id == R.id.iv_back) {
            //返回上一级
            finish();
        } else if (id == R.id.iv_delete) {
            //全部标记为已读
            messRead();
        }
    }

    private void messRead() {
        MessageReadRequest messageReadRequest = new MessageReadRequest();
        messageReadRequest.messageId = "";
        messageReadRequest.msgType = 0;
        messageReadRequest.msgChildType = "";
        RequestBody requestBody1 = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(messageReadRequest));
        NetWorkManager.getApiService().getMessageRead(requestBody1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult value) {
                        super.onNext(value);
                        int status = value.code;
                        if (200 == status) {
                            // On success the list is reloaded from page 1 through the same path as
                            // a pull-to-refresh.
                            onRefreshData();
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
