/*
 * Account-and-security screen that shows the user's profile, changes the avatar, binds a WEIXIN
 * account through UMShare and logs out. Profile data is requested from the presenter on every
 * resume and rendered by showUserInfo. The avatar flow runs picker dialog, permission,
 * PictureSelector (request code 188), onActivityResult, an OkHttp upload, then submitCode, and
 * ends in onSubmitCodeSuccess. The field avatarPath is shared along that chain, first as the local
 * compressed file and then as the uploaded URL. Binding and logout each start from a throttled
 * click and finish in the matching presenter success or error callback.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.util.AppInstallUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.UIUpdateImg;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideImageLoader;
import com.jess.arms.integration.AppHolder;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.utils.PermissionUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RequestBodyUtils;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.UserViewDispatcher;
import com.rentetia.fortune.mvp.ui.util.CacheHelper;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.entity.EventLogout;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;
import com.rentetia.fortune.mvp.model.entity.UIHotSearchEntity;
import com.rentetia.fortune.mvp.model.entity.UIMessage;
import com.rentetia.fortune.mvp.model.entity.UIMessageCount;
import com.rentetia.fortune.mvp.model.entity.UIOrderInfo;
import com.rentetia.fortune.mvp.model.entity.UIOrderRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefundOrder;
import com.rentetia.fortune.mvp.model.entity.UIRefundProduct;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UIUserInfo;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.lib.net.constant.HostConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.core.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.binding.view.click.RxClicks;

/**
 * Presenter results reach this page through the UserContract.UserView callbacks, each of which
 * updates views or shows a message.
 */
