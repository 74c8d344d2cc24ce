/*
 * Shows one curriculum's class items as a paged, pull-to-refresh list and lets the user pick an
 * item to play. The curriculum detail arrives as a sticky EventBus event. K() (reload) and J()
 * (next page) set isRefresh and call requestClassList, which sends the curriculumId with pager's
 * parameters to e.loadClassItems. The reply lands in showClassItems or onLoadClassItemsFailed.
 * showClassItems replaces or appends rows, sets the load-more state and posts EventClassNull, plus
 * the first item once; tapping an item requests its video detail, moves the highlight and posts
 * the item. Other contract callbacks forward to CurriculumViewHelper or com.jess.arms.mvp.c_2.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventClassNull;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumClassAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * setupFragmentComponent injects it through CurriculumComponentBuilder with a CurriculumModule
 * built around this fragment.
 */
public class PageCurriculumCatalogue extends BaseFragment<CurriculumPresenter> implements k0, CurriculumContract.CurriculumView {

    /**
     * Both fields are filled by PageCurriculumCatalogue_ViewBinding; initData uses them without
     * null checks, so binding must run first.
     */
    @BindView(R.id.rv_previous_list)
    RecyclerView rvPreviousList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Inflated once and kept, so later initView calls reuse the same layout instead of inflating
     * again.
     */
    private View rootView;
    private PageHelper pager;
    /**
     * isRefresh is true after K() and false after J(); showClassItems uses it to choose between
     * replacing and appending rows. dataLoaded is set only in onEventRefreshUI, once pager exists,
     * and tells initData that a reload has already started.
     */
    private boolean dataLoaded, isRefresh;
    private CurriculumClassAdapter adapter;
    private UICurriculumDetail curriculumDetail;
    /**
     * selectedPosition is the adapter index of the highlighted item; a reload resets it to 0, and
     * each accepted tap moves it.
     */
    private int currentPage, selectedPosition;

    /**
     * Cleared the first time a permitted reload comes back, so later reloads never post the first
     * item again.
     */
    private boolean autoPlayPending = true;

    /**
     * 请求课程列表
     */
    private void requestClassList() {
        // With no curriculum detail there is no id to request, so calls made before
        // onEventRefreshUI send nothing.
        if (curriculumDetail == null) return;
        e.loadClassItems(
                StringMapper.a(pager)
                        .put("curriculumId", curriculumDetail.getCurriculumId())
                        .toString());
    }

    /**
     * 是否已有观看权限
     */
    private boolean isPermitted() {
        // Reads curriculumDetail without a null check, so it must only run once a detail has
        // arrived. Example: permission 1 with isUnlock 0 gives false; permission 0 gives true
        // whatever isUnlock holds.
        return curriculumDetail.getPermission() == 0 || curriculumDetail.getIsUnlock() == 1;
    }

    private void requestVideoDetail(String videoId) {
        // The given video id is sent under the key curriculumDetailId.
        e.joinLive(StringMapper.a("curriculumDetailId", videoId).toString());
    }

    @Override
    public void J() {
        // Next page: isRefresh false makes showClassItems append. pager.d() runs before
        // requestClassList because the request parameters are built from pager.
        isRefresh = false;
        pager.d();
        requestClassList();
    }

    @Override
    public void K() {
        // Full reload: isRefresh true makes showClassItems replace the list and reset the
        // selection. It is started by the retry callback, pull-to-refresh, the sticky event and
        // initData.
        isRefresh = true;
        pager.e();
        requestClassList();
    }

    /**
     * The onRequestFailureN overrides all pass this fragment and the message to the matching
     * CurriculumViewHelper method; only class-list failures, in onLoadClassItemsFailed, are
     * handled in this class.
     */
    @Override
    public void onRequestFailure1(e_2 message) {
        CurriculumViewHelper.onRequestFailure1(this, message);
    }

    @Override
    public void onRequestFailure2(e_2 message) {
        CurriculumViewHelper.onRequestFailure2(this, message);
    }

    @Override
    public void onRequestFailure8(e_2 message) {
        CurriculumViewHelper.onRequestFailure8(this, message);
    }

    @Override
    public void onRequestFailure16(e_2 message) {
        CurriculumViewHelper.onRequestFailure16(this, message);
    }

    @Override
    public void onRequestFailure23(e_2 message) {
        CurriculumViewHelper.onRequestFailure23(this, message);
    }

