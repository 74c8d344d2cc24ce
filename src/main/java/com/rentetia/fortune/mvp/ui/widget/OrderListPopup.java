/*
 * Shows a bottom popup listing refund reasons, refund orders or the products of an order, chosen
 * by the orderType given at construction. The popup does not fetch data itself. Each time it is
 * shown, postOrderEvent puts an EventOrder carrying the type on the event bus, and the list then
 * arrives through setData or a failure through showError. Tapping a row posts an EventOrderId with
 * that row's id, label and type, then closes the popup. onCreate builds the adapter and load
 * service that setData and showError use, so those two must not be called before the popup has
 * been created.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ItemDividerDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.callback.RefundEmptyCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.core.BottomPopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventOrder;
import com.rentetia.fortune.mvp.model.entity.EventOrderId;
import com.rentetia.fortune.mvp.model.entity.UIOrderRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefundOrder;
import com.rentetia.fortune.mvp.model.entity.UIRefundProduct;

import java.util.List;

public class OrderListPopup extends BottomPopupView {

    private Context context;
    RecyclerView recyclerView;
    TextView msgTitle;
    // type = 0，选择退款原因，条目类型是UIOrderRefund
    // type = 1，选择退款订单，条目类型是UIRefundOrder
    // type = 2，选择退款订单的产品类型，条目类型是UIRefundProduct
    private int orderType = 0;

    /**
     * Wraps recyclerView so the list area can switch between the loading, content, empty and error
     * views; it is assigned in onCreate.
     */
    private LoadService loadService;
    /**
     * A raw adapter whose items are cast according to orderType in both convert and the click
     * handler, so the data handed to setData must match the type, or a ClassCastException follows.
     */
    private BaseQuickAdapter adapter;

    public OrderListPopup(@NonNull Context context, int orderType) {
        super(context);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    protected void onShow() {
        // Runs on every show, so the list is requested again each time the popup opens, not only
        // the first time.
        postOrderEvent();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 220dp, converted to pixels for the current screen density; a longer
        // list scrolls inside that height.
        return DensityUtil.dip2px(context, 220);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        msgTitle = findViewById(R.id.tv_msg_title);

        // 弹窗title
        switch (orderType) {
            case 0:
                msgTitle.setText(context.getString(R.string.select_refund_because));
                break;
            case 1:
                msgTitle.setText(context.getString(R.string.select_refund_order));
                break;
            case 2:
                msgTitle.setText(context.getString(R.string.select_refund_order_type));
                break;
            // Any other orderType leaves the title as the layout defines it.
            default:
                break;
        }
        // The reload listener runs when a state view such as the error view is tapped: it switches
        // back to the loading view and sends the request again.
        loadService = LoadSir.getDefault().register(recyclerView, view -> {
            // 加载异常状态，重新加载
            loadService.showCallback(LoadingCallback.class);
            postOrderEvent();
        });

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        // Every row uses item_order_info, and convert writes one line of text into tv_order_info
        // based on orderType; null items are skipped and keep whatever text the recycled row last
        // held.
        adapter = new BaseQuickAdapter(R.layout.item_order_info) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // type = 0，类型是UIOrderRefund
                // type = 1，类型是UIRefundOrder
                // type = 2，类型是UIRefundProduct
                switch (orderType) {
                    case 0:
                        UIOrderRefund orderRefund = (UIOrderRefund)item;
                        if (orderRefund != null) {
                            helper.setText(R.id.tv_order_info, orderRefund.getReason());
                        }
                        break;
                    case 1:
                        UIRefundOrder refundOrder = (UIRefundOrder) item;
                        if (refundOrder != null) {
                            // order_time is a format string that receives the product name and
                            // then the date; ctime is parsed with the first pattern and rewritten
                            // with the second, so only the day part is shown.
                            String orderFormat = context.getString(R.string.order_time);
                            String orderDate = TimeFormatter.formatTime(refundOrder.getCtime(),
                                    "yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
                            helper.setText(R.id.tv_order_info, String.format(orderFormat, refundOrder.getProductName(), orderDate));
                        }
                        break;
                    case 2:
                        UIRefundProduct refundProduct = (UIRefundProduct) item;
                        if (refundProduct != null) {
                            // The concatenation turns a null name into the text "null" rather than
                            // passing null to setText.
                            helper.setText(R.id.tv_order_info, refundProduct.getName() + "");
                        }
                        break;
                    default:
                        break;
                }
            }

            // Only narrows the holder to BaseViewHolder so it matches the superclass method;
            // binding behaviour is unchanged.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder)holder, position);
            }
        };
        // Attaches the adapter to the list and lets it find its RecyclerView, which the item click
        // listener below relies on.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter data, so the guard only stops
                // clicks while the list is empty.
                if (ListUtils.isNotEmpty(adapter.getData())) {
                    EventOrderId event = new EventOrderId();
                    switch (orderType) {
                        // The id differs by type: a reason's id, an order's order number, or a
                        // product's id. isReason carries orderType so a subscriber can tell which
                        // list produced the choice.
                        case 0:
                            UIOrderRefund orderRefund = (UIOrderRefund) adapter.getData().get(position);
                            event.setmStateId(orderRefund.getId());
                            event.setIsReason(orderType);
                            event.setmStateName(orderRefund.getReason());
                            break;
                        case 1:
                            UIRefundOrder refundOrder = (UIRefundOrder) adapter.getData().get(position);
                            event.setmStateId(refundOrder.getOrderNo());
                            event.setIsReason(orderType);
                            event.setmStateName(refundOrder.getProductName());
                            break;
                        case 2:
                            UIRefundProduct refundProduct = (UIRefundProduct) adapter.getData().get(position);
                            if (refundProduct != null) {
                                event.setmStateId(refundProduct.getId());
                                event.setIsReason(orderType);
                                event.setmStateName(refundProduct.getName());
                            }
                            break;
                        default:
                            break;
                    }
                    // The event is posted before dismiss, so subscribers receive the selection
                    // while the popup is still open.
                    EventBusManager.getInstance().post(event);
                    dismiss();
                }
            }
        });

        // Draws a 0.5dp divider in line_color_6_d between rows, with the thickness converted to
        // pixels.
        recyclerView.addItemDecoration(new ItemDividerDecoration(context, 0,
                DensityUtil.dip2px(context,0.5f),
                ContextCompat.getColor(context, R.color.line_color_6_d)));
    }

    // 发送当前类型的EventOrder事件，请求列表数据
    private void postOrderEvent() {
        // Only the type is set, so a receiver of the event decides what to load from isReason
        // alone.
        EventOrder event = new EventOrder();
        event.setIsReason(orderType);
        EventBusManager.getInstance().post(event);
    }

    public void setData(List<? extends Object> data) {
        adapter.setNewData(data);
        // The state is chosen from the adapter's list after replacement: one or more items show
        // the content, and zero items show the refund empty view.
        if (adapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(RefundEmptyCallback.class);
        }
    }

    public void showError(e_2 error) {
        // Switches to the error view; a tap on it retries through the reload listener registered
        // in onCreate.
        loadService.showCallback(ErrorCallback.class);
    }
}
