/*
 * Screen where a user sets up a simulated-trading strategy account: they pick a strategy type from
 * a popup list, can replace the avatar by taking or picking a cropped photo that is uploaded, fill
 * in name, teacher, introduction and credential number, then submit. The strategy list is
 * requested once the main thread first goes idle and again each time the popup opens, and
 * onLoadEventTactics feeds it into the popup. An EventTactics received over EventBus becomes the
 * chosen strategy and fills tvUserStrategy. Submit stays enabled only while all five text fields
 * are non-empty. On a successful account result, isAddAccount decides between posting an account
 * refresh and passing a one-item account list to the trade info route before finishing.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UIUpdateImg;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RequestBodyUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventRefreshAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.popup.StrategyPopupView;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;
import com.rentetia.lib.net.constant.HostConfig;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 初次进入/添加账号的用户
 * </pre>
 */
@Route(path = "/simulation/firstEnter", extras = 6886)
public class PageFirstUsrTrade extends BaseActivity<TradePresenter> implements TradeView {

    /**
     * Shows the chosen strategy's name and is one of the five fields whose text gates the submit
     * button.
     */
    @BindView(R2.id.tv_user_strategy)            TextView tvUserStrategy;
    @BindView(R2.id.qi_user_header)              QMUIRadiusImageView qiUserHeader;

    @BindView(R2.id.rl_strategy_type)            RelativeLayout rlStrategyType;
    @BindView(R2.id.iv_strategy_arrow)           ImageView ivStrategyArrow;
    @BindView(R2.id.rl_setting_header)           RelativeLayout rlSettingHeader;

    @BindView(R2.id.edit_strategy_name)          EditText editStrategyName;
    @BindView(R2.id.edit_strategy_people)        EditText editStrategyPeople;
    @BindView(R2.id.edit_strategy_info)          EditText editStrategyInfo;
    @BindView(R2.id.edit_credential_no)          EditText editCredentialNo;

    @BindView(R2.id.ll_user_tip)                 LinearLayout llUserTip;

    @BindView(R2.id.btn_submit)           Button btnSubmit;

    /**
     * Filled from the "isAddAccount" intent extra by the generated syringe. When true, the user
     * tip is hidden and a successful account result posts EventRefreshAccount instead of opening
     * the trade info route.
     */
    @Autowired boolean isAddAccount;