    @Override
    public void onRequestFailure27(e_2 message) {
        CurriculumViewHelper.onRequestFailure27(this, message);
    }

    @Override
    public void onRequestFailure28(e_2 message) {
        CurriculumViewHelper.onRequestFailure28(this, message);
    }

    @Override
    public void onRequestFailure29(e_2 message) {
        CurriculumViewHelper.onRequestFailure29(this, message);
    }

    @Override
    public void onRequestFailure30(e_2 message) {
        CurriculumViewHelper.onRequestFailure30(this, message);
    }

    @Override
    public void onRequestFailure31(e_2 message) {
        CurriculumViewHelper.onRequestFailure31(this, message);
    }

    @Override
    public void onRequestFailure32(e_2 message) {
        CurriculumViewHelper.onRequestFailure32(this, message);
    }

    @Override
    public void onRequestFailure33(e_2 message) {
        CurriculumViewHelper.onRequestFailure33(this, message);
    }

    @Override
    public void onRequestFailure34(e_2 message) {
        CurriculumViewHelper.onRequestFailure34(this, message);
    }

    @Override
    public void onRequestFailure35(e_2 message) {
        CurriculumViewHelper.onRequestFailure35(this, message);
    }

    @Override
    public void onRequestFailure36(e_2 message) {
        CurriculumViewHelper.onRequestFailure36(this, message);
    }

