/*
 * Shows a tabbed pager of subscription pages, one tab per category that the server returns.
 * onCreate binds the views and requests the categories. A response with code 200 rebuilds the
 * fragment and title lists, installs a new adapter and binds the tab strip to the pager.
 * onHttpData, called through the base class, retries the category request while no pages exist,
 * and otherwise tells the visible page to reload its list. The observer's token-refresh callback
 * is forwarded as an EventRefToken on the default EventBus.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.entity.event.EventRefToken;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.fragment.subcribe.SubManagerTempFragment;
import com.rentetia.fortune.request.MessageTypeRequest;
import com.rentetia.lib.bean.MessageTypeResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SubscribeManagerActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tvTitle;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * The fragment list and the title list run in parallel, so index i of each belongs to the same
     * category. The adapter holds these same list objects and writes back into this one.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private mPagerAdapter adapter;
    /**
     * Gives the status bar the title background colour, and makes the layout fit the system
     * windows so content is not drawn under the bar.
     */
    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.subscribe_color_title_bg)
                .fitsSystemWindows(true);

        immersionBar.init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_manager);
        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订阅管理");

        mTabLayout = findViewById(R.id.tb_course_type);
        mViewPager = findViewById(R.id.vp_subscribe);

        // The tabs stay empty until this request answers. There are no pages before then, so
        // onHttpData takes its retry branch.
        getMessageType();

        ivBack.setOnClickListener(this);
    }

    @Override
    public void onHttpData(String msg, int requestType) {
        super.onHttpData(msg, requestType);
        // An empty fragment list means no category response has been applied yet, so the fetch is
        // repeated. Otherwise only the page at the pager's current index is refreshed.
        if(fragments.size() == 0){

            getMessageType();
        }else{
            ((SubManagerTempFragment) fragments.get(mViewPager.getCurrentItem())).getSubManagerList();
        }
    }
    private void getMessageType() {
        MessageTypeRequest mMessageTypeRequest = new MessageTypeRequest();
        mMessageTypeRequest.prentType = 1;
        String requestBody = new Gson().toJson(mMessageTypeRequest);
        // The Gson JSON string is sent as the request body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);

        NetWorkManager.getApiService()
                .getMessageType(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<MessageTypeResult>(){
                    @Override
                    public void onNext(MessageTypeResult mResult) {
                        super.onNext(mResult);
                        // Only code 200 rebuilds the tabs. Any other code leaves the existing
                        // pages and titles as they are.
                        if(200 == mResult.code){
                            // Both lists are cleared before refilling so that a repeated response
                            // does not append duplicate tabs. The previous adapter holds these
                            // same lists.
                            fragments.clear();
                            titles.clear();

                            List<MessageTypeResult.DataDTO> lsts = mResult.data;
                            // For each category, the name becomes the tab title and its
                            // productCategoryId goes to a new page fragment. A response with three
                            // entries gives three tabs in server order.
                            for (int i = 0; i < lsts.size(); i++) {
                                titles.add(i, lsts.get(i).name);
                                int productCategoryId = lsts.get(i).productCategoryId;
                                fragments.add(SubManagerTempFragment.newInstance(productCategoryId));
                            }
                            // A fresh adapter is built on every successful response. It uses the
                            // activity's FragmentManager and takes the shared lists by reference.
                            adapter = new mPagerAdapter(getSupportFragmentManager(),titles,fragments);
                            mViewPager.setAdapter(adapter);
                            // The tab layout reads its titles from the pager's adapter, so it is
                            // bound only after setAdapter.
                            mTabLayout.setViewPager(mViewPager);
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
     * Pager adapter over the activity's title and fragment lists. Its count, titles and pages come
     * straight from those lists.
     */
    private class mPagerAdapter extends FragmentPagerAdapter{

        private List<String> mTitles;
        private List<Fragment> mFragmentList;

        public mPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.mTitles=titles;
            this.mFragmentList = fragments;

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // With an empty list there is no page to return, and null is returned.
            if(mFragmentList.size()!=0){
                final Fragment baseFragment =  mFragmentList.get(position);
                return baseFragment;
            }
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The fragment manager may hand back a restored page, so the list follows what is shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mFragmentList == null?0:mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by the same index as fragments. An empty title list gives an
            // empty title.
            if(mTitles.size()!=0){
                return mTitles.get(position);
            }
            return "";
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept, not destroyed
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