    /**
     * Created only inside the idle handler, so it stays null until the main thread first goes
     * idle.
     */
    private StrategyPopupView strategyPopup;
    private BasePopupView popupView;                // 策略选择
    /**
     * Starts as the stored avatar URL, is replaced after a successful upload, and is sent as
     * "picture" on submit, so it can be null if the user has no avatar and never uploads one.
     */
    private String imageUrl;
    /**
     * The last strategy received in onEventTactics; submitStrategy does nothing while it is null.
     */
    private EventTactics tactics;
    /**
     * Rebuilt on every showPickerDialog call; pickerClickListener dismisses whichever dialog is
     * held here.
     */
    private PopupMenuDialog popupMenu;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_first_usr_trade;
    }

    /**
     * Sets up the status bar as white with dark icons (0.2 alpha fallback) and fitsSystemWindows,
     * keeping the ImmersionBar instance in g.
     */
    @Override
    protected void S() {
        g = ImmersionBar.with(this);
        g.statusBarColor(com.jess.arms.R.color.white_c)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EntrustColorUtils.setTitle(this, isAddAccount ? "" : "");
        // The tip appears only on the first-entry path, not when adding a further account.
        llUserTip.setVisibility(isAddAccount ? View.GONE : View.VISIBLE);
        // Returning false removes the idle handler after one run, so the popup is built and the
        // list first requested once, after the first layout work has drained from the main queue.
        Looper.myQueue().addIdleHandler(() -> {
            initStrategyPopup();
            requestTactics();
            return false;
        });
        loadUserHeader();
        observeFormValid();
        // 点击策略类型
        RxView.clicks(rlStrategyType)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> {
                    // Taps before the idle handler has built the popup, or while it is already
                    // showing, are ignored; throttleFirst also drops repeat taps within 500 ms of
                    // one that passed.
                    if (popupView != null && !popupView.isShow()) {
                        requestTactics();
                        // Turns the arrow 180 degrees over 100 ms; the popup's onDismiss turns it
                        // back to 0.
                        ivStrategyArrow.animate().setDuration(100).rotation(180);
                        popupView.show();
                    }
                });
        // 点击设置头像
        RxView.clicks(rlSettingHeader)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> showPickerDialog());
        // 提交
        RxView.clicks(btnSubmit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> submitStrategy());
    }

    /**
     * Sends the form only when both an app key from the app component's extras ("CACHE_WEB_KEY")
     * and a chosen strategy exist; otherwise the tap does nothing. The text fields are already
     * known non-empty because the button is only enabled then.
     */
    private void submitStrategy() {
        Object appKey = ArmsUtils.obtainAppComponentFromContext(this).extras().get("CACHE_WEB_KEY");
        if (appKey != null && tactics != null) {
            i("");
            String introduce = EditTextUtils.getText(editStrategyInfo);
            String certificateNum = EditTextUtils.getText(editCredentialNo);
            String belongTeacher = EditTextUtils.getText(editStrategyPeople);
            String tacticsName = EditTextUtils.getText(editStrategyName);
            // 组装数据
            String jsonString = StringMapper.a("clientId", UserUtils.getUserId())
                    .put("appkey", appKey)
                    .put("tacticsType", tactics.getTacticsType())
                    .put("tacticsName", tacticsName)
                    .put("picture", imageUrl)
                    .put("introduce", introduce)
                    .put("certificateNum", certificateNum)
                    .put("belongTeacher", belongTeacher)
                    .put("type", 1)
                    .toString();
            // The JSON carries the user id, app key, chosen tacticsType, the four field texts, the
            // current imageUrl and a fixed type of 1.
            e.uploadTacticsInfo(jsonString);
        }
    }


    /**
     * 加载头像
     */
    private void loadUserHeader() {
        // Preloading the stored avatar means a submit without a new photo still sends the existing
        // picture URL.
        imageUrl = UserUtils.getAvatar();
        if (!TextUtils.isEmpty(imageUrl)) {
            // Skipped for an empty URL, leaving the view's own image; a failed load falls back to
            // the default header image.
            GlideArms.with(this)
                    .load(imageUrl)
                        .error(R.mipmap.touxiang)
                    .into(qiUserHeader);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String result) {
        // A null path, which happens when no selected item was compressed, skips the upload.
        if (!TextUtils.isEmpty(result)) {
            i("");
            uploadFile(new File(result));
        }
    }

    /**
     * Builds a popup anchored under rlStrategyType that does not take focus, so the form's
     * keyboard state is not disturbed; the adapter inside strategyPopup is what onLoadEventTactics
     * later fills.
     */
    private void initStrategyPopup() {
        strategyPopup = new StrategyPopupView(this);
        XPopup.Builder builder = new XPopup.Builder(this)
                .atView(rlStrategyType);
        builder.isRequestFocus(false)
                .isCenterHorizontal(false)
                .setPopupCallback(new com.lxj.xpopup.interfaces.XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void beforeDismiss() {

                    }

                    @Override
                    public void onDismiss() {
                        // Resets the arrow to 0 degrees when the popup closes, undoing the
                        // 180-degree turn made when it was opened.
                        if (ivStrategyArrow != null) {
                            ivStrategyArrow.animate().setDuration(100).rotation(0);
                        }
                    }
                });
        // isRequestFocus(false) is set again on the same builder just before the custom view is
        // attached.
        popupView = builder.isRequestFocus(false).asCustom(strategyPopup);
    }

    /**
     * 打开相机
     */
    private void openCamera3() {
        // Takes a single photo, crops it freely from a 1:1 start and compresses it. Compression
        // matters because onActivityResult only uses compressed paths. Request code 188 must match
        // the check there.
        PictureSelector.create(PageFirstUsrTrade.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)                                  // 是否可预览图片 true or false
                .isCamera(false)                                     // 是否显示拍照按钮 true or false
                .enableCrop(true)                                    // 是否裁剪 true or false
                .compress(true)                                      // 是否压缩 true or false
                .glideOverride(160, 160)                             // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)                               // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)                           // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)                                         // 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)                          // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)
                .showCropFrame(true)                                 // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)                                  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(188);              //结果回调onActivityResult code
    }

    /**
     * 从手机相册获取
     */
    private void openAlbum() {
        // Picks one image from the album (with an in-picker camera option), crops it from a 1:1
        // start and compresses it at quality 40, returning under the same request code 188 as the
        // camera path.
        PictureSelector.create(PageFirstUsrTrade.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("")
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .cropCompressQuality(40)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(188);
    }

    private void requestTactics() {
        // Asks for the strategy list with an empty JSON object as the request body; the list is
        // applied in onLoadEventTactics.
        e.loadEventTactics("{}");
    }

    /**
     * 验证表单非空及过滤按钮
     */
    private void observeFormValid() {
        // combineLatest emits only after all five sources have emitted; textChanges emits the
        // current text on subscribe, so the button state is set at once. Example: every field
        // filled but the credential number gives false, so submit stays disabled until it is
        // typed.
        Observable.combineLatest(RxTextView.textChanges(tvUserStrategy),
                RxTextView.textChanges(editStrategyName), RxTextView.textChanges(editStrategyInfo),
                RxTextView.textChanges(editStrategyPeople), RxTextView.textChanges(editCredentialNo),
                (CharSequence seq1, CharSequence seq2, CharSequence seq3, CharSequence seq4, CharSequence seq5) -> {
                    return !(TextUtils.isEmpty(seq1) || TextUtils.isEmpty(seq2)
                            || TextUtils.isEmpty(seq3) || TextUtils.isEmpty(seq4) || TextUtils.isEmpty(seq5));
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(btnSubmit::setEnabled);
    }



    /*---------------------------------------------------- UI 回调 -----------------------------------------------------*/


    private View.OnClickListener pickerClickListener = view -> {
        // Concatenating with "" turns a null tag into "null", which matches neither branch, so
        // only the dismiss below runs.
        String tag = view.getTag() + "";
        if ("camera".equals(tag)) {
            PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {                      // 成功
                    openCamera3();
                }

                @Override
                public void onRequestPermissionFailure(List<String> deniedList) {
                    // On denial a message is shown through a, whose callback calls L.
                    PageFirstUsrTrade.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                    PageFirstUsrTrade.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
                }
            }, new RxPermissions(PageFirstUsrTrade.this), ArmsUtils.obtainAppComponentFromContext(PageFirstUsrTrade.this).rxErrorHandler());
        } else if ("album".equals(tag)) {
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {                       // 成功
                    openAlbum();
                }

                @Override
                public void onRequestPermissionFailure(List<String> deniedList) {
                    PageFirstUsrTrade.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                    PageFirstUsrTrade.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
                }
            }, new RxPermissions(PageFirstUsrTrade.this), ArmsUtils.obtainAppComponentFromContext(PageFirstUsrTrade.this).rxErrorHandler());
        }
        // Runs after the permission request has been started, whichever item was tapped.
        popupMenu.dismiss();
    };

    /**
     * 弹出选择头像
     */
    private void showPickerDialog() {
        // The two items carry "camera" and "album" tags, which pickerClickListener uses to choose
        // the permission and picker.
        popupMenu = new PopupMenuDialog(PageFirstUsrTrade.this);
        popupMenu.addItem(getResources().getString(R.string.setting_user_take_pic_str), "camera", pickerClickListener);
        popupMenu.addItem(getResources().getString(R.string.setting_from_album_str), "album", pickerClickListener);
        popupMenu.show();
    }




    /*---------------------------------------------------- EventBus -----------------------------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTactics(EventTactics tactics) {
        // Stored even when null, which makes submitStrategy do nothing until another strategy
        // arrives; the label is only updated for a non-empty name, and that text change re-runs
        // the form check.
        this.tactics = tactics;
        if (tactics != null && !TextUtils.isEmpty(tactics.getTacticsName())) {
            tvUserStrategy.setText(tactics.getTacticsName());
        }
    }


    /*---------------------------------------------------- 网络回调 -----------------------------------------------------*/


    @Override
    public void onLoadAccountError(com.jess.arms.http.e_2 error) {
        M();
        b(error.b(), 3);
    }

    @Override
    public void onLoadEventTacticsError(com.jess.arms.http.e_2 error) {
        b(error.b(), 3);
    }


    @Override
    public void onLoadEventTactics(List<EventTactics> data) {
        // An empty or null list leaves the popup's current items untouched.
        if (ListUtils.isNotEmpty(data)) {
            // Data that arrives before the idle handler has built the popup is dropped.
            if (strategyPopup != null && strategyPopup.getBaseQuickAdapter() != null) {
                strategyPopup.getBaseQuickAdapter().setNewData(data);
            }
        }
    }


    @Override
    public void onLoadAccount(UIAccount data) {
        M();
        // When adding an account, the refresh event is posted before e0 is called.
        if (isAddAccount) {
            EventBusManager.getInstance().post(new EventRefreshAccount());
            e0();
        } else {
            // Otherwise a one-item list is built from the returned account id, the typed strategy
            // name and show type "1", and handed to a with the trade info route under the key
            // "mUserTradeAccountList".
            ArrayList<UIUserTradeAccount> accounts = new ArrayList<>();
            UIUserTradeAccount account = new UIUserTradeAccount();
            account.setAccountId(data.getAccountId());
            account.setTacticsName(EditTextUtils.getText(editStrategyName));
            account.setShowType("1");
            accounts.add(account);
            a("/simulation/tradeInfo", "mUserTradeAccountList", accounts);
            // The activity finishes 200 ms later instead of immediately.
            l_2.postDelayed(() -> {
                finish();

            }, 200);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent each) {
        // On each touch-down, the keyboard is hidden when KeyboardUtils judges the touch to fall
        // outside the focused view. The event is always passed to super, so normal touch handling
        // continues.
        if (each.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();// 获得当前页面获取焦点的View
            if (KeyboardUtils.getInstance().shouldHideKeyboard(v, each)) {
                KeyboardUtils.getInstance().hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(each);
    }



    /*---------------------------------------------------- 网络上传 -----------------------------------------------------*/


    private void uploadFile(File f) {
        // Posts the image file to the upload endpoint, tagged with this activity. OkHttp runs both
        // callbacks off the main thread, so all UI updates go through runOnUiThread.
        RequestBody requestFile = RequestBodyUtils.createFileBody(f);
        Request request = new Request.Builder()
                .url(HostConfig.local("https://files.example/fileserver/api/v1/upload"))
                .post(requestFile)
                .tag(this)
                .build();
        HttpUtils.buildClient(new InputStream[0])
                .newBuilder()
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        L();
                        runOnUiThread(() -> b("上传头像失败", 3));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        M();
                        // On success the body is read to a string and parsed as UIUpdateImg. Only
                        // a non-empty URL updates imageUrl and the header; otherwise the previous
                        // picture stays.
                        if (response.isSuccessful()) {
                            UIUpdateImg data = JSON.parseObject(response.body().string(), UIUpdateImg.class);
                            if (!TextUtils.isEmpty(data.getUrl())) {
                                runOnUiThread(() -> {
                                    // The picker's cache directory is cleared only after an upload
                                    // that returned a URL.
                                    PictureFileUtils.deleteCacheDirFile(PageFirstUsrTrade.this);
                                    imageUrl = data.getUrl();
                                    GlideArms.with(PageFirstUsrTrade.this)
                                            .load(imageUrl)
                                                .error(R.mipmap.touxiang)
                                                .placeholder(R.mipmap.touxiang)
                                            .into(qiUserHeader);
                                });
                            }
                        } else {
                            // An unsuccessful response is closed without reading its body, and the
                            // failure message is shown.
                            response.close();
                            runOnUiThread(() -> b("上传头像失败", 3));
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI so its flows still get their activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with request code 188, from either the camera or the
        // album, is handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = null;
            String result = null;
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
            }
            // Keeps the last compressed path; with single selection that is the one picked image.
            for (LocalMedia each : selectList) {
                if (each.isCompressed()) {
                    result = each.getCompressPath();
                }
            }
            uploadImage(result);
        }
    }

    /*---------------------------------------------------- 其他回调 -----------------------------------------------------*/


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the trade DI component from the app component and a TradeModule bound to this
        // view, then injects this activity.
        TradeComponent
                .builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }


}
