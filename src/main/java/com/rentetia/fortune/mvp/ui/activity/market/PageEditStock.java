/*
 * Activity for editing a user's list of followed stocks, which arrives as a serializable intent
 * extra. initData builds the title bar with a "done" action, sets up a drag-enabled
 * StockEditAdapter, and wires the select-all checkbox and the throttled delete button. Selection
 * changes inside the adapter arrive as EventSelectChaner bus events, which refresh the count label
 * and the checkbox. Pressing done sends the adapter's stock codes to UserPresenter. The presenter
 * then calls back onModifyUserStockSuccess, which broadcasts the change and closes the page, or
 * onModifyUserStockFailed, which shows the error.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.b.a.h.OnItemDragListener;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RxUtils;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.entity.EventEditChange;
import com.rentetia.fortune.mvp.model.entity.EventSelectChaner;
import com.rentetia.fortune.mvp.model.entity.EventUserStockChange;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.StockEditAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

/***
 * @function:自选股票列表界面
 */
@Route(path = "/market/operationCompile",extras = 6886)
public class PageEditStock extends MvpActivity<UserPresenter> implements UserContract.UserView
{
    /**
     * Holds null when the intent has no extra, and in that case the adapter and title views are
     * never created.
     */
    private List<Stock> stockList;

    @BindView(R.id.rv_group_stock)
    RecyclerView rvGroupStock;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_have_select)
    TextView tvHaveSelect;
    @BindView(R.id.tv_delete_select)
    TextView tvDeleteSelect;

    private StockEditAdapter stockAdapter;
    private OnItemDragListener dragListener;

    /**
     * The title bar's "done" text view, whose colour updateSelectCount switches between two
     * colours depending on whether anything is selected.
     */
    private TextView rightTitleView;

    /**
     * 已选数量等于列表总数时勾选全选框
     */
    private void updateSelectAllCheckbox(int selectCount){
        // For example, with 3 stocks shown and 3 selected the box is checked, and with 2 selected
        // it is cleared.
        if(selectCount==stockAdapter.getData().size()){
            cbSelectAll.setChecked(true);
        }else{
            cbSelectAll.setChecked(false);
        }
    }

    private void initRecyclerView(){
        RecyclerViewUtils.configRecyclerView(rvGroupStock, new LinearLayoutManager(this));

        stockAdapter = new StockEditAdapter(stockList);
        // Drag support takes three linked objects: the callback wraps the adapter, the touch
        // helper wraps the callback, and the adapter is given the helper so that dragging starts
        // from the handle view R.id.iv_drag_img.
        ItemDragAndSwipeCallback wrapper = new ItemDragAndSwipeCallback(stockAdapter);
        ItemTouchHelper dragHelper=new ItemTouchHelper(wrapper);
        dragHelper.attachToRecyclerView(rvGroupStock);
        stockAdapter.enableDragItem(dragHelper,R.id.iv_drag_img,true);
        // 拖拽过程无需额外处理
        dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {}

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {}

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {}
        };
        stockAdapter.setOnItemDragListener(dragListener);
        stockAdapter.bindToRecyclerView(rvGroupStock);
    }

    @Override
    public void onModifyUserStockFailed(ErrorMessage errorMessage) {
        // Only hides the loading indicator and shows the error message, so the page stays open and
        // the user can press done again.
        dismissLoading();
        showToast(errorMessage.getMessage(),3);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a UserModule tied to this view, which injects
        // mPresenter.
        UserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public boolean onDoneClick() {
        // The codes are gathered before the dialog is dismissed and loading is shown.
        // EventEditChange is posted right after the request is sent, without waiting for its
        // result.
        List<String> selectedStockCodes = getSelectedStockCodes();
        dismissDialog();
        showLoading("",false);
        mPresenter.modifyUserStock(StringMapper.of("stockList",selectedStockCodes).toString());
        EventBusManager.getInstance().post(new EventEditChange());
        return true;
    }

    /**
     * Returns one entry for every non-null stock in the adapter's current data, in the current
     * display order after any drags. It returns an empty list when the adapter or its data is
     * null.
     */
    public List<String> getSelectedStockCodes(){

        List<String> selectedStockCodes = new ArrayList<>();
        if(stockAdapter!=null && stockAdapter.getData()!=null){

            for (int i = 0; i < stockAdapter.getData().size(); i++) {
                Stock stock = stockAdapter.getData().get(i);
                if(stock==null) continue;
                // Each entry joins the stock code and its code type with a dot.
                selectedStockCodes.add(stock.getStockcode()+"."+stock.getCodeType());
            }
        }

        return selectedStockCodes;

    }

    /**
     * Posted while items are being selected. The null check covers the case where initData
     * returned early and no adapter exists.
     */
    @Subscribe
    public  void onEventSelectChaner(EventSelectChaner eventSelectChaner){
        if(stockAdapter!=null){
            int selectCount = stockAdapter.getSelectList().size();
            updateSelectCount(selectCount);
            updateSelectAllCheckbox(selectCount);
        }
    }

    @Override
    public void onModifyUserStockSuccess() {
        // The EventUserStockChange event is posted before the page closes, so subscribers are told
        // about the new list even though onBackPressed follows immediately.
        EventBusManager.getInstance().post(new EventUserStockChange());
        dismissLoading();
        showToast("修改成功",2);
        onBackPressed();
    }

    private void updateSelectCount(int selectCount){
        // Puts the count into the select_count format string, and also sets the done button's
        // colour: one colour for a count of 1 or more, another for 0.
        String value=String.format(getString(R.string.select_count),selectCount);
        if(selectCount>0){
            rightTitleView.setTextColor(ContextCompat.getColor(this,R.color.tab_select_text_color));
        }else{
            rightTitleView.setTextColor(ContextCompat.getColor(this,R.color.blk_a));
        }
        tvHaveSelect.setText(value);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This is an unchecked cast. With no extra, the code shows a tip whose confirm action
        // closes the page, and it returns before the title bar or the list are built.
        stockList=(List<Stock>) getIntent().getSerializableExtra("ATTENTION_STOCK");
        if(stockList==null){
            showTipDialog(getString(R.string.tip_import),mIView->{
                dismissDialog();
                onBackPressed();
            });
            return;
        }
        UITitleBar titleBar= initTitleBar(getString(R.string.edit_stock_group));
        titleBar.setDividerColor(ContextCompat.getColor(this,R.color.system_line_color));
        titleBar.setDividerHeight(UIUtil.dip2px(this,0.5));

        UITitleBar.TitleBarListener titleBarListener=new UITitleBar.TitleBarListener() {
            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public String getText() {
                return getString(R.string.done);
            }

            @Override
            public void onClick(View view) {
                onDoneClick();
            }
        };
        titleBar.addAction(titleBarListener);
        // This must be set before the first call to updateSelectCount, which dereferences it.
        rightTitleView = (TextView) titleBar.getViewByAction(titleBarListener);

        initRecyclerView();
        cbSelectAll.setOnCheckedChangeListener((compoundButton,checked)->{
            // The check ignores changes that were not made by the user's touch. Without it, the
            // setChecked calls in updateSelectAllCheckbox and the delete handler would run
            // selectAll again.
            if(!compoundButton.isPressed()) return;
            stockAdapter.selectAll(checked);
            if(checked){
                updateSelectCount(stockAdapter.getData().size());
            }else{
                updateSelectCount(0);
            }
        });

        // throttleFirst drops repeated taps that come within 500 ms of the first one. The
        // lifecycle binding ends the subscription along with the activity.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvDeleteSelect)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(o->{
            if(stockAdapter.getSelectList().size()==0){
                showToast(getString(R.string.select_del_stock),4);
                return;
            }
            // Removes, through the iterator so the underlying list stays consistent, every stock
            // whose special marker equals 1, and then redraws the whole list.
            Iterator<Stock> iterator = stockAdapter.getData().iterator();
            if(iterator!=null){
                while (iterator.hasNext()) {
                    Stock stock = iterator.next();
                    if(stock!=null && stock.getSpecialMarker() ==1){
                        iterator.remove();
                    }
                }
            }
            stockAdapter.notifyDataSetChanged();
            // The checkbox and the count are reset to the empty state after a deletion.
            cbSelectAll.setChecked(false);
            updateSelectCount(0);
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_edit_stock;
    }
}
