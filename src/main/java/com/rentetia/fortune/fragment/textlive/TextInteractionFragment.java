/*
 * Shows and sends the audience chat messages of a text live broadcast. onCreateView binds the
 * views and requests the first page of messages only when no adapter exists yet. onResume attaches
 * a pull-to-refresh that requests another page keyed on mTime. Each loaded batch is marked so that
 * only the first message of each date shows a date header, using tempDateList, which is shared
 * across loads. Sending posts the input text, and on success adds the returned message to the
 * list. Both requests use the broadcast id in TextLivingActivity.mId and the stored "user_token".
 */
package com.rentetia.fortune.fragment.textlive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.SendMessResult;
import com.rentetia.lib.bean.TextLiveMessListResult;
import com.rentetia.fortune.R;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.fortune.activity.TextLivingActivity;
import com.rentetia.fortune.adapter.TextLiveInteractionAdapter;
import com.rentetia.fortune.request.SendMessRequest;
import com.rentetia.fortune.request.TextLiveMessListRequest;
import com.rentetia.fortune.util.ColorUtils;
import com.rentetia.fortune.util.KeyboardUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.net.LiveApiService;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 图文与直播交互
 */
public class TextInteractionFragment extends Fragment implements View.OnClickListener{

    private View mView;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    ImageView ivAdd;
    EditText etContent;
    TextView tvSend;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private LinearLayoutManager manager;
    /**
     * Time of the first message in the most recent non-empty batch, used as the cursor for the
     * next refresh; it starts at 0.
     */
    private long mTime;
    TextLiveInteractionAdapter liveAdapter;
    /**
     * Dates (the first 10 characters of msgDate) that already have a visible header. It lives as
     * long as the fragment, so a date header seen in an earlier batch is not shown again.
     */
    private List<String> tempDateList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_text_interaction, container, false);
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        smartRefreshLayout=(SmartRefreshLayout)mView.findViewById(R.id.srl_toutiao);
        mRecyclerView=(RecyclerView) mView.findViewById(R.id.rv_bar_toutiao);
        ivAdd=mView.findViewById(R.id.send_add);
        etContent=mView.findViewById(R.id.et_word);
        tvSend=mView.findViewById(R.id.tv_send);

        header = new ClassicsHeader(getActivity());
        // The second setPrimaryColors call replaces the first, so the header ends up with a white
        // background and black text.
        header.setPrimaryColors(ColorUtils.getColorAccent(getActivity()), Color.WHITE);
        header.setPrimaryColors(getResources().getColor(R.color.color_white), Color.BLACK);

        footer = new ClassicsFooter(getActivity());

        // The adapter survives view recreation, so the first load runs only until a response has
        // created the adapter; this keeps the list from being loaded twice.
        if (liveAdapter == null) {
            loadData(0,0L,0);
        }
        tvSend.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on every resume; each setter replaces the previous listener
        // rather than adding one.
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh sends init=1 and upType=1 with the stored cursor, which is 0 until a
                // non-empty page has arrived.
                loadData(1, mTime,1);
                // The header closes after 500 ms whatever the request's outcome, because the
                // network call is asynchronous.
                smartRefreshLayout.finishRefresh(500);
            }
        });

        // Load-more is disabled; its listener only closes the footer.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore(500);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * init, time and upType are copied into the request unchanged, and each call asks for 10
     * messages. Only a response with code 200 changes the list or the cursor; errors are only
     * logged.
     */
    private void loadData(int init, long time, int upType) {

        TextLiveMessListRequest mRequest = new TextLiveMessListRequest();
        mRequest.broadcastId=TextLivingActivity.mId;
        mRequest.type = 5;
        mRequest.init = init;
        mRequest.upType=upType;
        mRequest.count = 10;
        mRequest.time = time;
        mRequest.msgCategory=1;

        Gson mGson = new Gson();
        String mJson = mGson.toJson(mRequest);
        RequestBody mRequestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        String mSessionID = SpTools.getString(BaseApplication.getAppContext(), "user_token","");

        LiveApiService mGetCodeService = NetWorkManager.getLiveApiService();

        Observable<TextLiveMessListResult> mGetCodeResultObservable = mGetCodeService.getLiveMessList(mRequestBody,mSessionID);

        mGetCodeResultObservable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<TextLiveMessListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(TextLiveMessListResult bean) {
                if (bean!=null){
                    LogUtils.e("TAG", "---onNext---"+bean.toString());
                    int code = bean.code;
                    if (200==code){
                        for (int i = 0; i < bean.data.size(); i++) {
                            TextLiveMessListResult.DataDTO dataDTO = bean.data.get(i);
                            //0000-00-00
                            String temp = dataDTO.msgDate.substring(0, 10);
                            if (!tempDateList.contains(temp)) {
                                //如果不包含，就显示日期，并记录
                                dataDTO.isShow=true;
                                dataDTO.showDate=temp;
                                tempDateList.add(temp);
                            } else {
                                //如果已存在，说明就是不同时分秒的数据，就显示时分秒，
                                dataDTO.isShow=false;
                            }
                        }
                        // An empty page leaves the previous cursor unchanged.
                        if (!bean.data.isEmpty()) {
                            mTime = bean.data.get(0).time;
                        }
                        // The first successful response creates the adapter and layout manager and
                        // scrolls to the end. Later responses go through addDatas.
                        if (liveAdapter == null) {
                            //装载适配器
                            liveAdapter = new TextLiveInteractionAdapter(getActivity(),2,bean.data);

                            manager = new LinearLayoutManager(getActivity());
                            mRecyclerView.setLayoutManager(manager);
                            mRecyclerView.setAdapter(liveAdapter);
                            mRecyclerView.smoothScrollToPosition(liveAdapter.getItemCount());

                        } else {
                            liveAdapter.addDatas(bean.data);
                        }

                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the send button has an action here; other clicks fall through to the default
        // branch.
        switch (view.getId()) {
            case R.id.tv_send:
                boolean isLogin = LoginUserModel.isLogin();
                // A logged-out user is sent to the login screen and nothing is posted.
                if (!isLogin) {
                    StartActivityUtil.startLoginActivity(getActivity());
                    return;
                }else {
                    sendMess();
                }

                break;
            default:
                break;
        }
    }

    private void sendMess() {
        SendMessRequest mRequest = new SendMessRequest();
        // The text is sent as it stands, so an empty input is also posted.
        String productName = etContent.getText().toString();
        mRequest.broadcastId = TextLivingActivity.mId;
        mRequest.type = 5;
        mRequest.content = productName;


        Gson mGson = new Gson();
        String mJson = mGson.toJson(mRequest);
        RequestBody mRequestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        String mSessionID = SpTools.getString(BaseApplication.getAppContext(), "user_token", "");

        LiveApiService mGetCodeService = NetWorkManager.getLiveApiService();

        Observable<SendMessResult> mGetCodeResultObservable = mGetCodeService.getLiveSendMess(mRequestBody, mSessionID);

        mGetCodeResultObservable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<SendMessResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(SendMessResult bean) {
                if (bean != null) {
                    LogUtils.e("TAG", "---onNext---" + bean.toString());
                    int code = bean.code;
                    if (200 == code) {
                        // The returned message is copied into the list's DTO type with msgType 1
                        // so the adapter can render it. isShow keeps its default, so the new
                        // message gets no date header.
                        SendMessResult.DataDTO dataDTO=bean.data;
                        TextLiveMessListResult.DataDTO dataDTO1=new TextLiveMessListResult.DataDTO();
                        dataDTO1.fromName=dataDTO.fromName;
                        dataDTO1.fromId=dataDTO.fromId;
                        dataDTO1.content=dataDTO.content;
                        dataDTO1.msgType=1;
                        dataDTO1.fromAvatar=dataDTO.fromAvatar;
                        dataDTO1.time=dataDTO.time;
                        // The adapter is null until the first load has succeeded; in that case the
                        // sent message is not shown, but the input is still cleared.
                        if (liveAdapter != null) {
                            liveAdapter.insertDatas(dataDTO1);
                        }
                        // The input is cleared only on a 200 response, so after a failed send the
                        // text stays in the field.
                        etContent.setText("");
                        if (liveAdapter != null) {
                            mRecyclerView.smoothScrollToPosition(liveAdapter.getItemCount());
                        }
                        KeyboardUtil.hideKeyboard(getActivity());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");
            }
        });
    }
}
