/*
 * Drives a five-step flow that puts a speaker onto the phone's WiFi over Bluetooth and binds it to
 * the user: start, device search, WiFi entry, connecting, and a result layer. mPageNum records the
 * step, and each step's layout is shown over the earlier ones, so going back only hides the
 * current layer. Permission checks and the Bluetooth state broadcast both lead to a BLE scan that
 * fills the device list; choosing a device and entering WiFi credentials starts network
 * configuration through NetworkConfigClient. A successful configuration starts a Timer that polls
 * the device's network state every 3000 ms through the Handler, then requests an auth code,
 * authorizes and binds the device in the SDK and on the app server, and finally queries the device
 * list. A failure at any point of that chain shows the failure result layer, and the failures that
 * can happen while polling also stop the timer.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aispeech.dca.Callback2;
import com.aispeech.dca.DcaSdk;
import com.aispeech.dca.device.bean.DeviceBean;
import com.aispeech.dca.entity.device.DcaAuthCodeResult;
import com.aispeech.dca.entity.device.DeviceNetState;
import com.aispeech.dca.netconfig.NetworkConfigClient;
import com.aispeech.dca.netconfig.link.LinkManager;
import com.aispeech.dca.netconfig.link.ble.BleLinkManager;
import com.aispeech.dca.netconfig.link.softAp.SoftApLinkManager;
import com.aispeech.dca.netconfig.scan.DeviceScanner;
import com.aispeech.dca.netconfig.scan.ScanCallback;
import com.aispeech.dca.netconfig.scan.ScanResult;
import com.aispeech.dui.account.AccountManager;
import com.aispeech.dui.account.OAuthManager;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.PermissionHintDialog;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.BleDeviceListAdapter;
import com.rentetia.fortune.request.BindSpeakerBoxRequest;
import com.rentetia.fortune.util.GPSUtils;
import com.widget.rippleview.RippleView;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 配网
 */

