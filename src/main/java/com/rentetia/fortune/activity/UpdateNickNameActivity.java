/*
 * Lets the user edit the nickname and save it to the server. On save the text must be 2 to 20
 * characters long. It is then sent as an update request with updateType 1. On code 200 the name is
 * stored in preferences under "user_name", and it is also written into the saved biometric login
 * record when the current user has one; then the screen closes. Other codes show the server's
 * message. A token refresh posts EventRefToken on the default EventBus.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.DarkThemeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.UserInforUpdateRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;
import com.rentetia.lib.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickNameActivity extends BaseActivity implements View.OnClickListener {


    public ImageView ivBack;

    public TextView tvTitle;

    public TextView tvSave;

    public EditText etName;
    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.account_security_color_title_bg)
                .fitsSystemWindows(true);
        //若为黑色主题
        boolean isDarkTheme = DarkThemeUtils.isDarkTheme(this);
        // Dark status-bar icons are used only on the light theme. The library applies 0.3f as the
        // status-bar alpha when a device cannot show dark icons.
        immersionBar.statusBarDarkFont(!isDarkTheme, 0.3f);
        immersionBar.init();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick_name);

        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);

        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_confirm);
        etName = findViewById(R.id.et_name);
        tvSave.setText("保存");

        tvSave.setVisibility(View.VISIBLE);
        tvTitle.setText("修改昵称");

        // The method reference sends back-icon clicks to the same onClick that handles the save
        // button.
        ivBack.setOnClickListener(this::onClick);
        tvSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String stName = etName.getText().toString();
                // The length counts UTF-16 chars. "ab" (2) passes, a 21-character name is
                // rejected, and a character outside the BMP counts as 2.
                int length = stName.length();
                if(length > 20 || length < 2){
                    ToastUtils.toastMessage("昵称应该大于1个字 且 小于21个字");
                    return;
                }
                userInfoUpdate(stName);
                break;
            default:
                break;
        }
    }

    /**
     * 更新昵称
     * @param stName 新昵称
     */
    private void userInfoUpdate(String stName) {

        UserInforUpdateRequest mUserInforUpdateRequest = new UserInforUpdateRequest();
        // The request carries a type field of 1 and the new name, serialized by Gson into a UTF-8
        // JSON body.
        mUserInforUpdateRequest.updateType = 1;
        mUserInforUpdateRequest.name = stName;
        String requestBody = new Gson().toJson(mUserInforUpdateRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);

        NetWorkManager.getApiService()
                .userInforUpdate(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>(){
                    @Override
                    public void onNext(BaseInforOfResult mResult) {
                        super.onNext(mResult);

                        // Only code 200 saves the name locally. The stName captured from the
                        // caller is the value stored, not a value read back from the server.
                        if(200 == mResult.code){
                            //设置名字

                            SpTools.setString(BaseApplication.getAppContext(),"user_name",stName);
                            // The cached login data is changed in place and then saved to the
                            // biometric storage under the current user.
                            LoginResultBean.DataDTO loginUserInfoBean = LoginUserModel.getUserInfo();
                            // When no login info is cached, only the preference value is updated.
                            // Saved biometric login data gets the new name only when it is on.
                            if(loginUserInfoBean != null && LoginUserModel.getBiometricAuthInfoByUID(UpdateNickNameActivity.this, LoginUserModel.getUserId()) != null){
                                loginUserInfoBean.userName = stName;
                                LoginUserModel.biometricAuthInfoSaveMap(UpdateNickNameActivity.this,loginUserInfoBean);
                            }

                            // The screen closes only on success. On failure it stays open with the
                            // typed name so the user can retry.
                            finish();
                        }else{
                            ToastUtils.toastMessage(mResult.message);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