@Route(path = "/user/accountAndSafe", extras = 6886)
public class PageAccountAndSafe extends MvpActivity<UserPresenter>  implements UserContract.UserView {
    @BindView(R.id.rl_login_password)
    RelativeLayout rlLoginPassword;
    @BindView(R.id.qi_user_header)
    QMUIRadiusImageView qiUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_login_password)
    TextView tvUserLoginPassword;
    @BindView(R.id.rl_clear_data)
    RelativeLayout rlClearData;
    @BindView(R.id.rl_disclaimer)
    RelativeLayout rlDisclaimer;
    /**
     * The text of this label also serves as binding state: the row's click handler acts only when
     * it reads exactly not_binding.
     */
    @BindView(R.id.tv_we_chart_account)
    TextView tvWeChartAccount;
    @BindView(R.id.rl_we_chart_account)
    RelativeLayout rlWeChartAccount;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Replaced by a new dialog on each showPickerDialog call; pickerClickListener dismisses it,
     * and it can only fire from items of a dialog already assigned here.
     */
    private PopupMenuDialog pickerDialog;
    /**
     * Holds the compressed local file path after onActivityResult, then the server URL once the
     * upload succeeds; onSubmitCodeSuccess saves whatever value it holds at that moment.
     */
    private String avatarPath;
    /**
     * Configured in initData and used for getPlatformInfo; onActivityResult and onDestroy fetch
     * the instance again through UMShareAPI.get.
     */
    private UMShareAPI shareApi;
    /**
     * Shared by both picker items, which are told apart by the tag given in addItem.
     */
    private View.OnClickListener pickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Concatenating with an empty string turns a null tag into "null", which matches
            // neither branch, so such a click only dismisses the dialog.
            String tag = v.getTag() + "";
            //如果点击的拍照按钮，则打开相机
            if ("camera".equals(tag)) {
                // The permission request is asynchronous, so the dialog is dismissed below before
                // onGranted or onDenied runs.
                PermissionUtils.requestCameraPermission(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openCamera4();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        // Denial and never-ask are handled the same way: a dialog whose button
                        // hides the loading indicator.
                        showDialog(getString(R.string.reject_permission), (dialog, which) -> hideLoading());
                    }

                    @Override
                    public void onNeverAsk(List<String> list) {
                        showDialog(getString(R.string.reject_permission), (dialog, which) -> {
                            hideLoading();
                        });
                    }
                }, new RxPermissions(PageAccountAndSafe.this), RecyclerViewUtils.obtainComponent(PageAccountAndSafe.this).permissionHandler());
            } else if ("album".equals(tag)) {
                PermissionUtils.requestAlbumPermission(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openAlbum();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        showDialog(getString(R.string.reject_permission), (dialog, which) -> hideLoading());
                    }

                    @Override
                    public void onNeverAsk(List<String> list) {
                        showDialog(getString(R.string.reject_permission), (dialog, which) -> {
                            hideLoading();
                        });
                    }
                }, new RxPermissions(PageAccountAndSafe.this), RecyclerViewUtils.obtainComponent(PageAccountAndSafe.this).permissionHandler());
            }
            // Runs for every tag, known or not, right after the permission request has been
            // started.
            pickerDialog.dismiss();
        }
    };

    /**
     * Captures a single photo, cropped 1:1 and compressed; request code 188 must match the check
     * in onActivityResult, or the result is ignored.
     */
    private void openCamera4() {
        // 打开相机
        PictureSelector.create(PageAccountAndSafe.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Gallery variant of the same single-image 1:1 crop, also returning under request code 188 so
     * both sources share one upload path.
     */
    private void openAlbum() {
        // 打开相册
        PictureSelector.create(PageAccountAndSafe.this) // 传入当前activity
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/tradeMainPhoto")// 自定义拍照保存路径,可不填
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(40)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 退出登录请求
     */
    private void logoutAccount() {
        // Sends deviceType as a JSON string; requireNonNull throws if injection has not yet set
        // mPresenter. The outcome arrives in onSubscribeObserverSuccess or
        // onSubscribeObserverError.
        Objects.requireNonNull(mPresenter).subscribeObserver(StringMapper.of("deviceType", "1").toString());
    }

    /**
     * 绑定微信
     */
    private void bindOtherAccount(String otherId) {
        // otherId is the "uid" value taken from the auth result map; the outcome arrives in
        // onConfirmPaymentSuccess or onConfirmPaymentError.
        Objects.requireNonNull(mPresenter).confirmPayment(StringMapper.of("otherId", otherId).toString());
    }

    @Override
    public void onConfirmPaymentSuccess() {
        // Closes the loading dialog opened by umAuthListener.onStart.
        hideLoading();
        showMessage(getString(R.string.bind_wechart_ok), 2);
        // After this the label no longer reads not_binding, so further row clicks do nothing until
        // showUserInfo sets it again.
        tvWeChartAccount.setText(getString(R.string.have_binding));
    }

    @Override
    public void onConfirmPaymentError(e_2 error) {
        hideLoading();
        showMessage(error.getMessage(), 3);
    }

    @Override
    public void onRebindError(ErrorMessage error) {
        // Reports the error only; no view state is changed.
        showMessage(error.getMessage(), 3);
    }

    private void showPickerDialog() {
        // Item tags "camera" and "album" are the exact strings pickerClickListener compares
        // against.
        pickerDialog = new PopupMenuDialog(PageAccountAndSafe.this);
        pickerDialog.addItem(getResources().getString(R.string.setting_user_take_pic_str), "camera", pickerClickListener);
        pickerDialog.addItem(getResources().getString(R.string.setting_from_album_str), "album", pickerClickListener);
        pickerDialog.show();
    }

    private void refreshUserInfo() {
        // Sends an empty JSON object; the reply is handled by showUserInfo or onUserInfoError.
        Objects.requireNonNull(mPresenter).loadUserInfo("{}");
    }

    /**
     * 上传多媒体文件
     */
    private void uploadImage(String uri) {
        // The path is wrapped without an existence check; any failure surfaces in the upload
        // callback.
        File file = new File(uri);
        uploadAvatarFile(file);
    }

    /**
     * 更新头像
     */
    private void updateAvatar(String uri) {
        // Sends the uploaded URL, not the local path, as the avatar field; success runs
        // onSubmitCodeSuccess.
        Objects.requireNonNull(mPresenter).submitCode(StringMapper.of("avatar", uri).toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever the request code, so the WEIXIN
        // auth flow started by getPlatformInfo receives its callback.
        UMShareAPI.get(PageAccountAndSafe.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The loop keeps the last compressed path. With single selection that is the one
                // chosen image; if no item is compressed, avatarPath keeps its previous value.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        avatarPath = media.getCompressPath();
                    }
                }
                uploadImage(avatarPath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the UMShare instance before the base class tears the activity down.
        UMShareAPI.get(PageAccountAndSafe.this).release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on return from the password or nickname pages, so edits
        // made there appear here.
        refreshUserInfo();
    }

    @Override
    public void onSubscribeObserverSuccess() {
        // Stored user data is cleared before EventLogout is posted and the activity stack is
        // changed.
        UserUtils.clearUserInfo();
        // Writes an empty string under the cache key "user_vip_permission" on an io thread, using
        // the current top activity as context; an IOException is only printed.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    try {
                        CacheHelper.put(AppHolder.getAppManager().getTopActivity(), "user_vip_permission", s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });

        EventBusManager.getInstance().post(new EventLogout());
        // Closes activities through the app manager, passing this class, before navigating home.
        AppHolder.getAppManager().killAll(PageAccountAndSafe.class);
        navigate("/home/activity");
        // finish() is scheduled 200 ms later, after the navigation to the home route has been
        // started.
        l_2.postDelayed(() -> finish(), 200);
    }

    @Override
    public void onSubmitCodeSuccess() {
        // The HTTP cache is cleared and then avatarPath, which by now holds the URL set after
        // upload, is stored as the user's avatar.
        HttpUtils.clearCache();
        UserUtils.saveAvatar(avatarPath);
    }

    @Override
    public void onSubscribeObserverError(e_2 error) {
        hideLoading();
        showMessage(error.getMessage(), 3);
    }

    @Override
    public void onUserInfoError(e_2 error) {
        showMessage(error.getMessage(), 3);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring that injects mPresenter; every requireNonNull(mPresenter) call depends on
        // this having run.
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitleBar(getString(R.string.account_safe));
        // Asking for auth on getUserInfo makes getPlatformInfo run authorization, which is where
        // the "uid" used for binding comes from.
        shareApi = UMShareAPI.get(PageAccountAndSafe.this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        shareApi.setShareConfig(config);
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest;
        // bindToLifecycle ends the subscription with the activity. The other rows follow the same
        // pattern.
        RxClicks.clicks(rlLoginPassword).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) PageAccountAndSafe.this))
                .subscribe(o -> navigate("/user/forgetPassword"));
        RxClicks.clicks(rlUserName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) PageAccountAndSafe.this))
                .subscribe(o -> navigate("/user/nickName"));
        // This row opens the camera/album picker for the avatar.
        RxClicks.clicks(rlClearData).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) PageAccountAndSafe.this))
                .subscribe(o -> showPickerDialog());
        RxClicks.clicks(rlWeChartAccount).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) PageAccountAndSafe.this))
                .subscribe(o -> {
                    // Example: the label reads have_binding, or is still empty before the first
                    // load, so the comparison fails and the tap does nothing.
                    String weChartBindAccount = tvWeChartAccount.getText().toString();
                    if (!TextUtils.isEmpty(weChartBindAccount) && weChartBindAccount.equals(getString(R.string.not_binding))) {
                        if (AppInstallUtils.isWeixinInstalled(PageAccountAndSafe.this)) {
                            // Results arrive in umAuthListener; onComplete continues with the bind
                            // request.
                            shareApi.getPlatformInfo(PageAccountAndSafe.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        } else {
                            // Shown when the WEIXIN app is not installed, so no auth is attempted.
                            showMessage("尚未安装微信应用", 4);
                        }
                    }
                });
        RxClicks.clicks(tvLogout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) PageAccountAndSafe.this))
                .subscribe(o -> {
                    // Confirming dismisses the dialog and sends the logout request; cancelling
                    // only dismisses it.
                    showConfirmDialog(getString(R.string.confirm_logout), v1 -> {
                        dismissDialog();
                        logoutAccount();
                    }, v12 -> dismissDialog());
                });
    }

    @Override
    public void showUserInfo(UIUserInfo userInfo) {
        // A null userInfo leaves every view unchanged. Name, phone and avatar are updated only
        // when non-empty, while the bind and password labels always get a value.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName()))
                tvUserName.setText(userInfo.getName());
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                // The full number is saved before masking; only the label shows the masked form.
                UserUtils.savePhone(userInfo.getPhone());
                // Keeps the first three characters and everything from index 7. For example,
                // "12345678901" becomes "123", then hide_str, then "8901".
                String phone = userInfo.getPhone().substring(0, 3)
                        + getString(R.string.hide_str)
                        + userInfo.getPhone().substring(7);
                tvUserPhone.setText(phone);
            }
            if (!TextUtils.isEmpty(userInfo.getBindwx())) {
                // Only the exact value "1" counts as bound; any other or empty value shows
                // not_binding.
                if (userInfo.getBindwx().equals("1"))
                    tvWeChartAccount.setText(getString(R.string.have_binding));
                else
                    tvWeChartAccount.setText(getString(R.string.not_binding));
            } else
                tvWeChartAccount.setText(getString(R.string.not_binding));
            if (!TextUtils.isEmpty(userInfo.getIsSetPwd())) {
                // "1" shows the update label; anything else, including empty, shows not_setting.
                if (userInfo.getIsSetPwd().equals("1"))
                    tvUserLoginPassword.setText(getString(R.string.update));
                else
                    tvUserLoginPassword.setText(getString(R.string.not_setting));
            } else
                tvUserLoginPassword.setText(getString(R.string.not_setting));
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                GlideImageLoader.with(PageAccountAndSafe.this)
                        .load(userInfo.getAvatar())
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic)
                        .into(qiUserHeader);
                // The stored avatar is rewritten only when the server URL differs from it.
                String avatarItem = UserUtils.getAvatar();
                if (!userInfo.getAvatar().equals(avatarItem)) {
                    UserUtils.saveAvatar(userInfo.getAvatar());
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadAvatarFile(File file) {
        // The request is tagged with this activity and sent on a client built from
        // HttpUtils.buildClient with an empty InputStream array.
        RequestBody picBody = RequestBodyUtils.createFileBody(file);
        final Request request = new Request.Builder()
                .url(HostConfig.local("https://crm.files.example/fileserver/api/v1/upload"))
                .post(picBody)
                .tag(PageAccountAndSafe.this)
                .build();
        OkHttpClient client = HttpUtils.buildClient(new InputStream[0]).newBuilder().build();
        Call call = client.newCall(request);
        // enqueue returns at once, and the callbacks run off the main thread, so all view work is
        // posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                PageAccountAndSafe.this.runOnUiThread(() -> showMessage("上传头像失败", 3));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the body once and consumes it; fastjson maps the JSON to
                // UIUpdateImg. When the url is empty nothing further happens and no message is
                // shown.
                if (response.isSuccessful()) {
                    // 处理服务器返回的结果
                    String ret = Objects.requireNonNull(response.body()).string();
                    UIUpdateImg updateImg = JSON.parseObject(ret, UIUpdateImg.class);
                    if (!TextUtils.isEmpty(updateImg.getUrl()))
                        PageAccountAndSafe.this.runOnUiThread(() -> {
                            // The PictureSelector cache directory is cleared first, then
                            // avatarPath switches from the local file to the server URL before the
                            // image loads and the avatar update is sent.
                            PictureFileUtils.deleteCacheDirFile(PageAccountAndSafe.this);
                            avatarPath = updateImg.getUrl();
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.touxiang)
                                    .error(R.mipmap.touxiang);
                            GlideImageLoader.with(PageAccountAndSafe.this)
                                    .load(avatarPath)
                                    .apply(options)
                                    .into(qiUserHeader);
                            if (!TextUtils.isEmpty(avatarPath)) {
                                updateAvatar(avatarPath);
                            }
                        });
                } else {
                    // An unsuccessful body is never read, so it is closed here before the failure
                    // message is shown.
                    response.close();
                    PageAccountAndSafe.this.runOnUiThread(() -> showMessage("上传头像失败", 3));
                }
            }
        });
    }

    /**
     * onStart opens a loading dialog, onComplete passes the "uid" entry to bindOtherAccount, and
     * onError and onCancel close the dialog with a message.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog("");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map skips binding entirely; otherwise the "uid" value is sent, even if
            // absent.
            if (map != null) {
                String openid = map.get("uid");
                bindOtherAccount(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
            showMessage("绑定微信失败", 3);
            // The throwable is logged after the user message is shown.
            Logger.log(throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
            showMessage("绑定微信取消", 4);
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen; the ButterKnife fields above bind to views inside it.
        return R.layout.activity_page_account_and_safe;
    }


    /**
     * These view hooks and showToast all forward to MvpHelper with this activity and add no logic
     * of their own.
     */
    @Override
    public void onShow() {
        MvpHelper.onShow(this);
    }

    @Override
    public void onHide() {
        MvpHelper.onHide(this);
    }

    @Override
    public void onReset() {
        MvpHelper.onReset(this);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        MvpHelper.handleIntent(this, intent);
    }

    @Override
    public void showToast(@NonNull String message) {
        MvpHelper.showToast(PageAccountAndSafe.this, message);
    }

}
