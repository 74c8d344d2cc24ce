/*
 * Shows a live list of a stock's latest individual trades and keeps it fresh by polling. Once a
 * stock is set and the user identity is "1", refreshTask posts REFRESH_WHAT on i_4, and each tick
 * in a requests a page of deals and schedules the next one 3000 ms later. The reply message is
 * converted into UISpecificDeal rows on an io thread, using the response's field-name list to find
 * columns, and then handed to the adapter on the main thread. hasPermission, isScrolling, stock
 * and preClosePrice are shared between the UI callbacks and that message handling. Without
 * permission, the LoadSir empty-deal view stays in place, and taps on it or on the list are
 * forwarded to the OnTickClickListener.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.EmptySpecificDealCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.IndexLoadingCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.core.LoadSir;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.SpecificDealPage;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.selrobex.sdk.level2.api.Level2SnapshotLoader;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UISpecificDeal;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.interfaces.OnTickClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe 分时成交
 */
public class TimeSpecificDealFragment extends BaseFragment<UserPresenter> implements UserContract.UserView {


    /**
     * Message code that a compares msg.what against to tell a refresh tick from a data reply; its
     * value is fixed when the class is initialized.
     */
    public static final int REFRESH_WHAT = com.jess.arms.integration.AppManager.k();

    /**
     * The null check means a tick is silently skipped, not failed, when i_4 is not set; posting
     * this task is the single entry point of the polling loop.
     */
    private Runnable refreshTask = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, REFRESH_WHAT));
        }
    };

    private View rootView;
    private Stock stock;
    private BaseQuickAdapter dealAdapter;
    /**
     * True for any non-idle scroll state, dragging or settling; while true, ticks skip the request
     * and incoming pages are dropped so rows do not change under the user's finger.
     */
    private boolean isScrolling;
    /**
     * Reference price that each row's price is compared with to choose green_a,
     * tab_select_text_color or blk_a; it stays 0 until setPreClosePrice is called.
     */
    private float preClosePrice;
    /**
     * Set to true only in initPermissionState and never reset in this class; the refresh handler
     * and P both check it before polling.
     */
    private boolean hasPermission;
    private GestureDetector gestureDetector;
    private OnTickClickListener clickListener;

    @BindView(R.id.rv_more_pen)
    RecyclerView rvSpecificDeal;
    @BindView(R.id.tv_more_look)
    TextView tvMoreLook;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    /**
     * Only the identity value "1" unlocks the list; any other value, or an empty one, leaves
     * hasPermission false and the empty-deal callback visible.
     */
    private void initPermissionState() {
        String currIdentity = com.jess.arms.utils.UserUtils.getIdentityType();
        if (!TextUtils.isEmpty(currIdentity) && currIdentity.equals("1")) {
            hasPermission = true;
            // h.showSuccess() swaps the LoadSir placeholder for the real content, which is why it
            // is tied to granting permission.
            h.showSuccess();
        }
    }

    private void bindListeners() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // the full list once; the subscription is bound to this fragment's lifecycle.
        RxView.clicks(tvMoreLook)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(unit -> {
                    Bundle data = new Bundle();
                    // The bundle carries the reference price and the stock under the keys
                    // mPreClosePrice and BUNDLE_STOCK_INFO, and it is passed to a together with
                    // the path.
                    data.putFloat("mPreClosePrice", preClosePrice);
                    data.putSerializable("BUNDLE_STOCK_INFO", stock);
                    a("/trade/tickMoreAll", data);
                });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false here makes the touch listener return false for ACTION_DOWN, so
                // the RecyclerView still receives the gesture start and can scroll.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A confirmed single tap on the list counts as a click on the whole view and goes
                // to the outside listener when one is set.
                if (clickListener != null) {
                    clickListener.onClick();
                }
                // Returning true consumes the ACTION_UP of a tap; other events stay with the
                // RecyclerView.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // The detector sees every touch on the list, but only the tap callback claims an event.
        rvSpecificDeal.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void requestDealData() {
        // Without a stock there is no code to ask for, so the tick passes and polling goes on.
        if (stock == null) return;

        // Requests one page for the current code and code type with the arguments 0, 20 and true,
        // and passes i_4 along; a picks up the result when it receives MSG_SPECIFIC_DEAL.
        Level2SnapshotLoader.getInstance().loadSpecificDealOffset(stock.getStockcode(),
                stock.getCodeType(),
                0,
                20,
                true,
                i_4);

    }

    private void requestServiceInfo() {
        e.loadServiceInfo("{}");
    }

    /**
     * Must run after initView, because it binds to rvSpecificDeal, and before any data reply,
     * because the handler writes to dealAdapter.
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvSpecificDeal, new LinearLayoutManager(getContext()));
        dealAdapter = new BaseQuickAdapter<UISpecificDeal, BaseViewHolder>(R.layout.item_specific_deal) {
            @Override
            protected void convert(BaseViewHolder helper, UISpecificDeal item) {
                UISpecificDeal deal = item;
                TextView tvTradeTime = helper.getView(R.id.tv_trade_time);
                // For a null item nothing is set, so the recycled row keeps whatever it showed
                // before.
                if (deal != null) {
                    if (!TextUtils.isEmpty(deal.getTradeTime())) {
                        tvTradeTime.setText(deal.getTradeTime());
                    } else {
                        tvTradeTime.setText(mContext.getString(R.string.default_str));
                    }

                    // Empty strings fall back to default_str, so a row never shows a blank price,
                    // time or amount.
                    if (TextUtils.isEmpty(deal.getTradePrice())) {
                        helper.setText(R.id.tv_trader_price, mContext.getString(R.string.default_str));
                    } else {
                        helper.setText(R.id.tv_trader_price, deal.getTradePrice());
                    }

                    if (TextUtils.isEmpty(deal.getTradeAmount())) {
                        helper.setText(R.id.tv_trader_amount, mContext.getString(R.string.default_str));
                    } else {
                        helper.setText(R.id.tv_trader_amount, deal.getTradeAmount());
                    }

                    //委托价颜色重新赋值
                    helper.setTextColor(R.id.tv_trader_price, deal.getColor());
                    // Flag 66 takes the same color as a price above the reference, and 83 the same
                    // as a price below it; any other value gets blk_a.
                    if (deal.getTradeBSFlag() == 66) {
                        helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(mContext, R.color.tab_select_text_color));
                    } else if (deal.getTradeBSFlag() == 83) {
                        helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(mContext, R.color.green_a));
                    } else {
                        helper.setTextColor(R.id.tv_trader_amount, ContextCompat.getColor(mContext, R.color.blk_a));
                    }
                }

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };

        dealAdapter.bindToRecyclerView(rvSpecificDeal);


        // Tracks scroll state for the refresh handler; the flag flips back to false as soon as the
        // list settles to idle.
        rvSpecificDeal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }

            }
        });
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreation; a view can have only one parent, so it
        // is first detached from its old container before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_specific_deal, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // setDefaultCallback is called twice, and the second call names EmptySpecificDealCallback
        // as the starting state; the list shows only after showSuccess.
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexLoadingCallback.class)
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptySpecificDealCallback())
                .setDefaultCallback(EmptySpecificDealCallback.class).build()
                .register(rootView, view -> {

                });
        // The LoadSir wrapper, not rootView, is returned as the fragment's view, so the
        // placeholder states can cover the content.
        return h.getLoadLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A stock saved in onSaveInstanceState wins over nothing, but if the state holds no stock
        // the field keeps any value setStock gave it earlier.
        if (savedInstanceState != null && savedInstanceState.getSerializable("BUNDLE_STATE_STOCK") != null) {
            this.stock = (Stock) savedInstanceState.getSerializable("BUNDLE_STATE_STOCK");
        }

        // Sets up the empty-deal placeholder: its button branches on Q(), calling R() when Q() is
        // false and opening customer service otherwise.
        h.setCallBack(EmptySpecificDealCallback.class, (context, view) -> {
            TextView tvOpenPermission = view.findViewById(R.id.qb_open_ermission);
            tvOpenPermission.setOnClickListener(v -> {
                if (!Q()) {
                    R();
                } else {
                    ActionNavigator.openCustomerService(getContext(), null);
                }
            });
            // A tap anywhere else on the placeholder is forwarded like a tap on the list.
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            });
        });
        // Permission is settled before the adapter and listeners are built, so a later P or
        // setStock sees the final hasPermission value.
        initPermissionState();
        initAdapter();
        bindListeners();
    }

    @Override
    public void onServiceInfoError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the stock survives recreation and is read back in initData.
        outState.putSerializable("BUNDLE_STATE_STOCK", stock);
    }


    /**
     * Clears every pending tick and reply on i_4 before posting, so repeated calls never run two
     * polling loops, and a reply for the previous stock still queued is discarded.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        i_4.removeCallbacksAndMessages(null);
        i_4.post(refreshTask);
    }

    /**
     * Only rows built after this call use the new price; rows already on screen keep their colors
     * until the next page arrives.
     */
    public void setPreClosePrice(float preClosePrice) {
        this.preClosePrice = preClosePrice;
    }


    @Override
    public void N() {
        // Removing everything from i_4 stops polling, because each tick reschedules itself only
        // from inside a.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void P() {
        // Restarts polling only when there is a stock and permission, clearing queued work first
        // so only one loop runs.
        if (stock == null) return;
        if (!hasPermission) return;
        i_4.removeCallbacksAndMessages(null);
        i_4.post(refreshTask);
    }

    public void setClickListener(OnTickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void showServiceInfo(UIServiceInfo uiServiceInfo) {
        // A null result is ignored; otherwise the info is saved through e before the
        // customer-service check runs.
        if (uiServiceInfo != null) {
            e.saveServiceInfo(uiServiceInfo);
            handleServiceInfo(uiServiceInfo);
        }
    }

    private void handleServiceInfo(UIServiceInfo uiServiceInfo) {
        //没设置客服
        String customerRongId = uiServiceInfo.getCustomerRongId();
        // With no customer id, a dialog shows user_not_service; both buttons call M(), and the
        // first also asks for external storage permission with ServicePermissionCallback.
        if (TextUtils.isEmpty(customerRongId)) {
            ((BaseActivity) getActivity()).a(getString(R.string.user_not_service),
                    (dialog, which) -> {
                        ((BaseActivity) getActivity()).M();
                        PermissionUtil.externalStorage(new ServicePermissionCallback(this),
                                new RxPermissions(getActivity()),
                                ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
                    }, (dialog, which) -> ((BaseActivity) getActivity()).M());
        } else {
            // With a customer id set, f is called with the talk-detail path instead.
            f("/message/talkDetail");
        }
    }

    @Override
    public boolean a(Message msg) {
        int what = msg.what;
        // Each tick requests one page and schedules the next in 3000 ms. While the list is moving,
        // it only schedules the next tick. Without permission nothing is rescheduled, so polling
        // stays stopped until setStock or P posts refreshTask again.
        if (what == REFRESH_WHAT) {
            if (!hasPermission) return true;
            if (isScrolling) {
                i_4.postDelayed(refreshTask, 3000);
                return true;
            }
            requestDealData();
            i_4.postDelayed(refreshTask, 3000);
        } else if (what == Level2SnapshotLoader.MSG_SPECIFIC_DEAL) {
            // Replies with a null body or null data are ignored and leave the current rows in
            // place.
            BaseResponse<SpecificDealPage> specificDealPageBaseResponse = (BaseResponse<SpecificDealPage>) msg.obj;
            if (specificDealPageBaseResponse != null && specificDealPageBaseResponse.getData() != null) {
                // A page that arrives mid-scroll is dropped, not queued; the next tick after the
                // list goes idle fetches a fresh one.
                if (isScrolling) return true;
                if (ListUtils.isNotEmpty(specificDealPageBaseResponse.getData().getFileds())) {
                    // Conversion runs on an io thread and only the finished list touches the
                    // adapter on the main thread; an error just prints the stack trace and leaves
                    // the rows unchanged.
                    Observable.just(specificDealPageBaseResponse.getData().getFileds())
                            .map(fileds -> {
                                // Maps each field name to its column index, so rows can be read by
                                // name; empty names are skipped and, if a name repeats, its last
                                // index wins.
                                Map<String, Integer> data = new HashMap<>();
                                final int size = fileds.size();
                                for (int i = 0; i < size; i++) {
                                    String f = fileds.get(i);
                                    if (TextUtils.isEmpty(f)) {
                                        continue;
                                    }
                                    data.put(f, i);
                                }
                                return data;
                            })
                            .map(data -> {
                                List<UISpecificDeal> dealVos = new ArrayList<>();
                                if (ListUtils.isNotEmpty(specificDealPageBaseResponse.getData().getDatas())) {
                                    Integer tradePriceIndex;
                                    Integer tradeTimeIndex;
                                    Integer tradeAmountIndex;
                                    Integer tradeBSFlagIndex;
                                    Integer bidApplSeqNumIndex = null;
                                    Integer offerApplSeqNumIndex = null;
                                    // Trade-type codes and other codes use different column names
                                    // for the same time, price and quantity, so the lookup keys
                                    // are chosen per type.
                                    boolean isTrade = NetworkState.isTradeType(stock.getCodeType());
                                    if (isTrade) {
                                        tradeTimeIndex = data.get("tradeTime");
                                        tradePriceIndex = data.get("tradePrice");
                                        tradeAmountIndex = data.get("tradeQty");
                                        tradeBSFlagIndex = data.get("tradeBSflag");


                                    } else {
                                        tradeTimeIndex = data.get("transactTime");
                                        tradePriceIndex = data.get("lastPx");
                                        tradeAmountIndex = data.get("lastQty");
                                        tradeBSFlagIndex = data.get("lastQty");
                                        bidApplSeqNumIndex = data.get("bidApplSeqNum");
                                        offerApplSeqNumIndex = data.get("offerApplSeqNum");

                                    }
                                    // Rows are read from the last index down to 0, so the
                                    // on-screen order is the reverse of the response order.
                                    final int size = specificDealPageBaseResponse.getData().getDatas().size() - 1;
                                    int count = 1;
                                    for (int i = size; i >= 0; i--) {
                                        List<Object> deal = specificDealPageBaseResponse.getData().getDatas().get(i);
                                        if (ListUtils.isNotEmpty(deal)) {
                                            UISpecificDeal dealVo = new UISpecificDeal();
                                            String transactTime = String.valueOf(deal.get(tradeTimeIndex));
                                            // Parsing via Double accepts values written in
                                            // exponent form, such as "9.30015E7", which becomes
                                            // the long 93001500.
                                            long temp = Double.valueOf(transactTime).longValue();

                                            String minute = "" + temp;
                                            // The first row handled always shows its time; later
                                            // rows compare their raw time string with the row
                                            // handled just before (index i + 1).
                                            if (i == size) {
                                                // Times before 10:00 have only 8 digits, so 93001500
                                                // is padded to 093001500 to fit the HHmmssSSS
                                                // pattern before it is converted to HH:mm:ss.
                                                if (minute.length() < 9) minute = "0" + minute;
                                                minute = TimeFormatter.convertFormat(minute, "HHmmssSSS", "HH:mm:ss");
                                            } else {
                                                List<Object> deal2 = specificDealPageBaseResponse.getData().getDatas().get(i + 1);
                                                if (ListUtils.isNotEmpty(deal2)) {
                                                    String preTransactTime = String.valueOf(deal2.get(tradeTimeIndex));
                                                    // Runs of equal timestamps are numbered: with times
                                                    // 93000000, 93001500, 93001500 at indexes 0 to 2,
                                                    // index 2 shows 09:30:01, index 1 shows "2" and
                                                    // index 0 shows 09:30:00.
                                                    if (transactTime.equals(preTransactTime)) {
                                                        count += 1;
                                                    } else {
                                                        if (minute.length() < 9) minute = "0" + minute;
                                                        minute = TimeFormatter.convertFormat(minute, "HHmmssSSS", "HH:mm:ss");
                                                        count = 1;
                                                    }
                                                }
                                            }
                                            // A count above 1 replaces the time with the position
                                            // in the run, so only the first trade in a run of
                                            // equal times shows the clock time.
                                            if (count != 1) {
                                                dealVo.setTradeTime("" + count);
                                            } else {
                                                dealVo.setTradeTime(minute);
                                            }

                                            // Raw prices are scaled down by 10000 and rounded
                                            // half-up to 2 places, so 123456 becomes 12.35.
                                            BigDecimal price = new BigDecimal((double) deal.get(tradePriceIndex))
                                                    .divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
                                            dealVo.setColor(preClosePrice > price.floatValue() ? ContextCompat.getColor(getContext(), R.color.green_a)
                                                    : preClosePrice < price.floatValue() ? ContextCompat.getColor(getContext(), R.color.tab_select_text_color)
                                                    : ContextCompat.getColor(getContext(), R.color.blk_a));
                                            dealVo.setTradePrice(price.toString());


                                            Double lastQty = (Double) deal.get(tradeAmountIndex);
                                            // Quantities are divided by 100 and rounded up to a
                                            // whole number, so 250 becomes 3 and 200 stays 2.
                                            BigDecimal amount = new BigDecimal(lastQty)
                                                    .divide(BigDecimal.valueOf(100), 0, RoundingMode.UP);
                                            dealVo.setTradeAmount(amount.toString());


                                            Integer tradeBSFlag = ((Double) deal.get(tradeBSFlagIndex)).intValue();
                                            if (isTrade) {
                                                dealVo.setTradeBSFlag(tradeBSFlag);
                                            } else {
                                                // For non-trade codes the flag is set from sequence
                                                // numbers: a bid number of 1200 against an offer
                                                // number of 1150 gives 66, and a smaller bid number
                                                // gives 83.
                                                if (((Double) deal.get(bidApplSeqNumIndex)) >= ((Double) deal.get(offerApplSeqNumIndex))) {
                                                    dealVo.setTradeBSFlag(66);
                                                } else {
                                                    dealVo.setTradeBSFlag(83);
                                                }
                                            }
                                            dealVos.add(dealVo);
                                        }
                                    }
                                }
                                return dealVos;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // setNewData replaces the whole list each time, not appending to
                                // it.
                                dealAdapter.setNewData(result);
                                // Jumps to the last row only when the list is already at its
                                // bottom, so a user reading older rows is not pulled down.
                                if (!rvSpecificDeal.canScrollVertically(1)) {
                                    rvSpecificDeal.scrollToPosition(dealAdapter.getData().size() - 1);
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                } else {
                    // A page with no field names empties the list.
                    dealAdapter.setNewData(null);
                }
            }
        }
        // Every message is reported as handled, whatever its code.
        return true;
    }



    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the UserComponent with this fragment given to UserModule and injects this
        // fragment's dependencies; this must happen before e is used.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
