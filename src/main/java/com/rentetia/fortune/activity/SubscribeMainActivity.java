package com.rentetia.fortune.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.data.tcp.TcpMess102Result;
import com.example.marketmain.entity.event.EventPush;
import com.example.marketmain.entity.event.EventRefToken;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.fragment.subcribe.SubListFragment;
import com.rentetia.fortune.request.MessageReadRequest;
import com.rentetia.fortune.request.MessageTypeRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.MessageTypeResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/SubscribeMainActivity")
public class SubscribeMainActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSetting;
    ImageView ivDelete;
    private mPagerAdapter adapter;
    private List<SubListFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public static SlidingTabLayout mTabLayout;
    public static List<String> childType = new ArrayList<>();

    public ViewPager mViewPager;
    protected CompositeDisposable disposables = new CompositeDisposable();


    private void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.subscribe_color_title_bg)
                .fitsSystemWindows(true);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_main);
        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivDelete = findViewById(R.id.iv_delete);
        ivSetting = findViewById(R.id.iv_setting);
        tvTitle.setText("我的订阅");
        ivSetting.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);

        mTabLayout = findViewById(R.id.tb_course_type);
        mViewPager = findViewById(R.id.vp_subscribe);

        loadData();

        ivBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }


    @Override
    public void onHttpData(String searchKey, int type) {
        super.onHttpData(searchKey, type);
        if (fragments.size() == 0) {
            loadData();
        } else {
            fragments.get(mViewPager.getCurrentItem()).loadData(1);
        }
    }

    private void loadData() {// 获取消息类型
        MessageTypeRequest request = new MessageTypeRequest();
        request.prentType = 1;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody body = FormBody.create(mediaType, gson.toJson(request));
        NetWorkManager.getApiService().getMessageType(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<MessageTypeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MessageTypeResult messageTypeResult) {
                        super.onNext(messageTypeResult);
                        if (200 == messageTypeResult.code.intValue()) {
                            fragments.clear();
                            titles.clear();
                            childType.clear();
                            LogUtils.e("---initFragment0---");
                            List<MessageTypeResult.DataDTO> dataList = messageTypeResult.data;
                            for (int i = 0; i < dataList.size(); i++) {
                                MessageTypeResult.DataDTO data = dataList.get(i);
                                titles.add(i, data.name);
                                childType.add(data.id + "");
                                SubListFragment fragment = SubListFragment.newInstance(data.id.toString());
                                fragments.add(fragment);
                            }
                            adapter = new mPagerAdapter(getSupportFragmentManager(), titles, fragments);
                            mViewPager.setAdapter(adapter);
                            mTabLayout.setViewPager(mViewPager);
                            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                                MsgView msgView = mTabLayout.getMsgView(i);
                                msgView.setBackgroundColor(Color.parseColor("#447BF2"));
                                msgView.setTextSize(7.0f);
                                msgView.setMaxLines(1);
                                int count = dataList.get(i).count;
                                if (count > 0) {
                                    mTabLayout.showMsg(i, count);
                                }
                                mTabLayout.setMsgMargin(i, -15, 10);
                                msgView.setTag(count);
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

    @Override
    protected void onResume() {
        super.onResume();

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            int count = (Integer) mTabLayout.getMsgView(i).getTag();
            if (count > 0) {
                mTabLayout.showMsg(i, count);
            } else {
                mTabLayout.hideMsg(i);
            }
        }
    }

    @Subscribe
    public void onEvent(EventPush message) {
        TcpMess102Result tcpMess102Result = message.tcp102;
        if (tcpMess102Result != null) {
            int index = childType.indexOf(tcpMess102Result.msgChildType + "");
            if (index != -1) {
                MsgView mMsgView = mTabLayout.getMsgView(index);
                int temp = (Integer) mMsgView.getTag();
                temp = temp + 1;
                mMsgView.setTag(temp);
                mTabLayout.showMsg(index, temp);
                fragments.get(index).toRefresh(childType.get(index));

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        mTabLayout = null;
        childType.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                messRead();

                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, SubscribeManagerActivity.class));

                break;
        }
    }

    private void messRead() {
        MessageReadRequest request = new MessageReadRequest();
        request.messageId = "";
        request.msgType = 1;
        request.msgChildType = "";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody body = FormBody.create(mediaType, gson.toJson(request));
        NetWorkManager.getApiService().getMessageRead(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult baseInforOfResult) {
                        super.onNext(baseInforOfResult);
                        if (200 == baseInforOfResult.code.intValue()) {
                            ToastUtils.toastMessage("消息已经全部已读");
                            LogUtils.e("---onBindViewHolder1---");
                            SpTools.setInt(SubscribeMainActivity.this, "info_sub_unread_num", 0);
                            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                                fragments.get(i).toRefresh(childType.get(i));
                                mTabLayout.getMsgView(i).setTag(0);
                                mTabLayout.hideMsg(i);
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


    public interface ToRefrshListener {
        void toRefresh(String type);

    }

    /**
     * 给fragment传递数据
     */
    private class mPagerAdapter extends FragmentStatePagerAdapter {


        private List<String> mTitles;
        private List<SubListFragment> mFragmentList;

        public mPagerAdapter(FragmentManager fm, List<String> mTitles, List<SubListFragment> mFragments) {
            super(fm);
            this.mTitles = mTitles;
            this.mFragmentList = mFragments;
        }

        @Override
        public SubListFragment getItem(int position) {
            SubListFragment fragment = null;
            if (mFragmentList.size() != 0) {
                fragment = mFragmentList.get(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            int i = 0;
            if (mFragmentList != null) {
                i = mFragmentList.size();
            }
            return i;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            if (mTitles.size() != 0) {
                title = mTitles.get(position);
            }
            return title;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的 fragment
        }

    }

}
