/*
 * Shows one swipeable page per trade account, with a tab strip of account names above it. The
 * account list arrives as an intent extra and is filtered to entries whose show type is "1". That
 * filtered list drives both the tab titles and the fragments built by createPageFragment. Building
 * the adapter and tabs is put off by loadPagesAndSelect until the main message queue is idle. When
 * an EventTradeChange arrives, the list is replaced, the account on screen is looked up in the new
 * list, and its position is planted in the pager before the pages are rebuilt.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTradeChange;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.TradeFragmentAdapter;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageTradeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

import rx.binding.widget.view.ViewClickObservables;

/**
 * 交易记录页面
 */
@Route(path = "/simulation/tradeInfo")
public class PageCounselorTrade extends BaseActivity {

    @BindView(R2.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R2.id.uv_counselor_pager)
    ViewPager uvCounselorPager;
    @BindView(R2.id.rl_title_bar)
    ConstraintLayout rlTitleBar;
    @BindView(R2.id.iv_back_img)
    ImageView ivBackImg;
    @BindView(R2.id.iv_add_note)
    ImageView ivAddNote;

    /**
     * Filled from the intent in initData and replaced by onEventTradeChange. setupPagerAdapter
     * removes hidden entries from it in place, so createPageFragment can use page positions as
     * indexes into this list.
     */
    List<UIUserTradeAccount> accountList;

