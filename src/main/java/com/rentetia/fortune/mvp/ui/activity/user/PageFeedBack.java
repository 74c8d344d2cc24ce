/*
 * Runs the feedback screen, where the user enters a phone number, a description and a proposed
 * solution, picks one topic from a list loaded through the presenter, and attaches up to four
 * gallery photos. photoList drives the photo grid, with one shared item of type 2 at its end as
 * the add tile. selectedTitlePosition records which topic row is checked. On submit, any picked
 * photos are first sent in one multipart OkHttp upload, and the URLs it returns are stored in
 * uploadedUrls. submitFeedback then sends everything to the presenter, or is called straight away
 * when there are no photos.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.dialog.PopupMenuDialog;
import com.evvovik.android.stock.util.DisplayUtils;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.utils.HttpClientUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.utils.UploadUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.entity.EventDelItem;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;
import com.rentetia.fortune.mvp.model.entity.UIUpdatePhoto;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.PhotoAdapter;
import com.rentetia.fortune.mvp.ui.adapter.FeedbackTitleAdapter;
import com.rentetia.fortune.mvp.ui.widget.OverNestedScrollView;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;
import com.rentetia.lib.net.constant.HostConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.util.LogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 意见反馈
 */
@Route(path = "/user/feedback", extras = 6886)
public class PageFeedBack extends MvpActivity<UserPresenter> implements UserContract.UserView {
    /**
     * These views are filled in by PageFeedBack_ViewBinding from their layout ids, and are set
     * back to null when it unbinds.
     */
    @BindView(R.id.rv_question_photo)
    RecyclerView rvQuestionPhoto;
    @BindView(R.id.rv_feedback_title)
    RecyclerView rvFeedbackTitle;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.edit_question_info)
    EditText editQuestionInfo;
    @BindView(R.id.edit_question_solve)
    EditText editQuestionSolve;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.nv_feed_back)
    OverNestedScrollView nvFeedBack;

    private FeedbackTitleAdapter titleAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * A new dialog is made on each showAlbumMenu call and kept here so albumClickListener can
     * dismiss it.
     */
    private PopupMenuDialog albumDialog;

    /**
     * Backing list shared with photoAdapter. Type 1 items hold a compressed photo path and type 2
     * is the add tile, so changes to it need an adapter notify.
     */
    private List<UIUpdatePhoto> photoList;
    /**
     * The last picker result, handed back to the picker through selectionMedia so earlier picks
     * show as already selected. onEventDelItem removes entries from it by index.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Set from a successful upload response and read by submitFeedback as the "img" parameter.
     */
    private List<String> uploadedUrls;
    /**
     * One instance that is appended again after every pick, so the add tile is always the same
     * object.
     */
    private UIUpdatePhoto addPhotoItem;

    /**
     * Index into titleAdapter's data. It starts at 0 to match showFeedbackList marking the first
     * topic as checked, and -1 is treated as "no topic".
     */
    private int selectedTitlePosition = 0;

    private void initData() {
        // Requests the topic list from the presenter, with an empty JSON object as its parameters.
        mPresenter.loadFeedbackList("{}");
    }


    /**
     *  初始化意见反馈的图片网格
     */
    private void initPhotoGrid() {
        // The grid starts with only the add tile, so the first tap on it opens the album menu.
        photoList = new ArrayList<>();
        addPhotoItem = new UIUpdatePhoto();
        addPhotoItem.setItemType(2);
        photoList.add(addPhotoItem);

        RecyclerViewUtils.configRecyclerView(rvQuestionPhoto,new GridLayoutManager(this, 4));

        // Cell width for four columns, for example (1080 − 156) / 4 = 231 px on a 1080 px screen
        // where 52 dp is 156 px.
        int spanWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 52.0F)) / 4;
        photoAdapter = new PhotoAdapter(photoList, spanWidth);
        photoAdapter.bindToRecyclerView(rvQuestionPhoto);
        // Tapping any cell, whether a photo or the add tile, opens the album menu.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            showAlbumMenu();
        });

        RecyclerView.ItemDecoration spacingDecoration = new SpacingItemDecoration(DisplayUtils.dp2px(this, 10.0F), 0, false, GridLayoutManager.VERTICAL);
        rvQuestionPhoto.addItemDecoration(spacingDecoration);
    }
    /**
     * Builds the request map and leaves out any empty text field. The map is sent to the presenter
     * as its string form.
     */
    private void submitFeedback() {
        String mobile = EditTextUtils.getText(editUserPhone);
        String question = EditTextUtils.getText(editQuestionInfo);
        String solve = EditTextUtils.getText(editQuestionSolve);

        StringMapper param = new StringMapper();
        if (!TextUtils.isEmpty(mobile)) param.put("phone", mobile);
        if (!TextUtils.isEmpty(question)) param.put("content", question);

        // The topic is read only once the list has loaded, because get(selectedTitlePosition)
        // would throw on an empty list.
        if (ListUtils.isNotEmpty(titleAdapter.getData())) {
            UIFeedback feedback = titleAdapter.getData().get(selectedTitlePosition);
            if (feedback != null) param.put("sugesstTitleId", feedback.getId());
        }
        if (!TextUtils.isEmpty(solve)) param.put("solution", solve);
        // The uploaded URLs go in as an array under "img".
        if (ListUtils.isNotEmpty(uploadedUrls)) param.put("img",uploadedUrls.toArray());
        mPresenter.removeFavorite(param.toString());
    }
    /**
     *  意见反馈绑定监听
     */
    private void bindTextWatchers() {

        // Only the description field is watched, so the phone and solution fields never change
        // whether the button is enabled.
        editQuestionInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) { updateSubmitButton(); }
        });
    }

    //上传反馈图片
    private void uploadPhotos(List<File> files) {
        // All files go into one multipart body. tag(this) marks the call with this activity as its
        // tag.
        RequestBody requestBody = UploadUtils.createRequestBody(files);
        Request request = new Request.Builder()
                .url(HostConfig.local("http://upload.example/fileserver/api/v1/mutil_upload"))
                .post(requestBody)
                .tag(this)
                .build();

        // newBuilder().build() makes a client that shares the configuration of the one from
        // HttpClientUtils.
        OkHttpClient client = HttpClientUtils.getOkHttpClient(new InputStream[0]).newBuilder().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure, the loading dialog from the submit click is closed and a
                // photo error toast is shown.
                dismissLoadingDialog();
                showToast(getString(R.string.photo_update_error), 3);
                LogUtils.e(getClass().getName(),"onFailure" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, so it can also be logged when
                // the status is not successful.
                String responseJson = response.body().string();
                BaseResponse responses = JSON.parseObject(responseJson, BaseResponse.class);
                // Success needs an HTTP success status, the parsed success flag and a non-empty
                // URL list. Only then are the URLs stored and the feedback submitted.
                if (response.isSuccessful()) {
                    if (responses.isSuccess()) {
                        if (responses.getUrl() != null && responses.getUrl().size() > 0) {
                            uploadedUrls = responses.getUrl();
                            submitFeedback();
                        } else {
                            dismissLoadingDialog();
                            showToast(getString(R.string.photo_update_error), 3);
                        }
                    } else {
                        // A failure flag from the server shows the server's own message.
                        dismissLoadingDialog();
                        if (responses != null)
                            showToast(responses.getMessage(), 3);
                    }
                } else {
                    // A non-success HTTP status only closes the dialog and logs, with no toast.
                    dismissLoadingDialog();
                    LogUtils.e(getClass().getName(),response.message() + " error : body " + responseJson);
                }
            }
        });
    }
    //确认反馈按钮
    private void updateSubmitButton() {
        // The button is disabled first and enabled again only when the description is non-empty
        // and a topic is selected.
        btnSubmit.setEnabled(false);
        if (TextUtils.isEmpty(EditTextUtils.getText(editQuestionInfo)))
            return;
        if (-1 == selectedTitlePosition)
            return;
        btnSubmit.setEnabled(true);
    }
    /**
     *  获取想相册图片等
     */
    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is concatenated onto "", so a null tag becomes "null" and does not match.
            if ("album".equals("" + v.getTag())) {
                // Opens the image picker for 1 to 4 compressed images, with the camera allowed and
                // earlier picks preselected. The result returns to onActivityResult under the same
                // request code.
                PictureSelector.create(PageFeedBack.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(4)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CampusBlog")
                        .enableCrop(false)
                        .compress(true)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .selectionMedia(selectedMedia)
                        .cropCompressQuality(40)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .scaleEnabled(true)
                        .isDragFrame(false)
                        .forResult(188);
                // Closes the menu once the picker has been launched.
                albumDialog.dismiss();
            }
        }
    };
    private void showAlbumMenu() {
        albumDialog = new PopupMenuDialog(this);
        albumDialog.addItem(getResources().getString(R.string.setting_from_album_str), "album", albumClickListener);
        albumDialog.show();
    }
    /**
     * 提交成功
     **/
    @Override
    public void onRemoveFavoriteSuccess() {
        //删除缓存
        PictureFileUtils.deleteCacheDirFile(PageFeedBack.this);
        // Closes the loading dialog that the submit click opened, then leaves the screen.
        dismissLoadingDialog();
        showToast("意见反馈提交成功", 2);
        finish();
    }

    @Override
    public void onFeedbackListError(com.jess.arms.http.e_2 errorMessage) {
        // Only shows a toast, since loading the list opens no loading dialog.
        showToast(errorMessage.getMessage(), 3);
    }

    /**
     * 获取到意见反馈所有数据
     **/
    @Override
    public void showFeedbackList(List<UIFeedback> feedback) {
        // A null or empty list leaves the adapter unchanged. Otherwise the first topic is checked
        // to match the starting selectedTitlePosition of 0.
        if (ListUtils.isNotEmpty(feedback)) {
            feedback.get(0).setFeedback(true);
            titleAdapter.setNewData(feedback);
        }

    }

    @Override
    public void onRemoveFavoriteError(com.jess.arms.http.e_2 errorMessage) {
        // Closes the loading dialog from the submit click before showing the error.
        dismissLoadingDialog();
        showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_feed_back;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with a module bound to this view and injects this activity.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    /**
     * 初始化数据
     **/
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitleText(getString(R.string.feedback));
        // The photo grid is set up before anything else touches photoList.
        initPhotoGrid();
        initData();
        RecyclerViewUtils.configRecyclerView(rvFeedbackTitle,new LinearLayoutManager(this));
        // The topic adapter starts empty and is filled by showFeedbackList.
        titleAdapter = new FeedbackTitleAdapter(null);
        titleAdapter.bindToRecyclerView(rvFeedbackTitle);
        // Moves the single check from the old row to the tapped row in both the models and the
        // views. For example, with row 0 checked, tapping row 2 unchecks model 0 and its view,
        // checks model 2 and sets the index to 2.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
                CheckBox checkBox = view.findViewById(R.id.cb_feedback_show);
                UIFeedback feedback = (UIFeedback) adapter.getData().get(position);
                if (feedback != null) {
                    if (-1 != selectedTitlePosition) {
                        ((UIFeedback) adapter.getData().get(selectedTitlePosition)).setFeedback(false);
                        // A row that is on screen is unchecked directly through its holder. A row
                        // that is off screen is rebound with notifyItemChanged instead.
                        BaseViewHolder lastHolder = (BaseViewHolder) rvFeedbackTitle.findViewHolderForAdapterPosition(selectedTitlePosition);
                        if (lastHolder != null) {
                            lastHolder.setChecked(R.id.cb_feedback_show, false);
                        } else {
                            adapter.notifyItemChanged(selectedTitlePosition);
                        }
                        // Tapping the row that is already checked sets it false and then true
                        // again, so it stays checked.
                        feedback.setFeedback(true);
                        selectedTitlePosition = position;
                        // If the row has no checkbox view, rebinding the row shows the new state
                        // instead.
                        if (checkBox != null) {
                            updateSubmitButton();
                            checkBox.setChecked(true);
                        } else {
                            adapter.notifyItemChanged(selectedTitlePosition);
                        }

                    } else {
                        selectedTitlePosition = position;
                        feedback.setFeedback(true);
                        if (checkBox != null) {
                            updateSubmitButton();
                            checkBox.setChecked(true);
                        } else {
                            adapter.notifyItemChanged(selectedTitlePosition);
                        }
                    }
                }
            }
        });
        bindTextWatchers();

        // throttleFirst drops any further taps within 500 ms of one that was handled, which keeps
        // a double tap from sending twice. The subscription is tied to the activity lifecycle.
        RxView.clicks(btnSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(result -> {
                    List<File> files = new ArrayList<>();
                    // Every grid item except the add tile becomes a file from its compressed path.
                    for (UIUpdatePhoto photoItem : photoList) {
                        if (photoItem != null && photoItem.getItemType() != 2)
                            files.add(new File(photoItem.getPhotoUrl()));
                    }

                    // The dialog stays open until a success or error callback closes it.
                    showLoadingDialog("",false);
                    if(files.size()>0){
                        uploadPhotos(files);
                    } else {
                        submitFeedback();
                    }
                });
    }

    // 点击输入框以外区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. super is always called, so the touch still reaches the
        // views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.getInstance().shouldHideKeyboard(view, event)) {
                KeyboardUtils.getInstance().hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The whole selection is replaced and the grid is rebuilt from it, keeping only
                // images that have a compressed path.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                photoList.clear();
                for (LocalMedia item : selectedMedia) {
                    if (item.isCompressed()) {
                        UIUpdatePhoto itemPhoto = new UIUpdatePhoto();
                        itemPhoto.setItemType(1);
                        itemPhoto.setPhotoUrl(item.getCompressPath());
                        photoList.add(itemPhoto);
                    }
                }

                // The add tile is appended when 1 to 4 photos were kept. For example, 3 picks give
                // 3 photos plus the tile.
                if (photoList != null && photoList.size() > 0 && photoList.size() <= 4) {
                    photoList.add(addPhotoItem);
                }
                // The list was rebuilt, so the whole grid is refreshed.
                photoAdapter.notifyDataSetChanged();
            }
        }
    }
    // 图片被删除时同步移除已选媒体
    @Subscribe
    public void onEventDelItem(EventDelItem eventData) {
        // The event's index is removed only when a selection exists, which guards against a null
        // or empty list.
        if (null != selectedMedia && selectedMedia.size() > 0) {
            selectedMedia.remove(eventData.getPositon());
        }
    }


}
