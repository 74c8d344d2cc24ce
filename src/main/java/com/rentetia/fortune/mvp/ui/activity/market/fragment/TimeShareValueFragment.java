/*
 * Shows a five-level order book as five buy rows and five sell rows of price and volume, with each
 * price coloured by how far it lies from a previous close. The same view also carries a progress
 * bar set from the buy and sell volume totals, and a button that can open customer service.
 * updateQuotes is the single entry point for quote data: it caches the snapshot and draws it only
 * once the root view exists. initView builds that root view once and reuses it, and initData
 * replays the cached snapshot. Every UserContract.UserView callback is handed on to
 * UserViewDispatcher or c_2 and is not handled here.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.selrobex.sdk.message.use.FiveRangeData;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.UserViewDispatcher;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.DaggerUserComponent;
import com.rentetia.fortune.di.module.UserModule;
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

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The UserPresenter type argument and the UserView interface tie this fragment to the shared user
 * MVP stack, although only updateQuotes and the click handler contain logic of their own.
 */
public class TimeShareValueFragment extends BaseFragment<UserPresenter> implements UserContract.UserView {

    /**
     * TimeShareValueFragment_ViewBinding sets each of these bound fields from the root view, 22 in
     * all, and sets them back to null in unbind. Sell rows 5 down to 1 are listed first and buy
     * rows 1 to 5 after them.
     */
    @BindView(R.id.tv_sell_price5)
    TextView tvSellPrice5;
    @BindView(R.id.tv_sell_amount5)
    TextView tvSellAmount5;
    @BindView(R.id.tv_sell_price4)
    TextView tvSellPrice4;
    @BindView(R.id.tv_sell_amount4)
    TextView tvSellAmount4;
    @BindView(R.id.tv_sell_price3)
    TextView tvSellPrice3;
    @BindView(R.id.tv_sell_amount3)
    TextView tvSellAmount3;
    @BindView(R.id.tv_sell_price2)
    TextView tvSellPrice2;
    @BindView(R.id.tv_sell_amount2)
    TextView tvSellAmount2;
    @BindView(R.id.tv_sell_price1)
    TextView tvSellPrice1;
    @BindView(R.id.tv_sell_amount1)
    TextView tvSellAmount1;
    @BindView(R.id.tv_buy_price1)
    TextView tvBuyPrice1;
    @BindView(R.id.tv_buy_amount1)
    TextView tvBuyAmount1;
    @BindView(R.id.tv_buy_price2)
    TextView tvBuyPrice2;
    @BindView(R.id.tv_buy_amount2)
    TextView tvBuyAmount2;
    @BindView(R.id.tv_buy_price3)
    TextView tvBuyPrice3;
    @BindView(R.id.tv_buy_amount3)
    TextView tvBuyAmount3;
    @BindView(R.id.tv_buy_price4)
    TextView tvBuyPrice4;
    @BindView(R.id.tv_buy_amount4)
    TextView tvBuyAmount4;
    @BindView(R.id.tv_buy_price5)
    TextView tvBuyPrice5;
    @BindView(R.id.tv_buy_amount5)
    TextView tvBuyAmount5;
    /**
     * Hidden when the buy and sell totals are both zero, and shown again by the next snapshot
     * whose total is nonzero.
     */
    @BindView(R.id.progress_bar_rate)
    ProgressBar progressBarRate;
    /**
     * The only clickable view here; initData subscribes to its clicks.
     */
    @BindView(R.id.tv_open_market)
    TextView tvOpenMarket;
    /**
     * Root view inflated once by initView and returned again on later calls. updateQuotes treats a
     * non-null value as proof that the bound views exist and can be written.
     */
    private View commonParams;

    /**
     * Holds the last non-null snapshot passed to updateQuotes. initData replays it, so data that
     * arrived before the view was created is still shown.
     */
    private FiveRangeData fiveRangeData;
    /**
     * Reference price subtracted from every displayed price to pick its colour.
     */
    private float prevClose;
    /**
     * Passed unchanged to PriceFormatter.formatPrice for all ten prices.
     */
    private boolean keepDecimal;

