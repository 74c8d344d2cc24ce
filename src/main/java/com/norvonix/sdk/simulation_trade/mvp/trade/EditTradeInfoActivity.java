/*
 * Shows a bottom drag panel for editing a simulated trading account's strategy profile: name,
 * strategy type, introduction, teacher, certificate number and avatar. Opening the panel requests
 * the account detail, and showTacticsDetail fills the form; a type picked from the popup arrives
 * through onEventTactics. The avatar comes from the camera or the gallery, is cropped and
 * compressed by PictureSelector, and is uploaded with OkHttp; only the returned URL is kept in
 * picturePath. A combineLatest over the six inputs, with the picture fed through pictureEmitter,
 * enables submit only when all of them are non-empty. Submitting sends every field; on success the
 * panel closes, which finishes the activity, and an EventRefreshAccount is posted.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UIUpdateImg;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RequestBodyUtils;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.di.component.DaggerTradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventRefreshAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITacticsDetail;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.popup.StrategyPopupView;
import com.rentetia.lib.net.constant.HostConfig;
import com.umeng.socialize.UMShareAPI;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached by the "/simulation/editAccount" route; the caller must supply the mAnalogAccountId
 * extra, since both the detail request and the submit send it as accountId.
 */
@Route(extras = 6886, path = "/simulation/editAccount")
public class EditTradeInfoActivity extends BaseActivity<TradePresenter> implements TradeContract.TradeView {


  /**
   * 账号ID
   */
  @Autowired String mAnalogAccountId;

  /**
   * 选择套路信息
   */
  private EventTactics selectedTactics;
  /**
   * 套路选择弹窗
   */
  private BasePopupView popupView;
  /* 策略popup*/
  private StrategyPopupView strategyPopup;
  /**
   * A new dialog is built on every avatar tap, and the menu listener dismisses whichever instance
   * was shown last.
   */
  private PopupMenuDialog menuDialog;

  @BindView(R2.id.btn_submit) Button         btnSubmit;
  @BindView(R2.id.edit_strategy_name) EditText    editStrategyName;
  @BindView(R2.id.edit_credential_no) EditText    editCredentialNo;
  @BindView(R2.id.edit_strategy_info) EditText    editStrategyInfo;
  @BindView(R2.id.edit_strategy_people) EditText    editStrategyPeople;
  @BindView(R2.id.ll_bottom_panel) LinearLayout         llBottomPanel;
  @BindView(R2.id.rl_setting_header) RelativeLayout         rlSettingHeader;
  @BindView(R2.id.tv_user_strategy) TextView               tvUserStrategy;
  @BindView(R2.id.iv_strategy_arrow) ImageView               ivStrategyArrow;
  @BindView(R2.id.rl_strategy_type) RelativeLayout         rlStrategyType;
  @BindView(R2.id.qi_user_img) QMUIRadiusImageView qiUserImg;
  @BindView(R2.id.btn_cancel) Button         btnCancel;
  @BindView(R2.id.cl_content_panel) ConstraintLayout  clContentPanel;
  @BindView(R2.id.sd_drag_view) SmartDragLayout     sdDragView;

  /**
   * Emitter behind the picture source of the form check; it is set only when observeFormInput's
   * chain subscribes, so pushes made before that are skipped by the null checks, and onDestroy
   * clears it.
   */
  private ObservableEmitter<Object>    pictureEmitter;
  /**
   * Remote avatar URL, taken from the account detail or from a finished upload; a local file path
   * is never stored here, and this value is what submit sends as picture.
   */
  private String picturePath;


  @Override
  public void showError(e_2 errorDetail) {
    k_3.showCallback(IndexErrorCallback.class);
  }

  @Override
  public void showErrorNotice(e_2 errorDetail) {
    b(errorDetail.b(), 3);
  }

  @Override
  public void showFailureNotice(e_2 errorDetail) {
    b(errorDetail.b(), 3);
  }

