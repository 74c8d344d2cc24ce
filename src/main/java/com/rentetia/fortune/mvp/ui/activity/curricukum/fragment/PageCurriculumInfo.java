/*
 * Shows the user's purchased courses in a two-column grid, filtered by a state string taken from
 * the fragment arguments. K() starts the list over and J() loads the next page. Both set
 * isFirstPage, update the shared pager and send one loadPurchasedCurriculum request. The presenter
 * answers through showPurchasedCurriculum, which replaces or appends rows and sets the load-more
 * footer and status view, or through onLoadPurchasedCurriculumFailed. Pull-to-refresh, the retry
 * view and login events all go through K(). The other view callbacks pass straight on to
 * CurriculumViewHelper or c_2, and setData has an empty body.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.CurriculumEmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.callback.UserStockNotLoginCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.c_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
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
import com.rentetia.fortune.mvp.ui.adapter.UserBuyCurriculumAdapter;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 已购课程
 */
public class PageCurriculumInfo extends BaseFragment<CurriculumPresenter>
        implements CurriculumContract.CurriculumView, k0 {

    /**
     * Holds the rows. It is null until initData runs initAdapter, which is why the failure handler
     * checks it first.
     */
    private UserBuyCurriculumAdapter adapter;

    /**
     * Created in O(), so K() and J() need O() to have run first. Each request reads its query
     * values from it through StringMapper.a.
     */
    private PageHelper pager;
    /**
     * Kept across initView calls so the same inflated tree is reused instead of inflated again.
     */
    private View rootView;
    @BindView(R.id.rv_all_curriculum)
    RecyclerView rvAllCurriculum;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.fl_content_view)
    FrameLayout flContentView;
    /**
     * Read from the "mCurriculumState" argument in O() and sent as the "state" field of every
     * request, both first page and later pages.
     */
    private String curriculumState;

    /**
     * Builds the query from the pager's current values plus "state", and passes it to the
     * presenter as one string. The pager must therefore be updated before this call, as K() and
     * J() do.
     */
    private void requestCurriculumInfo() {
        mPresenter.loadPurchasedCurriculum(StringMapper.a(pager).put("state", curriculumState).toString());
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvAllCurriculum,
                new GridLayoutManager(getContext(), 2));
        // Starts with no rows; showPurchasedCurriculum supplies them through setNewData.
        adapter = new UserBuyCurriculumAdapter(null);
        adapter.bindToRecyclerView(rvAllCurriculum);
        // Reaching the end of the grid calls J(), which asks for the following page.
        adapter.setOnLoadMoreListener(() -> J(), rvAllCurriculum);
        // The 10dp value is converted to pixels for the current screen density, and setSpacing is
        // then given 7dp, also converted.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DensityUtil.dip2px(getContext(), 10.0F), 0, false, 1);
        spacingItemDecoration.setSpacing(DensityUtil.dip2px(getContext(), 7.0F));
        rvAllCurriculum.addItemDecoration(spacingItemDecoration);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The list is checked before indexing so a click on an empty adapter does nothing; a
            // null item at position i is ignored too.
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIUserBuyCurriculum uiUserBuyCurriculum = (UIUserBuyCurriculum) adapter.getData().get(i);
                if (uiUserBuyCurriculum != null) {
                    if (uiUserBuyCurriculum.getCstate() == 1) { // 1：视频已下架
                        ((BaseActivity) getActivity()).b("该视频已下架", 4);
                        return;
                    }
                    // Opens the "/curriculum/detail" route with the course id and video room id,
                    // using a right-in, left-out slide.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/curriculum/detail")
                            .withString("mCurriculumId", uiUserBuyCurriculum.getCurriculumId())
                            .withString("mVideoRoomId", uiUserBuyCurriculum.getVideoRoom())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(d_4);
                }
            }
        });
    }
    /**
     * Tells showPurchasedCurriculum whether to replace or append. It records the most recent K()
     * or J() call, not the request a given response belongs to.
     */
    private boolean isFirstPage = true;


    @Override
    public void J() {
        // The flag and pager.d() are both set before the request, so the response is appended and
        // the query reflects the pager after that call.
        isFirstPage = false;
        pager.d();
        requestCurriculumInfo();
    }

    @Override
    public void K() {
        // When Q() is false, no request is sent and the status holder h shows the not-logged-in
        // view instead. The flag and pager.e() are still applied, so a later request starts from
        // the first list.
        isFirstPage = true;
        pager.e();
        if (Q()) {
            requestCurriculumInfo();
        } else {
            h.showCallback(UserStockNotLoginCallback.class);
        }
    }

    @Override
    public void O() {
        pager = new PageHelper();
        // getArguments() must be non-null here, or the getString call throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        curriculumState = bundle.getString("mCurriculumState");
        // Builds the presenter directly, using the repository manager and the RxJava error handler
        // from the app component of the current top activity.
        mPresenter = new CurriculumPresenter(new CurriculumModel(ArmsUtils.obtainAppComponentFromContext(
                AppManager.getAppManager().getTopActivity()).repositoryManager()), this,
                ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        // The first load starts here only when Q() is true; otherwise initData leaves the
        // not-logged-in view showing.
        if (Q()) {
            K();
        }
    }

    @Override
    public void showPurchasedCurriculum(BasePage<List<UIUserBuyCurriculum>> uiUserBuyCurriculum) {
        // Null records count as 0. A later page with 0 records adds nothing, but the first page
        // still replaces the list, which clears it.
        int count = uiUserBuyCurriculum.getRecords() == null ? 0 : uiUserBuyCurriculum.getRecords().size();
        if (isFirstPage) {
            adapter.setNewData(uiUserBuyCurriculum.getRecords());
        } else if (count > 0) {
            adapter.addData(uiUserBuyCurriculum.getRecords());
        }
        // Compares this page's size with pager.c(). For example, if pager.c() is 10 and 4 records
        // arrive, the short-page branch runs. With exactly 10, the total page count from the
        // response decides between loadMoreEnd() and loadMoreComplete().
        if (count < pager.c()) {
            // A short page ends load-more and passes isFirstPage, so a short first page and a
            // short later page end it with different arguments.
            adapter.loadMoreEnd(isFirstPage);
        } else {
            if (pager.b(uiUserBuyCurriculum.getPages())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }

        // Status depends on the total rows, not on this page. For example, a first page with 0
        // records clears the grid, ends load-more and shows CurriculumEmptyCallback. An empty
        // later page leaves earlier rows and the success view in place.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(CurriculumEmptyCallback.class);
        }

    }

    @Subscribe
    public void onEventLogin(EventLoginSuccess event) {
        K();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring, with CurriculumModule built on this fragment as its view.
        CurriculumComponentBuilder.builder().appComponent(appComponent).curriculumModule(new CurriculumModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curriculum_info, container, false);
        } else {
            // A reused rootView is removed from any old parent first, because Android throws
            // IllegalStateException when a view that already has a parent is added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // h must be set before anything else here, because K(), the login check below and the
        // response handlers all call it. Tapping the status view shows LoadingCallback and reloads
        // through K().
        h = a(flContentView, view -> {
            h.showCallback(LoadingCallback.class);
            K();
        });
        // If the user is not logged in, the not-logged-in view shows from the start. O() shows
        // nothing until Q() is true, so this is the only status the fragment sets before loading.
        if (!Q()) {
            h.showCallback(UserStockNotLoginCallback.class);
        }
        // The adapter is created after h and before any response can be handled, since
        // showPurchasedCurriculum uses it without a null check.
        initAdapter();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            K();
            // SmartRefreshLayout's finishRefresh(600) ends the pull animation after 600 ms,
            // whether or not the request has finished.
            refreshLayout.finishRefresh(600);
        });
    }

    /**
     * From here on the fragment's view callbacks pass this fragment on to CurriculumViewHelper or
     * c_2. Only showPurchasedCurriculum and onLoadPurchasedCurriculumFailed touch this screen's
     * grid.
     */
    @Override
    public void onRequestF1Failed(e_2 error) {
        CurriculumViewHelper.onRequestF1Failed(this, error);
    }

    @Override
    public void onRequestM1Failed(e_2 error) {
        CurriculumViewHelper.onRequestM1Failed(this, error);
    }

    @Override
    public void onRequestI() {
        CurriculumViewHelper.onRequestI(this);
    }

    @Override
    public void onRequestQ() {
        CurriculumViewHelper.onRequestQ(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void onRequestA0Error(e_2 error) {
        CurriculumViewHelper.onRequestA0Error(this, error);
    }

    @Override
    public void showWarning(String warning) {
        CurriculumViewHelper.showWarning(this, warning);
    }

    @Override
    public void showErrorCode(int code) {
        CurriculumViewHelper.showErrorCode(this, code);
    }

    @Override
    public void onRequestS1Failed(e_2 error) {
        CurriculumViewHelper.onRequestS1Failed(this, error);
    }

    @Override
    public void showIntelligence(BasePage<List<UIIntelligence>> page) {
        CurriculumViewHelper.showIntelligence(this, page);
    }

    @Override
    public void onRequestT0Failed(e_2 error) {
        CurriculumViewHelper.onRequestT0Failed(this, error);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showTip(String tip) {
        CurriculumViewHelper.showTip(this, tip);
    }

    @Override
    public void onRequestP0Failed(e_2 error) {
        CurriculumViewHelper.onRequestP0Failed(this, error);
    }

    @Override
    public void onRequestK1Failed(e_2 error) {
        CurriculumViewHelper.onRequestK1Failed(this, error);
    }

    @Override
    public void onRequestJ() {
        CurriculumViewHelper.onRequestJ(this);
    }

    @Override
    public void onRequestV0Failed(e_2 error) {
        CurriculumViewHelper.onRequestV0Failed(this, error);
    }

    @Override
    public void showLiveDetail(UILiveDetail uiCurriculumType) {
        CurriculumViewHelper.showLiveDetail(this, uiCurriculumType);
    }

    @Override
    public void showLiveInfo(UILiveInfo uiCurriculumType) {
        CurriculumViewHelper.showLiveInfo(this, uiCurriculumType);
    }

    @Override
    public void onRequestT1Failed(e_2 error) {
        CurriculumViewHelper.onRequestT1Failed(this, error);
    }

    @Override
    public void onRequestJ1Failed(e_2 error) {
        CurriculumViewHelper.onRequestJ1Failed(this, error);
    }

    @Override
    public void onRequestI1Failed(e_2 error) {
        CurriculumViewHelper.onRequestI1Failed(this, error);
    }

    @Override
    public void showTopic(UITopic topic) {
        CurriculumViewHelper.showTopic(this, topic);
    }

    @Override
    public void onRequestU0Failed(e_2 error) {
        CurriculumViewHelper.onRequestU0Failed(this, error);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void showAdviserInfo(UIAdviserInfo adviserInfo) {
        CurriculumViewHelper.showAdviserInfo(this, adviserInfo);
    }

    @Override
    public void showInvestVideo(UIInvestVideo data) {
        CurriculumViewHelper.showInvestVideo(this, data);
    }

    @Override
    public void showCurriculumTypes(List<UICurriculumType> data) {
        CurriculumViewHelper.showCurriculumTypes(this, data);
    }

    @Override
    public void onRequestH() {
        CurriculumViewHelper.onRequestH(this);
    }

    @Override
    public void onRequestQ1Failed(e_2 error) {
        CurriculumViewHelper.onRequestQ1Failed(this, error);
    }

    @Override
    public void showCurriculumDetail(UICurriculumDetail uiCurriculumDetail) {
        CurriculumViewHelper.showCurriculumDetail(this, uiCurriculumDetail);
    }

    @Override
    public void onRequestO1Failed(e_2 error) {
        CurriculumViewHelper.onRequestO1Failed(this, error);
    }

    @Override
    public void onRequestR1Failed(e_2 error) {
        CurriculumViewHelper.onRequestR1Failed(this, error);
    }

    @Override
    public void showTalkInfo(BasePage<List<UITalkInfo>> uiTalkInfo) {
        CurriculumViewHelper.showTalkInfo(this, uiTalkInfo);
    }

    @Override
    public void onRequestN1Failed(e_2 error) {
        CurriculumViewHelper.onRequestN1Failed(this, error);
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void onLoadPurchasedCurriculumFailed(e_2 error) {
        // 翻页失败时重置页码并标记加载更多失败，首页失败时显示错误页
        if (h != null && pager != null) {
            // For example, if pager.b() is 3 and the adapter exists, pager.c(0) runs and the
            // footer shows a retryable failure while the loaded rows stay. If pager.b() is 1, the
            // whole content area shows ErrorCallback.
            if (pager.b() > 1) {
                if (adapter != null) {
                    pager.c(0);
                    adapter.loadMoreFail();
                }
            } else {
                h.showCallback(ErrorCallback.class);
            }
        } else if (h != null){
            h.showCallback(ErrorCallback.class);
        }

    }

    @Override
    public void showPhotoLiveInfo(UIPhotoLiveInfo uiCurriculumType) {
        CurriculumViewHelper.showPhotoLiveInfo(this, uiCurriculumType);
    }

    @Override
    public void onRequestD0Failed(e_2 error) {
        CurriculumViewHelper.onRequestD0Failed(this, error);
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> liveMsgBeans) {
        CurriculumViewHelper.showLiveMessages(this, liveMsgBeans);
    }

    @Override
    public void onRequestE0Failed(e_2 error) {
        CurriculumViewHelper.onRequestE0Failed(this, error);
    }

    @Override
    public void onRequestH1Failed(e_2 error) {
        CurriculumViewHelper.onRequestH1Failed(this, error);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void onRequestA0Failed(e_2 error) {
        CurriculumViewHelper.onRequestA0Failed(this, error);
    }

    @Override
    public void onRequestL0Failed(e_2 error) {
        CurriculumViewHelper.onRequestL0Failed(this, error);
    }

    @Override
    public void showMessageId(int id) {
        CurriculumViewHelper.showMessageId(this, id);
    }

    @Override
    public void onRequestW0Failed(e_2 error) {
        CurriculumViewHelper.onRequestW0Failed(this, error);
    }

    @Override
    public void showJumpQuery(UIJumpQuery uiJumpQuery) {
        CurriculumViewHelper.showJumpQuery(this, uiJumpQuery);
    }

    @Override
    public void onRequestR() {
        CurriculumViewHelper.onRequestR(this);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void showLiveVideos(List<UILiveVideo> liveVideos) {
        CurriculumViewHelper.showLiveVideos(this, liveVideos);
    }

    @Override
    public void showClassItems(BasePage<List<UIClassItem>> uiClassItem) {
        CurriculumViewHelper.showClassItems(this, uiClassItem);
    }

    @Override
    public void onRequestO() {
        CurriculumViewHelper.onRequestO(this);
    }

    /**
     * Only passed on; this fragment fills its grid from showPurchasedCurriculum alone.
     */
    @Override
    public void showCurriculums(BasePage<List<UICurriculum>> uiCurriculum) {
        CurriculumViewHelper.showCurriculums(this, uiCurriculum);
    }

    @Override
    public void onRequestD1Failed(e_2 error) {
        CurriculumViewHelper.onRequestD1Failed(this, error);
    }

    @Override
    public void onRequestZ() {
        CurriculumViewHelper.onRequestZ(this);
    }

    @Override
    public void onRequestI0Failed(e_2 error) {
        CurriculumViewHelper.onRequestI0Failed(this, error);
    }

    @Override
    public void onRequestN0Failed(e_2 error) {
        CurriculumViewHelper.onRequestN0Failed(this, error);
    }

    @Override
    public void onRequestQ0Failed(e_2 error) {
        CurriculumViewHelper.onRequestQ0Failed(this, error);
    }
}
