/*
 * Runs the feedback screen: it loads the feedback categories into a four-column grid with one kept
 * selected, shows the unread suggestion count on the history icon, and lets the user attach up to
 * four pictures before submitting text, a suggested solution and a phone number. A picture comes
 * from the camera or the gallery through a picker, after a permission explanation dialog when
 * needed; onActivityResult gets the compressed file and uploadFile posts it, and each returned URL
 * is appended to listPath. listPath is the same list object the picture adapter shows and deletes
 * from, so uploads, deletions and commitFeedback all see one shared list. commitFeedback copies
 * that list into the mImgs slots, adds the selected category id, and sends everything as JSON.
 */
package com.rentetia.fortune.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.PermissionHintDialog;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.RiskAdapter;
import com.rentetia.fortune.request.FeedbackSubmitRequest;
import com.rentetia.fortune.util.FileUtils;
import com.rentetia.fortune.view.GlideEngine;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.FeedbackCateListResult;
import com.rentetia.lib.bean.MessageCountResult;
import com.rentetia.lib.bean.UploadResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 意见反馈
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/FeedbackActivity")
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fixed buffer of four picture URLs sent as the request's imgs. Its length is also the upload
     * cap that uploadFile checks.
     */
    String[] mImgs = new String[4];
    ImageView ivBack,ivHistory,ivAdd4;
    RecyclerView rv;
    TextView tvTitle,tvCount,tvSubmit;
    EditText etContent,etMethed,etPhone;
    RecyclerView rvAddPic;
    AddPicAdapter mAdapter;
    LinearLayout llAdd;
    /**
     * Selected category id as a string. It stays empty until the category list loads, and is then
     * set to the first category's id.
     */
    String mCateId="";
    /**
     * URLs of uploaded pictures, in upload order. AddPicAdapter keeps this same list as its data,
     * so its adds and removes change this field too.
     */
    List<String> listPath =new ArrayList<>();
    /**
     * 初始化状态栏
     */
    private void initImmersionBar() {
        // Gives the status bar the title background colour with light icons, and makes the layout
        // fit the system windows so content does not slide under the bar.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        //状态栏颜色
        mImmersionBar
                .statusBarColor(R.color.feedback_color_title_bg)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.3f);
        mImmersionBar.init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initImmersionBar();
        ivBack=findViewById(R.id.iv_back);
        tvTitle=findViewById(R.id.tv_title);
        ivHistory=findViewById(R.id.iv_history);
        tvCount=findViewById(R.id.tv_count);
        rv=findViewById(R.id.rv_risk_content);
        tvSubmit=findViewById(R.id.submit);
        etContent=findViewById(R.id.et_content);
        etMethed=findViewById(R.id.et_methed);
        etPhone=findViewById(R.id.et_phone);
        rvAddPic=findViewById(R.id.rv);
        llAdd=findViewById(R.id.ll_add);
        ivAdd4=findViewById(R.id.iv_add4);
        tvTitle.setText("意见反馈");
        // Category loading starts here. onHttpData triggers it again along with the message count.
        getFeedbackCateList();
        tvSubmit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivHistory.setOnClickListener(this);
        ivAdd4.setOnClickListener(this);
        // Marks the submit view as selected, so a state-list background or text colour for the
        // selected state applies from the start.
        tvSubmit.setSelected(true);
        // Builds a hint whose first character, the asterisk, is coloured red as the required-field
        // mark. The span covers only index 0 to 1.
        SpannableString ss = new SpannableString("*请描述您的问题或意见(必填)");
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etContent.setHint(ss);
    }
    /**
     * Shows or hides the unread badge. A value of -1 means "no fresh value" and falls back to the
     * number cached under "info_suggest_unread_num". When that key is missing the fallback is -1
     * too, so the badge hides. Example: 150 gives "99+", 7 gives "7", and 0 hides the badge.
     */
    public void setMsgCount(int suggestUnreadNum) {
        if (suggestUnreadNum == -1) {
            suggestUnreadNum = SpTools.getInt(BaseApplication.getAppContext(), "info_suggest_unread_num", -1);
        }
        if (suggestUnreadNum > 0) {
            tvCount.setVisibility(View.VISIBLE);
            String count =null;
            if(suggestUnreadNum>99){
                count="99+";//大于99显示 99+
            }else{
                count=String.valueOf(suggestUnreadNum);
            }
            tvCount.setText(count);
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched again on every resume, so the badge updates after returning from
        // the history page.
        getMessageCount();
    }

    //查询站内的所有信息未读数量
    public void getMessageCount() {
        // The endpoint takes a JSON body, so an empty object is sent with a JSON content type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        NetWorkManager.getApiService().getMessageCount(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<MessageCountResult>() {
                    @Override
                    public void onNext(MessageCountResult result) {
                        super.onNext(result);
                        // The badge is left unchanged unless the code is 200 and data is present.
                        // Network errors go through setMsgCount(-1) below, which shows the cached
                        // count instead.
                        if (result.code == 200 && result.data != null) {
                            int suggestUnreadNum = result.data.suggestCount;
                            setMsgCount(suggestUnreadNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setMsgCount(-1);
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // When the observer asks for a token refresh, an EventRefToken is posted
                        // on the default EventBus so another component can handle it. The same
                        // pattern is used in every request below.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
    //反馈类型
    public void getFeedbackCateList() {
        Object  data =new Object();
        // Gson turns the empty Object into "{}", the same body that getMessageCount builds by
        // hand.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
        NetWorkManager.getApiService().getFeedbackCateList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<FeedbackCateListResult>() {
                    @Override
                    public void onNext(FeedbackCateListResult bean) {
                        super.onNext(bean);
                        if (200 ==bean.code){
                            // Preselects the first category and stores its id in mCateId. A
                            // feedback sent without tapping any chip then still has a category.
                            // The code reads element 0 directly, so it relies on a non-empty list.
                            bean.data.get(0).isChecked=true;
                            RiskAdapter adapter = new RiskAdapter(FeedBackActivity.this, bean.data);
                            GridLayoutManager manager = new GridLayoutManager(FeedBackActivity.this, 4);
                            rv.setLayoutManager(manager);
                            rv.setAdapter(adapter);
                            mCateId=""+bean.data.get(0).id;
                            adapter.setOnRiskClick(new RiskAdapter.onRiskClick() {
                                @Override
                                public void onRiskItemClick(int position) {
                                    // Single-select logic: the tapped index becomes checked and
                                    // its id becomes mCateId, and every other entry is cleared.
                                    // Example: tapping position 2 of five leaves only item 2
                                    // checked. The whole grid is then redrawn.
                                    for (int i = 0; i < bean.data.size(); i++) {
                                        FeedbackCateListResult.DataDTO dataDTO = bean.data.get(i);
                                        if (i == position) {
                                            dataDTO.isChecked = true;
                                            mCateId=""+dataDTO.id;
                                        } else {
                                            dataDTO.isChecked = false;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    FeedbackCateListResult.DataDTO dataDTO = bean.data.get(position);
                                    LogUtils.e("---onRiskItemClick---"+dataDTO.id+"--"+dataDTO.suggestTitle+"---"+dataDTO.isChecked);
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
    @Override
    public void onHttpData(String settings, int showVipReminder) {
        // Reloads the category grid and the unread count whenever the base class delivers HTTP
        // data. Each reload builds a new RiskAdapter and resets mCateId to the first category.
        super.onHttpData(settings, showVipReminder);
        getFeedbackCateList();
        getMessageCount();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_history://历史
                // Opens the feedback history page in WebViewActivity with the tag "1002" and the
                // history URL constant.
                WebViewActivity.startActivity("1002",  UrlConstantH5.H5_FEEDBACK_HISTORY, FeedBackActivity.this);
                break;
            case R.id.iv_add4:
                showSinglePicker();//图片弹窗
                break;
            case R.id.submit://提交
                commitFeedback();
                break;
        }

    }
    /**
     * 使用PictureSelector提供的方法获得图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. A cancelled camera or gallery returns another
        // result code and nothing is uploaded.
        if (resultCode==RESULT_OK){
            LogUtils.e("--getPath--"+resultCode);
            if (requestCode==PictureConfig.CHOOSE_REQUEST){//图片
                LogUtils.e("-----listlist-------"+PictureSelector.obtainMultipleResult(data).size());
                // Selection mode is single, so only the first LocalMedia is used. Its compressed
                // path exists because both selectors turn compression on.
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                LogUtils.e("--getRealPath--"+localMedia.getCompressPath());
                // The file is decoded into a Bitmap only to check that it is a readable image. The
                // bitmap itself is not used; a null result skips the upload.
                Bitmap getBitmap = FileUtils.getBitmap(localMedia.getCompressPath());
                if (getBitmap!=null){
                    uploadFile(localMedia);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //上传文件
    private void uploadFile(LocalMedia localMedia) {
        String path = localMedia.getCompressPath();
        File file = new File(path);
        RequestBody imageBody=RequestBody.create(MediaType.parse("image/*"),file);
        LogUtils.e("--getName---"+file.getName());
        MultipartBody requestBody = new  MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upload",file.getName(),imageBody)
                .build();
        NetWorkManager.getApiService().getUploadFile(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<UploadResult>() {
                    @Override
                    public void onNext(UploadResult result) {
                        super.onNext(result);
                        // A result is kept only while fewer than four URLs are stored. Example:
                        // with three stored, a success adds the fourth. Any later success sees 4 <
                        // 4 as false and is dropped.
                        if (200 ==result.code && listPath.size() < mImgs.length){
                            UploadResult.DataDTO data = result.data;
                            // The first success adds the URL and creates the adapter and the
                            // horizontal list around listPath. Later successes go through
                            // updateData, which appends to that same list and refreshes the view.
                            if (mAdapter==null){
                                listPath.add(data.url);
                                mAdapter = new AddPicAdapter(FeedBackActivity.this, listPath);
                                LinearLayoutManager manager = new LinearLayoutManager(FeedBackActivity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvAddPic.setLayoutManager(manager);
                                rvAddPic.setAdapter(mAdapter);
                            }else {

                                mAdapter.updateData(data.url);
                            }
                            // The add button is hidden once four pictures are shown and visible
                            // otherwise. The delete handler shows it again.
                            if (listPath.size()==4){
                                llAdd.setVisibility(View.GONE);
                            }else {
                                llAdd.setVisibility(View.VISIBLE);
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
    /**
     * Builds a non-looping, non-wheel single-choice picker styled with the account-security dialog
     * colours. The caller only has to add a listener and call show.
     */
    private SinglePicker getSinglePicker(String[] list) {
        SinglePicker singlePicker = new SinglePicker<>(this, list);
        singlePicker.setItemWidth(200);
        singlePicker.setTopHeight(50);
        singlePicker.setTitleTextSize(22);
        singlePicker.setCanLoop(false);
        singlePicker.setWheelModeEnable(false);
        singlePicker.setBackgroundColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_bottom_bg));//底部背景颜色
        singlePicker.setTopBackgroundColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_top_bg));//顶部背景颜色
        singlePicker.setCancelTextColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_top_txt));//取消按钮颜色
        singlePicker.setSubmitTextColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_top_txt));//提交按钮颜色
        singlePicker.setPressedTextColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_top_txt_pressed));//取消、提交按钮颜色（按下状态）
        singlePicker.setTopLineColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_line_all_ef));//顶部线颜色
        singlePicker.setLineColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_item_line));//分隔线颜色
        singlePicker.setUnSelectedTextColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_item_unselected));//未选中文字颜色
        singlePicker.setSelectedTextColor(ContextCompat.getColor(this, R.color.account_security_color_dialog_item_selected));//选中文字颜色
        return singlePicker;
    }
    private String[] pictureList = {"拍照","从相册中选择"};
    private void showSinglePicker() {
        SinglePicker singlePicker = getSinglePicker(pictureList);//显示栏相关设置
        // 条目选择监听
        singlePicker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // Picker position 0 is the camera and 1 is the gallery, matching the order of
                // pictureList.
                switch (position) {
                    case 0:
                        // The camera needs both the CAMERA and WRITE_EXTERNAL_STORAGE permissions.
                        // If either is missing, a dialog explains both before the system request
                        // is made.
                        if (getIsPermission(cameraPermission)) {//已授权
                            openCameraToPictureSelector();//打开相机
                        } else {
                            String cameraContent = getResources().getString(R.string.camera_permission_content);//相机权限内容
                            String storageContent = getResources().getString(R.string.storage_permission_content);//存储空间权限内容
                            String hint = getResources().getString(R.string.permission_hint_content);//点击确认

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                            SpannableString cameraString = new SpannableString(cameraContent);
                            // Bolds the label before the full-width colon "：" in the resource
                            // text. The string must contain that colon: indexOf would return -1,
                            // and setSpan rejects a negative end.
                            cameraString.setSpan(new StyleSpan(Typeface.BOLD), 0, cameraContent.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(cameraString);
                            spannableStringBuilder.append("\n");

                            SpannableString storageString = new SpannableString(storageContent);
                            storageString.setSpan(new StyleSpan(Typeface.BOLD), 0, storageContent.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(storageString);
                            spannableStringBuilder.append("\n");

                            spannableStringBuilder.append(hint);

                            showPermissionContentDialog(spannableStringBuilder, new PermissionHintDialog.OnDialogClickListener() {
                                @Override
                                public void onConfirm(BaseNewDialog<?> dialog) {
                                    // The request is sent with the camera code, so
                                    // onRequestPermissionsResult can send the user to the camera
                                    // once the permissions are granted.
                                    requestStoragePermission(cameraPermission, REQUEST_CAMERA_PERMISSION_CODE);//请求相机权限
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseNewDialog<?> dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        //拍照
                        break;
                    case 1:
                        //从相册中选择
                        if (getIsPermission(storagePermission)) {//已授权
                            // The gallery needs only storage permission, so the explanation here
                            // shows just the storage text and the hint.
                            openGalleryToPictureSelector();//打开相册图片
                        } else {
                            String storageContent = getResources().getString(R.string.storage_permission_content);//存储空间权限内容
                            String hint = getResources().getString(R.string.permission_hint_content);//点击确认

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                            SpannableString storageString = new SpannableString(storageContent);
                            storageString.setSpan(new StyleSpan(Typeface.BOLD), 0, storageContent.indexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(storageString);
                            spannableStringBuilder.append("\n");

                            spannableStringBuilder.append(hint);

                            showPermissionContentDialog(spannableStringBuilder, new PermissionHintDialog.OnDialogClickListener() {
                                @Override
                                public void onConfirm(BaseNewDialog<?> dialog) {
                                    // The request uses the storage code, which brings the user
                                    // back to the gallery once permission is granted.
                                    requestStoragePermission(storagePermission, REQUEST_STORAGE_PERMISSION_CODE);//请求存储权限
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseNewDialog<?> dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        singlePicker.show();
    }
    /**
     * Permission sets passed to the base class checks and requests. Camera requests include
     * storage because the captured, compressed file is written to storage.
     */
    String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};//相机权限
    String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};//存储权限
    /**
     * Request codes used to route permission results back to the matching selector.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 1000; //照相权限请求
    public static final int REQUEST_STORAGE_PERMISSION_CODE = 2000; //存储空间权限请求

    /**
     * 打开相册图片选择器
     */
    public void openGalleryToPictureSelector() {
        // Single-image gallery selection with compression on and cropping off. The result comes
        // back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(FeedBackActivity.this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(false)//是否裁剪
                .withAspectRatio(1,1)
                .isCompress(true)
                .isPreviewImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * 打开相机图片选择器
     */
    public void openCameraToPictureSelector() {
        // Camera capture with compression. It uses the same CHOOSE_REQUEST code, so both sources
        // share one result path.
        PictureSelector.create(FeedBackActivity.this).openCamera(PictureMimeType.ofImage())
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with other codes are ignored here. An empty grantResults array, such as after an
        // interrupted request, gets the same toast as a denial.
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE || requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                // Once the results are accepted, the matching selector opens at once, so the user
                // does not have to pick from the picker again.
                if (verifyPermissions(grantResults)) {
                    if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
                        openGalleryToPictureSelector();
                    } else if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
                        openCameraToPictureSelector();

                    }
                } else {
                    ToastUtils.toastMessage("未获得相应权限");
                }
            } else { //请求失败
                ToastUtils.toastMessage("未获得相应权限");
            }
        }
    }
    /**
     * Checks the input, builds the FeedbackSubmitRequest, and posts it as JSON. Text fields are
     * sent as typed and are not trimmed.
     */
    private void commitFeedback() {
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        String content = etContent.getText().toString();
        // Only the content field is required. Empty content shows a toast and sends nothing, while
        // the solution and phone fields may be empty.
        if (TextUtils.isEmpty(content)){
            ToastUtils.toastMessage("反馈内容不能为空");
            return;
        }
        request.content=content;
        // mCateId is the id of the chip selected in the category grid, or the empty string if the
        // categories never loaded.
        request.categoryId=mCateId;
        String methed = etMethed.getText().toString();
        request.solution=methed;
        String phone = etPhone.getText().toString();
        request.solution=methed;
        request.phone=phone;
        // listPath never grows past four (uploads beyond four are not added), so i stays inside
        // the four slots of mImgs.
        Arrays.fill(mImgs, null);
        // Example: two uploaded pictures give mImgs = [url0, url1, null, null].
        for (int i = 0; i < listPath.size(); i++) {//上传得图片
            mImgs[i]=listPath.get(i);
        }
        // Slots past the number of uploaded pictures are left null in mImgs.
        request.imgs=mImgs;
        // Gson serializes the whole request, including imgs, into the JSON body.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getFeedback(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult result) {
                        super.onNext(result);
                        if (200==result.code){
                            // The screen closes and the thank-you toast shows only on code 200. On
                            // other codes it stays open with the input kept, so the user can
                            // retry.
                            finish();
                            ToastUtils.toastMessage("反馈成功，感谢您的反馈");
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
     * Horizontal list of attached pictures, each with a delete icon. It works directly on the list
     * it is given, which here is the activity's listPath.
     */
    class AddPicAdapter extends RecyclerView.Adapter<AddPicAdapter.AddPicViewHoder> {
        private Context mContext;
        private List<String> mList;
        public AddPicAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
        }
        /**
         * Appends to the shared list and redraws everything. The caller checks the four-picture
         * limit before calling.
         */
        public void updateData(String data){
            mList.add(data);
            notifyDataSetChanged();
        }
        @Override
        public AddPicViewHoder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_add_pic, viewGroup, false);
            AddPicViewHoder viewHoder = new AddPicViewHoder(viewItem);
            return viewHoder;
        }

        @Override
        public void onBindViewHolder(AddPicViewHoder holder, int i) {
            final int position=i;
            LogUtils.e("--onBindViewHolder--"+mList.get(i));
            // Glide loads the uploaded URL string directly into the item image.
            Glide.with(mContext).load((mList.get(i))).into(holder.iv);
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry by the position captured at bind time.
                    // notifyDataSetChanged rebinds every holder, so the captured positions match
                    // the list again after each removal.
                    mList.remove(position);
                    notifyDataSetChanged();
                    // After a delete at most three pictures remain, so the add button is shown
                    // again.
                    llAdd.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, which is between zero and four entries.
            return mList.size();
        }

        class AddPicViewHoder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView ivDel;
            /**
             * Looks up the picture view and its delete icon once per holder, so binding does no
             * view lookups.
             */
            public AddPicViewHoder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                ivDel = (ImageView) itemView.findViewById(R.id.delete);
            }
        }
    }
}
