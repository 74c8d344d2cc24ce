/*
 * Activity routed at /home/hotTalkList that shows a paged list of hot topics. initData builds the
 * adapter, creates the PageHelper, registers k_3 with reloadPage as its retry action, then starts
 * the first load through onRefresh. onRefresh and onLoadMore set isRefresh, move the pager, and
 * ask the presenter for that page. The presenter answers through onHotTalkList or
 * onHotTalkListError, which read isRefresh to replace or append rows and to set the load-more
 * footer and the k_3 state. Tapping a row opens a detail route carrying that topic.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.PageRefreshListener;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.imageloader.glide.GlideImageLoader;
import com.jess.arms.utils.RecyclerViewUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.evvovik.android.stock.style.DividerDecoration;

import java.util.List;

@Route(path = "/home/hotTalkList")
public class PageHotTalk extends MvpActivity<HomePresenter> implements HomeContract.LiveHomeView, PageRefreshListener {
    @BindView(R.id.rv_hot_talk)
    RecyclerView rvHotTalk;

    @BindView(R.id.vw_top_bar)
    View mVwTopBar;

    private BaseQuickAdapter liveAdapter;
    private PageHelper pager;

    /**
     * Set just before every request and read when the result arrives. It decides whether the
     * result replaces the list (refresh) or is appended (load more).
     */
    private boolean isRefresh;

    /**
     * 日志打印
     */
    private void logPagerState() {
        // The same page parameters are built twice, once for the log and once for the request, so
        // both show the pager's current state.
        logger.debug(StringMapper.fromPageParams(pager).toString());
        mPresenter.loadHotTalkList(StringMapper.fromPageParams(pager).toString());
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pager must advance before the request, since the request parameters are read from
        // it.
        pager.nextPage();
        logPagerState();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting the pager makes the request ask for the first page again.
        pager.resetPage();
        logPagerState();

    }

    @Override
    public void onHotTalkListError(ErrorMessage errorMessage) {
        // k_3 is only assigned in initData, so errors arriving before that are ignored.
        if (k_3 != null) {
            if (pager != null) {
                // A failure past the first page keeps the rows already shown. The pager is rolled
                // back and only the footer reports the failure. A failure on the first page, or
                // before the pager exists, swaps the whole view for ErrorCallback.
                if (pager.getCurrentPage() > 1) {
                    if (liveAdapter != null) {
                        pager.rollback(0);
                        liveAdapter.loadMoreFail();
                    }
                } else {
                    k_3.showCallback(ErrorCallback.class);
                }
            } else {
                k_3.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * Retry action registered with k_3. It shows LoadingCallback and then starts again from the
     * first page.
     */
    private void reloadPage(View view) {
        k_3.showCallback(LoadingCallback.class);
        onRefresh();
    }

    private void initAdapter() {
        RecyclerViewUtils.configRecyclerView(rvHotTalk, new LinearLayoutManager(this));
        liveAdapter = new BaseQuickAdapter(R.layout.item_hot_topic) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {

                UITopic topic = (UITopic) item;
                ImageView v = helper.getView(R.id.iv_rank_img);
                if (topic != null) {
                    // Rank badges depend on adapter position. Rows 0 to 2 get the first, second
                    // and third icons, and every later row hides the badge. Setting GONE
                    // explicitly matters because recycled views may still show an earlier badge.
                    switch (helper.getAdapterPosition()) {
                        case 0:
                            v.setVisibility(View.VISIBLE);
                            v.setImageResource(R.mipmap.ic_talk_one);
                            break;
                        case 1:
                            v.setVisibility(View.VISIBLE);
                            v.setImageResource(R.mipmap.ic_talk_two);
                            break;
                        case 2:
                            v.setVisibility(View.VISIBLE);
                            v.setImageResource(R.mipmap.ic_talk_three);
                            break;
                        default:
                            v.setVisibility(View.GONE);
                            break;
                    }

                    if (!TextUtils.isEmpty(topic.getContent())) {
                        helper.setText(R.id.tv_talk_desc, topic.getContent());
                    } else {
                        // Empty or null text is written as "" so a recycled row does not keep the
                        // previous topic's text.
                        helper.setText(R.id.tv_talk_desc, "");
                    }
                    if (!TextUtils.isEmpty(topic.getTitle())) {
                        helper.setText(R.id.tv_talk_title, topic.getTitle());
                    } else {
                        helper.setText(R.id.tv_talk_title, "");
                    }
                    if (!TextUtils.isEmpty(topic.getImg())) {
                        RequestOptions options = new RequestOptions();
                        // Images are cropped with 2dp rounded corners. The default picture is
                        // shown while loading and on failure.
                        options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 2.0F)))
                                .error(R.drawable.bg_defaultpic)
                                .placeholder(R.drawable.bg_defaultpic);
                        GlideImageLoader.with(mContext).load(topic.getImg()).apply(options).into((ImageView) helper.getView(R.id.iv_hot_pic));
                    } else {
                        ImageView pic = helper.getView(R.id.iv_hot_pic);
                        // Clearing the pending Glide request stops an older load for a recycled
                        // row from landing after the default picture is set.
                        Glide.with(mContext).clear(pic);
                        pic.setImageResource(R.drawable.bg_defaultpic);
                    }
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only casts the holder and delegates to the base class.
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };

        liveAdapter.bindToRecyclerView(rvHotTalk);
        // Scrolling near the end calls onLoadMore, which advances the pager.
        liveAdapter.setOnLoadMoreListener(this::onLoadMore, rvHotTalk);

        rvHotTalk.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dp2px(this, 8.0F), ContextCompat.getColor(this, R.color.white_c)));
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into the adapter's current data.
                if (ListUtils.isNotEmpty(adapter.getData())) {
                    UITopic topic = (UITopic) adapter.getData().get(position);
                    if (topic != null) {
                        Bundle bundle = new Bundle();
                        // The whole topic is handed to the detail screen as a Serializable under
                        // this key.
                        bundle.putSerializable("BUNDLE_TOPIC_INFO", topic);
                        navigate("/user/hotTalkDetail", bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onHotTalkList(BasePage<List<UITopic>> pages) {
        // A null record list counts as zero rows. On refresh, setNewData still replaces the list,
        // so old rows are cleared.
        int size = pages.getRecords() == null ? 0 : pages.getRecords().size();
        if (isRefresh) {
            liveAdapter.setNewData(pages.getRecords());
        } else {
            if (size > 0) {
                liveAdapter.addData(pages.getRecords());
            }
        }
        // A short page ends paging. For example, with a page size of 10 and 4 records returned,
        // loadMoreEnd runs. When the page is full, the total page count from pages.getPages()
        // decides whether more pages can be loaded.
        if (size < pager.getPageSize()) {
            // 第一页如果不够一页就不显示没有更多数据布局
            liveAdapter.loadMoreEnd(isRefresh);
        } else {
            if (pager.hasNextPage(pages.getPages())) {
                liveAdapter.loadMoreComplete();
            } else {
                liveAdapter.loadMoreEnd();
            }
        }
        // The empty state depends on the adapter's total rows, not on this page. An empty later
        // page still shows the rows already loaded.
        if (liveAdapter.getData().size() > 0) {
            k_3.showSuccess();
        } else {
            k_3.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter. This activity is passed into the module as the
        // view that the presenter calls back.
        CurriculumComponent
                .builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_hot_talk;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.hot_talk));
        // The adapter must exist before onRefresh runs, because results are written into it. The
        // pager must also be created before the first request reads it.
        initAdapter();
        pager = new PageHelper();
        // k_3 is assigned here, before onRefresh, so the first result or error can update it.
        k_3 = registerLoadSir(rvHotTalk, this::reloadPage);
        onRefresh();
    }
}