public class BlueToothActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "BleNetworkActivity";
    LinearLayout llFourthConnet;
    TextView tvMore;
    LinearLayout llThirdLogin;
    RelativeLayout llFirstStart;
    RelativeLayout rlSecondSearch;
    LinearLayout llFifthResult;
    TextView tvTitle;
    private EditText wifiName;
    private EditText wifiPsw;
    private List<ScanResult> mScanList = new ArrayList<>();
    private TextView msg;
    private BleDeviceListAdapter mAdapterList;
    private SoftApLinkManager apLinkManager;
    private BluetoothAdapter bluetoothAdapter;

    private RecyclerView recyclerView;
    private DeviceScanner mDeviceScanner;
    /**
     * Holds the request code of the most recent requestStoragePermission call;
     * onRequestPermissionsResult compares against it, so a result is only judged when its code
     * matches. Every call in this class passes 1.
     */
    private int REQUEST_CODE_PERMISSION = 9;

    private RippleView rippleView;
    TextView tvFirshStart;
    private ImageView ivFourFlash;
    private TextView tvFifBack;
    private ImageView ivThirdNameClear;
    private TextView tvFifUnbind;
    private TextView tvFiveTitle;
    private ImageView ivThirdPwdClear;
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    // 点击Item 选中音箱进行配网
    private final NetworkConfigClient mClient = new NetworkConfigClient();
    /**
     * What value for the polling tick posted by the timer task; it is handled next to the nested
     * handler's codes 0 and 1 and the timeout code 3, so all four must stay distinct.
     */
    private final static int MSG_GET_DEVICE_NETWORK = 2;
    /**
     * 配网超时
     **/
    private static final int MSG_CONFIG_NETWORK_TIMEOUT = 3;
    private DeviceNetState mDeviceNetState;
    ImageView ivBack;
    TextView tvFourhCancel;
    TextView tvSecondGoon;
    /**
     * Set when a list item is tapped and consumed by the continue button, which hands it to the
     * handler and then nulls it, so returning to the search step needs a new choice.
     */
    private BluetoothDevice bluetoothDeviceSelect = null;
    /**
     * Becomes true only after the handler has taken a selected device and built linkManager and
     * uid; the connect button starts configuration only when it is set.
     */
    private boolean isCanConnectNet = false;
    private ImageView ivFiveBindStatus;
    /**
     * Built as the user id, an underscore and the current millisecond time, e.g. user 42 at 12345
     * ms gives 42_12345. The same value goes out with the WiFi credentials and is later used to
     * ask for that device's network state, so both calls must see the same uid.
     */
    private String uid;
    LinkManager linkManager;
    private BluetoothDevice mDevice;
    private Context mContext;
    private NetworkConfigHandler mHandler;
    /**
     * Minimum gap in milliseconds between rescan taps accepted by isFirstClick; static like
     * lastClickTime, so it is shared by every instance of this activity.
     */
    private static int spaceTime = 5000;//规定有效时间
    private static long lastClickTime;
    /**
     * Names already promoted to the top of the list; nothing here clears it, so within one
     * activity a matching name is inserted at the top only the first time any scan batch reports
     * it.
     */
    private List<String> bleNameList = new ArrayList<>();

    /**
     * Number of polling ticks in the current round; stopTimer resets it to 0.
     */
    private int repeateCount;
    /**
     * Device id from the latest network-state reply; saved to preferences once the server bind
     * succeeds.
     */
    private String mDeviceId = "";
    /**
     * Used below Android 12, where Bluetooth access is the install-time BLUETOOTH permission and
     * scanning depends on location permission.
     */
    private String[] permissionArrayOld = new String[]{Manifest.permission.BLUETOOTH,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Used on Android 12 (S) and later, which adds runtime BLUETOOTH_SCAN, BLUETOOTH_CONNECT and
     * BLUETOOTH_ADVERTISE. requestStoragePermission inspects index 1, so the order matters: index
     * 1 is coarse location in the old array and fine location here, which decides whether the
     * explanation dialog appears.
     */
    private String[] permissionArrayNew = new String[]{
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN};


    /**
     * 1.检测蓝牙是否打开
     * 2.检测定位权限是否打开  没有页面跳转
     * 3.开始蓝牙搜索
     * 4.登录
     * 5.蓝牙连接  修改UI （表示在想哪里连接网络）
     * 6.配网
     * 7.绑定音箱设备
     */

    private void initImmersionBar() {
        // Colors the status bar with the title background and keeps content clear of the system
        // bars; init applies both settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bluetooth_color_title_bg).fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth);
        initImmersionBar();
        recyclerView = findViewById(R.id.recycler_view);
        wifiName = findViewById(R.id.et_wifi_name);
        wifiPsw = findViewById(R.id.et_wifi_pwd);
        msg = findViewById(R.id.msg);
        findViewById(R.id.btn_again).setOnClickListener(this);
        tvTwoSearchReply = (TextView) findViewById(R.id.tv_two_search_reply);

        rippleView = findViewById(R.id.iv_search_loading);
        ivFourFlash = (ImageView) findViewById(R.id.iv_four_flash);
        ivThirdNameClear = (ImageView) findViewById(R.id.wifi_name_clear);
        ivThirdPwdClear = (ImageView) findViewById(R.id.wifi_pwd_clear);
        tvFifBack = (TextView) findViewById(R.id.tv_fifth_back);
        tvFifUnbind = (TextView) findViewById(R.id.tv_fifth_rebind);
        tvFiveTitle = (TextView) findViewById(R.id.tv_fifth_title);
        ivFiveBindStatus = (ImageView) findViewById(R.id.iv_fifth_result_status);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        llFirstStart = findViewById(R.id.ll_first_start);
        rlSecondSearch = findViewById(R.id.rl_second_search);
        llThirdLogin = findViewById(R.id.ll_third_login);
        llFourthConnet = findViewById(R.id.ll_fourth_connect_net);
        llFifthResult = findViewById(R.id.ll_fifth_result);
        tvFirshStart = (TextView) findViewById(R.id.tv_first_start);
        tvSecondGoon = findViewById(R.id.tv_second_goon);
        tvThirdConnect = findViewById(R.id.tv_third_connet);
        tvFourhCancel = findViewById(R.id.tv_fourth_cancel);

        //第一页
        ivBack.setOnClickListener(this::onClick);
        tvMore.setOnClickListener(this::onClick);
        ivMore.setOnClickListener(this::onClick);
        tvFirshStart.setOnClickListener(this);
        tvSecondGoon.setOnClickListener(this);
        tvThirdConnect.setOnClickListener(this);
        tvFourhCancel.setOnClickListener(this);
        tvTwoSearchReply.setOnClickListener(this);
        tvFifUnbind.setOnClickListener(this);
        tvFifBack.setOnClickListener(this);
        ivThirdPwdClear.setOnClickListener(this);
        ivThirdNameClear.setOnClickListener(this);
        // The caller must pass page as a decimal integer string; Integer.parseInt throws
        // NumberFormatException for null or any other text, so the activity cannot start.
        String page = getIntent().getStringExtra("page");
        mPageNum = Integer.parseInt(page);
        // Registered before the branch so both paths own the receiver that onDestroy unregisters.
        registeredeceiver();

        // Page 5 opens straight on the bound-device result with isBindSuccess set, so the rebind
        // button unbinds and back finishes. This path skips initView and doBusiness, leaving the
        // scanner, Bluetooth adapter field, list adapter and handler null.
        if (mPageNum == 5) {
            isBindSuccess = true;
            //展示绑定页面
            llFifthResult.setVisibility(View.VISIBLE);
            mPageNum = 5;
            tvMore.setText("手册");
        } else {
            // Any other value restarts at step 1: initView prepares the list and scanner and
            // starts the permission request, and doBusiness fills the WiFi name and creates the
            // handler.
            mPageNum = 1;//配置开始
            initView();
            // 初始化业务
            doBusiness(DcaSdk.getContext());
            //调试
            DcaSdk.openDebugLog();
            tvTitle.setText("配网");
            tvMore.setText("帮助");
        }


    }


    /**
     * Step numbers 1 to 5 in flow order; the back button compares mPageNum against these entries
     * by index.
     */
    private int[] Page_Num_Array = new int[]{1, 2, 3, 4, 5};
    private int mPageNum = Page_Num_Array[0];
    /**
     * onClickStartNet proceeds only while this is non-empty; nothing in this class reassigns it.
     */
    private String mAuthcode = "555";

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapterList = new BleDeviceListAdapter(this);
        // The item listener only records the tapped device; nothing is sent to the speaker until
        // the continue button is pressed.
        mAdapterList.setOnItemClickListener(device -> {
            Log.i(TAG, "onItemClick: " + device.getName() + "---" + wifiName.getText().toString());
            bluetoothDeviceSelect = device;

        });
        recyclerView.setAdapter(mAdapterList);
        mAdapterList.update(mScanList);

        // 蓝牙扫描
        mDeviceScanner = new DeviceScanner(this);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Log.i(TAG, "bluetoothAdapter.isEnabled() = " + bluetoothAdapter.isEnabled());
        LogUtils.e("---verifyPermissions---bluetoothAdapter.isEnabled()= " + bluetoothAdapter.isEnabled());
        LogUtils.e("---verifyPermissions---Build.VERSION.SDK_INT= " + Build.VERSION.SDK_INT);

        // On Android 12 and later the permission set is requested first, since turning Bluetooth
        // on needs BLUETOOTH_CONNECT there. Older versions request at once only when Bluetooth is
        // on; otherwise enable() is called and the STATE_ON broadcast in mReceiver makes the
        // request. A fully granted request ends in permissionSuccess, which starts scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestStoragePermission(permissionArrayNew, 1);
        } else {
            //蓝牙是否打开
            if (bluetoothAdapter.isEnabled()) {
                requestStoragePermission(permissionArrayOld, 1);
            } else {
                bluetoothAdapter.enable();
            }
        }

    }

    /**
     * With Bluetooth on, clears the list and starts a scan reporting to mScanCallback. With it
     * off, only enable() is called; the STATE_ON broadcast then requests permissions, whose
     * success calls this method again, so scanning begins once the adapter is up.
     */
    public void startScanDevices() {
        //根据蓝牙是否打开判断蓝牙扫描是否可用
        boolean isEnabled = bluetoothAdapter.isEnabled();
        if (isEnabled) {
            mAdapterList.clean();
            mDeviceScanner.startScan(mScanCallback);
        } else {
            bluetoothAdapter.enable();
        }
    }

    /**
     * 业务初始化
     *
     * @param context
     */
    public void doBusiness(Context context) {
        // 等待用户输入设备连接的 WiFi 名称和密码
        //Wifi链接是否打开
        apLinkManager = SoftApLinkManager.getInstance(BaseApplication.getAppContext());
        // Prefills the WiFi name from the phone's current connection; if WiFi is off, not
        // connected, or the name comes back empty, only a log line is written and the field keeps
        // its text.
        if (apLinkManager.isWifiEnabled()) {
            //是否连接的有WiFi
            if (apLinkManager.isWifiConnect()) {
                //获取WiFi名称
                String homeWifiName = trimStr(apLinkManager.getCurrentNetworkSSID());
                if (TextUtils.isEmpty(homeWifiName)) {
                    Log.d(TAG, "doBusiness 请打开定位功能 !!");

                } else {
                    wifiName.setText(homeWifiName);
                }
            } else {
                Log.d(TAG, "doBusiness: 请先将手机连入可用WIFI网络");
            }
        } else {
            Log.d(TAG, "doBusiness: 请先将手机连入可用WIFI网络");
        }

        // A new handler is made on every call, and the start button calls this method again,
        // replacing mHandler each time. Both callers run on the main thread, so the no-argument
        // Handler binds to its looper and handles messages there.
        mHandler = new NetworkConfigHandler(this);
    }

    /**
     * Removes every double quote from an SSID, e.g. a name wrapped in quotes such as "Home"
     * becomes Home; null, empty and the literal NULL come back unchanged.
     */
    public static String trimStr(String wifiName) {
        if (TextUtils.isEmpty(wifiName))
            return wifiName;
        if (wifiName.equals("NULL"))
            return wifiName;
        else
            return wifiName.replace("\"", "");
    }

    ImageView ivMore;//更多
    TextView tvThirdConnect;//立即链接
    private TextView tvTwoSearchReply;//没找到音箱

    /**
     * Single click dispatcher for every button in the five layers; each case reads or advances
     * mPageNum and shows or hides the matching layer.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_again:
                startScanDevices();
                break;
            //返回按钮
            case R.id.iv_back:
                // Back hides only the current layer and steps mPageNum down by one, since earlier
                // layers stay visible underneath; on step 1 it closes the screen.
                if (mPageNum == Page_Num_Array[0]) {
                    finish();
                } else if (mPageNum == Page_Num_Array[1]) {
                    mPageNum = 1;
                    rlSecondSearch.setVisibility(View.GONE);
                } else if (mPageNum == Page_Num_Array[2]) {
                    mPageNum = 2;
                    llThirdLogin.setVisibility(View.GONE);
                } else if (mPageNum == Page_Num_Array[3]) {
                    mPageNum = 3;
                    llFourthConnet.setVisibility(View.GONE);
                } else if (mPageNum == Page_Num_Array[4]) {
                    // On step 5 a successful bind closes the screen, while a failure result steps
                    // back to the connecting layer.
                    if (isBindSuccess) {
                        finish();
                    } else {
                        mPageNum = 4;
                        llFifthResult.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_more:
            case R.id.tv_more:
                // Opens the service manual once the title button reads 手册, otherwise the help
                // video, both inside WebViewActivity.
                WebViewActivity.startActivity("1006", tvMore.getText().equals("手册") ? UrlConstantH5.H5_XF_SERVICE_MANUAL : "http://vod.example/help/bluetooth_network_guide.mp4", BlueToothActivity.this);
                break;
            case R.id.tv_first_start: {
                LogUtils.e("---verifyPermissions---onClick---isEnabled=" + bluetoothAdapter.isEnabled());
                // With Bluetooth off this tap only enables it and returns, first requesting the
                // Android 12 set when BLUETOOTH_CONNECT is missing; the user taps again once the
                // adapter is on.
                if (!bluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !checkPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT})) {
                        requestStoragePermission(permissionArrayNew, 1);
                        return;
                    }
                    bluetoothAdapter.enable();
                    LogUtils.e("---verifyPermissions---onClick---isEnabled=" + bluetoothAdapter.isEnabled());
                    return;
                }
                // Location services must be on. If they are, doBusiness refreshes the WiFi name
                // and handler, then this version's permission set is checked: anything missing
                // sends the user to the app settings, and with all granted and Bluetooth on,
                // onClickStartNet moves to step 2.
                if (GPSUtils.gpsIsOpen(this)) {
                    doBusiness(this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!checkPermissions(permissionArrayNew)) {
                            //去设置打开权限
                            startAppSettings();
                        } else if ((bluetoothAdapter.isEnabled()) && checkPermissions(permissionArrayNew)) {
                            onClickStartNet();
                        }
                        LogUtils.e("---verifyPermissions---onClick---checkPermissions=" + checkPermissions(permissionArrayNew));
                    } else {
                        if (!checkPermissions(permissionArrayOld)) {
                            startAppSettings();
                        } else if ((bluetoothAdapter.isEnabled()) && checkPermissions(permissionArrayOld)) {
                            onClickStartNet();
                        }
                        LogUtils.e("---verifyPermissions---onClick---checkPermissions=" + checkPermissions(permissionArrayOld));
                    }

                } else {//定位服务没有全部打开
                    ToastUtils.toastMessage("请打开定位功能");
                    // Opens the location settings 1000 ms after the toast, posted through
                    // mHandler, which exists only once doBusiness has run.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //引导跳转到设置界面打开
                            Intent openSettingGPSIntent = GPSUtils.getOpenSettingGPSIntent();
                            startActivity(openSettingGPSIntent);
                        }
                    }, 1000);
                }


                break;
            }

            case R.id.tv_second_goon: {
                // The chosen device goes to the handler as what 0, whose handling sets mDevice,
                // linkManager, uid and isCanConnectNet. Scanning stops, step 3 shows, and the
                // selection is cleared.
                if (bluetoothDeviceSelect != null) {
                    mHandler.obtainMessage(0, bluetoothDeviceSelect).sendToTarget();
                    mDeviceScanner.stopScan();
                    //选择完毕状态（返回状态的时候置空）
                    mPageNum = 3;
                    llThirdLogin.setVisibility(View.VISIBLE);
                    bluetoothDeviceSelect = null;
                    //这里进行网络信息获得
                    wifiName.setText(trimStr(apLinkManager.getCurrentNetworkSSID()));

                } else {
                    ToastUtils.toastMessage("请选择设备");
                }


                break;
            }
            //立即连接
            case R.id.tv_third_connet: {
                // An empty WiFi name stops here with a toast; an empty password is accepted.
                String user = wifiName.getText().toString();
                if (TextUtils.isEmpty(user)) {
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Spins the progress image about its centre from 0 to 359 degrees every 1700 ms; a
                // repeat count of -1 is Animation.INFINITE, so it turns until the layer is hidden.
                Animation rotateAnim = new RotateAnimation(0F, 359F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                rotateAnim.setDuration(1700);//设置动画持续时间
                rotateAnim.setRepeatCount(-1);
                rotateAnim.setInterpolator(new LinearInterpolator());
                rotateAnim.setFillAfter(true);
                ivFourFlash.setAnimation(rotateAnim);//开始动画
                mPageNum = 4;

                llFourthConnet.setVisibility(View.VISIBLE);
                // Configuration starts only after the handler has taken a selected device.
                // startConnectNet reads the password field before it is cleared, so these two
                // lines must keep this order.
                if (isCanConnectNet) {
                    startConnectNet();
                    wifiPsw.setText("");
                }

                break;
            }
            case R.id.wifi_name_clear:
                wifiName.setText("");
                break;
            case R.id.tv_fourth_cancel: {
                // Cancelling closes the screen; onDestroy then stops the timer, the scan, the
                // receiver and the pending timeout.
                finish();


                break;
            }

            case R.id.wifi_pwd_clear:
                wifiPsw.setText("");
                break;
            case R.id.tv_fifth_back: {
                finish();

                break;
            }

            case R.id.tv_two_search_reply:
                // Rescans only if more than 5000 ms passed since the previous tap, accepted or
                // not; the scanner is stopped first so a running scan restarts with an empty list.
                if (isFirstClick()) {
                    mDeviceScanner.stopScan();
                    mAdapterList.clean();
                    mDeviceScanner.startScan(mScanCallback);
                } else {
                    ToastUtils.toastMessage("请稍等几秒再试");
                }

                break;
            case R.id.tv_fifth_rebind:
                // After a successful bind this button unbinds; otherwise it hides steps 2 to 5 and
                // shows the start layer again.
                if (isBindSuccess) {
                    //解除绑定
                    zfxfUnindLoudSpeakerBox();
                } else {
                    llFifthResult.setVisibility(View.GONE);

                    //重新绑定状态
                    llFourthConnet.setVisibility(View.GONE);
                    llThirdLogin.setVisibility(View.GONE);
                    rlSecondSearch.setVisibility(View.GONE);
                    llFirstStart.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    /**
     * 点击开始联网
     */
    private void onClickStartNet() {
        // Step 2: starts scanning and shows the search layer over the start layer.
        if (!TextUtils.isEmpty(mAuthcode)) {
            mPageNum = 2;
            startScanDevices();
            rlSecondSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 权限结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("---verifyPermissions---onRequestPermissionsResult---requestCode= " + requestCode);
        // Logs each permission with its granted result and current check; it indexes grantResults
        // by the permissions index, relying on the platform giving both arrays equal length.
        for (int i = 0; i < permissions.length; i++) {
            LogUtils.e("---verifyPermissions---onRequestPermissionsResult---i= " + i + "---permission=" + permissions[i] + "---grantResults=" + grantResults[i]);
            LogUtils.e("---verifyPermissions---onRequestPermissionsResult---i= " + i + "-----check-----result=" + ContextCompat.checkSelfPermission(this, permissions[i]));

        }


        // A matching code with every permission granted calls permissionSuccess, which scans; any
        // denial calls permissionFail, which opens the app settings.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
        // Code 5 requests the permission set for this Android version again with code 1, but only
        // while Bluetooth is on.
        if (requestCode == 5) {
            //判断蓝牙是否打开
            if (bluetoothAdapter.isEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestStoragePermission(permissionArrayNew, 1);
                } else {
                    requestStoragePermission(permissionArrayOld, 1);
                }
            }
        }


    }

    /**
     * 请求权限
     *
     * @param permissions 申请的权限
     * @param requestCode 请求码
     */

    @Override
    public void requestStoragePermission(final String[] permissions, int requestCode) {
        // With every permission granted it goes straight to permissionSuccess and scanning.
        // Otherwise, when index 1 is coarse location (the pre-Android 12 set), an explanation
        // dialog appears first and the system is asked only on confirm, while cancel just
        // dismisses; other arrays are requested at once.
        Log.e(TAG, "请求权限");
        // Kept in a field so the result callback and the dialog's confirm handler both use this
        // code.
        REQUEST_CODE_PERMISSION = requestCode;
        //判断版本是否允许我们操作，大于23
        if (checkPermissions(permissions)) {

            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            //获取权限
            getDeniedPermissions(permissions);
            // The array must hold at least two entries; reading index 1 of a shorter one throws
            // ArrayIndexOutOfBoundsException.
            boolean deviceContainsPermission = permissions[1].equals(Manifest.permission.ACCESS_COARSE_LOCATION);

            if (deviceContainsPermission) {

                String locationTitle = getResources().getString(R.string.location_permission_content);
                String permissionContent = getResources().getString(R.string.permission_hint_content);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SpannableString titleStr = new SpannableString(locationTitle);
                // Bolds the title up to, not including, the first full-width colon; the string
                // resource must contain that colon, since indexOf returning -1 makes setSpan
                // throw.
                titleStr.setSpan(new StyleSpan(Typeface.BOLD), 0, locationTitle.indexOf("："), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(titleStr);
                builder.append("\n");
                builder.append(permissionContent);


                showPermissionContentDialog(builder, new PermissionHintDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(BaseNewDialog<?> dialog) {
                        ActivityCompat.requestPermissions(BlueToothActivity.this, permissions, REQUEST_CODE_PERMISSION);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseNewDialog<?> dialog) {
                        dialog.dismiss();
                    }
                });

            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * 获取权限集合 返回请求列表
     *
     * @param permissions
     * @return 返回请求列表
     */
    protected List<String> getDeniedPermissions(String[] permissions) {
        // Lists a permission when it is not granted, or when the system says a rationale should be
        // shown for it.
        Log.e(TAG, "获取权限集中需要申请权限的列表");
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param permissions
     * @return
     */

    protected boolean checkPermissions(String[] permissions) {
        // Returns false at the first permission not granted; below Android 6 runtime permissions
        // do not exist, so every permission counts as granted.
        Log.e(TAG, "检测所有的权限是否都已授权");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return true;
        }
        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected boolean verifyPermissions(int[] grantResults) {
        // True only if every result is PERMISSION_GRANTED; an empty array also yields true because
        // the loop never runs.
        for (int grantResult : grantResults) {
            LogUtils.e("---verifyPermissions---=" + grantResult);

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限成功
     *
     * @param requestCode
     */
    public void permissionSuccess(int requestCode) {
        // Ignores requestCode; every grant leads to a scan.
        Log.e(TAG, "获取权限成功");
        startScanDevices();
    }

    /**
     * 获取权限失败
     *
     * @param requestCode
     */
    public void permissionFail(int requestCode) {
        // Names the missing permissions by Android version in the toast, then opens the app
        // details settings.
        Log.e(TAG, "权限获取失败");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ToastUtils.toastMessage("权限获取失败, 请您手动打开【附近设备、定位位置信息】等权限");
        } else {
            ToastUtils.toastMessage("权限获取失败, 请您手动打开【蓝牙、定位位置信息】等权限");
        }
        startAppSettings();
    }

    //注册蓝牙状态广播
    public void registeredeceiver() {
        // Listens for adapter state changes, used to resume after enable(), and for ACL
        // connections, which onReceive does not act on.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerReceiver(mReceiver, intentFilter);

    }

    //去设置打开手机权限
    private void startAppSettings() {
        // Opens this app's details page in Settings with request code 5.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 5);

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only STATE_ON does work: the version's permission set is requested, and success
            // starts the scan. TURNING_ON and OFF are only logged, and other actions are ignored.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // 从 extra 获取 state  蓝牙状态
                final int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                Log.i(TAG, "--onReceive: STATE" + btState);
                if (btState == BluetoothAdapter.STATE_TURNING_ON) {
                    Log.i(TAG, " --onReceive: btState = " + btState);
                } else if (btState == BluetoothAdapter.STATE_ON) {
                    Log.i(TAG, "--onReceive: STATE_ON, requestPermission");
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestStoragePermission(permissionArrayNew, 1);
                    } else {
                        requestStoragePermission(permissionArrayOld, 1);
                    }
                } else if (btState == BluetoothAdapter.STATE_OFF) {
                    Log.i(TAG, "--onReceive: STATE_OFF");
                }
            }
        }
    };


    /**
     * ble device 扫描
     */

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResults(List<ScanResult> scanResults) {
            // Each batch rebuilds a list of all reported results and hands it to the adapter.
            // Devices whose name contains 小富 are also inserted at the top, once per name; unnamed
            // devices skip that check but still go into the list.
            LogUtils.e("---onScanResults---size=" + scanResults.size());
            List<ScanResult> list = new ArrayList<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult result = scanResults.get(i);
                BluetoothDevice device = result.getBluetoothDevice();
                String bleName = device.getName();
                LogUtils.e("---onScanResults---bleName=" + bleName);
                if (!TextUtils.isEmpty(bleName)) {
                    if (bleName.contains("小富")) {
                        if (!bleNameList.contains(bleName)) {
                            mAdapterList.insertTop(result);//蓝牙名称添加
                            bleNameList.add(bleName);
                        }
                    }

                }
                list.add(result);
            }
            mAdapterList.update(list);
        }

        @Override
        public void onScanFailed(int i) {
            // A failed scan only stops the scanner; btn_again or the rescan button start a new
            // one.
            mDeviceScanner.stopScan();
        }
    };

    /**
     * True once queryDevices succeeds or the screen opens on page 5; decides whether back on step
     * 5 finishes and whether the rebind button unbinds.
     */
    private boolean isBindSuccess = false;
    /**
     * Guards getOAuth so polling ticks that arrive while an auth-code request is running do not
     * start another one.
     */
    private boolean isAuthPending = false;

    /**
     * 配网结果回调
     */
    private NetworkConfigClient.NetworkConfigListener mNetworkConfigListener = new NetworkConfigClient.NetworkConfigListener() {
        @Override
        public void onNetworkConfigResult(int code, String msg) {
            LogUtils.e("--------onNetworkConfigResult---------" + code + "----" + msg);
            // Moves the SDK result onto the handler as what 1 with the code in arg1 and the
            // message in obj, so it is handled on the handler's thread.
            mHandler.obtainMessage(1, code, 0, msg).sendToTarget();

        }
    };

    /*
    连接网络
     */
    private void startConnectNet() {
        LogUtils.e("---handleMessage---wifiName=" + wifiName.getText().toString());
        LogUtils.e("---handleMessage---wifiPsw=******");
        // Uses the link manager, device and uid set when the handler took the selected device.
        mClient.configNetworkForRemoteDevice(linkManager, mDevice,
            wifiName.getText().toString(), wifiPsw.getText().toString(), uid, mNetworkConfigListener);
        // If no result arrives within 60 000 ms the handler reports failure; handling a result
        // removes this timeout.
        mHandler.sendEmptyMessageDelayed(MSG_CONFIG_NETWORK_TIMEOUT, 60 * 1000);


    }

    /**
     * Runs on the thread that created it and turns device choice, configuration results, the
     * timeout and timer ticks into state changes and UI.
     */
    private class NetworkConfigHandler extends Handler {
        /**
         * 选中设备
         **/
        private static final int MSG_BLE_FIND = 0;
        /**
         * 网络配置返回
         **/
        private static final int MSG_NETWORK_CONFIG = 1;

        /**
         * Stores the context in the outer mContext, which serves toasts and link-manager lookups.
         */
        private NetworkConfigHandler(Context context) {
            mContext = context;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LogUtils.e("---NetworkConfigHandler---handleMessage---" + msg.what + "---");
            switch (msg.what) {
                case MSG_BLE_FIND: {
                    // A null obj means no device was chosen, so nothing changes.
                    if (msg.obj == null) {
                        Toast.makeText(mContext, "未选中音箱", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    mDevice = (BluetoothDevice) msg.obj;
                    if (mDevice == null) {
                        linkManager = SoftApLinkManager.getInstance(mContext);
                    } else {
                        linkManager = BleLinkManager.getInstance(mContext);
                    }
                    // A fresh uid for each chosen device; see the uid field.
                    uid = AccountManager.getInstance().getUserId() + "_" + System.currentTimeMillis();
                    isCanConnectNet = true;

                    break;
                }
                case MSG_NETWORK_CONFIG:
                    // Drops any other queued result and the 60 s timeout before acting on this
                    // one.
                    mHandler.removeMessages(MSG_NETWORK_CONFIG);
                    mHandler.removeMessages(MSG_CONFIG_NETWORK_TIMEOUT);
                    if (msg.arg1 == 0) {
                        Log.i(TAG, "handleMessage 蓝牙连接成功: " + msg.obj.toString());
                        // Timer and TimerTask are single use: scheduling a task twice, or on a
                        // cancelled Timer, throws IllegalStateException. stopTimer nulls both, so
                        // once polling has ended a new pair is created here for the next round.
                        // Polling starts 3000 ms after success and repeats every 3000 ms.
                        if (timer == null || task == null) {
                            stopTimer();
                            timer = new Timer();
                            task = newPollTask();
                            isAuthPending = false;
                        }
                        if (timer != null && task != null) {
                            timer.schedule(task, 3000, 3000);
                        } else {
                            Log.e(TAG, "handleMessage timer : " + String.valueOf(timer) + " ,  task = " + String.valueOf(task));
                        }
                    } else {
                        // Any non-zero code goes straight to the failure layer with a toast.
                        showConnectFailure();
                        Log.e(TAG, "handleMessage: 蓝牙连接失败 ");
                        Toast.makeText(mContext, "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case MSG_CONFIG_NETWORK_TIMEOUT:
                    // Drops results already queued at that moment; no layer changes, so the
                    // connecting step stays on screen with only a toast.
                    mHandler.removeMessages(MSG_NETWORK_CONFIG);
                    Log.e(TAG, "handleMessage: 配网失败 ");
                    Toast.makeText(mContext, "配网失败", Toast.LENGTH_SHORT).show();

                    break;
                case MSG_GET_DEVICE_NETWORK: {
                    repeateGetDeviceNetwork();
                    break;
                }
                default:
                    break;
            }
        }
    }


//************ 获取认证  绑定设备 ***********************/

    private void repeateGetDeviceNetwork() {
        // Counts ticks and gives up on the 11th: with the first tick at 3000 ms and one every 3000
        // ms after it, ticks 1 to 10 query the network state, and the tick at 33 000 ms shows the
        // failure layer and stops the timer.
        repeateCount++;
        if (repeateCount > 10) {
            //超过10次停止轮询
            showConnectFailure();

            LogUtils.e("---repeateGetDeviceNetwork----isBindSuccess=" + isBindSuccess + "");

            stopTimer();


        } else {
            getDeviceNetWork();
        }

    }

    /**
     * Can be called repeatedly; the null checks skip whatever is already stopped. After it runs,
     * a later configuration success creates a new timer and task.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Resets the count so the next round gets its full ten queries.
        repeateCount = 0;
    }

    /**
     * 获取设备当前网络状态
     */
    private void getDeviceNetWork() {
        Log.d(TAG, "getDeviceNetWork " + " uid = " + uid);
        // Asks the SDK for the network state of the device configured with uid.
        DcaSdk.getDeviceManager().getDeviceNetWork(uid, new com.aispeech.dca.Callback<DeviceNetState>() {

            @Override
            public void onSuccess(DeviceNetState deviceNetState) {
                Log.d(TAG, "repeateGetDeviceNetwork " + "\n getProductId = " + deviceNetState.getProductId()
                    + " , isNetworkConnected = " + deviceNetState.isNetworkConnected() + " , deviceId = " + deviceNetState.getDeviceId());
                // Recorded on every reply, connected or not.
                mDeviceId = deviceNetState.getDeviceId();
                // Until the device reports a connection nothing else happens, and the next tick
                // asks again.
                if (deviceNetState != null && deviceNetState.isNetworkConnected()) {
                    // 设备联网成功
                    DcaSdk.setCurrentDeviceId(deviceNetState.getDeviceId());//设置当前连接的设备deviceId
                    mDeviceNetState = deviceNetState;
                    msg.setText(deviceNetState.toString());
                    // Only one auth-code request runs at a time; isAuthPending is cleared when no
                    // code comes back, and a new polling round starts clear.
                    if (!isAuthPending) {
                        isAuthPending = true;
                        getOAuth();
                    }

                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // One failed query ends the whole polling round.
                stopTimer();
                showConnectFailure();
                Log.e(TAG, "repeateGetDeviceNetwork " + "\n errCode = " + errCode + " , errMsg = " + errMsg);

            }
        });
    }

    /**
     * 获取认证码
     */
    public void getOAuth() {
        // 1.生成 PKCE 校验码 (CodeVerifier)
        final String codeVerifier = OAuthManager.getInstance().genCodeVerifier();
        Log.i(TAG, "getOAuth " + " codeVerifier = " + codeVerifier);

        // 2.检查设备是否上报 clientId
        if (TextUtils.isEmpty(mDeviceNetState.getClientId())) {
            Log.d(TAG, "设备未上报 clientId ");
        }
        // The device id, not the client id, goes into the auth-code request; a missing client id
        // is only logged.
        String deviceId = mDeviceNetState.getDeviceId();

        // 3.用户id
        String userId = AccountManager.getInstance().getUserId();
        Log.e(TAG, "getOAuth " + "getCurrentUserId : " + userId + " , clientId = " + deviceId);
        if (!TextUtils.isEmpty(deviceId)) {
            // 4.获取 authCode
            DcaSdk.getDeviceManager().getDcaAuthCode(deviceId, codeVerifier, new com.aispeech.dca.Callback<DcaAuthCodeResult>() {
                @Override
                public void onSuccess(DcaAuthCodeResult dcaAuthCodeResult) {
                    String authCode = "";
                    if (dcaAuthCodeResult != null) {
                        Log.d(TAG, "onSuccess: " + dcaAuthCodeResult.toString());
                        authCode = dcaAuthCodeResult.getCode();

                        // codeVerifier is passed unchanged so deviceAuth receives the verifier
                        // paired with this code.
                        sendOAuthInfo(authCode, codeVerifier);
                    } else {
                        Log.i(TAG, "getOAuth " + " fail");
                        // A null result releases the guard so a later tick can retry.
                        isAuthPending = false;
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // A failed request ends polling and shows the failure layer.
                    stopTimer();
                    showConnectFailure();
                    Log.e(TAG, "getOAuth errCode : " + errCode + " , errMsg = " + errMsg);

                }
            });
        } else {
            Log.d(TAG, "getOAuth " + "请检查是否登录并传入参数 ");
            // With no device id the guard is released and the next tick retries.
            isAuthPending = false;
        }
    }

    /**
     * 发送授权码 授权设备
     */
    public void sendOAuthInfo(String code, String codeVerifier) {
        //设置输入的授权码
        DcaSdk.getDeviceManager().deviceAuth(false, code, codeVerifier, new Callback2() {

            @Override
            public void onSuccess() {

                // Authorization ends polling before binding, so no further ticks query the state.
                Log.i(TAG, "deviceAuth " + " onSuccess");
                //调用绑定设备接口
                stopTimer();
                String inputBindDeviceName = "输入绑定设备名称";//输入插入的设备名称
                if (!TextUtils.isEmpty(inputBindDeviceName)) {
                    // The current device id was set by getDeviceNetWork when the device came
                    // online and becomes the bean's device name; the product id comes from the
                    // stored network state.
                    String deviceId = DcaSdk.getCurrentDeviceId();
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setDeviceName(deviceId);
                    deviceBean.setProductId(mDeviceNetState.getProductId());
                    deviceBean.setDeviceAlias(inputBindDeviceName);
                    deviceBean.setDeviceType("通用");//输入设备类型(必填)
                    bindDevice(deviceBean);
                } else {
                    Log.d(TAG, "onSuccess " + "设备昵称不能为空 ");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failure also stops polling and shows the failure layer; both log lines report
                // the same error.
                stopTimer();
                showConnectFailure();
                //失败回调
                Log.i(TAG, "deviceAuth "
                    + " errCode = " + errCode
                    + " , errMsg = " + errMsg);

                Log.i(TAG, "sendOAuthInfo "
                    + " errCode = " + errCode
                    + " , errMsg = " + errMsg);


            }
        });
    }

    /**
     * 绑定设备
     */
    public void bindDevice(DeviceBean bean) {

        Log.i(TAG, "bindDevice " + " deviceBean = " + bean.toString());
        // The SDK bind comes first; only its success reaches the app server bind.
        DcaSdk.getDeviceManager().bindDevice(bean, new Callback2() {

            @Override
            public void onSuccess() {
                Log.i(TAG, "bindDevice " + " onSuccess");

                // The server bind runs first; queryDevices follows only once it succeeds.
                zfxfBindLoudSpeakerBox();
                // 绑定设备成功，可做相应UI显示

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed SDK bind shows the failure layer; polling was already stopped by the
                // authorization step.
                showConnectFailure();
                Log.i(TAG, "bindDevice "
                    + " errCode = " + errCode
                    + " , errMsg = " + errMsg);


            }
        });
    }


    /**
     * 服务端接口设备绑定
     */
    private void zfxfBindLoudSpeakerBox() {
        // Reads the stored user id, default -1, and user name, default empty; the String round
        // trip leaves the int unchanged. The JSON body carries the id as text, the name and the
        // device id from the network state.
        int id = Integer.parseInt(String.valueOf(SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1)));
        String name = SpTools.getString(BaseApplication.getAppContext(), "user_name", "");
        BindSpeakerBoxRequest request = new BindSpeakerBoxRequest();
        request.userId = id + "";
        request.userName = name;
        request.deviceId = mDeviceNetState.getDeviceId();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getBindLoudSpeakerBox(body).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new NewObserver<BaseInforOfResult>() {
            @Override
            public void onNext(BaseInforOfResult baseResultEntity) {
                super.onNext(baseResultEntity);
                // Only code 200 counts as bound: the device id is saved for a later unbind, the
                // result layer shows and queryDevices confirms the bind; any other code shows the
                // failure layer.
                if (baseResultEntity.code == 200) {
                    SpTools.setString(BaseApplication.getAppContext(), "bluetooth_loudseaker_box_device_id", mDeviceId);


                    llFifthResult.setVisibility(View.VISIBLE);
                    mPageNum = 5;
                    queryDevices();

                } else {
                    showConnectFailure();
                }
            }

            @Override
            public void onRefreshRequest() {
                super.onRefreshRequest();
                // Posts EventRefToken on the default EventBus for its subscribers to act on.
                EventBus.getDefault().post(new EventRefToken());


            }
        });
    }


    private void zfxfUnindLoudSpeakerBox() {
        BindSpeakerBoxRequest request = new BindSpeakerBoxRequest();

        // Prefers the SDK's current device id and falls back to the id saved after binding, with a
        // non-empty default when none was saved.
        if (TextUtils.isEmpty(DcaSdk.getCurrentDeviceId())) {
            request.deviceId = SpTools.getString(BaseApplication.getAppContext(), "bluetooth_loudseaker_box_device_id", "is null");

        } else {
            request.deviceId = DcaSdk.getCurrentDeviceId();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getUnbindLoudSpeakerBox(body).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new NewObserver<BaseInforOfResult>() {
            @Override
            public void onNext(BaseInforOfResult baseResultEntity) {
                super.onNext(baseResultEntity);
                // Only code 200 clears the saved id and closes the screen; the SDK unbind starts
                // after finish() and its outcome is only logged. Other codes change nothing.
                if (baseResultEntity.code == 200) {

                    llFifthResult.setVisibility(View.VISIBLE);
                    mPageNum = 5;
                    SpTools.setString(BlueToothActivity.this, "bluetooth_loudseaker_box_device_id", "");

                    ToastUtils.toastMessage("解除绑定成功");


                    finish();

                    DcaSdk.getDeviceManager().unbindDevice(new Callback2() {

                        @Override
                        public void onSuccess() {
                            //解绑设备成功回调，可做相应UI显示
                            Log.i(TAG, "unbindDevice " + " onSuccess");
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            //解绑设备回调的失败信息
                            Log.i(TAG, "unbindDevice "
                                + " errCode = " + errCode
                                + " , errMsg = " + errMsg);
                        }
                    });
                }

            }

            @Override
            public void onRefreshRequest() {
                super.onRefreshRequest();
                EventBus.getDefault().post(new EventRefToken());


            }
        });
    }


    //绑定成功问题处理  进行返回查询所有设备接口 进行状态页面赋值
    public void queryDevices() {
        // Success sets isBindSuccess, step 5 and the manual label; failure shows the failure
        // layer.
        DcaSdk.getDeviceManager().queryDevices(new com.aispeech.dca.Callback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> deviceBeans) {
                //设备绑定成功
                llFifthResult.setVisibility(View.VISIBLE);
                isBindSuccess = true;

                mPageNum = 5;

                Log.i(TAG, "queryDevices " + "deviceBeans = " + deviceBeans.get(0).getProductId());
                Toast.makeText(BlueToothActivity.this, "绑定成功！！", Toast.LENGTH_LONG).show();
                tvMore.setText("手册");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                //查询设备失败
                showConnectFailure();
                Log.e(TAG, "queryDevices " + "errCode = " + errCode + " , errMsg = " + errMsg);
            }
        });
    }

    /**
     * Hides steps 1 to 4 and shows step 5 with the failure title, image and rebind label;
     * isBindSuccess is left as it is, and the rebind button uses it to choose between unbinding
     * and restarting.
     */
    private void showConnectFailure() {
        llFourthConnet.setVisibility(View.GONE);
        llThirdLogin.setVisibility(View.GONE);
        rlSecondSearch.setVisibility(View.GONE);
        llFirstStart.setVisibility(View.GONE);
        mPageNum = 5;
        llFifthResult.setVisibility(View.VISIBLE);
        tvFiveTitle.setText("联网失败");
        tvFifUnbind.setText("重新绑定");
        ivFiveBindStatus.setImageResource(R.mipmap.pic_bluetooth_result_failure);

    }

//***************定时器***********************************************************

    private Timer timer = new Timer();
    /**
     * First timer task, used by the first successful configuration. It runs on the Timer's
     * background thread, so each tick only posts MSG_GET_DEVICE_NETWORK to mHandler and the query
     * itself runs on the handler's thread.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            //需要做的事:发送消息
            Message message = new Message();
            message.what = MSG_GET_DEVICE_NETWORK;
            mHandler.sendMessage(message);

        }
    };

    /**
     * Builds a task that behaves like the first one, for rounds after stopTimer has cleared the
     * pair.
     */
    private TimerTask newPollTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = MSG_GET_DEVICE_NETWORK;
                mHandler.sendMessage(message);
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling and scanning, unregisters the receiver from onCreate and removes a pending
        // timeout so it cannot fire after the screen is gone.
        stopTimer();
        if (mDeviceScanner != null) {
            mDeviceScanner.stopScan();
        }
        unregisterReceiver(mReceiver);
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CONFIG_NETWORK_TIMEOUT);
        }
        if (apLinkManager != null) {
            apLinkManager = null;

        }
    }

    /**
     * Returns true when more than 5000 ms passed since the previous call and records every call,
     * accepted or not. With a call at 10 000 ms, calls at 12 000, 16 000 and 22 000 give false
     * (2000 ms), false (4000 ms, measured from 12 000) and true (6000 ms).
     */
    public static boolean isFirstClick() {
        long l = System.currentTimeMillis();
        long timeD = l - lastClickTime;
        boolean isThreeInSpaceTime = false;
        if (timeD > spaceTime) {
            isThreeInSpaceTime = true;
        }
        lastClickTime = l;
        return isThreeInSpaceTime;
    }
}
