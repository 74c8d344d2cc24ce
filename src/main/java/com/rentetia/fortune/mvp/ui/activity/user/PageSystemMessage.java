/*
 * Shows system messages in a paged, pull-to-refresh list and marks them read. K() and J() set
 * isRefreshing to true and false before requestUnreadCount sends the pager-based query to
 * e.loadMessages. showMessages then either replaces or appends rows, sets the load-more footer and
 * switches the status view. Tapping a row stores its position, sends a read request for unread
 * rows and opens the row's action. onResume then calls markSelectedRead to update that row and the
 * stored unread count locally. The title bar's right action calls e.setAutoLogin with true, and
 * onAutoLoginSet either reloads or falls back to markSelectedRead.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.DividerDecoration;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.callback.MessageEmptyCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.DaggerUserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.entity.UIMessage;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.service.bean.UIPushMessage;

import java.util.List;

@Route(path = "/user/messageSystem", extras = 6886)
public class PageSystemMessage extends BaseActivity<UserPresenter> implements UserContract.UserView,k0 {

    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    @BindView(R.id.fl_content_panel)
    FrameLayout flContentPanel;

    /**
     * Paging state. K() and J() change it before each request, and showMessages and
     * onMessagesError read it to pick footer and error handling.
     */
    private PageHelper pager;
    private BaseQuickAdapter messageAdapter;
    /**
     * True for loads started by K() and false for J(). showMessages uses it to replace rather than
     * append rows.
     */
    private boolean isRefreshing;
    /**
     * Adapter position of the last tapped row, or -1 when none is pending. markSelectedRead reads
     * it and resets it.
     */
    private int selectedPosition = -1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_system_meesage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The right action is text only: getDrawable returns 0 and getText supplies the label.
        g(getString(com.rentetia.fortune.R.string.system_msg)).setRightAction(new UITitleBar.TitleBarListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick(v) reports true the click is dropped.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Mark-all is sent only when the list has rows, so an empty or not yet built
                // adapter sends nothing.
                if (null != messageAdapter && ListUtils.isNotEmpty(messageAdapter.getData())) {
                    markAllRead();
                }
            }

            @Override
            public String getText() {
                return getString(com.rentetia.fortune.R.string.all_read);
            }

            @Override
            public int getDrawable() {
                return 0;
            }

        });


        pager = new PageHelper();

        // The lambda passed to a shows LoadingCallback on k_3 and reloads through K().
        k_3 = a(flContentPanel, v -> {
            k_3.showCallback(LoadingCallback.class);
            K();
        });

        // The adapter must exist before the first K(), since showMessages uses messageAdapter
        // without a null check.
        initRecyclerView();
        K();
        // Pull to refresh reuses K(); refreshLayout.finishRefresh(600) is called at once, not when the
        // response arrives.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            K();
            refreshLayout.finishRefresh(600);
        });
    }



    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvSystemMessage, new LinearLayoutManager(this));
        rvSystemMessage.setHasFixedSize(false);
        messageAdapter = new BaseQuickAdapter(R.layout.item_system_msg) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                UIMessage message = (UIMessage) item;
                if (message != null) {
                    //标题
                    if (!TextUtils.isEmpty(message.getTitle())) {
                        helper.setText(R.id.tv_message_title, message.getTitle());
                    } else {
                        helper.setText(R.id.tv_message_title, "");
                    }
                    //内容
                    if (!TextUtils.isEmpty(message.getContent())) {
                        helper.setText(R.id.tv_message_content, message.getContent());
                    } else {
                        helper.setText(R.id.tv_message_content, "");
                    }
                    //时间
                    if (!TextUtils.isEmpty(message.getCtime())) {
                        helper.setText(R.id.tv_message_time, message.getCtime());
                    } else {
                        helper.setText(R.id.tv_message_time, "");
                    }

                    //状态
                    if (!TextUtils.isEmpty(message.getState())) {
                        if (message.getState().equals("1")) {
                            helper.getView(R.id.tv_message_title).setAlpha(0.5f);
                            helper.getView(R.id.tv_message_content).setAlpha(0.5f);
                            helper.getView(R.id.tv_message_time).setAlpha(0.5f);
                        }else{
                            helper.getView(R.id.tv_message_title).setAlpha(1f);
                            helper.getView(R.id.tv_message_content).setAlpha(1f);
                            helper.getView(R.id.tv_message_time).setAlpha(1f);
                        }
                    }
                }
            }

            @Override
            public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {
                // Only passes through to the superclass; the cast narrows the holder to
                // BaseViewHolder.
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }

        };
        messageAdapter.bindToRecyclerView(rvSystemMessage);
        rvSystemMessage.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dp2px(this, 5.0f), ContextCompat.getColor(this, R.color.f5_bg_color)));
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIMessage message = (UIMessage) adapter.getData().get(position);
                if (message != null) {
                    // The position is stored before navigating so that onResume, on return, can
                    // mark this row read.
                    selectedPosition = position;
                    // Only state "0" sends a read request, but the position is stored for every
                    // tapped row.
                    if ("0".equals(message.getState())) {
                        markMessageRead(message.getMessageId());
                    }
                    if (!TextUtils.isEmpty(message.getAction())) {
                        // Both copies need a non-null parameter object; they fill it in before it
                        // is passed to ActionNavigator.
                        if (!TextUtils.isEmpty(message.getRelevanceId()) && message.getParameter()!=null) {
                            message.getParameter().setRelevanceId(message.getRelevanceId());
                        }

                        if (null!=message.getOtherParameter() && message.getParameter()!=null) {
                            message.getParameter().setOtherParameter(message.getOtherParameter());
                        }
                        ActionNavigator.navigate(this, message.getAction(), 0, message.getParameter(), false);
                    }
                }
            }
        });
    }

    private void requestUnreadCount() {
        // Builds the query from pager plus msgType 1 and hands it to e.loadMessages.
        e.loadMessages(StringMapper.a(pager).put("msgType", 1).toString());
    }

    private void markSelectedRead() {
        // There is no check of selectedPosition against the current size, so the list must still
        // hold the row that was tapped.
        if (-1 != selectedPosition && null != messageAdapter && ListUtils.isNotEmpty(messageAdapter.getData())) {
            UIMessage message = (UIMessage)messageAdapter.getData().get(selectedPosition);
            // Cleared on every pass, so a row already read does not keep its position stored.
            int changedPosition = selectedPosition;
            selectedPosition = -1;
            // Only a row not yet in state "1" is changed: its state is set, that one row is
            // redrawn, and the count is lowered.
            if (null != message && !"1".equals(message.getState())) {
                message.setState("1");
                messageAdapter.notifyItemChanged(changedPosition);
                // 未读数减一，不低于 0
                int count = UserUtils.getSysMsgCount();
                if (count > 0) {
                    count = count - 1;
                    UserUtils.saveSysMsgCount(count);
                }else{
                    UserUtils.saveSysMsgCount(0);
                }

                // After the local count changes, an empty UIPushMessage is posted on the event
                // bus.
                EventBusManager.getInstance().post(new UIPushMessage());
            }
        }
    }

    private void markMessageRead(String messageId) {
        // Same request as markAllRead, but with the messageId added and false as the second
        // argument.
        e.setAutoLogin(StringMapper.a("msgType", 1).put("messageId", messageId).toString(),false);
    }

    @Override
    public void showMessages(BasePage<List<UIMessage>> result) {
        // Null records count as size 0. On refresh, setNewData still receives the null list
        // itself.
        int size = null == result.getRecords() ? 0 : result.getRecords().size();
        if (isRefreshing) {
            messageAdapter.setNewData(result.getRecords());
        } else if (size > 0) {
            messageAdapter.addData(result.getRecords());
        }
        // Example: if pager.c() is 20 and 7 records arrive, loadMoreEnd(isRefreshing) is called.
        // If 20 arrive, pager.b(result.getPages()) decides between loadMoreEnd() and
        // loadMoreComplete().
        if (size < pager.c()) {
            messageAdapter.loadMoreEnd(isRefreshing);
        } else if (pager.b(result.getPages())) {
            messageAdapter.loadMoreEnd();
        } else {
            messageAdapter.loadMoreComplete();
        }
        // The status follows all rows in the adapter, not this page. An empty later page after
        // earlier rows still shows success.
        if (messageAdapter.getData().size() > 0) {
            k_3.showSuccess();
        }else{
            k_3.showCallback(MessageEmptyCallback.class);
        }
    }

    @Override
    public void onMessagesError(com.jess.arms.http.e_2 errorResponse) {
        // With k_3 null nothing is shown at all.
        if (null != k_3) {
            if (null != pager) {
                // When pager.b() is above 1, pager.c(0) runs and the footer shows loadMoreFail,
                // unless the adapter is null, in which case nothing happens. Otherwise, or with no
                // pager, the whole area shows ErrorCallback.
                if(pager.b() > 1){
                    if(null != messageAdapter){
                        pager.c(0);
                        messageAdapter.loadMoreFail();
                    }
                }else{
                    k_3.showCallback(ErrorCallback.class);
                }
            }else {
                k_3.showCallback(ErrorCallback.class);
            }
        }
    }

    @Override
    public void onAutoLoginError(com.jess.arms.http.e_2 errorResponse) {
        // Passes the response's b() value with 3 to b.
        b(errorResponse.b(), 3);
    }

    @Override
    public void J() {
        isRefreshing = false;
        // Unlike K(), this keeps existing rows, because isRefreshing is false when showMessages
        // runs.
        pager.d();
        requestUnreadCount();
    }

    @Override
    public void K() {
        isRefreshing = true;
        // Every full reload, including pull to refresh, the status-view retry and onAutoLoginSet,
        // passes through here.
        pager.e();
        requestUnreadCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With selectedPosition at -1, as on first start, this does nothing. After returning from
        // a tapped message's action, it marks that row read.
        markSelectedRead();
    }

    private void markAllRead() {
        //全部已读
        e.setAutoLogin(StringMapper.a("msgType", 1).toString(),true);
    }

    @Override
    public void onAutoLoginSet(boolean allGood) {
        // On success the list reloads and the stored count is set straight to 0. On failure only
        // the pending tapped row, if any, is marked locally.
        if (allGood) {
            K();
            b("全部消息已读", 2);
            UserUtils.saveSysMsgCount(0);
            EventBusManager.getInstance().post(new UIPushMessage());
        } else {
            markSelectedRead();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from appComponent and a UserModule holding this activity, then
        // injects this activity's fields.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }


}
