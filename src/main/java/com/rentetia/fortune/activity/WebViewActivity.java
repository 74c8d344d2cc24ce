/*
 * Hosts an H5 page in a Tencent X5 WebView extended with a DSBridge JavaScript bridge. Through the
 * bridge the page drives the native toolbar, sharing, adding or removing a stock from the
 * watchlist, login, stock-detail navigation, opening the external browser and payment events. The
 * intent extras give a page type and a URL, and the type chooses how navigations are handled in
 * shouldOverrideUrlLoading. Pending runtime-permission requests and file-chooser callbacks are
 * kept in fields between the WebView callback and the system result. On the IM chat page without
 * an X5 core, the activity asks the server for core details and can download an X5 core, check its
 * MD5, install it and offer a restart.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.DownloadLoadingDialog;
import com.example.marketmain.dialog.InformDialog;
import com.example.marketmain.dialog.MyShareActionDialog;
import com.example.marketmain.entity.event.EventIMVoice;
import com.example.marketmain.entity.event.EventLogin;
import com.example.marketmain.entity.event.EventPaySuccess;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.BitmapUtils;
import com.example.marketmain.util.HomeChannelJumpUtil;
import com.example.marketmain.util.web.Web_JsApi;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.AddStockRequest;
import com.rentetia.fortune.util.FileDownloadUtils;
import com.rentetia.fortune.util.MD5Utils;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.fortune.util.helper.QbSdkHelper;
import com.rentetia.fortune.view.webview.DWebViewEx;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.bean.X5CoreDetailResult;
import com.rentetia.lib.net.ApiService;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import wendu.dsbridge.DWebView;

/**
 * H5 页面
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/web/page")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the page type, a code such as "1002" or "1006" that onBackPressed,
     * onClick and shouldOverrideUrlLoading compare against.
     */
    public static final String key_type = "key_type";
    /**
     * Intent extra key for the URL that onCreate loads into the WebView.
     */
    public static final String key_url = "key_url";
    /**
     * URL from the intent; setSettings, onBackPressed and onPushMessageVoiceResult test it with
     * contains, so it is read in onCreate before any of them run.
     */
    private String mUrl;
    /**
     * Page type from the intent; it selects the branch in the shouldOverrideUrlLoading switch.
     */
    private String mType;
    /**
     * Bridge object registered on the WebView; onLoginState writes the current token into its
     * mToken field.
     */
    public Web_JsApi jsApi;
    public TextView tvTitle;
    /**
     * Stock sent by the page through onAddOptionalButtonEvent, which is also the only code that
     * makes the stock and watchlist buttons visible, so those clicks find it set.
     */
    private Web_JsApi.StockInfor mStockInfor;
    /**
     * Share data from the page; addShareButtonEvent sets it before it shows the title share
     * button.
     */
    private Web_JsApi.ShareStock shareStock;
    /**
     * Request code for file-chooser launches, matched in onActivityResult; any other code is
     * passed to the share SDK.
     */
    public final static int REQUEST_CHOOSER = 100;
    private static final String TAG = "WebViewActivity";
    /**
     * WebView permission request kept while the audio runtime permission is pending;
     * onRequestPermissionsResult grants it and then clears it.
     */
    private PermissionRequest request;
    /**
     * X5 media-access callback kept while the audio permission is pending, answered and cleared in
     * onRequestPermissionsResult.
     */
    private MediaAccessPermissionsCallback callback;
    /**
     * Single request code shared by the storage and audio permission requests made through
     * requestPermission.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Single-Uri chooser callback from openFileChooser; onActivityResult answers it in preference
     * to valueCallbacks.
     */
    private ValueCallback<Uri> valuecallback = null;
    /**
     * Multi-Uri chooser callback from onShowFileChooser, used when valuecallback is null.
     */
    private ValueCallback<Uri[]> valueCallbacks = null;
    /**
     * Storage permissions checked before file choosing and before saving a share image.
     */
    String[] mStoragePermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Audio permissions checked before camera or microphone requests from the page are granted.
     */
    String[] mAudioPermissionList = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

    /**
     * Progress dialog for the X5 core download, created lazily and reused across calls to
     * startDownload.
     */
    private DownloadLoadingDialog dld = null;
    /**
     * Set true by the first download progress callback and back to false on success or failure;
     * startDownload returns early while it is true.
     */
    private boolean isDownloading = false;

    public ImageView ivBack, ivShare, ivTitleShare, ivClose, ivOption, ivStock;
    public RelativeLayout rlToolbarWhite;

    /**
     * The bridge-enabled WebView that shows the H5 page.
     */
    public DWebViewEx webView;
    /**
     * Watchlist state of mStockInfor: 0 means not followed, so the option button adds; any other
     * value means followed, so it removes.
     */
    private int mIsConcern = 0;
    /**
     * Token read once when the activity is constructed and refreshed by onLoginState.
     */
    public String mToken = LoginUserModel.getToken();

    /**
     * Launches this activity with the page type and URL as extras; a new page opened from the
     * bridge uses type "1006".
     */
    public static void startActivity(String type, String url, Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(key_type, type);
        intent.putExtra(key_url, url);
        activity.startActivity(intent);
    }
    /**
     * Applies the main status-bar colour, fits the content below the system bars and uses light
     * status-bar text.
     */
    private void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.color_main)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f);
        bar.init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: views are bound before use, mType and mUrl are read
        // before setSettings uses mUrl, and settings, the bridge object and the clients are all in
        // place before the URL is loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ARouter.getInstance().inject(this);
        findViewById();
        Intent intent = getIntent();
        mType = intent.getStringExtra(key_type);
        mUrl = intent.getStringExtra(key_url);
        ivClose.setVisibility(View.VISIBLE);
        initImmersionBar();
        LogUtils.e("TAG", "WebViewActivity---onCreate---mType=" + mType);
        LogUtils.e("TAG", "WebViewActivity---onCreate---mUrl=" + mUrl);
        dealDiffWebView(mType);
        setSettings(webView);
        // Bridge listener whose callbacks come from the page's JavaScript; the ones that touch
        // views post their work with runOnUiThread.
        jsApi = new Web_JsApi(new Web_JsApi.WebJsListener() {
            @Override
            public void onClickActionSucessBackEvent() {
                destoryActivity();
            }

            // Shows the stock and watchlist buttons and picks the icon from isConcern. For
            // example, "0" gives the add icon and "1" gives the remove icon.
            @Override
            public void onAddOptionalButtonEvent(final Web_JsApi.StockInfor stockInfor) {
                mStockInfor = stockInfor;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivOption.setVisibility(View.VISIBLE);
                        ivStock.setVisibility(View.VISIBLE);
                        LogUtils.e("---stockInfor---"+stockInfor.secName);
                        LogUtils.e("---stockInfor---"+stockInfor.codeType);
                        LogUtils.e("---stockInfor---"+stockInfor.secCode);
                        LogUtils.e("---stockInfor---"+stockInfor.isConcern);
                        // isConcern arrives as a string and is parsed into mIsConcern, which the
                        // option button later passes to addStock.
                        mIsConcern = Integer.parseInt(stockInfor.isConcern);
                        if (mIsConcern == 0) {
                            ivOption.setImageResource(R.drawable.tb_option_add);
                        } else {
                            ivOption.setImageResource(R.drawable.tb_option_remove);
                        }
                    }
                });
            }

            // Keeps the share data for the title share button, then opens the share dialog at
            // once.
            @Override
            public void onShareEvent(final Web_JsApi.ShareStock shareStock_) {
                shareStock = shareStock_;
                showShareActionDialog(shareStock_);
            }

            // Keeps the share data and only reveals the title share button; the dialog opens when
            // the button is clicked.
            @Override
            public void addShareButtonEvent(final Web_JsApi.ShareStock shareStock_) {
                super.addShareButtonEvent(shareStock_);
                shareStock = shareStock_;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivTitleShare.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onDestroyWebViewEvent() {
                destoryActivity();
            }

            // Opens the link in a fresh instance of this activity with type "1006", so the new
            // page follows the 1006 navigation rules.
            @Override
            public void onOpenNewWebPage_event(String url_) {
                startActivity("1006", url_, mActivity);
            }

            // Hands navigation to HomeChannelJumpUtil and then closes this page.
            @Override
            public void onOpenNewPageWithActionEvent(BannerResultBean.DataDTO dto) {
                HomeChannelJumpUtil.homeChaneljump(WebViewActivity.this, dto);
                finish();
            }

            // Sends a user who is not logged in to login; otherwise opens RemarkCourseActivity
            // with the id from the page.
            @Override
            public void onHandleScoreEvent(String id) {
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(WebViewActivity.this);
                } else {
                    Intent intent = new Intent(WebViewActivity.this, RemarkCourseActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }

            // Uses the one-tap verify login from the base activity after the default handling.
            @Override
            public void startLoginActivity() {
                super.startLoginActivity();
                startUMVerifyLogin();
            }

            // Opens the stock detail route; the code type is added only when the page sent one, so
            // a null codeType leaves the key out of the bundle.
            @Override
            public void onStockEvent(Web_JsApi.StockInfor stockInfor) {
                super.onStockEvent(stockInfor);
                Bundle bundle = new Bundle();
                bundle.putString("bundle_stock_code", stockInfor.secCode);
                if (stockInfor.codeType != null) {
                    bundle.putInt("bundle_stock_code_type", Integer.parseInt(stockInfor.codeType));
                }
                skipActivityPage("/market/individualStockDetail",bundle);
            }

            // Opens the link in whatever app handles ACTION_VIEW for it, outside the WebView.
            @Override
            public void onOpenWebBrowser(String link) {
                super.onOpenWebBrowser(link);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(link);
                intent.setData(content_url);
                startActivity(intent);
            }

            // Broadcasts payment success on the EventBus for other screens to react to.
            @Override
            public void onPaySuccess() {
                super.onPaySuccess();
                EventBus.getDefault().post(new EventPaySuccess());
            }
        }, this);
        // The bridge object is registered before loadUrl so the page can call it on its first
        // load; a null namespace makes its methods callable without a prefix.
        webView.addJavascriptObject(jsApi, null);
        tvBug.setVisibility(View.GONE);
        setWebClient(webView);
        // The URL goes through shouldOverrideUrlLoading only for later navigations, not for this
        // first load.
        webView.loadUrl(mUrl);
        ivTitleShare.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivStock.setOnClickListener(this);
        ivOption.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Delegates to onClick, so the back icon follows the iv_back case there.
        ivBack.setOnClickListener(v -> onClick(v));
        // Turns off remote debugging of web contents.
        DWebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * 登录状态变化后重新获取参数
     * @param loginState
     */
    @Subscribe
    public void onLoginState(EventLogin loginState){

        // Both branches copy the new token into the bridge and reload, so the page reads the
        // current login state: the stored token on login, an empty string otherwise.
        if(loginState.option == EventLogin.Option.LOGIN_IN){
            mToken = LoginUserModel.getToken();
            jsApi.mToken = mToken;
            webView.reload();
        }else {
            mToken = "";
            jsApi.mToken = mToken;
            webView.reload();

        }

    }

    /**
     * Navigates through ARouter to the given path with the bundle as extras and a slide-in,
     * slide-out transition.
     */
    protected void skipActivityPage(String path, Bundle bundle) {
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(mActivity);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null only if the layout inflation or binding did not complete, so the check
        // avoids a crash in that case.
        if(webView != null){
            webView.destroy();
        }
    }

    TextView tvBug;
    /**
     * Binds every toolbar view and the WebView; onCreate calls it before any of these fields are
     * used.
     */
    private void findViewById() {
        rlToolbarWhite = findViewById(R.id.rl_title_main);
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        ivOption = findViewById(R.id.iv_option);
        ivStock = findViewById(R.id.iv_stock);
        ivTitleShare = findViewById(R.id.iv_title_share);
        ivShare = findViewById(R.id.iv_share);
        webView = findViewById(R.id.web);
        tvBug = findViewById(R.id.tv_bug);
    }

    @Override
    public void onBackPressed() {

        // Hides the stock buttons because the page being returned to may not be the stock page
        // that showed them.
        ivOption.setVisibility(View.INVISIBLE);
        ivStock.setVisibility(View.INVISIBLE);
        // Type 1002 or 1003 pages, and URLs containing "shtml", call finish; the method then still
        // reaches canBackOrFinish unless mUrl is null.
        if("1002".endsWith(mType) || "1003".equals(mType)){
            destoryActivity();
        }
        if(mUrl==null)
            return;
        if (mUrl.contains("shtml")) {
            destoryActivity();
        }
        // Steps back in WebView history when possible, otherwise finishes.
        canBackOrFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back icon: like onBackPressed it finishes for type 1002 and shtml URLs, but it
                // also guards against an empty mUrl and does not hide the stock buttons.
                if ("1002".endsWith(mType)) {
                    destoryActivity();
                }
                if (!TextUtils.isEmpty(mUrl) && mUrl.contains("shtml")) {
                    destoryActivity();
                }
                canBackOrFinish();
                break;
            case R.id.iv_close:
                ivOption.setVisibility(View.INVISIBLE);
                ivStock.setVisibility(View.INVISIBLE);
                destoryActivity();
                break;
            // shareStock may still be null here; showShareActionDialog then returns without
            // showing anything.
            case R.id.iv_title_share:
                showShareActionDialog(shareStock);
                break;
            // Opens stock detail through StartActivityUtil; the codeType string is parsed to an
            // int for the bundle.
            case R.id.iv_stock:
                Bundle bundle = new Bundle();
                bundle.putString("bundle_stock_code",mStockInfor.secCode);
                bundle.putInt("bundle_stock_code_type",Integer.parseInt(mStockInfor.codeType));
                StartActivityUtil.startActivity(bundle,WebViewActivity.this);
                break;
            // Adds or removes the stock depending on mIsConcern when logged in; otherwise starts
            // login and leaves the state unchanged.
            case R.id.iv_option:
                if(LoginUserModel.isLogin()){
                    addStock(mIsConcern, mStockInfor.secCode);
                }else{
                    startUMVerifyLogin();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one of the two chooser callbacks is set, depending on which chooser method the page
        // used.
        if (requestCode == REQUEST_CHOOSER) {
            if (resultCode == RESULT_OK) {
                // The picked Uri is wrapped in a one-element array for the multi-select callback;
                // a cancelled pick passes null to whichever callback is set.
                Uri result = data.getData();
                Uri[] results = new Uri[]{result};
                if (valuecallback != null) {
                    valuecallback.onReceiveValue(result);
                } else {
                    valueCallbacks.onReceiveValue(results);
                }
            } else {
                if (valuecallback != null) {
                    valuecallback.onReceiveValue(null);
                } else {
                    valueCallbacks.onReceiveValue(null);
                }
            }

            // Both callbacks are cleared so a later result cannot answer a chooser request that is
            // already finished.
            valuecallback = null;
            valueCallbacks = null;
        }else{
            // Results with other request codes belong to the share SDK, which needs them to finish
            // its share or login flow.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Builds the share dialog around the WebView and share data; the dialog returns either a
     * platform to share to or null, which means save the image locally.
     */
    private void showShareActionDialog(final Web_JsApi.ShareStock shareStock) {
        if (shareStock == null) return;
        final MyShareActionDialog myShareActionDialog = new MyShareActionDialog(this);
        myShareActionDialog.setWv(webView);
        myShareActionDialog.setShareStock(shareStock);
        myShareActionDialog.setOnClickShareListener(new MyShareActionDialog.OnClickShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media, Bitmap bitmap) {
                // A null platform means save: when getIsPermission reports true for the storage
                // list, requestStoragePermission runs and the bitmap is saved only if
                // haveStoragePermission is set; otherwise an explanation dialog is shown.
                if (share_media == null) {
                    boolean permission = getIsPermission(mStoragePermissionList);
                    if (permission) {
                        requestStoragePermission();
                        if (haveStoragePermission) {
                            boolean save = BitmapUtils.saveSharePic(bitmap);
                            if (save) {
                                ToastUtils.toastMessage("保存成功");
                            } else {
                                ToastUtils.toastMessage("保存失败");
                            }
                        }
                    } else {
                        showStoragePermissionContentDialog();
                    }
                } else {
                    // With no bitmap the page link is shared as a web card with title, description
                    // and the app icon as its thumbnail; with a bitmap the image is shared and is
                    // its own thumbnail.
                    UMImage image = null;
                    UMWeb web = null;
                    if (bitmap == null) {
                        web = new UMWeb(shareStock.shareUrl);
                        web.setTitle(shareStock.title);//标题
                        web.setDescription(shareStock.descr);//描述
                        UMImage umImage = new UMImage(WebViewActivity.this, R.mipmap.ic_launcher);
                        umImage.compressFormat = Bitmap.CompressFormat.PNG;
                        web.setThumb(umImage);
                    } else {
                        image = new UMImage(WebViewActivity.this, bitmap);
                        image.setThumb(image);
                    }

                    // Exactly one of image and web is non-null here, so withMedia always gets the
                    // media built above; results go to shareListener.
                    ShareAction shareAction = new ShareAction(WebViewActivity.this).setPlatform(share_media).withText("示例应用").setCallback(shareListener);
                    if (image != null) {
                        shareAction.withMedia(image);
                    } else {
                        shareAction.withMedia(web);
                    }
                    shareAction.share();
                }
            }
        });
        myShareActionDialog.show();
    }

    /**
     * Sends one stock code as JSON. follow 0 calls the add endpoint and any other value calls
     * remove; the plugin service is used when HostConfig.BASE_URL_PLUGIN is non-empty.
     */
    private void addStock(final int follow, String secCode){
        AddStockRequest request = new AddStockRequest();
        List<String> codes = new ArrayList<>();
        codes.add(secCode);
        request.secCodes = codes;
        // The body is a JSON object with secCodes holding a one-element list, for example
        // ["600000"].
        final RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(request));
        Observable<BaseInforOfResult> observable = null;
        if(!TextUtils.isEmpty(HostConfig.BASE_URL_PLUGIN)){
            ApiService service = NetWorkManager.getApiService2();
            if(follow == 0){
                observable = service.addStockPlugin(body);
            }else{
                observable = service.removeStockPlugin(body);
            }
        }else{
            ApiService service = NetWorkManager.getApiService();
            if(follow == 0){
                observable = service.addStock(body);
            }else{
                observable = service.removeStock(body);
            }
        }
        // The work is scheduled by the shared SchedulerProvider, and onNext updates the views, so
        // they are only touched there.
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult bResult) {
                        super.onNext(bResult);
                        // Only code 200 changes state. For example, with follow 0 a success sets
                        // mIsConcern to 1 and shows the remove icon, so the next click removes the
                        // stock.
                        if(200 == bResult.code){
                            if(follow==1){//取消自选股
                                mIsConcern = 0;
                                ivOption.setImageResource(R.drawable.tb_option_add);
                                ToastUtils.toastMessage("取消自选股票成功");
                            }else{
                                mIsConcern = 1;
                                ivOption.setImageResource(R.drawable.tb_option_remove);
                                ToastUtils.toastMessage("添加自选股票成功");
                            }

                        }
                    }

                    // The observer asks for a token refresh, and the request is passed on as an
                    // EventRefToken event.
                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * Installs the navigation client, the X5 media permission extension and the chrome client that
     * handles title, file chooser, permission and console events.
     */
    private void setWebClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String mUrl_) {
                LogUtils.e("TAG","---shouldOverrideUrlLoading---mUrl=" + mUrl_);
                // Pay-order URLs are loaded again explicitly, and the method then goes on to the
                // checks below.
                if(mUrl_.contains("/order_pay/pay")){
                    view.loadUrl(mUrl_);
                }
                if ((mUrl_.contains("weixin://") && mUrl_.contains("wap/pay")) || mUrl_.contains("alipays://")) {
                    LogUtils.e("TAG","---shouldOverrideUrlLoading---mUrl2=" + mUrl_);
                    webView.goBack();
                    webView.removeAllViews();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl_));
                    // Only the part before the first "?" is used to find a handler, so the query
                    // string does not affect which app matches.
                    Uri uri = Uri.parse(mUrl_.split("\\?")[0]);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    ComponentName componentName = intent1.resolveActivity(getPackageManager());
                    if (componentName != null) {
                        startActivity(intent);
                    }else{
                        if(mUrl_.contains("weixin://")){
                            ToastUtils.toastMessage("未安装微信");
                        }else if(mUrl_.contains("alipays://")){
                            ToastUtils.toastMessage("未安装支付宝");
                        }
                    }
                    // Returns true whether or not an app was found, so the WebView never tries to
                    // load the payment scheme itself.
                    return true;
                }
                // A URL containing "androidapp" makes the page step back or finish; the switch
                // below still runs for it.
                if (mUrl_.contains("androidapp")) {
                    canBackOrFinish();
                }
                // Type codes choose the loading rule, and any type not listed falls through to the
                // default client behaviour.
                switch (mType) {
                    // Types 1002 and 1003 return false, so the WebView loads every remaining URL
                    // itself.
                    case "1002":
                    case "1003":
                        return false;
                    // For these types a non-http(s) URL is opened by an external app through
                    // ACTION_VIEW. If that throws, for example when no app handles the scheme, the
                    // navigation is still consumed.
                    case "1006":
                    case "1007":
                    case "1008":
                    case "1012":
                    case "1013":
                        try {
                            if (!(mUrl_.startsWith("http://") || mUrl_.startsWith("https://"))) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl_));
                                WebViewActivity.this.startActivity(intent);
                                return true;
                            }
                        }catch (Exception e){
                            return true;
                        }


                        // shtml URLs are loaded explicitly and then passed to the default
                        // handling, as are all other http(s) URLs.
                        if (mUrl_.contains("shtml")) {
                            view.loadUrl(mUrl_);
                            return super.shouldOverrideUrlLoading(view, mUrl_);
                        }
                        return super.shouldOverrideUrlLoading(view, mUrl_);
                    default:
                        return super.shouldOverrideUrlLoading(view, mUrl_);
                }
            }
        });
        // X5 media-access hook: it grants straight away when the audio permissions are held or
        // below Lollipop, and otherwise stores the callback and requests the permissions.
        this.webView.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {
            @Override
            public boolean onPermissionRequest(String s, long l, MediaAccessPermissionsCallback callback_) {
                LogUtils.e(TAG, "setWebChromeClientExtension - onPermissionRequest");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (getIsPermission(mAudioPermissionList)) {
                        setMediaAccessPermissions(callback_);
                    } else {
                        // The callback is kept for onRequestPermissionsResult. Passing the current
                        // request field keeps any pending WebView request while this one waits.
                        WebViewActivity.this.callback = callback_;
                        requestPermission(mAudioPermissionList, WebViewActivity.this.request);
                    }
                } else {
                    setMediaAccessPermissions(callback_);
                }
                // Returning true marks the request as handled here, including while the permission
                // prompt is still open.
                return true;
            }
        });
        // Standard chrome client: title, file choosing, WebView permission requests and console
        // output.
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                LogUtils.e("---onJsAlert---" + s + "---");
                // Titles that contain "http", typically a bare URL shown before the real title
                // loads, are not put in the toolbar.
                if(tvTitle != null){
                    if(!s.contains("http")){
                        tvTitle.setText(s);
                    }

                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // With the X5 core active the file chooser is left to the default implementation.
                if (QbSdk.isX5Core()) {
                    return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
                }

                // With storage permission the callback is kept and the system chooser from
                // fileChooserParams is launched. Without it, permission is requested and the page
                // gets null at once, so the user picks again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (getIsPermission(mStoragePermissionList)) {
                        valueCallbacks = valueCallback;
                        Intent intent = fileChooserParams.createIntent();
                        fileChooserParams.getAcceptTypes();
                        startActivityForResult(intent, REQUEST_CHOOSER);
                    } else {
                        requestPermission(mStoragePermissionList, null);
                        valueCallback.onReceiveValue(null);
                    }
                }
                // Returns true on every path, so below Lollipop the callback is never answered.
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (getIsPermission(mStoragePermissionList)) {
                        valuecallback = valueCallback;
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        if (TextUtils.isEmpty(acceptType)) {
                            i.setType("*/*");
                        } else {
                            i.setType(acceptType);
                        }
                        startActivityForResult(i, REQUEST_CHOOSER);
                    } else {
                        requestPermission(mStoragePermissionList, null);
                        valueCallback.onReceiveValue(null);
                    }
                }
            }

            // Host check first; an allowed origin is then granted every requested resource once
            // the audio permissions are held, or after the permission result arrives.
            @Override
            public void onPermissionRequest(PermissionRequest request_) {
                super.onPermissionRequest(request_);
                LogUtils.e(TAG, "setWebChromeClient - onPermissionRequest");
                // camera and microphone go only to the service domain's pages, as setMediaAccessPermissions grants them
                if (!TextUtils.equals(request_.getOrigin().getHost(), Uri.parse(HostConfig.service_host_address).getHost())) {
                    request_.deny();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (getIsPermission(mAudioPermissionList)) {
                        request_.grant(request_.getResources());
                    } else {
                        requestPermission(mAudioPermissionList, request_);
                    }
                } else {
                    request_.grant(request_.getResources());
                }
            }

            // Logs each console message as JSON; returning true marks it as handled.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // 控制台打印更多信息
                LogUtils.e("MyApplication", GsonUtils.toJson(consoleMessage));
                return true;
            }
        });
    }

    /**
     * Configures the WebView before the first load; it also reads mUrl, so mUrl must be set first.
     */
    private void setSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The suffix is appended straight onto the existing user agent with no separator.
        webSettings.setUserAgentString(ua.concat("zfzt"));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        // Fixes text at 100% so the system font-size setting does not rescale page text.
        webSettings.setTextZoom(100);    // 使用百分比来设置text的size，此处设置为100%
        // Compatibility mode lets an https page load some http sub-resources such as images.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);
        // Media may play without a user tap, so the page can start audio on its own.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        LogUtils.e(TAG, "UA：" + webSettings.getUserAgentString());
        // Only the IM chat page, and only without an X5 core, triggers the server query about
        // installing a core.
        if(!QbSdkHelper.isX5Core() && mUrl.contains("#/user/chat/im?")){
            getX5CoreDetail();
        }
    }

    /**
     * Back behaviour shared by the back key, the back icon and "androidapp" URLs: WebView history
     * first, then finish.
     */
    private void canBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            destoryActivity();
        }
    }

    private void destoryActivity() {
        finish();
    }


    private void dealDiffWebView(String type) {
        switch (type) {
            case "1008":
                break;
        }


    }




    /**
     * 处理推送
     * 语音不弹出，在h5里播放
     * @param event 推送信息
     */
    @Override
    public void onPushMessageVoiceResult(EventIMVoice event) {

        // On the chat page the base handling is skipped; on any other page the base class handles
        // the push.
        if(!mUrl.contains("/user/chat/im")){
            super.onPushMessageVoiceResult(event);
        }

    }

    /**
     * Saves the WebView request, or null, for the result handler; a null argument also drops any
     * earlier pending request.
     */
    private void requestPermission(String[] permissions, PermissionRequest request) {
        this.request = request;
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first grant result is checked. On grant, the stored WebView request and X5 callback
     * are answered and cleared, so each is answered once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (request != null) {
                    request.grant(request.getResources());
                    request = null;
                }
                if (callback != null) {
                    setMediaAccessPermissions(callback);
                    callback = null;
                }
            } else {
                ToastUtils.toastMessage("未获得相应权限");
                // On API levels 24 to 29, a refused storage request, recognised by its first
                // permission, opens a dialog about the permission.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (permissions[0].equals(mStoragePermissionList[0])) {
                        showPermissionDialog();
                    }
                }
            }
        }
    }

    /**
     * The origin passed to invoke is always the configured service host, not the origin string
     * that came with the request.
     */
    public void setMediaAccessPermissions(MediaAccessPermissionsCallback callback) {
        // 授权服务域名访问媒体资源
        callback.invoke(HostConfig.service_host_address, 4, true);
    }

    /**
     * Posts an empty JSON object ("{}") and uses the reply's minimum core version, device list,
     * download URL and MD5.
     */
    private void getX5CoreDetail(){
        Map<String, Object> map = new HashMap<>();
        final RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(map));
        NetWorkManager.getApiService().getX5CoreDetail(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<X5CoreDetailResult>() {
                    @Override
                    public void onNext(X5CoreDetailResult xResult) {
                        super.onNext(xResult);
                        int code = xResult.code;
                        X5CoreDetailResult.DataDTO result = xResult.data;
                        if(200 == code && result != null){
                            LogUtils.e(TAG, "API LEVEL = " + Build.VERSION.SDK_INT);
                            LogUtils.e(TAG, "ANDROID版本 = " + Build.VERSION.RELEASE);
                            LogUtils.e(TAG, "品牌 = " + Build.BRAND);
                            LogUtils.e(TAG, "机型 = " + Build.MODEL);

                            // Core version as QbSdkHelper reads it from the WebView user agent.
                            int x5ver = QbSdkHelper.getWebCoreVersion(webView.getSettings().getUserAgentString());

                            // At or above the minimum version the download is offered only for
                            // listed devices; below it, it is always offered.
                            if(x5ver >= xResult.data.minVersion){
                                int level = Build.VERSION.SDK_INT;
                                String brand = Build.BRAND;
                                String model = Build.MODEL;
                                for (X5CoreDetailResult.DeviceBean deviceBean : result.list){
                                    // A device matches on equal API level, equal brand, and a
                                    // listed model string that contains Build.MODEL; break makes
                                    // sure at most one dialog is shown.
                                    if(deviceBean.apiLevel == level && deviceBean.phoneType.equals(brand) && deviceBean.phoneModel.contains(model)){
                                        hintDownloadFileDialog(result);
                                        break;
                                    }
                                }
                            }else{
                                hintDownloadFileDialog(result);
                            }

                        }
                    }

                    // A token refresh is requested here through a RefreshTokenResult event.
                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new RefreshTokenResult());
                    }
                });
    }


    /**
     * Offers a restart, an install from a saved file, or a download, depending on the core file in
     * app-private storage.
     */
    public void hintDownloadFileDialog(X5CoreDetailResult.DataDTO result){
        File f = new File(getFilesDir(), "x5.tbs");
        // Together the condition passes only when x5.tbs exists and its MD5 matches result.md5.
        if(f.exists() && (!f.exists() || MD5Utils.checkMd5(f,result.md5))){
            // A positive TBS version means a core is already present, so only a restart is
            // offered; otherwise the verified file is installed first.
            if(QbSdkHelper.getTbsVersion(this)>0){
                hintRestartDialog();
            }else{
                // After a successful install the restart dialog follows; a failed install shows
                // nothing.
                QbSdkHelper.initX5CoreForFile(this, f, new QbSdkHelper.InstallListener() {
                    @Override
                    public void onInstallSuccess() {
                        hintRestartDialog();
                    }

                    @Override
                    public void onInstallFail() {
                    }
                });
            }

        }else{
            // A missing or mismatched file is deleted before the download offer, and confirming
            // downloads into the same path.
            f.delete();
            showInstallCoreDialog(getString(R.string.x5_hint_title), getString(R.string.x5_hint_content_download),
                    getString(R.string.x5_hint_btn_next), getString(R.string.x5_hint_btn_update), new InformDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm(BaseNewDialog<?> dialog) {
                            dialog.dismiss();
                            startDownload(result.url, f, result.md5);
                        }

                        @Override
                        public void onCancel(BaseNewDialog<?> dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Confirming restarts from SplashActivity in a new task and ends this process with
     * System.exit(0), so the app starts again in a fresh process.
     */
    public void hintRestartDialog(){
        showInstallCoreDialog(getString(R.string.x5_hint_title), getString(R.string.x5_hint_content_reset),
                getString(R.string.x5_hint_btn_restart_later), getString(R.string.x5_hint_btn_restart), new InformDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(BaseNewDialog<?> dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(WebViewActivity.this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        System.exit(0);
                    }

                    @Override
                    public void onCancel(BaseNewDialog<?> dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows an InformDialog with the given texts and listener, with the confirm text in the accent
     * colour, then reapplies the status-bar styling.
     */
    public void showInstallCoreDialog(String title, String content, String cancel , String confirm, InformDialog.OnDialogClickListener onDialogClickListener) {
        InformDialog informDialog = new InformDialog(mContext);
        informDialog.setMTitle(title);
        informDialog.setMContent(content);
        informDialog.setMCancel(cancel);
        informDialog.setMConfirm(confirm);
        informDialog.setMConfirmTextColor(R.color.cFA3B32);
        informDialog.setMOnDialogClickListener(onDialogClickListener);
        informDialog.show();
        initImmersionBar();
    }

    /**
     * The progress dialog is shown on every call, but a new download starts only while
     * isDownloading is false.
     */
    public void startDownload(String url, File version, String fileMD5){
        if(dld == null){
            dld = new DownloadLoadingDialog(mContext);
        }
        dld.show();
        if(isDownloading){//-- 正在下载
            return;
        }
        FileDownloadUtils.getInstance().downLoadFile(url, version, fileMD5,
                new FileDownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloading(final int progress) {
                        LogUtils.i(TAG, "下载中 = "+progress);
                        isDownloading = true;
                        // Progress is posted to the UI only while the dialog is showing and the
                        // value has changed. For example, a second report of 42 after 42 is
                        // dropped.
                        if(dld == null || !dld.isShowing() || dld.getCurrentProgress() == progress){
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dld.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onDownloadSuccess(String savePath) {
                        LogUtils.i(TAG, "下载成功 = "+savePath);
                        // The saved file is checked against the expected MD5 before installing; a
                        // mismatch is reported as a failed download.
                        isDownloading = false;
                        File file = new File(savePath);
                        LogUtils.i(TAG, "下载成功 MD5 = "+ MD5Utils.getMd5ByFile(file));
                        if(MD5Utils.checkMd5(file, fileMD5)){
                            // A successful install closes the progress dialog and offers a restart
                            // on the UI thread; a failed install only closes the dialog.
                            QbSdkHelper.initX5CoreForFile(WebViewActivity.this, file, new QbSdkHelper.InstallListener() {
                                @Override
                                public void onInstallSuccess() {
                                    dld.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hintRestartDialog();
                                        }
                                    });
                                }
                                @Override
                                public void onInstallFail() {
                                    dld.dismiss();
                                }
                            });
                        }else{
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dld.dismiss();
                                    ToastUtils.toastMessage("下载失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        LogUtils.i(TAG, "下载失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toastMessage("下载失败");
                            }
                        });
                        isDownloading = false;
                        dld.dismiss();
                    }
                });
    }
}
