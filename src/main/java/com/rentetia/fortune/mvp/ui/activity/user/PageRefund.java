/*
 * Runs a refund-request screen where the user picks a product category, then an order in that
 * category and a reason, and enters a phone number and an optional remark before submitting. Each
 * selection row opens an OrderListPopup. The page reacts to two EventBus events: EventOrder asks
 * for a list to be loaded, and EventOrderId carries a chosen id and label that are stored in
 * productCategoryId, orderId or reasonId. updateSubmitState runs after every selection and every
 * text edit to gate the submit button, and most other UserView callbacks are forwarded to
 * UserViewDispatcher or c_2.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.EditTextUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.UserViewDispatcher;
import com.rentetia.fortune.mvp.model.entity.EventOrder;
import com.rentetia.fortune.mvp.model.entity.EventOrderId;
import com.rentetia.fortune.mvp.model.entity.EventOrderRefresh;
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
import com.rentetia.fortune.mvp.ui.widget.OrderListPopup;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 退款申请
 *
 */
@Route(path = "/user/refundService", extras = 6886)
public class PageRefund extends BaseActivity<UserPresenter> implements UserContract.UserView {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_other_give)
    EditText editOtherGive;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    /**
     * The three popups are built once in initData with kinds 1, 2 and 0, matching the cases of
     * onEventOrder and onEventOrderId. By that mapping, refundOrderPopup holds orders,
     * refundProductPopup holds the list whose selection sets productCategoryId, and
     * refundTypePopup holds refund reasons.
     */
    private OrderListPopup refundOrderPopup;
    private OrderListPopup refundTypePopup;
    private OrderListPopup refundProductPopup;
    /**
     * Each BasePopupView wraps one popup above and is built with isDestroyOnDismiss(true). The
     * click handlers call show() only when isShow() is false, so a second quick tap does not open
     * the same popup twice.
     */
    private BasePopupView orderPopupView;
    private BasePopupView reasonPopupView;
    private BasePopupView typePopupView;
    @BindView(R.id.rl_refund_order)
    RelativeLayout rlRefundOrder;
    @BindView(R.id.rl_refund_order_type)
    RelativeLayout rlRefundOrderType;
    @BindView(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    /**
     * Ids of the current choices. They stay null until an EventOrderId arrives, and
     * updateSubmitState keeps the button disabled while orderId or reasonId is empty.
     */
    private String reasonId;
    private String orderId;

    /**
     * Both fields rerun updateSubmitState after every edit, so typing or deleting the eleventh
     * phone digit enables or disables submit at once. The other two TextWatcher callbacks are
     * required by the interface and are left empty.
     */
    private void bindTextWatchers() {
        editOtherGive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        editUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    /**
     * Asks for the refund reason list, passing type 0 as its only key.
     */
    private void requestRefundReasons() {
        e.loadOrderRefunds(StringMapper.a("type", "0").toString());
    }

    /**
     * The order list is scoped by pcId, so it depends on productCategoryId having been chosen. The
     * order row's click handler refuses to open before that, but this method sends whatever value
     * is currently stored.
     */
    private void requestRefundTypes() {
        e.loadRefundOrders(StringMapper.a("pcId", productCategoryId).toString());
    }

    /**
     * The product list needs no filter, so the empty object string "{}" is sent.
     */
    private void requestRefundProducts() {
        e.loadRefundProducts("{}");
    }

    /**
     * Set by a case-2 EventOrderId. Changing it clears any chosen order, because orders are loaded
     * per pcId.
     */
    private String productCategoryId;

    /**
     * Starts from disabled and returns on the first missing input, so the button is enabled only
     * when every check passes. Example: with an order and a reason chosen, the phone "0123456789"
     * has 10 characters, fails the length check and leaves submit disabled; one more digit makes
     * 11 and enables it. Only a minimum length is checked, so longer input also passes.
     * productCategoryId and the remark are not checked here.
     */
    private void updateSubmitState() {
        btnSubmit.setEnabled(false);
        if(TextUtils.isEmpty(orderId)){
            return;
        }

        if(TextUtils.isEmpty(reasonId)){
            return;
        }

        String phone = EditTextUtils.getText(editUserPhone);
        if(TextUtils.isEmpty(phone)){
            return;
        }

        if(phone.length() < 11){
            return;
        }

        btnSubmit.setEnabled(true);
    }

    /**
     * The three list errors go to the popup that would show that list. The null check only matters
     * if an error arrives before initData has created the popups.
     */
    @Override
    public void onProductError(e_2 error) {
        if(refundProductPopup != null){
            refundProductPopup.showError(error);
        }
    }

    @Override
    public void onOrderError(e_2 error) {
        if(refundOrderPopup != null){
            refundOrderPopup.showError(error);
        }
    }

    /**
     * Submission errors have no popup to show them in, so they go to b together with error.b() and
     * 3, the same call onApplyError makes.
     */
    @Override
    public void onSubmitError(e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void onTypeError(e_2 error) {
        if(refundTypePopup != null){
            refundTypePopup.showError(error);
        }
    }

    /**
     * Runs from the throttled submit button handler. It reads the phone and remark again at send
     * time instead of reusing values from the watchers.
     */
    public void submitRefund() {
        String phone = EditTextUtils.getText(editUserPhone);
        String otherGive = EditTextUtils.getText(editOtherGive);

        // TextUtils.isEmpty is true for both null and "", so a missing remark is always sent as
        // the empty string.
        if(TextUtils.isEmpty(otherGive)) otherGive = "";

        // The phone is sent under the key userCn and the remark under remark, next to orderNo,
        // pcId and reasonId.
        String json = StringMapper.a("orderNo", orderId).put("pcId", productCategoryId).put("reasonId", reasonId).put("userCn", phone).put("remark", otherGive).toString();
        e.unbindAccount(json);
    }


    /**
     * Builds a second payload shape, with type 1 and the keys orderId, phone and otherReason in
     * place of orderNo, userCn and remark, and sends it through clearNotifications instead of
     * unbindAccount.
     */
    public void submitRefundApply() {
        String phone = EditTextUtils.getText(editUserPhone);
        String otherGive = EditTextUtils.getText(editOtherGive);

        if(TextUtils.isEmpty(otherGive)) otherGive = "";

        e.clearNotifications(StringMapper.a("type", 1).put("reasonId", reasonId).put("orderId", orderId).put("phone", phone).put("otherReason", otherGive).toString());
    }


    /**
     * 填入订单列表
     * @param orders
     */
    @Override
    public void showRefundOrders(List<UIRefundOrder> orders) {
        // Replaces the items of the kind-1 popup, the one opened from the order row, with the
        // loaded list.
        if(refundOrderPopup != null){
            refundOrderPopup.setData(orders);
        }
    }

    /**
     * Handles a request to load one of the three lists. getIsReason picks which list, using the
     * same numbers as the popup kinds in initData: 0 loads reasons, 1 loads orders for the current
     * category, and 2 loads the product list. Any other value is ignored.
     */
    @Subscribe
    public void onEventOrder(EventOrder item){
        if(null != item){
            switch (item.getIsReason()){
                case 0:
                    requestRefundReasons();
                    break;
                case 1:
                    requestRefundTypes();
                    break;
                case 2:
                    requestRefundProducts();
                    break;
            }
        }
    }

    @BindView(R.id.tv_select_refund_because)
    TextView tvSelectRefundBecause;
    @BindView(R.id.tv_select_refund_reason)
    TextView tvSelectRefundReason;
    @BindView(R.id.tv_select_refund_type)
    TextView tvSelectRefundType;

    /**
     * Stores a selection and shows its label. Case 0 sets the reason (shown in
     * tvSelectRefundReason), case 1 sets the order (shown in tvSelectRefundBecause), and case 2
     * sets the product category (shown in tvSelectRefundType).
     */
    @Subscribe
    public void onEventOrderId(EventOrderId item){
        if(null != item){
            switch (item.getIsReason()){
                case 0:
                    reasonId = item.getmStateId();
                    tvSelectRefundReason.setText("" + item.getmStateName());
                    break;
                case 1:
                    orderId = item.getmStateId();
                    tvSelectRefundBecause.setText("" + item.getmStateName());
                    break;
                case 2:
                    // Picking a different category clears the chosen order and its label, because
                    // that order was listed for the old pcId. Picking the same category again
                    // keeps both.
                    if(!TextUtils.equals(productCategoryId, item.getmStateId())){
                        orderId = null;
                        tvSelectRefundBecause.setText("");
                    }
                    productCategoryId = item.getmStateId();
                    tvSelectRefundType.setText("" + item.getmStateName());
                    break;
            }
            // Runs for every non-null event, including unmatched cases, so the button state always
            // follows the stored ids.
            updateSubmitState();
        }
    }

    @Override public void onApplyError(e_2 error) {
        b(error.b(), 3);
    }

    /**
     * 填入具体产品列表
     * @param products
     */
    @Override
    public void showRefundProducts(List<UIRefundProduct> products) {
        if(refundProductPopup != null){
            refundProductPopup.setData(products);
        }
    }

    /**
     * Calls b with the refund_apply_success string and 2, then closes the page. Unlike
     * onClearNotificationsSuccess, it posts no EventOrderRefresh.
     */
    @Override public void onUnbindAccountSuccess() {
        b(getString(R.string.refund_apply_success), 2);
        finish();
    }

    /**
     * 填入订单退款原因
     * @param res
     */
    @Override
    public void showOrderRefunds(List<UIOrderRefund> res) {
        if(refundTypePopup != null){
            refundTypePopup.setData(res);
        }
    }

    /**
     * Dagger builds a UserComponent for this activity with a UserModule that takes it as the view,
     * and inject(this) fills this activity's injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    /**
     * Gives the same success message as onUnbindAccountSuccess, but first posts EventOrderRefresh
     * on the shared bus, so any subscriber to that event is notified before finish() closes this
     * page.
     */
    @Override public void onClearNotificationsSuccess() {
        b(getString(R.string.refund_apply_success), 2);
        EventBusManager.getInstance().post(new EventOrderRefresh());
        finish();
    }

    /**
     * Sets the title from refund_service, builds the three popups, attaches the text watchers and
     * wires the three selection rows and the submit button.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        g(getString(R.string.refund_service));

        // The second constructor argument is the popup kind. The values 1, 2 and 0 used here line
        // up with the cases handled in onEventOrder and onEventOrderId.
        refundOrderPopup = new OrderListPopup(this, 1);
        orderPopupView = new XPopup.Builder(this).dismissOnTouchOutside(true).isDestroyOnDismiss(true)
            .asCustom(refundOrderPopup);

        refundProductPopup = new OrderListPopup(this, 2);
        typePopupView = new XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true).asCustom(refundProductPopup);

        refundTypePopup = new OrderListPopup(this, 0);
        reasonPopupView = new XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true).asCustom(refundTypePopup);

        bindTextWatchers();

        // Each click stream uses throttleFirst with 500 ms, so only the first tap in any half
        // second is handled. Each is also bound to the activity lifecycle, so its subscription
        // ends with the activity.
        RxView.clicks(rlRefundOrder)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
            .subscribe(click -> {
                // Orders are listed per category, so the order popup cannot open until a product
                // category is set. Instead, b is called with a prompt asking the user to choose
                // the refund product type first, and 4.
                if(TextUtils.isEmpty(productCategoryId)){
                    b("请先选择退款产品类型", 4);
                    return ;
                }

                if (orderPopupView != null && !orderPopupView.isShow()) {
                    orderPopupView.show();
                }
            });

        RxView.clicks(rlRefundOrderType)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
            .subscribe(click -> {
                if (typePopupView != null && !typePopupView.isShow()) {
                    typePopupView.show();
                }
            });

        RxView.clicks(rlRefundReason)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
            .subscribe(click -> {
                if (reasonPopupView != null && !reasonPopupView.isShow()) {
                    reasonPopupView.show();
                }
            });

        // Submit always goes through submitRefund. The button is enabled only by
        // updateSubmitState, and a disabled button receives no clicks.
        RxView.clicks(btnSubmit)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
            .subscribe(click -> {
                submitRefund();
            });
    }

    /**
     * The remaining UserContract.UserView callbacks forward to UserViewDispatcher, passing this
     * activity. None of them read or change this page's selection state.
     */
    @Override public void setAutoLogin(boolean isAutoLogin) {
        UserViewDispatcher.setAutoLogin(this, isAutoLogin);
    }

    @Override public void setLoginInfo(UICodeLogin loginInfo) {
        UserViewDispatcher.setLoginInfo(this, loginInfo);
    }

    @Override public void setMessageCount(UIMessageCount messageCount) {
        UserViewDispatcher.setMessageCount(this, messageCount);
    }

    @Override public void setServiceInfo(UIServiceInfo serviceInfo) {
        UserViewDispatcher.setServiceInfo(this, serviceInfo);
    }

    @Override public void setUserInfo(UIUserInfo userInfo) {
        UserViewDispatcher.setUserInfo(this, userInfo);
    }

    @Override public void setRefunds(List<UIRefund> refunds) {
        UserViewDispatcher.setRefunds(this, refunds);
    }

    @Override public void onCountError(e_2 error) {
        UserViewDispatcher.onCountError(this, error);
    }

    @Override public void onRealNameError(e_2 error) {
        UserViewDispatcher.onRealNameError(this, error);
    }

    @Override public void onOrderRefundError(e_2 error) {
        UserViewDispatcher.onOrderRefundError(this, error);
    }

    @Override public void onRateError(e_2 error) {
        UserViewDispatcher.onRateError(this, error);
    }

    @Override public void onSearchError(e_2 error) {
        UserViewDispatcher.onSearchError(this, error);
    }

    @Override public void onDeleteError(e_2 error) {
        UserViewDispatcher.onDeleteError(this, error);
    }

    @Override public void onBindError(e_2 error) {
        UserViewDispatcher.onBindError(this, error);
    }

    @Override public void onMessagesError(e_2 error) {
        UserViewDispatcher.onMessagesError(this, error);
    }

    @Override public void onNoticeError(e_2 error) {
        UserViewDispatcher.onNoticeError(this, error);
    }

    @Override public void onRefundsError(e_2 error) {
        UserViewDispatcher.onRefundsError(this, error);
    }

    @Override public void onPasswordError(e_2 error) {
        UserViewDispatcher.onPasswordError(this, error);
    }

    @Override public void onFeedbackError(e_2 error) {
        UserViewDispatcher.onFeedbackError(this, error);
    }

    @Override public void onLoadEnd() {
        UserViewDispatcher.onLoadEnd(this);
    }

    @Override public void onLoadStart() {
        UserViewDispatcher.onLoadStart(this);
    }

    @Override public void onPaymentError(e_2 error) {
        UserViewDispatcher.onPaymentError(this, error);
    }

    @Override public void onProfileError(e_2 error) {
        UserViewDispatcher.onProfileError(this, error);
    }

    @Override public void onSubmitEnd() {
        UserViewDispatcher.onSubmitEnd(this);
    }

    @Override public void onSubmitStart() {
        UserViewDispatcher.onSubmitStart(this);
    }

    /**
     * a, b, c, launchActivity and showMessage each forward to a c_2 method, passing this activity.
     */
    @Override public void a() {
        c_2.b(this);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override public void showMessage(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override public void b() {
        c_2.a(this);
    }

    @Override public void c() {
        c_2.c(this);
    }

    @Override public void onOrdersError(e_2 error) {
        UserViewDispatcher.onOrdersError(this, error);
    }

    @Override public void onDataEmpty() {
        UserViewDispatcher.onDataEmpty(this);
    }

    @Override public void onDataLoaded() {
        UserViewDispatcher.onDataLoaded(this);
    }

    @Override public void onRefreshEnd() {
        UserViewDispatcher.onRefreshEnd(this);
    }

    @Override public void onRefreshError(e_2 error) {
        UserViewDispatcher.onRefreshError(this, error);
    }

    @Override public void onRefreshStart() {
        UserViewDispatcher.onRefreshStart(this);
    }

    @Override public void setOrderInfos(List<UIOrderInfo> orderInfos) {
        UserViewDispatcher.setOrderInfos(this, orderInfos);
    }

    @Override public void setFeedbacks(List<UIFeedback> feedbacks) {
        UserViewDispatcher.setFeedbacks(this, feedbacks);
    }

    @Override public void setMessages(
        BasePage<List<UIMessage>> messages) {
        UserViewDispatcher.setMessages(this, messages);
    }

    @Override public void onCleared() {
        UserViewDispatcher.onCleared(this);
    }

    @Override public void setSearchResults(
        BasePage<List<UISearchEntity>> searchResults) {
        UserViewDispatcher.setSearchResults(this, searchResults);
    }

    @Override public void onLogout() {
        UserViewDispatcher.onLogout(this);
    }

    @Override public void onLoginFailed(UICodeLogin loginFailed) {
        UserViewDispatcher.onLoginFailed(this, loginFailed);
    }

    @Override public void setHotSearches(List<UIHotSearchEntity> hotSearches) {
        UserViewDispatcher.setHotSearches(this, hotSearches);
    }

    @Override public void onLoginCanceled(UICodeLogin loginCanceled) {
        UserViewDispatcher.onLoginCanceled(this, loginCanceled);
    }

    @Override public void onAccountError(e_2 error) {
        UserViewDispatcher.onAccountError(this, error);
    }

    @Override public void onUserInfoError(e_2 error) {
        UserViewDispatcher.onUserInfoError(this, error);
    }

    @Override public void onNicknameChanged(String newNickname) {
        UserViewDispatcher.onNicknameChanged(this, newNickname);
    }

    @Override public void onUpdateError(e_2 error) {
        UserViewDispatcher.onUpdateError(this, error);
    }

    @Override public void onHotSearchError(e_2 error) {
        UserViewDispatcher.onHotSearchError(this, error);
    }

    @Override public void onAutoLoginError(e_2 error) {
        UserViewDispatcher.onAutoLoginError(this, error);
    }

    @Override public void onCacheCleared() {
        UserViewDispatcher.onCacheCleared(this);
    }

    @Override public void onCodeError(e_2 error) {
        UserViewDispatcher.onCodeError(this, error);
    }

    @Override public void onLoginSuccess(UICodeLogin loginSuccess) {
        UserViewDispatcher.onLoginSuccess(this, loginSuccess);
    }

    @Override public void onLogoutError(e_2 error) {
        UserViewDispatcher.onLogoutError(this, error);
    }

    @Override public void onLoadError(e_2 error) {
        UserViewDispatcher.onLoadError(this, error);
    }

    @Override public void onServiceError(e_2 error) {
        UserViewDispatcher.onServiceError(this, error);
    }

    @Override public void onRefundProductsError(e_2 error) {
        UserViewDispatcher.onRefundProductsError(this, error);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_refund;
    }
}
