/*
 * Runs a one-shot login page with no interaction of its own: the routed mLoginType selects a QQ or
 * WeChat authorization through the UMeng share SDK, or a direct token login. Authorization results
 * arrive in authListener. Its onComplete maps the platform to a registration type and sends the
 * profile to the presenter through postOtherLogin, while token login goes straight to the
 * presenter through loginWithToken. The presenter answers through the onThirdPartyLogin* and
 * onTokenLogin* callbacks, which either route onward or save the login, and then close the page.
 * Most other UserView callbacks are handed to UserViewDispatcher, and the basic view operations go
 * to MvpHelper.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.user.LoginManager;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.UserViewDispatcher;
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

import java.util.List;
import java.util.Map;

@Route(path = "/user/otherLogin")
public class PageOtherLogin extends MvpActivity<UserPresenter>  implements UserContract.UserView{

    /**
     * Login selector filled by ARouter injection: "0" means WeChat, "1" means QQ, and any other
     * non-empty value is itself sent as the login token.
     */
    @Autowired  String mLoginType;

    @Override
    public void setupActivityComponent(@NonNull  AppComponent component) {
        // Builds the user component around this view and injects it. This is what supplies
        // mPresenter, which loginWithToken, postOtherLogin and the success callbacks call.
        UserComponent.builder().appComponent(component).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for the page; all work is started from initData rather than from any
        // view in this layout.
        return R.layout.activity_page_other_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Fallback read of the same extra in case injection left the field empty. If it is still
        // empty, startLogin starts nothing and the page stays open.
        if(TextUtils.isEmpty(mLoginType)) mLoginType = getIntent().getStringExtra("mLoginType");
        startLogin();
    }

    private void startLogin(){
        //启动登录时申请权限
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorize when getPlatformInfo fetches user info; the config is applied
        // to the shared UMShareAPI before any authorize call below.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // "0" 微信, "1" QQ, 其他非空值作为 token 登录
        if("0".equals(mLoginType)){
            // With mLoginType "0", authorization targets WeChat, and its completion later reports
            // regisType "3", not "0".
            authorize(SHARE_MEDIA.WEIXIN);
        }else if("1".equals(mLoginType)){
            authorize(SHARE_MEDIA.QQ);
        }else if(!TextUtils.isEmpty(mLoginType)){
            // Any other non-empty value, for example "abc123", is passed verbatim as the token.
            loginWithToken(mLoginType);
        }

    }


    /**
     * 授权。如果授权成功，则获取用户信息
     */
    public void authorize(SHARE_MEDIA shareMedia) {
        // getPlatformInfo runs the platform's authorization and reports the outcome through
        // authListener. For platforms that answer through an activity result, that report depends
        // on onActivityResult forwarding it.
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, authListener);
    }

    private void loginWithToken(String token){
        // Sends the token with the push registration ID from PushAgent and deviceType "1", the
        // same two extras postOtherLogin sends. The presenter's reply arrives in
        // onTokenLoginSuccess or onTokenLoginFailed.
        mPresenter.tokenLogin(StringMapper.of("token",token)
                .put("deviceToken", PushAgent.getInstance(this).getRegistrationId())
                .put("deviceType", "1").toString());

    }

    /**
     * SDK callbacks for authorize. On error or cancel, each hides the loading dialog, shows a
     * toast and closes the page; on completion it hands off to postOtherLogin.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
                // Loading dialog with empty text; it stays up until a later callback or presenter
                // reply hides it.
                showLoadingDialog("");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                // Maps the SDK platform to the server registration type: QQ gives "2", WeChat "3",
                // and anything else stays null, which makes postOtherLogin return without a
                // request.
                String type = null;
                if(platform.equals(SHARE_MEDIA.QQ)){
                    type = "2";
                }else if (platform.equals(SHARE_MEDIA.WEIXIN)){
                    type = "3";
                }
                // A null data map ends the callback here with no request, toast or finish, so the
                // loading dialog from onStart stays shown.
                if(data!=null){
                    String openId = data.get("uid");
                    String usernName = data.get("screen_name");
                    String headerUrl = data.get("profile_image_url");
                    // Runs before the server request; onResume, by contrast, closes the page with
                    // the cancel toast whenever isWaitingForResult() is true.
                    markResultReceived();
                    // Example: WeChat with uid "u1" posts otherId "u1" and regisType "3".
                    // screen_name and profile_image_url become name and avatar and may be null.
                    postOtherLogin(type,openId,usernName,headerUrl);
                }

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                hideLoadingDialog();
                // Same toast text and level as onThirdPartyLoginError; the throwable is only
                // logged.
                showToast("\u7b2c\u4e09\u65b9\u767b\u5f55\u5931\u8d25",3);
                timber.log.Timber.e(t.toString());
                finish();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
                hideLoadingDialog();
                // Same toast text and level as the cancel case in onResume.
                showToast("\u7b2c\u4e09\u65b9\u767b\u5f55\u53d6\u6d88",4);
                finish();
        }

    };


    private void postOtherLogin(String postType,String openID,String userName,String headerUrl){
        // Both openID and postType are required. For example, a missing uid or a platform other
        // than QQ or WeChat returns here with no request and no finish.
        if(TextUtils.isEmpty(openID) || TextUtils.isEmpty(postType))return;
        // The reply arrives in onThirdPartyLoginSuccess or onThirdPartyLoginError.
        mPresenter.loginByThirdParty(StringMapper.of("otherId",openID)
                .put("regisType",postType)
                .put("name" , userName)
                .put("avatar",headerUrl)
                .put("deviceToken",PushAgent.getInstance(this).getRegistrationId())
                .put("deviceType", "1").toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the SDK, which is how authorization outcomes that come
        // back as activity results reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK's hold on this activity before the base teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume checks isWaitingForResult(). When it is true, the page closes exactly as in
        // onCancel, with the same toast.
        if(isWaitingForResult()){
            hideLoadingDialog();
            showToast("\u7b2c\u4e09\u65b9\u767b\u5f55\u53d6\u6d88",4);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each finish() call in this class goes through this override, so the page closes with no
        // transition animation.
        overridePendingTransition(0,0);
    }

    @Override
    public void onThirdPartyLoginSuccess(UICodeLogin arg0) {
        hideLoadingDialog();
        // Login state is refreshed before branching, whatever the reply contains.
        LoginManager.getInstance().refreshLoginState();
        // getBindPhone decides the next step. "1" saves the login through the presenter; any other
        // non-empty value, such as "0", opens /user/bindPhone with the reply in the bundle; a null
        // reply or empty value does neither.
        if(arg0!=null && !TextUtils.isEmpty(arg0.getBindPhone())){
            if (!arg0.getBindPhone().equals("1")) {//1绑定过了
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_LOGIN_INFO",arg0);
                navigate("/user/bindPhone",bundle);
            } else {
                mPresenter.saveLoginInfo(arg0);
            }
        }
        // Finish is posted 200 ms later instead of being called directly, in every branch above.
        l_2.postDelayed(() -> finish(), 200);
    }

    @Override
    public void onThirdPartyLoginError(e_2 message) {
        hideLoadingDialog();
        showToast("\u7b2c\u4e09\u65b9\u767b\u5f55\u5931\u8d25",3);
        // Closes at once, unlike the delayed finish on third-party success.
        finish();

    }

    @Override
    public void onTokenLoginFailed(ErrorMessage message) {
            // No loading dialog is hidden here, because the token path never shows one in this
            // page; the server's own message is shown instead.
            showToast(message.getMessage(),3);
            finish();
    }

    @Override
    public void onTokenLoginSuccess(UICodeLogin arg0) {
        LoginManager.getInstance().refreshLoginState();
        showToast("\u767b\u5f55\u6210\u529f",2);
        // Only an isRegister of exactly "1" routes to /user/verificationCodeRegister with the
        // reply. The page finishes right away in every case, unlike the delayed finish in
        // onThirdPartyLoginSuccess.
        if(arg0!=null && !TextUtils.isEmpty(arg0.getIsRegister()) && arg0.getIsRegister().equals("1")){
            //手机验证码注册
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_LOGIN_INFO",arg0);
            navigate("/user/verificationCodeRegister", bundle);
        }
        finish();
    }

    /**********************
     *
     *
     * 网络获取成功的返回处理
     *
     **********************/
    @Override
    public void onPasswordLoginSuccess(UICodeLogin uiCodeLogin) {
        // From here to the MvpHelper group, each callback passes its arguments unchanged to the
        // same-named UserViewDispatcher method with this activity. The page itself adds no
        // handling for them.
        UserViewDispatcher.onPasswordLoginSuccess(this, uiCodeLogin);
    }

    @Override
    public void onUserInfoSuccess(UIUserInfo uiUserInfo) {
        UserViewDispatcher.onUserInfoSuccess(this, uiUserInfo);
    }

    @Override
    public void onMessageCountSuccess(UIMessageCount uiMessageCount) {
        UserViewDispatcher.onMessageCountSuccess(this, uiMessageCount);
    }

    @Override
    public void onSearchPageSuccess(BasePage<List<UISearchEntity>> listBasePage) {
        UserViewDispatcher.onSearchPageSuccess(this, listBasePage);
    }

    @Override
    public void onMessagePageSuccess(BasePage<List<UIMessage>> listBasePage) {
        UserViewDispatcher.onMessagePageSuccess(this, listBasePage);
    }

    @Override
    public void onFeedbackListSuccess(List<UIFeedback> list) {
        UserViewDispatcher.onFeedbackListSuccess(this, list);
    }

    @Override
    public void onStringResultSuccess(String s) {
        UserViewDispatcher.onStringResultSuccess(this, s);
    }

    @Override
    public void onHotSearchListSuccess(List<UIHotSearchEntity> list) {
        UserViewDispatcher.onHotSearchListSuccess(this, list);
    }

    @Override
    public void onRefundListSuccess(List<UIRefund> list) {
        UserViewDispatcher.onRefundListSuccess(this, list);
    }



    @Override
    public void onRefundOrderListSuccess(List<UIRefundOrder> list) {
        UserViewDispatcher.onRefundOrderListSuccess(this, list);
    }
    @Override
    public void onOrderInfoListSuccess(List<UIOrderInfo> list) {
        UserViewDispatcher.onOrderInfoListSuccess(this, list);
    }

    @Override
    public void onOrderRefundListSuccess(List<UIOrderRefund> list) {
        UserViewDispatcher.onOrderRefundListSuccess(this, list);
    }

    @Override
    public void onRefundProductListSuccess(List<UIRefundProduct> list) {
        UserViewDispatcher.onRefundProductListSuccess(this, list);
    }


    @Override
    public void onLogoutSuccess() {
        UserViewDispatcher.onLogoutSuccess(this);
    }

    @Override
    public void onSendCodeSuccess() {
        UserViewDispatcher.onSendCodeSuccess(this);
    }

    @Override
    public void onCodeLoginFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onCodeLoginFailed(this, errorMessage);
    }

    @Override
    public void onPasswordLoginFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onPasswordLoginFailed(this, errorMessage);
    }

    @Override
    public void onBindPhoneSuccess() {
        UserViewDispatcher.onBindPhoneSuccess(this);
    }

    @Override
    public void onRefundProductListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRefundProductListFailed(this, errorMessage);
    }

    @Override
    public void onSendCodeFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onSendCodeFailed(this, errorMessage);
    }

    @Override
    public void onHotSearchListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onHotSearchListFailed(this, errorMessage);
    }

    @Override
    public void onSearchPageFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onSearchPageFailed(this, errorMessage);
    }

    @Override
    public void onStringResultFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onStringResultFailed(this, errorMessage);
    }

    @Override
    public void onUpdateUserInfoFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onUpdateUserInfoFailed(this, errorMessage);
    }

    @Override
    public void onRefundListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRefundListFailed(this, errorMessage);
    }

    @Override
    public void onBindPhoneFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onBindPhoneFailed(this, errorMessage);
    }

    @Override
    public void onRefundApplyFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRefundApplyFailed(this, errorMessage);
    }



    @Override
    public void onOrderRefundListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onOrderRefundListFailed(this, errorMessage);
    }

    @Override
    public void onUserInfoFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onUserInfoFailed(this, errorMessage);
    }

    @Override
    public void onRegisterFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRegisterFailed(this, errorMessage);
    }

    @Override
    public void onUpdateUserInfoSuccess() {
        UserViewDispatcher.onUpdateUserInfoSuccess(this);
    }

    @Override
    public void onFeedbackSubmitSuccess() {
        UserViewDispatcher.onFeedbackSubmitSuccess(this);
    }

    @Override
    public void onPasswordResetFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onPasswordResetFailed(this, errorMessage);
    }

    @Override
    public void onMessageDeleteSuccess() {
        UserViewDispatcher.onMessageDeleteSuccess(this);
    }

    @Override
    public void onMessageCountFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onMessageCountFailed(this, errorMessage);
    }

    @Override
    public void onMessageReadSuccess() {
        UserViewDispatcher.onMessageReadSuccess(this);
    }

    @Override
    public void onServiceInfoFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onServiceInfoFailed(this, errorMessage);
    }

    @Override
    public void onRefundApplySuccess() {
        UserViewDispatcher.onRefundApplySuccess(this);
    }

    @Override
    public void onFeedbackListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onFeedbackListFailed(this, errorMessage);
    }

    @Override
    public void onRefundCancelSuccess() {
        UserViewDispatcher.onRefundCancelSuccess(this);
    }

    @Override
    public void onMessagePageFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onMessagePageFailed(this, errorMessage);
    }

    @Override
    public void onPasswordResetSuccess() {
        UserViewDispatcher.onPasswordResetSuccess(this);
    }

    @Override
    public void onRefundOrderListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRefundOrderListFailed(this, errorMessage);
    }

    @Override
    public void onRegisterSuccess() {
        UserViewDispatcher.onRegisterSuccess(this);
    }

    @Override
    public void onOpenStateFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onOpenStateFailed(this, errorMessage);
    }

    @Override
    public void onLogoutFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onLogoutFailed(this, errorMessage);
    }

    @Override
    public void onAvatarUploadSuccess() {
        UserViewDispatcher.onAvatarUploadSuccess(this);
    }

    @Override
    public void onOpenStateSuccess(boolean isOpenWare){
        // The open-state flag is forwarded as received, like the other dispatcher calls.
        UserViewDispatcher.onOpenStateSuccess(this, isOpenWare);
    }

    @Override
    public void onOrderInfoListFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onOrderInfoListFailed(this, errorMessage);
    }

    @Override
    public void onMessageReadFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onMessageReadFailed(this, errorMessage);
    }

    @Override
    public void onSearchHistoryClearSuccess() {
        UserViewDispatcher.onSearchHistoryClearSuccess(this);
    }

    @Override
    public void onAvatarUploadFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onAvatarUploadFailed(this, errorMessage);
    }

    @Override
    public void onRefundCancelFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onRefundCancelFailed(this, errorMessage);
    }

    @Override
    public void onMessageDeleteFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onMessageDeleteFailed(this, errorMessage);
    }

    @Override
    public void onSearchHistoryClearFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onSearchHistoryClearFailed(this, errorMessage);
    }

    @Override
    public void onFeedbackSubmitFailed(ErrorMessage errorMessage) {
        UserViewDispatcher.onFeedbackSubmitFailed(this, errorMessage);
    }

    /**
     * Basic view operations delegate to MvpHelper with this activity. These are different methods
     * from the showLoadingDialog and hideLoadingDialog that the login flow uses.
     */
    @Override
    public void showLoading(){
        com.jess.arms.mvp.MvpHelper.showLoading(this);
    }

    @Override
    public void hideLoading(){
        com.jess.arms.mvp.MvpHelper.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String info){
        com.jess.arms.mvp.MvpHelper.showMessage(this, info);
    }

    @Override
    public void launchActivity(@NonNull Intent intent){
        com.jess.arms.mvp.MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself(){
        com.jess.arms.mvp.MvpHelper.killMyself(this);
    }




}