    private void setupTabIndicator(List<String> titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null or empty title list gives no tabs.
                return (titleList != null && titleList.size() > 0) ? titleList.size() : 0;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 13 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(ContextCompat.getColor(context, R.color.white_c));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                titleView.setSelectTextSize(18);
                // Only the tab matching the pager's current item at build time gets a bold
                // typeface. The 18 versus 16 size switch is left to the selected and unselected
                // settings.
                if (index == uvCounselorPager.getCurrentItem()) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                titleView.setUnSelectTextSize(16);
                titleView.setIsBold(true);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.white_c));
                // Tapping a tab scrolls the pager to its page with animation.
                titleView.setOnClickListener(click -> uvCounselorPager.setCurrentItem(index,true));
                titleView.setText(titleList.get(index));
                return titleView;
            }
        });

        miCenterTab.setNavigator(commonNavigator);


        // Feeds the pager's scroll and selection callbacks to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(miCenterTab, uvCounselorPager);
    }

    /**
     * Writes ViewPager's private mRestoredCurItem through reflection. ViewPager reads that field
     * the next time an adapter is set and opens on that index. Any failure is only printed, which
     * leaves the pager on its default page.
     */
    private void restoreCurrentItem(int currentItemIndex){
        try {
            Field field = uvCounselorPager.getClass().getDeclaredField("mRestoredCurItem");
            field.setAccessible(true);
            field.setInt(uvCounselorPager, currentItemIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupPagerAdapter() {
        TradeFragmentAdapter tradeFragmentAdapter = new TradeFragmentAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                return PageCounselorTrade.this.createPageFragment(position);
            }
        };
        // With a null or empty list, no adapter or tabs are set, so the pager stays empty.
        if (ListUtils.isNotEmpty(accountList)) {
            List<String> titleList = new ArrayList<>();
            Iterator<UIUserTradeAccount> iterator = accountList.iterator();
            while (iterator.hasNext()) {
                UIUserTradeAccount account = iterator.next();
                if (null != account) {
                    // Each account whose show type is not exactly "1" is removed through the
                    // iterator, so accountList and titleList keep the same order. Null entries get
                    // no title. Example: types "1", "0", "1" keep entries 0 and 2, which become
                    // pages 0 and 1.
                    if (TextUtils.isEmpty(account.getShowType()) || !"1".equals(account.getShowType())) {
                        iterator.remove();
                    } else {
                        // Appending "" turns a null name into the text "null".
                        titleList.add(account.getTacticsName() + "");
                    }
                }
            }
            tradeFragmentAdapter.setTitleList(titleList);
            uvCounselorPager.setAdapter(tradeFragmentAdapter);
            setupTabIndicator(titleList);
        }
    }

    @Override
    protected void S() {
        //设置共同沉浸式样式
        g = ImmersionBar.with(this);
        // Pads the title bar for the status bar and asks for light status-bar text. init applies
        // the settings.
        g.titleBar(rlTitleBar, true).statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_counselo_trade;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Unchecked cast of the serializable extra. A missing extra leaves the list null and the
        // pager empty.
        accountList = (List<UIUserTradeAccount>) getIntent().getSerializableExtra("mUserTradeAccountList");
        String userType = UserUtils.getStepTradeType();
        // A step trade type of exactly "0" hides the add-note button. INVISIBLE keeps the button's
        // space in the layout.
        if (!TextUtils.isEmpty(userType) && userType.equals("0")) {
            ivAddNote.setVisibility(View.INVISIBLE);
        }
        loadPagesAndSelect(0);

        // throttleFirst passes the first click and drops others within 500 ms. The lifecycle
        // binding ends the subscription along with the activity.
        ViewClickObservables.clicks(ivBackImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(click -> e0());

        ViewClickObservables.clicks(ivAddNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(click -> {
                    e("/simulation/editType");
                });

    }

    /**
     * 创建fragment
     */
    public BaseFragment createPageFragment(int position) {
        PageTradeFragment pageTradeFragment = new PageTradeFragment();
        // Without accounts, the fragment gets no arguments. Otherwise the account at the page's
        // index supplies the id and title under these keys.
        if (ListUtils.isNotEmpty(accountList)) {
            Bundle bundle = new Bundle();
            String mAccountId = accountList.get(position).getAccountId();
            String mAccountTitle = accountList.get(position).getTacticsName();
            bundle.putString("BUNDLE_ACCOUNT_ID", mAccountId);
            bundle.putString("BUNDLE_ACCOUNT_TITLE", mAccountTitle);
            pageTradeFragment.setArguments(bundle);
        }
        return pageTradeFragment;
    }

    public void loadPagesAndSelect(int pos) {
        // Runs once, when the calling thread's queue next has no pending messages. Returning false
        // removes the handler after that call. For pos 0 the pager's default page stands; any
        // other pos also moves the indicator there, to match the page planted by
        // restoreCurrentItem.
        Looper.myQueue().addIdleHandler(() -> {
            setupPagerAdapter();
            if (pos != 0) {
                miCenterTab.onPageSelected(pos);
            }

            return false;
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * true 表示注册
     * false 表示不注册
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventTradeChange(EventTradeChange eventTradeChange) {
        // Events with no accounts are ignored, and the current pages stay.
        if (null != eventTradeChange && ListUtils.isNotEmpty(eventTradeChange.getUiUserTradeAccountList())) {
            String accountId = null;
            if (null != uvCounselorPager) {
                int currentItem = uvCounselorPager.getCurrentItem();
                // Remembers the account id of the page on screen. The bounds check guards against
                // an index left over from a longer list.
                UIUserTradeAccount uiUserTradeAccount = ListUtils.isNotEmpty(accountList) && currentItem < accountList.size() ? accountList.get(currentItem) : null;
                if (null != uiUserTradeAccount) {
                    accountId = uiUserTradeAccount.getAccountId();
                }
            }
            // The AtomicInteger is a mutable holder that the lambdas below can write.
            AtomicInteger newIndex = new AtomicInteger();
            newIndex.set(0);
            String finalAccountId = accountId;
            // Applies the same show-type rule as setupPagerAdapter, then finds the remembered id
            // in the filtered list. The loop does not stop at a match, so with duplicate ids the
            // last index wins. Example: the shown account has id A and the filtered list is B, C,
            // A, so newIndex becomes 2.
            Observable.fromIterable(eventTradeChange.getUiUserTradeAccountList())
                    .filter(account -> null != account && !TextUtils.isEmpty(account.getShowType()) && "1".equals(account.getShowType()))
                    .toList()
                    .map(uiUserTradeAccounts -> {
                        if (!TextUtils.isEmpty(finalAccountId)) {
                            for (int i = 0; i < uiUserTradeAccounts.size(); i++) {
                                UIUserTradeAccount userTradeAccount = uiUserTradeAccounts.get(i);
                                if (null != userTradeAccount && finalAccountId.equals(userTradeAccount.getAccountId())) {
                                    newIndex.set(i);
                                }
                            }
                        }
                        return uiUserTradeAccounts;
                    })
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uiUserTradeAccounts -> {
                        // Runs on the main thread, where the pager is touched.
                        this.accountList = uiUserTradeAccounts;
                        // Index 0 needs no restore. For 2 in the example, mRestoredCurItem is set
                        // to 2 before the idle handler installs the new adapter, and the indicator
                        // then moves to 2.
                        if (newIndex.get() != 0) {
                            restoreCurrentItem(newIndex.get());
                        }
                        loadPagesAndSelect(newIndex.get());
                    }, Throwable::printStackTrace);
        }
    }
}
