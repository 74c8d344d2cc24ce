/*
 * Hosts the five-tab home screen. A bottom TabLayout's selection decides which of five lazily
 * created fragments is shown in R.id.content, and the previous fragment is hidden rather than
 * replaced. A tap flows from the tab listener into selectedPosition, then into updateTabIcons,
 * which calls showFragment and recolors every tab. The fragments and the selected index are
 * written to the saved state and read back in initData before the tabs are added, so the restored
 * tab is the one that ends up selected. It also relays sticky push events, tab-switch intents, a
 * one-time agreement dialog shown on idle, and a press-back-twice-to-exit gesture.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.message.entity.UMessage;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.activity.home.BottomTabs;
import com.rentetia.fortune.mvp.model.entity.EventCurricukum;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabMarketFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.widget.UserPrivateDialog;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/activity")
public class HomeActivity extends MvpActivity {

    /**
     * Each tab fragment stays null until its tab is first shown or it is restored from saved
     * state; once created it is reused, not recreated.
     */
    private TabHomePageFragment homePageFragment;//首页
    private TabMarketFragment marketFragment;//行情
    private TabOptionalFragment optionalFragment;//自选
    private TabCurriculumFragment curriculumFragment;//课程
    private TabUserFragment userFragment;//我的

    /**
     * The fragment currently visible in R.id.content; showFragment hides it before showing or
     * adding the next one, and it is null until the first tab is shown.
     */
    private BaseFragment currentFragment;

    /**
     * Keys under which onSaveInstanceState stores each fragment reference and initData reads it
     * back; a fragment added while currentFragment is still null also gets its key as its fragment
     * tag.
     */
    private static final String TAG_HOME_FRAGMENT = "tabHomeFragment";
    private static final String TAG_MARKET_FRAGMENT = "tabMarketFragment";
    private static final String TAG_OPTIONAL_FRAGMENT = "tabOptionalFragment";
    private static final String TAG_CURRICULUM_FRAGMENT = "tabCurriculumFragment";
    private static final String TAG_USER_FRAGMENT = "tabUserFragment";

    /**
     * The position is stored as a string, so initData parses it back with Integer.parseInt.
     */
    private static final String KEY_SELECT_POSITION = "select_position";
    /**
     * Index into the BottomTabs arrays and the showFragment switch; it is 0 (the first tab) unless
     * restored or changed by a tab selection.
     */
    private int selectedPosition=0;

    private UserPrivateDialog userPrivateDialog;
    private BasePopupView privateDialogPopup;

    @BindView(R.id.bottom_tab_layout)
    TabLayout bottomTabLayout;//底部导航

    @BindView(R.id.vw_line_model)
    View vwLineModel;

    private boolean paused = false;//暂停期间不再调整全局密度

    /**
     * Stores this activity's ImmersionBar in g and applies a white status bar with dark status-bar
     * font, passing 0.2f as the alpha argument.
     */
    @Override
    protected void S() {

        g= ImmersionBar.with(this);
        g.statusBarColor(R.color.white_c).statusBarDarkFont(true,0.2f).init();


    }

    /**
     * Returns the layout the base activity inflates; the bindings for bottomTabLayout and
     * vwLineModel need it to contain those ids.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener is registered before the tabs are added, so the addTab(..., true) call
        // below fires onTabSelected and shows the first fragment through the same path as a user
        // tap.
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Reselecting the current tab does not reach here, so showFragment runs only when
                // the tab actually changes.
                selectedPosition = tab.getPosition();
                updateTabIcons();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // On recreation the fragment manager has already re-attached the fragments; fetching them
        // by key lets showFragment find them with isAdded true and show them instead of adding
        // duplicates.
        if(savedInstanceState!=null){
            homePageFragment = (TabHomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_HOME_FRAGMENT);
            marketFragment = (TabMarketFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_MARKET_FRAGMENT);
            optionalFragment = (TabOptionalFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_OPTIONAL_FRAGMENT);
            curriculumFragment = (TabCurriculumFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_CURRICULUM_FRAGMENT);
            userFragment = (TabUserFragment) getSupportFragmentManager().getFragment(savedInstanceState, TAG_USER_FRAGMENT);

            String selectPosition = savedInstanceState.getString(KEY_SELECT_POSITION);
            // A missing or empty value keeps selectedPosition at 0.
            if (!TextUtils.isEmpty(selectPosition)) {
                selectedPosition = Integer.parseInt(selectPosition);
            }
        }

        // Builds one tab per BottomTabs icon and adds only the tab at selectedPosition with
        // selected=true; for example, a restored position of 2 selects the third tab and so shows
        // optionalFragment.
        for (int i = 0; i < BottomTabs.NORMAL_ICONS.length; i++) {
            if(i==selectedPosition){
                bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(BottomTabs.createTabView(this, i)),true);
            }else {
                bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(BottomTabs.createTabView(this, i)),false);
            }
        }

        // Deferred until the main queue first goes idle so the dialog does not compete with the
        // first layout and fragment transaction; returning false removes the handler after a
        // single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // The dialog is built only when UserUtils.getAgreement() returns null or empty, and the null checks
                // keep a second instance from being built.
                if(TextUtils.isEmpty(UserUtils.getAgreement())){
                    if(userPrivateDialog==null){
                        userPrivateDialog = new UserPrivateDialog(HomeActivity.this);
                    }
                    if(privateDialogPopup==null){
                        // Tapping outside dismisses the popup; the popup reference is kept.
                        privateDialogPopup = new XPopup.Builder(HomeActivity.this)
                                .dismissOnTouchOutside(true)
                                .asCustom(userPrivateDialog)
                                .show();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Every case runs the same steps for its fragment: create it if null, then add it to
     * R.id.content if it is not attached yet or show it if it is, hiding currentFragment first
     * either way. Hiding keeps every visited fragment alive with its state, so switching back
     * needs no rebuild. A position outside 0–4 commits an empty transaction.
     */
    private void showFragment(int position){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position){
            case 0:
                if (homePageFragment == null) {
                    homePageFragment = new TabHomePageFragment();
                }
                if (!homePageFragment.isAdded()) {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).add(R.id.content, homePageFragment);
                    }else{
                        transaction.add(R.id.content, homePageFragment, TAG_HOME_FRAGMENT);
                    }
                    currentFragment = homePageFragment;
                } else {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).show(homePageFragment);
                    }
                    currentFragment = homePageFragment;
                }

                break;
            case 1:
                if (marketFragment == null) {
                    marketFragment = new TabMarketFragment();
                }
                if (!marketFragment.isAdded()) {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).add(R.id.content, marketFragment);
                    }else{
                        transaction.add(R.id.content, marketFragment, TAG_MARKET_FRAGMENT);
                    }
                    currentFragment = marketFragment;
                } else {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).show(marketFragment);
                    }
                    currentFragment = marketFragment;
                }

                break;
            case 2:
                if (optionalFragment == null) {
                    optionalFragment = new TabOptionalFragment();
                }
                if (!optionalFragment.isAdded()) {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).add(R.id.content, optionalFragment);
                    }else{
                        transaction.add(R.id.content, optionalFragment, TAG_OPTIONAL_FRAGMENT);
                    }
                    currentFragment = optionalFragment;
                } else {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).show(optionalFragment);
                    }
                    currentFragment = optionalFragment;
                }

                break;
            case 3:
                if (curriculumFragment == null) {
                    curriculumFragment = new TabCurriculumFragment();
                }
                if (!curriculumFragment.isAdded()) {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).add(R.id.content, curriculumFragment);
                    }else{
                        transaction.add(R.id.content, curriculumFragment, TAG_CURRICULUM_FRAGMENT);
                    }
                    currentFragment = curriculumFragment;
                } else {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).show(curriculumFragment);
                    }
                    currentFragment = curriculumFragment;
                }

                break;
            case 4:
                if (userFragment == null) {
                    userFragment = new TabUserFragment();
                }
                if (!userFragment.isAdded()) {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).add(R.id.content, userFragment);
                    }else{
                        transaction.add(R.id.content, userFragment, TAG_USER_FRAGMENT);
                    }
                    currentFragment = userFragment;
                } else {
                    if(currentFragment!=null){
                        transaction.hide(currentFragment).show(userFragment);
                    }
                    currentFragment = userFragment;
                }

                break;
        }
        // The state-loss variant lets a tab switch that arrives after onSaveInstanceState, for
        // example from onNewIntent or a delayed push, commit instead of throwing; such a change
        // can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Shows the selected fragment, then walks every tab's custom view and swaps the icon and text
     * color. For example, with selectedPosition 1, tab 1 gets SELECTED_ICONS[1] and
     * tab_select_text_color, while the others get their NORMAL_ICONS entry and tab_text_color.
     * Each custom view from BottomTabs.createTabView must contain iv_bottom_icon and
     * tv_bottom_name.
     */
    private void updateTabIcons() {
        showFragment(selectedPosition);
        for (int i = 0; i < bottomTabLayout.getTabCount(); i++) {
            View tab = bottomTabLayout.getTabAt(i).getCustomView();
            ImageView img_bottom = tab.findViewById(R.id.iv_bottom_icon);
            TextView tv_bottom = tab.findViewById(R.id.tv_bottom_name);
            if (i == selectedPosition) {
                img_bottom.setImageResource(BottomTabs.SELECTED_ICONS[i]);
                tv_bottom.setTextColor(ContextCompat.getColor(this,R.color.tab_select_text_color));
            } else {
                img_bottom.setImageResource(BottomTabs.NORMAL_ICONS[i]);
                tv_bottom.setTextColor(ContextCompat.getColor(this,R.color.tab_text_color));
            }
        }
    }

    /**
     * Every resource lookup re-applies the global density conversion while the activity is in the
     * foreground; the paused flag stops this between onPause and onResume.
     */
    @Override
    public Resources getResources() {
        if (!paused) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Only fragments that have been created are saved; a tab never visited has no entry and is
     * left null when initData restores.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (homePageFragment != null)
            getSupportFragmentManager().putFragment(outState, TAG_HOME_FRAGMENT, homePageFragment);
        if (marketFragment != null)
            getSupportFragmentManager().putFragment(outState, TAG_MARKET_FRAGMENT, marketFragment);
        if (optionalFragment != null)
            getSupportFragmentManager().putFragment(outState, TAG_OPTIONAL_FRAGMENT, optionalFragment);
        if (curriculumFragment != null)
            getSupportFragmentManager().putFragment(outState, TAG_CURRICULUM_FRAGMENT, curriculumFragment);
        if (userFragment != null)
            getSupportFragmentManager().putFragment(outState,TAG_USER_FRAGMENT,userFragment);

        // The position is saved as its decimal string, so 3 becomes "3", matching the getString
        // read in initData.
        if (-1 != selectedPosition) {
            outState.putString(KEY_SELECT_POSITION, selectedPosition + "");
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Handles a relaunch of this already-running activity: the int extra "index" picks a tab, and
     * 0 or a missing extra (getInt defaults to 0) leaves the current tab alone. For index 3 a
     * sticky EventCurricukum is posted before selecting, so a subscriber that registers later
     * still receives it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle data = intent.getExtras();
        if(data!=null){
            int index = data.getInt("index");
            if(index != 0){
                if(index == 3){
                    EventBusManager.getInstance().postSticky(new EventCurricukum());
                }
                selectTab(index);
            }
        }
    }

    /**
     * Selecting the tab runs the listener from initData, which updates selectedPosition, the
     * visible fragment and the icons; index must lie between 0 and the tab count minus one.
     */
    public void selectTab(int index) {
        bottomTabLayout.getTabAt(index).select();
    }

    /**
     * Sticky, so a push posted before this subscriber registered is still delivered; removing it
     * stops redelivery to later subscribers, and handling is deferred 300 ms through l_2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventPush(UMessage data) {
        if (data != null) {
            EventBus.getDefault().removeStickyEvent(data);
            //延迟处理推送消息
            l_2.postDelayed(() -> ActionNavigator.handlePush(HomeActivity.this, data), 300);
        }
    }

    //两秒内连按两次返回键退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts, so holding the key does not reach the exit path
        // through auto-repeat.
        if(keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
            final long currentTime = System.currentTimeMillis();

            // The first-press timestamp lives under "exittime" in the app component's shared
            // extras map rather than in a field, and a delayed removal clears it 2000 ms after the
            // first press.
            Object exitTime = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(HomeActivity.this).extras().get("exittime");
            if (exitTime == null) {
                Toast.makeText(HomeActivity.this, getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(HomeActivity.this).extras().put("exittime", currentTime);
                l_2.postDelayed(() -> com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(HomeActivity.this).extras().remove("exittime"), 2000);
            } else {
                // A second press within the window exits the whole app; for example, a first press
                // at 10,000 ms and a second at 11,200 gives 1,200 < 2000. A later press only
                // clears the key, without a toast.
                final long temp = (Long) exitTime;
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(HomeActivity.this).extras().remove("exittime");

                if(currentTime - temp < 2000){
                    try {
                        com.jess.arms.integration.AppManager.getAppManager().appExit();
                    } catch (Exception e) {
                        timber.log.Timber.d(HomeActivity.class.getName(), new Object[]{e.getMessage()});
                    }
                }
            }

            // The back key is consumed in both branches, so the default back handling never
            // finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