    // 已有数据时只标记加载更多失败，否则显示错误页
    @Override
    public void onLoadClassItemsFailed(e_2 message) {
        // When h is null the failure is dropped; a null adapter is treated like an empty list and
        // gets the error page.
        if (h != null){
            if (adapter != null){
                if (ListUtils.isNotEmpty(adapter.getData())){
                    if (adapter != null) adapter.loadMoreFail();
                }else h.showCallback(ErrorCallback.class);
            }else h.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onRequestFailure38(e_2 message) {
        CurriculumViewHelper.onRequestFailure38(this, message);
    }

    @Override
    public void onRequestFailure47(e_2 message) {
        CurriculumViewHelper.onRequestFailure47(this, message);
    }

    @Override
    public void onRequestFailure39(e_2 message) {
        CurriculumViewHelper.onRequestFailure39(this, message);
    }

    @Override
    public void onRequestFailure40(e_2 message) {
        CurriculumViewHelper.onRequestFailure40(this, message);
    }

    @Override
    public void onRequestFailure41(e_2 message) {
        CurriculumViewHelper.onRequestFailure41(this, message);
    }

    @Override
    public void onRequestFailure42(e_2 message) {
        CurriculumViewHelper.onRequestFailure42(this, message);
    }

    @Override
    public void onRequestFailure43(e_2 message) {
        CurriculumViewHelper.onRequestFailure43(this, message);
    }

    @Override
    public void onRequestFailure44(e_2 message) {
        CurriculumViewHelper.onRequestFailure44(this, message);
    }

    @Override
    public void onRequestFailure45(e_2 message) {
        CurriculumViewHelper.onRequestFailure45(this, message);
    }

    @Override
    public void onRequestFailure46(e_2 message) {
        CurriculumViewHelper.onRequestFailure46(this, message);
    }

    @Override
    public void onRequestFailure26(e_2 message) {
        CurriculumViewHelper.onRequestFailure26(this, message);
    }

    /**
     * Like the show* callbacks after it, except showMessage and showClassItems, this forwards to
     * the CurriculumViewHelper method of the same name.
     */
    @Override
    public void showCurriculumDetail(UICurriculumDetail data) {
        CurriculumViewHelper.showCurriculumDetail(this, data);
    }

    @Override
    public void showCurriculums(BasePage<List<UICurriculum>> data) {
        CurriculumViewHelper.showCurriculums(this, data);
    }

    @Override
    public void showAdviserInfo(UIAdviserInfo data) {
        CurriculumViewHelper.showAdviserInfo(this, data);
    }

    /**
     * a, b, c, launchActivity and showMessage pass this fragment to static methods of
     * com.jess.arms.mvp.c_2.
     */
    @Override
    public void a() {
        com.jess.arms.mvp.c_2.b(this);
    }

    @Override
    public void b() {
        com.jess.arms.mvp.c_2.a(this);
    }

    @Override
    public void c() {
        com.jess.arms.mvp.c_2.c(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.launchActivity(this, intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.mvp.c_2.showMessage(this, message);
    }

    @Override
    public void showLiveInfo(UILiveInfo data) {
        CurriculumViewHelper.showLiveInfo(this, data);
    }

    @Override
    public void showJumpQuery(UIJumpQuery data) {
        CurriculumViewHelper.showJumpQuery(this, data);
    }

    @Override
    public void showInvestVideo(UIInvestVideo data) {
        CurriculumViewHelper.showInvestVideo(this, data);
    }

    @Override
    public void showPhotoLiveInfo(UIPhotoLiveInfo data) {
        CurriculumViewHelper.showPhotoLiveInfo(this, data);
    }

    @Override
    public void showLiveDetail(UILiveDetail data) {
        CurriculumViewHelper.showLiveDetail(this, data);
    }

    @Override
    public void showTopic(UITopic data) {
        CurriculumViewHelper.showTopic(this, data);
    }

    @Override
    public void showIntelligence(BasePage<List<UIIntelligence>> data) {
        CurriculumViewHelper.showIntelligence(this, data);
    }

    @Override
    public void showTalks(BasePage<List<UITalkInfo>> data) {
        CurriculumViewHelper.showTalks(this, data);
    }

    @Override
    public void showLiveVideos(List<UILiveVideo> data) {
        CurriculumViewHelper.showLiveVideos(this, data);
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> data) {
        CurriculumViewHelper.showLiveMessages(this, data);
    }

    @Override
    public void showBoughtCurriculums(BasePage<List<UIUserBuyCurriculum>> data) {
        CurriculumViewHelper.showBoughtCurriculums(this, data);
    }

    @Override
    public void setData(@Nullable Object any) {

    }

    /**
     * The onRelay* callbacks forward to CurriculumViewHelper with this fragment and their
     * argument, if any.
     */
    @Override
    public void onRelayVoid1() {
        CurriculumViewHelper.onRelayVoid1(this);
    }

    @Override
    public void onRelayVoid2() {
        CurriculumViewHelper.onRelayVoid2(this);
    }

    @Override
    public void onRelayVoid3() {
        CurriculumViewHelper.onRelayVoid3(this);
    }

    @Override
    public void onRelayVoid4() {
        CurriculumViewHelper.onRelayVoid4(this);
    }

    @Override
    public void onRelayVoid5() {
        CurriculumViewHelper.onRelayVoid5(this);
    }

    @Override
    public void onRelayVoid6() {
        CurriculumViewHelper.onRelayVoid6(this);
    }

    @Override
    public void onRelayVoid7() {
        CurriculumViewHelper.onRelayVoid7(this);
    }

    @Override
    public void onRelayText1(String text) {
        CurriculumViewHelper.onRelayText1(this, text);
    }

    @Override
    public void onRelayText2(String text) {
        CurriculumViewHelper.onRelayText2(this, text);
    }

    @Override
    public void onRelayIndex(int index) {
        CurriculumViewHelper.onRelayIndex(this, index);
    }

    @Override
    public void onRelayPosition(int position) {
        CurriculumViewHelper.onRelayPosition(this, position);
    }

    @Override
    public void showCategories(List<UICurriculumType> list) {
        CurriculumViewHelper.showCategories(this, list);
    }

    /**
     * Because it is sticky, this also receives the last UICurriculumDetail posted before the
     * fragment registered. The detail is always stored, but a reload starts here only once pager
     * exists; while pager is null, dataLoaded stays false and initData starts the reload itself.
     */
    @Subscribe(sticky = true)
    public void onEventRefreshUI(UICurriculumDetail detail){
        this.curriculumDetail = detail;
        if (pager != null){
            dataLoaded = true;
            K();
        }
    }

    @Override
    public void showClassItems(BasePage<List<UIClassItem>> data) {
        // A null record list counts as zero, so the paging checks below still work.
        int curSize = data.getRecords() == null ? 0 : data.getRecords().size();
        // Load-more is on only with permission, so without it scrolling never requests further
        // pages.
        adapter.setEnableLoadMore(isPermitted());
        if (isRefresh) {
            // On reload the first record becomes the selected one; setLock(true) is the same flag
            // the tap handler sets on the highlighted item.
            selectedPosition = 0;
            if (ListUtils.isNotEmpty(data.getRecords())){
                data.getRecords().get(selectedPosition).setLock(true);
            }
            // Posting the first item lets subscribers start it without a tap. The flag is cleared
            // even when no records came back, so an empty first permitted load uses up this one
            // post.
            if (isPermitted() && autoPlayPending){
                autoPlayPending = false;
                if (ListUtils.isNotEmpty(data.getRecords()))
                    EventBusManager.getInstance().post(data.getRecords().get(selectedPosition));
            }
            adapter.setNewData(data.getRecords());
        }
        else if (curSize > 0) adapter.addData(data.getRecords());
        // Example: if pager.c() returns 20 and 7 records arrive, loadMoreEnd(isRefresh) runs. With
        // exactly 20, pager.b(data.getPages()) decides between ending and loadMoreComplete.
        if (curSize < pager.c()) adapter.loadMoreEnd(isRefresh);
        else if (pager.b(data.getPages())) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
        // Emptiness is judged on the adapter's whole list, not this page, so an empty later page
        // keeps the success view. EventClassNull(true) is posted for a non-empty list, and the
        // no-argument form otherwise.
        if (adapter.getData().size() > 0) {
            EventBusManager.getInstance().post(new EventClassNull(true));
            h.showSuccess();
        } else {
            EventBusManager.getInstance().post(new EventClassNull());
            h.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and h are created only on the first call. The retry callback given to a(...)
        // shows LoadingCallback and starts a full reload.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curriculum_pre, container, false);
            h = a(rootView, v -> {
                h.showCallback(LoadingCallback.class);
                K();
            });
        } else {
            // A reused view's load layout may still be attached to its old parent; a View can have
            // only one parent, so adding it again would throw.
            ViewGroup group = (ViewGroup)h.getLoadLayout().getParent();
            if (group != null) group.removeView(h.getLoadLayout());
        }
        return h.getLoadLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // pager must exist before any K() or J(), since both call methods on it; onEventRefreshUI
        // checks it for the same reason.
        pager = new PageHelper();
        ArmsUtils.configRecyclerView(rvPreviousList, new LinearLayoutManager(getContext()));
        rvPreviousList.setHasFixedSize(false);
        // Starts with no rows; they arrive only through showClassItems.
        adapter = new CurriculumClassAdapter(null);
        adapter.bindToRecyclerView(rvPreviousList);
        // Reaching the end calls J() for the next page, which happens only while showClassItems
        // has load-more enabled.
        adapter.setOnLoadMoreListener(() -> J(), rvPreviousList);
        adapter.setOnItemClickListener((dataSource, view, position) -> {
            // The click is ignored when ClickUtils.isFastClick(view) is true.
            if (ClickUtils.isFastClick(view)) return;
            // Taps do nothing when there are no rows or no permission.
            if (ListUtils.isNotEmpty(dataSource.getData()) && isPermitted()) {
                UIClassItem item = (UIClassItem) dataSource.getData().get(position);
                if (item != null) {
                    // Example: with item 0 selected, tapping 3 requests its video, unlocks item 0
                    // and resets its title colour, locks item 3 and colours its title, sets
                    // selectedPosition to 3 and posts item 3. Tapping the selected item clears and
                    // resets the same flag and posts it again.
                    requestVideoDetail(item.getVideoId());
                    ((UIClassItem) dataSource.getData().get(selectedPosition)).setLock(false);
                    com.chad.library.adapter.base.BaseViewHolder holder = (com.chad.library.adapter.base.BaseViewHolder) rvPreviousList.findViewHolderForAdapterPosition(selectedPosition);
                    // The old row's colour is set directly when its holder is on screen; otherwise
                    // notifyItemChanged rebinds it when it next appears.
                    if (holder != null)
                        holder.setTextColor(R.id.tv_live_title, ContextCompat.getColor(d_4, R.color.blk_a));
                    else
                        dataSource.notifyItemChanged(selectedPosition);
                    item.setLock(true);
                    ((TextView)view.findViewById(R.id.tv_live_title)).setTextColor(ContextCompat.getColor(d_4, R.color.tab_select_text_color));
                    selectedPosition = position;
                    EventBusManager.getInstance().post(item);
                }
            }
        });
        // Skipped when onEventRefreshUI has already started a reload.
        if (!dataLoaded) K();
        srLayoutRefresh.setOnRefreshListener(layout -> {
            // finishRefresh(600) ends the pull indicator after 600 ms, whenever the request itself
            // returns.
            layout.finishRefresh(600);
            K();
        });
    }
}