  /**
   * Builds the Dagger graph with a TradeModule bound to this view and injects this activity's
   * dependencies.
   */
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerTradeComponent.builder()
                        .appComponent(appComponent)
                        .tradeModule(new TradeModule(this))
                        .build()
                        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.popup_edit_trade_info;
  }

  /**
   * Makes the status bar transparent with dark icons, so the panel shows through the top of the
   * screen.
   */
  @Override
  protected void S() {
    g = com.gyf.immersionbar.ImmersionBar.with(this);
    g.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Must be set before any detail response or error arrives, since showError and
    // showTacticsDetail both call into it.
    k_3 = a(clContentPanel, v -> requestAccountDetail());
    // The listener is attached below; the detail request is sent from its onOpen callback.
    sdDragView.open();
    // Returning false removes this idle handler after its one run, so the popup is built and the
    // type list is fetched once, when the main queue first goes idle rather than during startup.
    Looper.myQueue().addIdleHandler(() -> {
      //初始化套路选择弹窗
      initStrategyPopup();
      //加载套路列表
      loadStrategyList();
      return false;
    });
    // Wires the submit button's enabled state to the form contents; see observeFormInput for when
    // the first update happens.
    observeFormInput();
    // Closing the panel, whether from cancel, the back key or a successful save, ends the activity
    // through onClose, so the panel's close runs before finish.
    sdDragView.setOnCloseListener(new SmartDragLayout.OnCloseListener() {
      @Override
      public void onOpen() {
        requestAccountDetail();
      }

      @Override
      public void onClose() {
        finish();
      }
    });

    //点击选择套路
    com.jakewharton.rxbinding2.view.RxView.clicks(rlStrategyType)
     .throttleFirst(500L, TimeUnit.MILLISECONDS)
     .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
     .subscribe(v -> {
       // popupView is null until the idle handler has run, and a popup that is already showing is
       // left alone; each opening reloads the list and rotates the arrow, which onDismiss turns
       // back.
       if (popupView != null && !popupView.isShow()) {
         loadStrategyList();
         ivStrategyArrow.animate().setDuration(100).rotation(180f);
         popupView.show();
       }
     });

    //点击选择头像
    com.jakewharton.rxbinding2.view.RxView.clicks(rlSettingHeader)
     .throttleFirst(500L, TimeUnit.MILLISECONDS)
     .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
     .subscribe(v -> showPictureMenu());

    // Cancel only closes the panel; the activity then finishes from onClose.
    com.jakewharton.rxbinding2.view.RxView.clicks(btnCancel)
     .throttleFirst(500L, TimeUnit.MILLISECONDS)
     .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
     .subscribe(v -> {
       sdDragView.close();
     });

    com.jakewharton.rxbinding2.view.RxView.clicks(btnSubmit)
     .throttleFirst(500L, TimeUnit.MILLISECONDS)
     .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
     .subscribe(v -> submitStrategy());
  }

  /**
   * Fills the form from the account detail. A new EventTactics replaces any earlier selection and
   * keeps the type name and code for submit. Empty fields leave the matching view untouched, and
   * the closing call still runs when detail is null.
   */
  @Override
  public void showTacticsDetail(UITacticsDetail detail) {

    if (detail != null) {
      selectedTactics = new EventTactics();
      if (!TextUtils.isEmpty(detail.getTacticsName())) {
        editStrategyName.setText(detail.getTacticsName());
        // Moves the cursor to the end of the loaded name.
        editStrategyName.setSelection(editStrategyName.getText().length());
      }
      if (!TextUtils.isEmpty(detail.getTacticsTypeName())) {
        tvUserStrategy.setText(detail.getTacticsTypeName());
        selectedTactics.setTacticsName(detail.getTacticsTypeName());
      }
      if (!TextUtils.isEmpty(detail.getTacticsType())) {
        selectedTactics.setTacticsType(detail.getTacticsType());
      }
      if (!TextUtils.isEmpty(detail.getIntroduce())) {
        editStrategyInfo.setText(detail.getIntroduce());
      }
      if (!TextUtils.isEmpty(detail.getPicture())) {
        picturePath = detail.getPicture();
        // Feeds the URL into the form check, which treats the picture as filled only after such a
        // push.
        if (this.pictureEmitter != null) {
          this.pictureEmitter.onNext(picturePath);
        }
        com.jess.arms.http.imageloader.glide.GlideArms.with(this).load(detail.getPicture())
                        .error(R.mipmap.touxiang)
                        .placeholder(R.mipmap.touxiang)
                        .into(qiUserImg);
      }
      if (!TextUtils.isEmpty(detail.getBelongTeacher())) {
        editStrategyPeople.setText(detail.getBelongTeacher());
      }
      if (!TextUtils.isEmpty(detail.getCertificateNum())) {
        editCredentialNo.setText(detail.getCertificateNum());
      }
    }
    k_3.showSuccess();
  }

  /**
   * 初始化套路切换菜单
   */
  private void initStrategyPopup() {
    // The popup view is kept in a field so refreshTacticsList can reach its adapter; XPopup wraps
    // it in popupView, anchored at the type row.
    strategyPopup = new StrategyPopupView(this);
    popupView = new XPopup.Builder(this)
      .atView(rlStrategyType)
      .isRequestFocus(false)
      .isCenterHorizontal(false)
      .setPopupCallback(new com.lxj.xpopup.interfaces.XPopupCallback() {
        @Override
        public void onShow() {

        }

        @Override
        public void beforeShow() {

        }

        @Override
        public void onCreated() {

        }

        @Override
        public void beforeDismiss() {

        }

        @Override
        public boolean onBackPressed() {
          return false;
        }

        // Undoes the 180-degree arrow rotation made when the popup opens.
        @Override
        public void onDismiss() {
          if (ivStrategyArrow != null) {
            ivStrategyArrow.animate().setDuration(100).rotation(0f);
          }
        }
      })
      .isRequestFocus(false)
      .asCustom(strategyPopup);
  }

  /**
   * 打开相机
   */
  private void openCamera2() {
    // Camera capture cropped to a 1:1 square and compressed; its result comes back under
    // CHOOSE_REQUEST, the same code the gallery uses, so onActivityResult handles both the same
    // way.
    PictureSelector.create(this)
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
                   .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                   .isGif(true)// 是否显示gif图片 true or false
                   .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                   .circleDimmedLayer(false)
                   .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                   .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                   .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
  }

  /**
   * 打开相册
   */
  private void openGallery2() {
    // Single-image gallery pick with the same square crop and compression, plus a camera button
    // inside the picker.
    PictureSelector.create(this)
                   .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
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
                   .setOutputCameraPath("/selrobex")// 自定义拍照保存路径,可不填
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
                   .cropCompressQuality(40)// 裁剪压缩质量 int
                   .minimumCompressSize(100)// 小于100kb的图片不压缩
                   .synOrAsy(true)//同步true或异步false 压缩
                   .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                   .isDragFrame(false)// 是否可拖动裁剪框(固定)
                   .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
  }


  /**
   * 上传所选的图片
   *
   * @param path 图片地址
   */
  private void uploadSelectedImage(String path) {
    // A null or empty path, which occurs when no picked image reported compression, is ignored and
    // nothing is uploaded.
    if (!TextUtils.isEmpty(path)) {
      i("");
      uploadFile(new File(path));
    }
  }

  private void loadStrategyList() {
    e.loadEventTactics("{}");

  }

  /**
   * 请求账户详情
   */
  private void requestAccountDetail() {
    // Called when the panel opens and from the lambda registered first in initData.
    StringMapper param = StringMapper.a("accountId", mAnalogAccountId);
    e.loadTacticsDetail(param.toString());
  }

  /**
   * 验证表单
   */
  private void observeFormInput() {
    // Six sources feed the submit button state: the type label, the four edit fields and the
    // picture URL.
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> op1 = RxTextView.textChanges(tvUserStrategy);
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> op2 = RxTextView.textChanges(editStrategyName);
    // Has no initial value: it emits only when showTacticsDetail or the upload pushes a URL.
    // Because combineLatest emits nothing until every source has emitted, the button keeps its
    // layout state until a picture URL arrives.
    Observable<Object>  op3 = Observable.create(emitter -> pictureEmitter = emitter);
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> op4 = RxTextView.textChanges(editStrategyInfo);
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> op5 = RxTextView.textChanges(editStrategyPeople);
    com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> op6 = RxTextView.textChanges(editCredentialNo);
    // The combiner yields true only if all six values are non-empty; for example, a filled form
    // with the certificate field cleared gives false and disables submit. Subscription happens on
    // the main-thread scheduler, so pictureEmitter is assigned on a later main-loop pass, not
    // within this call.
    Observable.combineLatest(op1, op2, op3, op4, op5, op6, (p1, p2, p3, p4, p5, p6) -> !(TextUtils.isEmpty(p1) || TextUtils.isEmpty(p2) || TextUtils.isEmpty((CharSequence) p3) || TextUtils.isEmpty(p4) || TextUtils.isEmpty(p5) || TextUtils.isEmpty(p6)))
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(b -> btnSubmit.setEnabled(b));
  }

  /**
   * 显示修改照片的菜单
   */
  private void showPictureMenu() {
    // Items are tagged "camera" and "album", and menuClickListener reads these tags back.
    menuDialog = new PopupMenuDialog(this);
    menuDialog.addItem(getResources().getString(R.string.setting_user_take_pic_str), "camera", menuClickListener);
    menuDialog.addItem(getResources().getString(R.string.setting_from_album_str), "album", menuClickListener);
    menuDialog.show();
  }

  private View.OnClickListener menuClickListener = v -> {

    // Appending "" turns a null tag into the text "null", which matches neither branch, so only
    // the dismiss runs.
    String tag = v.getTag() + "";


    if ("camera".equals(tag)) {
      //校验父写空间及相机权限
      PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {
          openCamera2();
        }

        @Override
        public void onRequestPermissionFailure(List<String> permissionsDenied) {
          EditTradeInfoActivity.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
          EditTradeInfoActivity.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
        }
      }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    } else if ("album".equals(tag)) {
      PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
        @Override
        public void onRequestPermissionSuccess() {
          openGallery2();
        }

        @Override
        public void onRequestPermissionFailure(List<String> permissionsDenied) {
          EditTradeInfoActivity.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
        }

        @Override
        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsDeniedForever) {
          EditTradeInfoActivity.this.a(getString(R.string.reject_permission), (dialog, action) -> L());
        }
      }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    // Runs right after the permission request starts, without waiting for its result.
    menuDialog.dismiss();
  };

  /**
   * 提交修改
   */
  private void submitStrategy() {
    // Values are read at tap time; the button is enabled only when all of them, the type label and
    // the picture are non-empty.
    String tacticsInfo      = EditTextUtils.getText(editStrategyInfo);
    String credentialNo     = EditTextUtils.getText(editCredentialNo);
    String credentialPerson = EditTextUtils.getText(editStrategyPeople);
    String tacticsName      = EditTextUtils.getText(editStrategyName);

    // tacticsType comes from selectedTactics, which is set by showTacticsDetail or by a pick
    // through onEventTactics. picture is the loaded or uploaded URL, never a local path. The keys
    // match the fields that showTacticsDetail reads.
    StringMapper param = StringMapper.a("accountId", mAnalogAccountId)
                                     .put("tacticsType", selectedTactics.getTacticsType())
                                     .put("tacticsName", tacticsName)
                                     .put("picture", picturePath)
                                     .put("introduce", tacticsInfo)
                                     .put("belongTeacher", credentialPerson)
                                     .put("certificateNum", credentialNo);
    e.updateTacticsInfo(param.toString());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    //友盟分享回调
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    // The share SDK above receives every result before this check; only successful results go on
    // to picture handling.
    if (Activity.RESULT_OK != resultCode) {
      return;
    }

    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
      // 图片选择结果回调
      List<LocalMedia> selectList = null;
      // 例如 LocalMedia 里面返回三种path
      // 1.media.getPath(); 为原图path
      // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
      // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
      // 注意：音视频除外
      //如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
      selectList = PictureSelector.obtainMultipleResult(data);

      String localPath = null;
      // Keeps the compressed path of the last compressed item; with single selection that is the
      // one picked. If no item reports compression, localPath stays null and no upload happens.
      for (LocalMedia media : selectList) {
        if (media.isCompressed()) {
          localPath = media.getCompressPath();
        }
      }
      uploadSelectedImage(localPath);
    }
  }

  /**
   * 上传用户头像文件
   *
   * @param file 用户头像文件
   */
  private void uploadFile(File file) {
    RequestBody requestBody = RequestBodyUtils.createFileBody(file);

    Request request = new Request.Builder().url(HostConfig.local("https://upload.example/fileserver/api/v1/upload"))
                                           .post(requestBody)
                                           .tag(this)
                                           .build();

    // OkHttp runs these callbacks on a background thread, so every view or notice step goes
    // through runOnUiThread.
    HttpUtils.buildClient(new InputStream[0]).newBuilder().build()
               .newCall(request)
               .enqueue(new okhttp3.Callback() {
                 @Override
                 public void onFailure(Call call, IOException e) {
                   L();
                   runOnUiThread(() -> b("上传头像失败", 3));
                 }

                 @Override
                 public void onResponse(Call call, Response response) throws IOException {
                   M();
                   // Only a successful status reads the body, and string() consumes and closes it;
                   // the failure branch closes the response explicitly.
                   if (response.isSuccessful()) {
                     UIUpdateImg avatar = JSON.parseObject(response.body().string(), UIUpdateImg.class);
                     // An empty URL leaves the previous avatar and picturePath in place.
                     if (!TextUtils.isEmpty(avatar.getUrl())) {
                       runOnUiThread(() -> {
                         // Clears the picker's cached crop and compress files once the upload has
                         // returned a URL.
                         PictureFileUtils.deleteCacheDirFile(EditTradeInfoActivity.this);
                         picturePath = avatar.getUrl();
                         // The emitter is null after onDestroy; in that case only the image load
                         // runs.
                         if (pictureEmitter != null) {
                           pictureEmitter.onNext(picturePath);
                         }
                         com.jess.arms.http.imageloader.glide.GlideArms.with(EditTradeInfoActivity.this)
                                         .load(picturePath)
                                         .error(R.mipmap.touxiang)
                                         .placeholder(R.mipmap.touxiang)
                                         .into(qiUserImg);
                       });
                     }
                   } else {
                     response.close();
                     L();
                     runOnUiThread(() -> b("上传头像失败", 3));
                   }
                 }
               });
  }

  @Override
  public void finish() {
    super.finish();
    // Passing 0 for both animations disables the window exit transition.
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onDestroy() {
    // Cleared so a late upload or detail response does not push into the form check after
    // destruction.
    if (pictureEmitter != null) {
      pictureEmitter = null;
    }
    super.onDestroy();
  }


  /**
   * 处理策略
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventTactics(EventTactics tactics) {
    // Stored even when null; the label, which drives the form check, changes only for a non-empty
    // name.
    selectedTactics = tactics;
    if (tactics != null && !TextUtils.isEmpty(tactics.getTacticsName())) {
      tvUserStrategy.setText(tactics.getTacticsName());
    }
  }

  /**
   * 返回事件
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes the panel the same way cancel does, and returning true stops the default back
    // handling from finishing the activity at once.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      sdDragView.close();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 刷新套路列表
   *
   * @param list 套路列表
   */
  @Override
  public void refreshTacticsList(List<EventTactics> list) {
    // A null or empty list, or a popup not yet built by the idle handler, leaves the current
    // entries as they are.
    if (ListUtils.isNotEmpty(list) && strategyPopup != null && strategyPopup.getBaseQuickAdapter() != null) {
      strategyPopup.getBaseQuickAdapter().setNewData(list);
    }
  }

  /**
   * 修改信息成功回调
   */
  @Override
  public void onModifySuccess() {
    b("修改成功", 2);
    sdDragView.close();
    // Posted after the panel starts closing, so any event-bus subscriber to EventRefreshAccount is
    // notified of the change.
    com.jess.arms.integration.EventBusManager.getInstance().post(new EventRefreshAccount());
  }
}