    /**
     * prevClose and keepDecimal are stored before the null check. A call with a null snapshot
     * therefore still changes how the last cached snapshot is drawn at its next replay, but it
     * draws nothing now.
     */
    public void updateQuotes(FiveRangeData fiveRangeData, boolean keepDecimal, float prevClose) {
        this.prevClose = prevClose;
        this.keepDecimal = keepDecimal;
        if (null == fiveRangeData) return;

        this.fiveRangeData = fiveRangeData;

        // Before the view is created only the cache is updated, and the replay in initData draws
        // it later.
        if (this.fiveRangeData == null || this.commonParams == null)
            return;

        // Each price is cast to float before prevClose is subtracted, and the difference picks the
        // colour. For example, a price of 10.5 with prevClose 10.0 passes 0.5 to getChangeColor,
        // and 9.8 passes about -0.2.
        tvBuyPrice1.setText(PriceFormatter.formatPrice(this.fiveRangeData.getBuyPrice1(), keepDecimal));
        tvBuyPrice1.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getBuyPrice1() - prevClose));
        tvBuyPrice2.setText(PriceFormatter.formatPrice(this.fiveRangeData.getBuyPrice2(), keepDecimal));
        tvBuyPrice2.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getBuyPrice2() - prevClose));
        tvBuyPrice3.setText(PriceFormatter.formatPrice(this.fiveRangeData.getBuyPrice3(), keepDecimal));
        tvBuyPrice3.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getBuyPrice3() - prevClose));
        tvBuyPrice4.setText(PriceFormatter.formatPrice(this.fiveRangeData.getBuyPrice4(), keepDecimal));
        tvBuyPrice4.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getBuyPrice4() - prevClose));
        tvBuyPrice5.setText(PriceFormatter.formatPrice(this.fiveRangeData.getBuyPrice5(), keepDecimal));
        tvBuyPrice5.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getBuyPrice5() - prevClose));

        // The volume is turned into a string by concatenating it with an empty string, because
        // formatVolume takes text here rather than a number.
        tvBuyAmount1.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getBuyCount1()));
        tvBuyAmount2.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getBuyCount2()));
        tvBuyAmount3.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getBuyCount3()));
        tvBuyAmount4.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getBuyCount4()));
        tvBuyAmount5.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getBuyCount5()));

        // The sell side uses the same formatting and the same prevClose colour rule as the buy
        // side, so both ladders share one reference price.
        tvSellPrice1.setText(PriceFormatter.formatPrice(this.fiveRangeData.getSellPrice1(), keepDecimal));
        tvSellPrice1.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getSellPrice1() - prevClose));
        tvSellPrice2.setText(PriceFormatter.formatPrice(this.fiveRangeData.getSellPrice2(), keepDecimal));
        tvSellPrice2.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getSellPrice2() - prevClose));
        tvSellPrice3.setText(PriceFormatter.formatPrice(this.fiveRangeData.getSellPrice3(), keepDecimal));
        tvSellPrice3.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getSellPrice3() - prevClose));
        tvSellPrice4.setText(PriceFormatter.formatPrice(this.fiveRangeData.getSellPrice4(), keepDecimal));
        tvSellPrice4.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getSellPrice4() - prevClose));
        tvSellPrice5.setText(PriceFormatter.formatPrice(this.fiveRangeData.getSellPrice5(), keepDecimal));
        tvSellPrice5.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) this.fiveRangeData.getSellPrice5() - prevClose));

        tvSellAmount1.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getSellCount1()));
        tvSellAmount2.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getSellCount2()));
        tvSellAmount3.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getSellCount3()));
        tvSellAmount4.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getSellCount4()));
        tvSellAmount5.setText(PriceFormatter.formatVolume("" + this.fiveRangeData.getSellCount5()));

        // The totals come from the fiveRangeData parameter, which at this point is the same object
        // as the cached field.
        long[] arr = sumCounts(fiveRangeData);
        long buySum = arr[0];
        long sellSum = arr[1];
        // Any exception while setting the bar is printed and swallowed. The price and volume texts
        // written above stay in place, and updateQuotes returns normally.
        try {
            // With buySum 300 and sellSum 100, totalSum is 400, the primary progress becomes 100
            // and the secondary progress becomes (100 / 400) * 100 = 25. The int cast truncates,
            // so sell 1 of total 3 gives 33, not 33.33.
            long totalSum = buySum + sellSum;

            // With all ten counts at zero there is no share to show. The bar is hidden and returns
            // before either progress value is touched, so it keeps its old values while hidden.
            if (totalSum == 0) {
                if (progressBarRate.getVisibility() == View.VISIBLE) {
                    progressBarRate.setVisibility(View.GONE);
                }
                return;
            }
            if (progressBarRate.getVisibility() != View.VISIBLE) {
                progressBarRate.setVisibility(View.VISIBLE);
            }
            // Primary progress is all or nothing: 100 whenever any buy volume exists, otherwise 0.
            // Only the secondary progress varies with the ratio.
            if (buySum > 0) {
                progressBarRate.setProgress(100);
            } else {
                progressBarRate.setProgress(0);
            }
            // secondary progress shows the sell side's share of the total queued volume
            progressBarRate.setSecondaryProgress((int) (((double) sellSum / (double) totalSum) * 100));
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    /**
     * Adds the five buy counts into element 0 and the five sell counts into element 1, both
     * starting from zero. It reads the snapshot only and assumes it is non-null, which
     * updateQuotes ensures before calling.
     */
    private long[] sumCounts(FiveRangeData fiveRangeData) {
        long[] result = new long[2]; // 0: buy, 1: sell
        result[0] += fiveRangeData.getBuyCount1();
        result[0] += fiveRangeData.getBuyCount2();
        result[0] += fiveRangeData.getBuyCount3();
        result[0] += fiveRangeData.getBuyCount4();
        result[0] += fiveRangeData.getBuyCount5();
        result[1] += fiveRangeData.getSellCount1();
        result[1] += fiveRangeData.getSellCount2();
        result[1] += fiveRangeData.getSellCount3();
        result[1] += fiveRangeData.getSellCount4();
        result[1] += fiveRangeData.getSellCount5();
        return result;
    }

    /**
     * Builds the Dagger component and injects this fragment. UserModule receives the fragment
     * itself as the view it is built around.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    /**
     * The root view is inflated on the first call only. On later calls the kept view is first
     * removed from its old parent, because Android throws IllegalStateException when a View that
     * still has a parent is added to another container. attachToRoot is false because the caller
     * attaches the returned view.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.commonParams == null) {
            this.commonParams = inflater.inflate(R.layout.fragment_time_share, container, false);
        } else {
            ViewGroup parent = (ViewGroup) this.commonParams.getParent();
            if (parent != null) {
                parent.removeView(this.commonParams);
            }
        }
        return this.commonParams;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Only the first click in each 500 ms window gets through, so a double tap opens customer
        // service once. The stream is bound to the fragment lifecycle through the Lifecycleable
        // cast.
        RxView.clicks(tvOpenMarket)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> {
                    // When Q() returns false, R() is called instead and customer service is not
                    // opened for that click.
                    if (!Q()) {
                        R();
                        return;
                    }
                    ActionNavigator.openCustomerService(getContext(), null);
                });

        // Draws a snapshot that reached updateQuotes before the view existed, using the
        // keepDecimal and prevClose values stored with it.
        if (null != fiveRangeData) {
            updateQuotes(fiveRangeData, keepDecimal, prevClose);
        }
    }

    /**
     * From here to the end, every UserContract.UserView callback calls a static UserViewDispatcher
     * method of the same name with this fragment first and the argument unchanged. The exceptions
     * are setData, which does nothing, and the single-letter methods, which call c_2.
     */
    @Override
    public void showLoading() {
        UserViewDispatcher.showLoading(this);
    }

    @Override
    public void hideLoading() {
        UserViewDispatcher.hideLoading(this);
    }

    @Override
    public void onTokenError(e_2 e) {
        UserViewDispatcher.onTokenError(this, e);
    }

    @Override
    public void onProfileError(e_2 e) {
        UserViewDispatcher.onProfileError(this, e);
    }

    @Override
    public void onSearchError(e_2 e) {
        UserViewDispatcher.onSearchError(this, e);
    }

    @Override
    public void onKillSelf() {
        UserViewDispatcher.onKillSelf(this);
    }

    @Override
    public void onCompleted() {
        UserViewDispatcher.onCompleted(this);
    }

    /**
     * Intentionally empty: any data passed here is dropped, and quote data reaches this fragment
     * only through updateQuotes.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDetailError(e_2 entity) {
        UserViewDispatcher.onDetailError(this, entity);
    }

    @Override
    public void onListError(e_2 entity) {
        UserViewDispatcher.onListError(this, entity);
    }

    @Override
    public void onOrderError(e_2 entity) {
        UserViewDispatcher.onOrderError(this, entity);
    }

    @Override
    public void onInfoError(e_2 entity) {
        UserViewDispatcher.onInfoError(this, entity);
    }

    @Override
    public void onRefundError(e_2 entity) {
        UserViewDispatcher.onRefundError(this, entity);
    }

    @Override
    public void onMessageError(e_2 entity) {
        UserViewDispatcher.onMessageError(this, entity);
    }

    @Override
    public void onFeedbackError(e_2 e) {
        UserViewDispatcher.onFeedbackError(this, e);
    }

    @Override
    public void onHotSearchError(e_2 entity) {
        UserViewDispatcher.onHotSearchError(this, entity);
    }

    @Override
    public void onRefundOrderError(e_2 entity) {
        UserViewDispatcher.onRefundOrderError(this, entity);
    }

    @Override
    public void onRefundProductError(e_2 entity) {
        UserViewDispatcher.onRefundProductError(this, entity);
    }

    @Override
    public void onPayError(e_2 e) {
        UserViewDispatcher.onPayError(this, e);
    }

    @Override
    public void onRateError(e_2 entity) {
        UserViewDispatcher.onRateError(this, entity);
    }

    /**
     * The Intent overload of a hands the launch to c_2.launchActivity with this fragment.
     */
    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onLoginSuccess(UICodeLogin uiCodeLogin) {
        UserViewDispatcher.onLoginSuccess(this, uiCodeLogin);
    }

    @Override
    public void onMessageCount(UIMessageCount entity) {
        UserViewDispatcher.onMessageCount(this, entity);
    }

    @Override
    public void onServiceInfo(UIServiceInfo entity) {
        UserViewDispatcher.onServiceInfo(this, entity);
    }

    @Override
    public void onUserInfo(UIUserInfo entity) {
        UserViewDispatcher.onUserInfo(this, entity);
    }

    /**
     * The String overload of a passes the message to c_2.showMessage.
     */
    @Override
    public void a(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void onAutoLoginChanged(boolean autoLoginChanged) {
        UserViewDispatcher.onAutoLoginChanged(this, autoLoginChanged);
    }

    /**
     * The letters do not pair by name: b() calls c_2.a(this), a() calls c_2.b(this), and only c()
     * keeps its letter.
     */
    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void onPasswordChanged(UICodeLogin password) {
        UserViewDispatcher.onPasswordChanged(this, password);
    }

    @Override
    public void onNicknameSaved(String nickname) {
        UserViewDispatcher.onNicknameSaved(this, nickname);
    }

    @Override
    public void onCodeSent(UICodeLogin codeSent) {
        UserViewDispatcher.onCodeSent(this, codeSent);
    }

    @Override
    public void onCodeError(e_2 e) {
        UserViewDispatcher.onCodeError(this, e);
    }

    @Override
    public void onAccountBound(UICodeLogin account) {
        UserViewDispatcher.onAccountBound(this, account);
    }

    @Override
    public void onSubmitError(e_2 entity) {
        UserViewDispatcher.onSubmitError(this, entity);
    }

    @Override
    public void onSaveError(e_2 entity) {
        UserViewDispatcher.onSaveError(this, entity);
    }

    @Override
    public void onDeleteError(e_2 entity) {
        UserViewDispatcher.onDeleteError(this, entity);
    }

    @Override
    public void onUpdateError(e_2 entity) {
        UserViewDispatcher.onUpdateError(this, entity);
    }

    @Override
    public void onBindError(e_2 entity) {
        UserViewDispatcher.onBindError(this, entity);
    }

    @Override
    public void onRegisterError(e_2 entity) {
        UserViewDispatcher.onRegisterError(this, entity);
    }

    @Override
    public void onCountError(e_2 e) {
        UserViewDispatcher.onCountError(this, e);
    }

    @Override
    public void onNoticeError(e_2 entity) {
        UserViewDispatcher.onNoticeError(this, entity);
    }

    @Override
    public void onLoadError(e_2 entity) {
        UserViewDispatcher.onLoadError(this, entity);
    }

    @Override
    public void onChangeError(e_2 entity) {
        UserViewDispatcher.onChangeError(this, entity);
    }

    @Override
    public void onRemoveError(e_2 entity) {
        UserViewDispatcher.onRemoveError(this, entity);
    }

    @Override
    public void onLoginError(e_2 entity) {
        UserViewDispatcher.onLoginError(this, entity);
    }

    @Override
    public void onReceiptError(e_2 entity) {
        UserViewDispatcher.onReceiptError(this, entity);
    }

    @Override
    public void onConfirmError(e_2 entity) {
        UserViewDispatcher.onConfirmError(this, entity);
    }

    /**
     * The search page is passed whole; this fragment does not unpack or keep it.
     */
    @Override
    public void onSearchResults(BasePage<List<UISearchEntity>> basePage) {
        UserViewDispatcher.onSearchResults(this, basePage);
    }

    @Override
    public void onFinished() {
        UserViewDispatcher.onFinished(this);
    }

    @Override
    public void onCancelled() {
        UserViewDispatcher.onCancelled(this);
    }

    @Override
    public void onRefreshing() {
        UserViewDispatcher.onRefreshing(this);
    }

    /**
     * These list callbacks keep no reference to the lists they receive, so nothing here changes if
     * the caller reuses them.
     */
    @Override
    public void onRefunds(List<UIRefund> data) {
        UserViewDispatcher.onRefunds(this, data);
    }

    @Override
    public void onRefundOrders(List<UIRefundOrder> data) {
        UserViewDispatcher.onRefundOrders(this, data);
    }

    @Override
    public void onEmptyState() {
        UserViewDispatcher.onEmptyState(this);
    }

    @Override
    public void onFeedbacks(List<UIFeedback> data) {
        UserViewDispatcher.onFeedbacks(this, data);
    }

    @Override
    public void onDataLoaded() {
        UserViewDispatcher.onDataLoaded(this);
    }

    @Override
    public void onMessages(BasePage<List<UIMessage>> data) {
        UserViewDispatcher.onMessages(this, data);
    }

    @Override
    public void onDeleted() {
        UserViewDispatcher.onDeleted(this);
    }

    @Override
    public void onHotSearch(List<UIHotSearchEntity> data) {
        UserViewDispatcher.onHotSearch(this, data);
    }

    @Override
    public void onReset() {
        UserViewDispatcher.onReset(this);
    }

    @Override
    public void onRefundProducts(List<UIRefundProduct> result) {
        UserViewDispatcher.onRefundProducts(this, result);
    }

    @Override
    public void onSaved() {
        UserViewDispatcher.onSaved(this);
    }

    @Override
    public void onOrders(List<UIOrderInfo> result) {
        UserViewDispatcher.onOrders(this, result);
    }

    @Override
    public void onConfirmed() {
        UserViewDispatcher.onConfirmed(this);
    }

    @Override
    public void onOrderRefunds(List<UIOrderRefund> data) {
        UserViewDispatcher.onOrderRefunds(this, data);
    }

    /**
     * Last forwarding method. As with the other error callbacks, the e_2 value goes to the
     * dispatcher untouched.
     */
    @Override
    public void onRefundListError(e_2 errorMessage) {
        UserViewDispatcher.onRefundListError(this, errorMessage);
    }
}
