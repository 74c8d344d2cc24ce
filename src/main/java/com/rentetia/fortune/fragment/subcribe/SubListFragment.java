/*
 * Shows a paged, pull-to-refresh list of subscription messages for one child type, and opens a
 * message in a web view after marking it read. onCreateView wires the adapter, refresh header and
 * listeners, then requests page 1. Pull-to-refresh, the adapter's load-more hook and toRefresh all
 * lead into loadData, which posts the page, a page size of 20, msgType 1 and mIndex as JSON. The
 * mPage field is shared by these paths: each path sets it before a request, the response handler
 * reads it again, and onListLoadFailed steps it back. readMessage posts a read request and, on
 * success, lowers the stored unread count and the current tab's badge tag before starting
 * WebViewActivity.
 */
package com.rentetia.fortune.fragment.subcribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.marketmain.entity.event.EventRefToken;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.SubscribeMainActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.SubMessageAdapter;
import com.rentetia.fortune.request.MessageReadRequest;
import com.rentetia.fortune.request.SystemMessageListRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.SystemMessageListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the activity's refresh listener, so the host can switch this list to another child
 * type through toRefresh.
 */
public class SubListFragment extends Fragment implements SubscribeMainActivity.ToRefrshListener {
    /**
     * Bundle key for the child-type string; newInstance writes it and onCreate reads it into
     * mIndex.
     */
    private static final String ARG_PARAM1 = "mIndex";

    SmartRefreshLayout srl;
    RecyclerView rv;
    /**
     * Page last requested, starting at 1; loadData's response handler reads it to choose between
     * replacing and appending rows.
     */
    int mPage = 1;
    /**
     * Rows per page; a response with fewer rows than this is taken as the last page.
     */
    int mPageSize = 20;

    /**
     * Child type sent as msgChildType in both list and read requests; it comes from the arguments
     * and toRefresh replaces it.
     */
    private String mIndex;
    private View mView;
    /**
     * Created with the fragment, not with the view, so the adapter and its rows outlive a
     * recreated view until page 1 replaces them.
     */
    SubMessageAdapter thinkForAdapter = new SubMessageAdapter();
    private RelativeLayout rlNodata;
    private TextView tvNoDataTip;

    /**
     * Static, so one value is shared by every instance; toRefresh stores the last type it was
     * given.
     */
    public static String childType;


    /**
     * A null index is left out of the bundle, so mIndex stays null and Gson, which skips null
     * fields by default, sends no msgChildType.
     */
    public static SubListFragment newInstance(String index) {
        SubListFragment fragment = new SubListFragment();
        Bundle args = new Bundle();
        if (index != null) {
            args.putString(ARG_PARAM1, index);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only logs; nothing is put in outState, so after recreation mIndex is read from the
        // arguments again.
        LogUtils.e("---onBindViewHolder222---" + mView);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.e("SubTempFragment---onCreateView---" + mIndex);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mess_sub, container, false);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);
        mView = view;

        // The header's primary and background colours are transparent and its accent is the red
        // refresh-text colour, so only the accent-coloured content shows over the list.
        ClassicsHeader classicsHeaderHeader = new ClassicsHeader(requireContext());
        classicsHeaderHeader.setPrimaryColorId(R.color.transparent);
        classicsHeaderHeader.setBackgroundResource(R.color.transparent);
        classicsHeaderHeader.setAccentColorId(R.color.follow_color_srl_txt_red);

        srl.setRefreshHeader(classicsHeaderHeader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(thinkForAdapter);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the next page.
        thinkForAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);

        thinkForAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so the record is the row shown
                // at that position.
                SystemMessageListResult.DataDTO.RecordsDTO recordsDTO = thinkForAdapter.getData().get(position);
                readMessage(position, recordsDTO);

            }
        });

        // Pull-up loading on the refresh layout is off; paging comes only from the adapter's
        // load-more module.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();
                // Closes the refresh animation after 500 ms, whether or not the request has
                // answered yet.
                srl.finishRefresh(500);
            }
        });
        //rl_no_data
        rlNodata = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        tvNoDataTip = (TextView) view.findViewById(R.id.no_data_tip);

        // Runs on every view creation. mPage is reset to 1 so page 1 replaces any rows the adapter
        // kept from an earlier view.
        mPage = 1;
        loadData(mPage);
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("SubTempFragment---onPause---" + mIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void onRefreshData() {
        // Clears the rows at once, so the list is empty while page 1 loads; if page 1 fails it
        // stays empty, because onListLoadFailed ignores page 1.
        thinkForAdapter.setNewInstance(null);
        mPage = 1;
        loadData(1);
    }

    /**
     * mPage advances before the request; a failed page steps it back (onListLoadFailed).
     */
    private void onLoadMoreRequested() {
        loadData(++mPage);
    }


    /**
     * Only pages after the first roll back: a failed page 3 sets mPage to 2, so the next load-more
     * asks for page 3 again; a failed page 1 changes nothing.
     */
    private void onListLoadFailed(int page) {
        if (page > 1) {
            mPage = page - 1;
            thinkForAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Requests one page of messages of type 1 for mIndex. Only code 200 changes the list; a failed
     * load-more marks the load-more failed.
     */
    public void loadData(int page) {
        SystemMessageListRequest request = new SystemMessageListRequest();
        request.page = page;
        request.pageSize = mPageSize;
        request.msgChildType = mIndex;
        request.msgType = 1;
        // The request object is serialized with Gson and posted as a JSON body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getSystemMessageList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SystemMessageListResult>() {
                    @Override
                    public void onNext(SystemMessageListResult result) {
                        super.onNext(result);
                        if (200 == result.code) {

                            // The choice uses mPage when the answer arrives, not the page
                            // argument: with mPage 1 the rows replace the list, otherwise they are
                            // appended.
                            if (mPage == 1) {
                                thinkForAdapter.setNewInstance(result.data.records);
                            } else {
                                thinkForAdapter.addData(result.data.records);
                            }

                            thinkForAdapter.getLoadMoreModule().loadMoreComplete();


                            boolean isLastPage;
                            // For example, 20 rows keep load-more open, while 7 rows end it;
                            // loadMoreEnd(false) keeps the end-of-list footer visible.
                            if (result.data.records.size() < mPageSize) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                            }
                            if (isLastPage) {
                                thinkForAdapter.getLoadMoreModule().loadMoreEnd(false);
                            } else {
                                thinkForAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // Hides the no-data view when rows exist and shows it when the list
                            // is empty.
                            if (!thinkForAdapter.getData().isEmpty()) {
                                if (rlNodata != null) {
                                    rlNodata.setVisibility(View.GONE);
                                }
                            } else if (rlNodata != null) {
                                rlNodata.setVisibility(View.VISIBLE);
                            }


                        } else {
                            // A non-200 answer is handled the same way as a network error.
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
                        // The observer reports that the token must be refreshed; posting
                        // EventRefToken on the default EventBus passes this to whichever
                        // subscriber handles it.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }


    /**
     * 点击跳转,点击消息子项 都是已读。
     *
     * @param recordsDTO
     */
    public void readMessage(int position, SystemMessageListResult.DataDTO.RecordsDTO recordsDTO) {
        // Marks the message read on the server, then updates local counts and opens its URL.
        // Nothing at all happens unless the server answers 200 while the user is still on the screen.
        MessageReadRequest request = new MessageReadRequest();
        // String concatenation turns the id into a string.
        request.messageId = "" + recordsDTO.messageId;
        request.msgType = 0;
        request.msgChildType = mIndex;
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getMessageRead(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult result) {
                        super.onNext(result);
                        // isAdded guards requireContext and startActivity below, which need the
                        // fragment to be attached.
                        if (200 == result.code && isAdded()) {

                            //如果是0，则更新消息数量
                            if (recordsDTO.state == 0) {
                                // The stored count defaults to -1 when absent, and only a positive
                                // count is lowered: 3 becomes 2, while 0 or a missing value is
                                // left as it is.
                                int num = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1);
                                if (num > 0) {
                                    SpTools.setInt(requireContext(), "info_sub_unread_num", (--num));
                                }

                                //更新指定位置的消息数量。
                                MsgView rtv = SubscribeMainActivity.mTabLayout.getMsgView(SubscribeMainActivity.mTabLayout.getCurrentTab());
                                // Unboxes the badge's tag, so the current tab's MsgView must
                                // already hold an Integer tag; each first read lowers it by one.
                                rtv.setTag(((int) rtv.getTag()) - 1);

                                // Marking the record read here means a second tap on the same row
                                // skips both decrements.
                                recordsDTO.state = 1;
                            }
                            // Redraws the row so it shows its current state; this also runs for
                            // rows that were already read.
                            thinkForAdapter.notifyItemChanged(position);
                            //子项点击时，要把未读变已读。
                            Intent intent = new Intent(requireContext(), WebViewActivity.class);
                            intent.putExtra("key_type", "1006");
                            // The record's parameter must carry the url that the web view opens.
                            intent.putExtra("key_url", recordsDTO.parameter.url);
                            startActivity(intent);


                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }


    @Override
    public void toRefresh(String childType) {
        // Reloads page 1 for the new type. mPage is reset here, so onNext replaces the rows.
        mIndex = childType;
        // The adapter is not cleared here, so the old rows stay until page 1 answers with 200.
        mPage = 1;
        LogUtils.e("---onBindViewHolder22---" + mView);
        LogUtils.e("---onBindViewHolder2---" + rv);
        LogUtils.e("----------toRefresh--------------" + childType+"---"+mIndex);

        SubListFragment.childType=childType;
        loadData(1);
    }
}
