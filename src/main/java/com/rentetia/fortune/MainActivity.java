/*
 * Hosts the app's main screen: a bottom navigation bar that swaps six fragments inside one
 * FrameLayout, plus session handling shared by the whole app. EventBus subscribers handle tab
 * jumps, token refreshes, logout and login, and each network reply feeds back into those events. A
 * process-wide lifecycle observer connects the market socket when the app comes to the foreground
 * and disconnects it when the app goes to the background. While the activity is resumed, a Handler
 * polls one stock's realtime quote every five seconds for the bar. Push, the update check, the Dca
 * SDK and crash reporting start only once the privacy agreement has been accepted.
 */
package com.rentetia.fortune;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.util.LogPrinter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.aispeech.dca.DcaConfig;
import com.aispeech.dca.DcaSdk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.example.marketmain.SocketMsgManager;
import com.example.marketmain.data.state.DefaultUiState;
import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventLoginOut;
import com.example.marketmain.entity.event.EventMainBottomNav;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.entity.event.EventRefTokenSuccess;
import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.net.StockServiceApi;
import com.example.marketmain.ui.market.NavigationMarketFragment;
import com.example.marketmain.ui.market.NavigationOptionalFragmentNew;
import com.example.marketmain.util.HomeChannelJumpUtil;
import com.example.marketmain.util.notch.NotchUtil;
import com.example.marketmain.viewmodel.OtherViewModel;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.pojo.Stock;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.BaseActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.fragment.ChoiceStockFragmentNew;
import com.rentetia.fortune.fragment.HomeFragmentNew;
import com.rentetia.fortune.fragment.MeFragmentNew;
import com.rentetia.fortune.fragment.SmartInvestFragmentNew;
import com.rentetia.fortune.push.MyPreferences;
import com.rentetia.fortune.request.AppUpdateRequest;
import com.rentetia.fortune.util.DeviceIdUtil;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.view.dialog.BiometricAuthHintDialog;
import com.rentetia.fortune.view.dialog.HomeDialogNew;
import com.rentetia.fortune.view.dialog.UpdateDialogNew;
import com.rentetia.fortune.view.navigation.MyBottomNavigationView;
import com.rentetia.lib.bean.AppUpdateResult;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

  private static final String TAG = MainActivity.class.getSimpleName();

  // 存储当前选中的 Tab 的位置
  private static final String CURRENT_TAB_POSITION = "current_tab_position";
  
  /**
   * This activity owns the socket: the process observer connects it, and logout, login changes,
   * going to the background and onDestroy disconnect it.
   */
  private SocketMsgManager mSocketMsgManager = new SocketMsgManager();
  /**
   * The single stock whose realtime quote the polling runnable requests and the bottom bar shows.
   */
  private Stock mSelectStock = new Stock("1A0001", 4352);
  
  /**
   * These tags are attached only when a fragment is the first one added (currentTab is null);
   * fragments added later go in without a tag.
   */
  private static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG";
  private static final String INVEST_FRAGMENT_TAG = "INVEST_FRAGMENT_TAG";
  private static final String CHOICE_FRAGMENT_TAG = "CHOICE_FRAGMENT_TAG";
  private static final String OPTION_FRAGMENT_TAG = "OPTION_FRAGMENT_TAG";
  private static final String MARKET_FRAGMENT_TAG = "MARKET_FRAGMENT_TAG";
  private static final String USER_FRAGMENT_TAG = "USER_FRAGMENT_TAG";
  /**
   * Static and public, so other classes can reach the bar; it is reassigned on every onCreate, so
   * after a recreate it points at the newest activity's view.
   */
  public static MyBottomNavigationView myBottomNavigationView;
  /**
   * The fragment now shown; selectPageTab hides it before showing or adding the next one, and a
   * null value means nothing has been added yet.
   */
  private Fragment currentTab;
  FrameLayout frameLayout;

  //=========================Fragment
  HomeFragmentNew mHomeFragment;
  SmartInvestFragmentNew mSmartInvestFragment;
  ChoiceStockFragmentNew mChoiceStockFragment;
  NavigationOptionalFragmentNew mOptionalFragment;
  MeFragmentNew mMeFragment;
  NavigationMarketFragment mMarketFragment;
  NetworkConnectChangedReceiver mNetworkChangeListener;

  /**
   * True from the moment a refresh request is sent until its observer reaches onComplete or
   * onError.
   */
  private boolean isRefToken = false;
  /** The app-foreground observer this activity added in initSDK; removed in onDestroy. */
  private DefaultLifecycleObserver mAppLifecycleObserver;

  /**
   * Maps the event's index to a bottom tab: 0 and 1 both select home, and unknown indexes do
   * nothing. For example, index 6 with innerIndex 2 selects the me tab and passes 2 to
   * MeFragmentNew. The fragment field is read right after the selection, and selectPageTab is the
   * only place that assigns it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainBottomNav(EventMainBottomNav event) {
    switch (event.getIndex()) {
      case 0:
      case 1:
        setBottomNavSelectItemId(R.id.ll_nav_home);
        mHomeFragment.onSelectTabByPosition(event.getInnerIndex());
        break;
      case 2:
        setBottomNavSelectItemId(R.id.ll_nav_invest);
        break;
      case 3:
        setBottomNavSelectItemId(R.id.ll_nav_stock);
        break;
      case 4:
        setBottomNavSelectItemId(R.id.ll_nav_option);
        break;
      case 5:
        setBottomNavSelectItemId(R.id.ll_nav_market);
        break;
      case 6:
        setBottomNavSelectItemId(R.id.ll_nav_me);
        mMeFragment.onTouchEventByType(event.getInnerIndex());
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventRefToken(EventRefToken eventRefToken) {
    // Drops repeat requests while a refresh is in flight. The flag is cleared in onComplete or
    // onError, so every EventRefToken posted before then is ignored.
    if (isRefToken) {
      return;
    }
    isRefToken = true;
    // Sends a body made from an empty object, so the JSON payload is "{}"; the server is expected
    // to identify the session from the request itself.
    RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new Object()));
    NetWorkManager.getApiService().resfrshToken(requestBody)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .subscribe(new NewObserver<RefreshTokenResult>() {
          @Override
          public void onNext(@NonNull RefreshTokenResult refreshTokenResult) {
            super.onNext(refreshTokenResult);
            // Only code 200 counts as success: the new token replaces user_token in shared
            // preferences, and listeners are told through EventRefTokenSuccess. Any other code
            // logs the user out with the server's message.
            if (200 == refreshTokenResult.code) {
              SpTools.setString(BaseApplication.getAppContext(), "user_token", refreshTokenResult.data);
              EventBus.getDefault().post(new EventRefTokenSuccess());
            } else {
              EventBus.getDefault().post(new EventLoginOut(refreshTokenResult.message));
            }
          }

          @Override
          public void onRefreshRequest() {
            super.onRefreshRequest();
            // Posts a fresh EventRefToken, which goes through the same isRefToken guard at the top
            // of this method.
            EventBus.getDefault().post(new EventRefToken());
          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
            isRefToken = false;
          }

          @Override
          public void onComplete() {
            super.onComplete();
            isRefToken = false;
          }
        });
    // Logged when the request is sent, not when it succeeds; requests dropped by the guard return
    // before reaching this line.
    addAppEventLog("Login_token_update");
  }

  @Override
  public void onHttpData(String data, int requestCode) {
    super.onHttpData(data, requestCode);
    if (null != mOptionalFragment) {
      mOptionalFragment.onVisible();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    overridePendingTransition(0, 0);
    // initSDK runs before anything else here so that the SDKs and the foreground observer exist
    // before the receiver, the network calls and the tabs are set up.
    initSDK();
    ARouter.getInstance().inject(this);
    mNetworkChangeListener = new NetworkConnectChangedReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // Listens for Wi-Fi state and network state broadcasts; the receiver reacts to them.
    registerReceiver(mNetworkChangeListener, filter);
    LogUtils.e("TAG", "---TestGood---" + Config.isOnline);
    // Push, the update check, the Dca SDK and crash reporting stay off until the user has accepted
    // the privacy agreement, so none of them start on a first launch before consent.
    if (hasAgreedAgreement()){
      PushAgent.getInstance(this).onAppStart();
      String deviceToken = PushAgent.getInstance(this).getRegistrationId();
      LogUtils.e("------onCreate------deviceToken="+deviceToken);
      // 获取APP版本更新信息
      getAppUpdate("0");
      initDcaSDK();
      // Config.isOnline picks the release or debug crash-report configuration; the third argument
      // turns Bugly's debug mode on only for the non-online build.
      if (Config.isOnline){
        CrashReport.initCrashReport(BaseApplication.getAppContext(), "YOUR_BUGLY_APP_ID_RELEASE", false);
      }else {
        CrashReport.initCrashReport(BaseApplication.getAppContext(), "YOUR_BUGLY_APP_ID_DEBUG", true);
      }
    }
    // Runs whether or not the agreement was accepted, so the trade-day flag is always requested.
    getTradeDayState();
    // Restores the tab saved by onSaveInstanceState after a recreate; on a fresh start the
    // position defaults to 0.
    int mCurrentTabId = savedInstanceState != null ? savedInstanceState.getInt(CURRENT_TAB_POSITION, 0) : 0;
    myBottomNavigationView = findViewById(R.id.my_bottom_navigation_view);
    frameLayout = findViewById(R.id.framelayout);
    // The listener is attached before the saved position is applied, so that first selection can
    // also be routed to selectPageTab.
    myBottomNavigationView.setOnItemSelectedListener(item -> {
      LogUtils.e("---curriculum2---" + item.getId());
      selectPageTab(item.getId());
      return true;
    });
    myBottomNavigationView.setSelectedByPosition(mCurrentTabId);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Writes the bar's current position under the key that onCreate reads back.
    outState.putInt(CURRENT_TAB_POSITION, myBottomNavigationView.getCurrentTabPosition());
  }

  /**
   * Reuses each fragment instance: on the first visit it is created and added, and on later visits
   * the current fragment is hidden and this one shown, so fragment state survives tab switches.
   * The market and optional tabs instead queue a remove before the add whenever the fragment is
   * not added. Unknown ids still commit an empty transaction and keep currentTab unchanged.
   */
  private void selectPageTab(int itemId) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    switch (itemId) {
      case R.id.ll_nav_home:
        LogUtils.e("MainActivity--mHomeFragment---"+mHomeFragment);
        if (mHomeFragment == null) {
          mHomeFragment = new HomeFragmentNew();
        }
        // isAdded is false both on the first visit and after the FragmentManager has dropped the
        // fragment, so both cases take the add path.
        if (!mHomeFragment.isAdded()) {
          if (currentTab != null) {
            ft.hide(currentTab).add(R.id.framelayout, mHomeFragment);
          } else {
            ft.add(R.id.framelayout, mHomeFragment, HOME_FRAGMENT_TAG);
          }
        } else {
          if (null != currentTab) {
            ft.hide(currentTab).show(mHomeFragment);
          }
        }
        currentTab = mHomeFragment;

        addAppEventLog("Home_enter_home_click");
        break;
      case R.id.ll_nav_invest:
        if (mSmartInvestFragment == null) {
          mSmartInvestFragment = new SmartInvestFragmentNew();
        }
        if (!mSmartInvestFragment.isAdded()) {
          if (currentTab != null) {
            ft.hide(currentTab).add(R.id.framelayout, mSmartInvestFragment);
          } else {
            ft.add(R.id.framelayout, mSmartInvestFragment, INVEST_FRAGMENT_TAG);
          }
        } else {
          if (null != currentTab) {
            ft.hide(currentTab).show(mSmartInvestFragment);
          }
        }
        currentTab = mSmartInvestFragment;

        addAppEventLog("Home_enter_investment_click");
        break;
      case R.id.ll_nav_market:
        if (mMarketFragment == null) {
          mMarketFragment = new NavigationMarketFragment();
        }
        // Unlike the other tabs, this queues remove followed by add, so any stale record of the
        // fragment is cleared before it is attached again.
        if (!mMarketFragment.isAdded()) {
          if (currentTab != null) {
            ft.hide(currentTab).remove(mMarketFragment).add(R.id.framelayout, mMarketFragment);
          } else {
            ft.remove(mMarketFragment).add(R.id.framelayout, mMarketFragment, MARKET_FRAGMENT_TAG);
          }
        } else {
          if (null != currentTab) {
            ft.hide(currentTab).show(mMarketFragment);
          }
        }
        currentTab = mMarketFragment;

        addAppEventLog("Home_enter_quotation_click");
        break;
      case R.id.ll_nav_me:
        if (mMeFragment == null) {
          mMeFragment = new MeFragmentNew();
        }
        if (!mMeFragment.isAdded()) {
          if (currentTab != null) {
            ft.hide(currentTab).add(R.id.framelayout, mMeFragment);
          } else {
            ft.add(R.id.framelayout, mMeFragment, USER_FRAGMENT_TAG);
          }
        } else {
          if (null != currentTab) {
            ft.hide(currentTab).show(mMeFragment);
          }
        }
        currentTab = mMeFragment;

        addAppEventLog("Home_enter_mine_click");
        break;
      case R.id.ll_nav_option:
        if (mOptionalFragment == null) {
          mOptionalFragment = new NavigationOptionalFragmentNew();
        }
        if (!mOptionalFragment.isAdded()) {
          if (currentTab != null) {
            ft.hide(currentTab).remove(mOptionalFragment).add(R.id.framelayout, mOptionalFragment);
          } else {
            ft.remove(mOptionalFragment).add(R.id.framelayout, mOptionalFragment, OPTION_FRAGMENT_TAG);
          }
        } else {
          if (null != currentTab) {
            ft.hide(currentTab).show(mOptionalFragment);
          }
        }
        currentTab = mOptionalFragment;

        addAppEventLog("Home_enter_choose_click");
        break;
      case R.id.ll_nav_stock:
          if (mChoiceStockFragment == null) {
            mChoiceStockFragment = new ChoiceStockFragmentNew();
          }
          if (!mChoiceStockFragment.isAdded()) {
            if (currentTab != null) {
              ft.hide(currentTab).add(R.id.framelayout, mChoiceStockFragment);
            } else {
              ft.add(R.id.framelayout, mChoiceStockFragment, CHOICE_FRAGMENT_TAG);
            }
          } else {
            if (null != currentTab) {
              ft.hide(currentTab).show(mChoiceStockFragment);
            }
          }
          currentTab = mChoiceStockFragment;
          break;
    }
    // commitAllowingStateLoss lets a tab switch posted after onSaveInstanceState go through
    // instead of throwing; the cost is that such a change can be lost if the activity is restored.
    ft.commitAllowingStateLoss();
  }

  /**
   * Selects a tab through the bar rather than calling selectPageTab directly, so the bar's
   * highlighted item and the shown fragment change together.
   */
  public void setBottomNavSelectItemId(int itemId) {
    LogUtils.e("---curriculum3---" + itemId);
    myBottomNavigationView.setSelectedById(itemId);
  }

  @Subscribe
  public void onLoginOut(EventLoginOut eventLoginOut) {
    LoginUserModel.logoutSuccess(this);
    StartActivityUtil.startLoginActivity(this);
    ToastUtils.toastMessage(eventLoginOut.getMessage());
    mSocketMsgManager.disconnect(true);
  }

  /**
   * Set when the app comes to the foreground; 0 means no foreground start has been seen yet.
   */
  private long startTime = 0;
  @Subscribe
  public void onLoginState(EventLogin eventLogin) {
    mSocketMsgManager.disconnect(true);
    if (eventLogin.option == EventLogin.Option.LOGIN_IN) {
      if (LoginUserModel.getBiometricAuthInfoByUID(this, LoginUserModel.getUserId()) == null) {
        // 未设置时 再次检测
        checkBiometric();
      }
    }
  }

  private void initSDK() {
    //  初始化SDK  用share preference来存
    MyPreferences myPreferences = MyPreferences.getInstance(getApplicationContext());
    boolean hasSDKInitialized = myPreferences.hasSDKInit();
    // A persisted flag limits app.initSdk to the first run after the preferences are created;
    // later launches skip it.
    if (!hasSDKInitialized) {
      BaseApplication app = BaseApplication.getApp();
      app.initSdk();
      myPreferences.setSDKInit(true);
    }
    // 注册应用程序生命周期回调
    ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver = new DefaultLifecycleObserver() {
      @Override
      public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Marks the foreground start so onStop can measure how long the app stayed visible.
        startTime = System.currentTimeMillis();
        //应用程序进入前台
        mSocketMsgManager.connect();
        BaseApplication.getApp().isRunInBackground = false;
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        //应用程序进入后台
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        // Skips logging if no onStart was recorded. For example, with onStart at 10000 ms and
        // onStop at 13500 ms, time is 3500, and both event maps are sent together.
        if (startTime != 0) {
          TreeMap<String, Object> o1 = AppEventConstant.getCommonEvent("Home_load_init", startTime, endTime);
          TreeMap<String, Object> o2 = AppEventConstant.getHomeLoadInit(time);
          addAppEventLog(o1, o2);
        }
        // Passes false here, while logout and login changes pass true; the socket is reconnected
        // in onStart.
        mSocketMsgManager.disconnect(false);
        BaseApplication.getApp().isRunInBackground = true;
      }
    });
  }

  /**
   * Turns on logging of every message the current thread's Looper dispatches, at ERROR level under
   * MAIN_HANDLER.
   */
  public void testHandler() {
    Looper.myLooper().setMessageLogging(new LogPrinter(Log.ERROR, "MAIN_HANDLER"));
    Looper.myLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        LogUtils.i("MAIN_HANDLER", "========");
        // Returning false removes the idle handler after it first runs, so it logs only once.
        return false;
      }
    });
  }

  private void initDcaSDK() {
  // SDK单例初始化

    DcaConfig config = new DcaConfig.Builder().apiKey("YOUR_DCA_API_KEY") // 填写自己的api_key
        .apiSecret("YOUR_DCA_API_SECRET")
        // 填写自己的api_secret
        .openDebugLog(true) // 开启debug模式
        .publicKey("YOUR_DCA_PUBLIC_KEY") //混合加密时的公钥
        .build();

    // Starts the Dca SDK with the credentials and key built above, with debug logging on.
    DcaSdk.initialize(this, config);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Removing before posting keeps only one polling chain alive, even if onResume runs twice
    // without an onPause between them; a delay of 0 runs the first poll on the next loop pass.
    mHandler.removeCallbacks(runnable);
    mHandler.postDelayed(runnable, 0);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops the polling chain, so no quotes are requested while the activity is not resumed.
    mHandler.removeCallbacks(runnable);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The process observer outlives this activity: it goes with it, and so does this activity's
    // socket, so a recreated MainActivity holds the only one.
    ProcessLifecycleOwner.get().getLifecycle().removeObserver(mAppLifecycleObserver);
    // Passes false, the same flag used when going to the background.
    mSocketMsgManager.disconnect(false);
  }
  
  /**
   * Each run requests one quote and then schedules itself again, so requests repeat every 5000 ms
   * until onPause removes the callback. mHandler is declared after this field but is only read
   * inside run, by which time it is set.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      ArrayList<Stock> stocks = new ArrayList<>();
      stocks.add(mSelectStock);
      StockServiceApi.getInstances().requestRealTime(stocks, mHandler);
      mHandler.postDelayed(this, 5000);
    }
  };
  
  /**
   * Bound to the Looper of the thread that builds the activity, normally the main thread, so
   * handleMessage can touch the bar directly.
   */
  private Handler mHandler = new Handler(Looper.myLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // Only messages with what 0x201 are handled; obj is cast to a list of Realtime, and other
        // codes are ignored.
        case 0x201:
          ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
          // An empty list leaves the bar's stock info unchanged; only the first entry is shown.
          if (realtimes.size() > 0) {
              Realtime realtime = realtimes.get(0);
              myBottomNavigationView.setIndexStockInfo(realtime);
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * 获取版本信息
   */
  private void getAppUpdate(String type) {
    // The request type, device id, device type "1" and version name are serialized to JSON;
    // onCreate passes type "0".
    AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
    appUpdateRequest.type = type;
    appUpdateRequest.phoneIdentification = DeviceIdUtil.getDeviceId(this);
    appUpdateRequest.deviceType = "1";
    appUpdateRequest.version = AppUtils.getAppVersionName();
    RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(appUpdateRequest));
    NetWorkManager.getApiService().getAppUpdate(requestBody)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .subscribe(new NewObserver<AppUpdateResult>() {
          @Override
          public void onNext(@NonNull AppUpdateResult appUpdateResult) {
            super.onNext(appUpdateResult);
            if (200 == appUpdateResult.code) {
              AppUpdateResult.DataBean baseDTO = appUpdateResult.data;
              LogUtils.e("---11111---" + appUpdateRequest.type + "----" + baseDTO.type);
              // Only replies to a type "0" request are acted on. Within those, data type 1 opens
              // the update dialog when the inner type is 1 or 2, and data type 2 opens the home
              // dialog when place is "1"; every other combination shows nothing.
              if ("0".equals(appUpdateRequest.type)) {//0 首页
                if (1 == baseDTO.type){ //更新
                  if (1 == baseDTO.data.type || 2 == baseDTO.data.type){
                    showUpdateDialog(baseDTO.data);
                  }
                }else if (2 == baseDTO.type){//弹窗
                  LogUtils.e("---111113---");
                  if ("1".equals(baseDTO.data.parameter.place)){
                    showHomeDialog(baseDTO.data);
                  }
                }
              }
            }
          }
          @Override
          public void onRefreshRequest() {
            super.onRefreshRequest();
            // Unlike onEventRefToken, this posts a RefreshTokenResult object, not an
            // EventRefToken.
            EventBus.getDefault().post(new RefreshTokenResult());
          }
        });
  }

  /**
   * 确认配置事件
   */
  private void confirmConfiguration(String param) {
    // The token is sent as an "Authorization" field inside the JSON body along with the device id
    // and the param.
    Map map = new HashMap();
    map.put("Authorization", LoginUserModel.getToken());
    map.put("phoneIdentification", DeviceIdUtil.getDeviceId(this));
    map.put("param", param);
    RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    NetWorkManager.getApiService().confirmConfiguration(requestBody)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .subscribe(new NewObserver<BaseInforOfResult>() {
          @Override
          public void onNext(@NonNull BaseInforOfResult result) {
            super.onNext(result);
          }
          @Override
          public void onRefreshRequest() {
            super.onRefreshRequest();
            EventBus.getDefault().post(new RefreshTokenResult());
          }
        });
  }

  /**
   * The view model is built directly and observed with this activity's lifecycle, so updates stop
   * once the activity is destroyed.
   */
  private void getTradeDayState() {
    OtherViewModel otherViewModel = new OtherViewModel();
    otherViewModel.getMTradeDayState().observe(this, (Observer<DefaultUiState<Integer>>) it -> {
      if (it.isSuccess()) {
        Integer tradeDay = it.getData();
        // The trade-day flag is set to true only when the data equals 1, and any other value sets
        // it to false; a failed state leaves the flag unchanged.
        MarketHelper.INSTANCE.setTradeDay(1 == tradeDay);
      }
    });
    otherViewModel.getTradeDayState();
  }

  /**
   * Shows the promotion image; tapping detail follows the action type, and dismissing the dialog
   * always confirms the configuration id, whether or not detail was tapped.
   */
  public void showHomeDialog(AppUpdateResult.DataBean.DataDTO dataDTO){
    HomeDialogNew homeDialog = new HomeDialogNew(this);
    homeDialog.setImageUrl(dataDTO.img);
    homeDialog.setDetailClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Type 0 copies the login flag, url and id into a banner item and routes it like a home
        // channel; type 1 opens the url in the in-app WebView; type 2 opens an external viewer.
        // Other types do nothing.
        if (dataDTO.actionType == 0){//跳转内部
          BannerResultBean.DataDTO adDTO = new BannerResultBean.DataDTO();
          adDTO.isLogin = dataDTO.isLogin;
          adDTO.parameter.url = dataDTO.parameter.url;
          adDTO.parameter.id = dataDTO.parameter.id;
          HomeChannelJumpUtil.homeChaneljump(MainActivity.this, adDTO);
        }else if (dataDTO.actionType == 1){//跳转H5
          WebViewActivity.startActivity("h5", dataDTO.parameter.url, MainActivity.this);
        }else if (dataDTO.actionType == 2){//跳转第三方
          // Only urls beginning with "http" (which covers "https") are handed to ACTION_VIEW;
          // anything else returns silently.
          if (!dataDTO.parameter.url.startsWith("http")) {
            return;
          }
          Uri uri = Uri.parse(dataDTO.parameter.url);
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          MainActivity.this.startActivity(intent);
        }
      }
    });
    // Runs on every dismissal, however the dialog was closed, so the server is told the
    // configuration was shown.
    homeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        confirmConfiguration(dataDTO.parameter.id);
      }
    });
    homeDialog.show();
  }

  public void showUpdateDialog(AppUpdateResult.DataBean.DataDTO dataDTO){
    AppUpdateResult.DataBean.DataDTO versionBean = dataDTO;
    int versionType = versionBean.type;
    UpdateDialogNew updateDialog = new UpdateDialogNew(this);
    updateDialog.setVersion(versionBean.newVersion);
    updateDialog.setContent(versionBean.content);
    updateDialog.setApkUrl(versionBean.url);
    // The close control is hidden only when the version type is 2; with type 1 the user can close
    // the dialog.
    updateDialog.setGoneClose(versionType == 2);
    updateDialog.show();
  }

  /**
   * 获取用户是否同意了隐私协议
   * @return 隐私协议
   */
  private boolean hasAgreedAgreement(){
    // The agreement flag is read from the same preferences store that holds the SDK-init flag.
    MyPreferences pref = MyPreferences.getInstance(MainActivity.this);
    return pref.hasAgreePrivacyAgreement();
  }

  /**
   * 获取应用程序名称
   */
  public static String getAppName(Context context) {
    // Returns the empty string if anything fails, including a labelRes of 0 that cannot be
    // resolved, because every Throwable is caught.
    String appName = "";
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      int labelRes = packageInfo.applicationInfo.labelRes;
      appName = context.getResources().getString(labelRes);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
    return appName;
  }

  @Override
  public void onBackPressed() {
    //先退出视频全屏窗口
    if (GSYVideoManager.backFromWindowFull(this))
      return;
    // Reached only when the video manager reports it did not leave a full-screen window.
    super.onBackPressed();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // getRootWindowInsets exists only from API 23, so older devices skip the notch detection and
    // nothing is saved.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NotchUtil.saveScreen(this, NotchUtil.IsNotchScreen(this, getWindow().getDecorView().getRootWindowInsets()));
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Every configuration change delivered here rebuilds the activity, which goes through
    // onSaveInstanceState, onDestroy and onCreate, so the current tab is restored and the observer
    // is replaced.
    this.recreate();
  }

  public void checkBiometric() {
    BiometricManager manager = BiometricManager.from(this);
    int canAuthenticate = manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);

    // The hint dialog opens when strong biometrics are available or when none are enrolled.
    // Missing or unavailable hardware is only logged, and any other status code falls through with
    // no action.
    switch (canAuthenticate) {
      case BiometricManager.BIOMETRIC_SUCCESS:
        LogUtils.i("MainActivity", "App can authenticate using biometrics.");
        LogUtils.i("MainActivity", "生物特征认证 - 可用");
        showBiometricAutHintDialog();
        break;
      case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
        LogUtils.i("MainActivity", "No biometric features available on this device.");
        LogUtils.i("MainActivity", "生物特征认证 - 硬件无");

        break;
      case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
        LogUtils.i("MainActivity", "Biometric features are currently unavailable.");
        LogUtils.i("MainActivity", "生物特征认证 - 硬件不可用");
        break;
      case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
        // Prompts the user to create credentials that your app accepts.
        LogUtils.i("MainActivity", "生物特征未注册");
        showBiometricAutHintDialog();
        break;
    }
  }

  /**
   * goToSettings opens the account security screen; confirm adds nothing beyond what the dialog
   * itself does.
   */
  public void showBiometricAutHintDialog() {
    BiometricAuthHintDialog biometricAuthHintDialog = new BiometricAuthHintDialog(this);
    biometricAuthHintDialog.setTitleContent(getResources().getString(R.string.login_dialog_biometric_auth_hint));
    biometricAuthHintDialog.setOnDialogClickListener(new BiometricAuthHintDialog.OnDialogClickListener() {
      @Override
      public void goToSettings() {
        Intent intent = new Intent(MainActivity.this, AccountSecurityActivity.class);
        // Passes false for key_is_verify when opening the account security screen.
        intent.putExtra("key_is_verify", false);
        startActivity(intent);
      }
      @Override
      public void confirm() {
      }
    });
    biometricAuthHintDialog.show();
  }
}
