/*
 * Builds one scrolling live-stream screen from stacked sections: a banner carousel with dot
 * indicators, a date row that opens a calendar popup, the live plans for the chosen date, a
 * two-column grid of live rooms and a horizontal adviser strip. Each section is an anonymous
 * HomeSectionAdapter placed in a single DelegateAdapter over a VirtualLayoutManager, and each
 * binds from a list field that a show callback replaces before it refreshes only that section.
 * initData builds the list, fixes the section order, sets today's date and calls reloadAll, which
 * sends four requests through e. A pull to refresh, or an EventCalendar that changes selectedDate,
 * calls reloadAll again. Every other contract callback is forwarded unchanged to HomeViewDelegates
 * or c_2.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.mvp.c_2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.HomeViewDelegates;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.DaggerCurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.entity.EventCalendar;
import com.rentetia.fortune.mvp.model.entity.UIAIStockPoolInfo;
import com.rentetia.fortune.mvp.model.entity.UIAdvisterInfo;
import com.rentetia.fortune.mvp.model.entity.UIAiStock;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIClientProfit;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;
import com.rentetia.fortune.mvp.model.entity.UIFollowSize;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;
import com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UILiveMessageList;
import com.rentetia.fortune.mvp.model.entity.UILivePlan;
import com.rentetia.fortune.mvp.model.entity.UINewPosition;
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.model.entity.UIStockPool;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UITrendPanel;
import com.rentetia.fortune.mvp.model.entity.UIUpdateApk;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;
import com.rentetia.fortune.mvp.ui.adapter.AdviserAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;
import com.rentetia.fortune.mvp.ui.widget.CalendarPopupView;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is reachable under the route "/live/todayLive". It implements the whole
 * LiveHomeView contract, but only the banner, plan, live and adviser callbacks feed the sections
 * built here.
 */
@Route(path = "/live/todayLive")
public class PageLiveHome extends BaseActivity<HomePresenter> implements HomeContract.LiveHomeView {

    /*Banner Position*/

    private int bannerPosition;
    /**
     * Base of the query strings for the plan, live and adviser requests. Each load method passes
     * it to StringMapper.a and then adds its own keys. It is created in initData before the first
     * reloadAll.
     */
    private PageHelper requestParams;
    /**
     * Holds the chosen day in "yyyy-MM-dd" form. initData sets it to today, and onEventCalendar
     * replaces it with a zero-padded date so both sources share one format. Only the plan request
     * and the date row read it.
     */
    private String selectedDate;

    /*配置数据*/
    private LinkedList<DelegateAdapter.Adapter> adapters;
    /**
     * The one adapter set on rvLiveHome. The sub-adapters below are handed to it as a single
     * ordered list, and that order is the order of the sections on screen.
     */
    private DelegateAdapter delegateAdapter;
    private HomeSectionAdapter bannerAdapter;
    private HomeSectionAdapter dateAdapter;
    private HomeSectionAdapter planAdapter;
    private HomeSectionAdapter liveAdapter;
    private HomeSectionAdapter liveTitleAdapter;
    private HomeSectionAdapter teamTitleAdapter;
    private HomeSectionAdapter teamAdapter;
    /**
     * Each of these holds the last list handed to its show callback. Each stays null until the
     * first response arrives, and the binders check it with ListUtils.isNotEmpty before reading.
     */
    private List<UIHomeBannerEntity> banners;
    private List<UILivePlan> livePlans;
    private List<UIHomeLive> homeLives;
    private List<UIAdvisterInfo> advisers;

    /**
     * Created on the first tap of the date row and then reused for every later opening.
     */
    private CalendarPopupView calendarPopup;
    /**
     * Set in setupRecyclerView and used by every section's onCreateViewHolder, so
     * setupRecyclerView has to run before any section can create its rows.
     */
    private LayoutInflater inflater;
    private RecyclerView.RecycledViewPool recycledViewPool;

    /*保存状态*/
    private int hotTalkScrollPosition;
    /**
     * Together with hotTalkScrollPosition, this holds the horizontal scroll of the adviser strip.
     * onViewDetachedFromWindow saves it and onViewAttachedToWindow restores it, so the strip comes
     * back where it was left.
     */
    private int hotTalkScrollOffset;

    /**
     * Holds one dot per banner, in banner order. onPageSelected reaches a dot by the same index it
     * uses for the banner, so this list must be rebuilt whenever the banner list changes.
     */
    private List<ImageView> indicatorViews;


    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.rv_live_home)
    RecyclerView rvLiveHome;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_live_home;
    }

    /**
     * Sends the four requests back to back. It runs from initData, from pull to refresh and from
     * onEventCalendar, so banners, live rooms and advisers are requested again even when only the
     * date changed.
     */
    private void reloadAll() {
        loadBanners();
        loadPlansByDate();
        loadTodayLiveList();
        loadLiveMessages();
    }

    /**
     * This is the only request that carries selectedDate, so selectedDate must be set before the
     * first call. initData sets it just before reloadAll.
     */
    private void loadPlansByDate() {
        e.loadLivePlans(StringMapper.a(requestParams)
                .put("date",selectedDate)
                .toString());
    }

    /**
     * Unlike the other three requests, this query is built from the imgType pair alone and not
     * from requestParams.
     */
    private void loadBanners() {
        e.loadHomeBannersAgain(StringMapper.a("imgType",4)
                .toString());
    }


    /**
     * Builds the Dagger component with this activity passed to HomeFragmentModule and injects this
     * activity. The fields filled by injection are ready only after this call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCurriculumComponent
                .builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Creates the inflater, layout manager, DelegateAdapter and empty section list that the setup
     * methods rely on. It must run before setupHeaderAdapters, which would otherwise append to a
     * null list.
     */
    private void setupRecyclerView() {
        inflater = LayoutInflater.from(this);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvLiveHome.setLayoutManager(layoutManager);

        setupRecycledViewPool();
        rvLiveHome.setRecycledViewPool(recycledViewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvLiveHome.setAdapter(delegateAdapter);
        // Item change animations are given zero duration, so rows updated in place redraw at once
        // instead of fading.
        rvLiveHome.getItemAnimator().setChangeDuration(0);

        // Starts the ordered section list. Each setup method appends to it, and
        // delegateAdapter.setAdapters receives it only after every append is done.
        adapters = new LinkedList<>();
    }

    private void setupRecycledViewPool() {
    }

    /**
     * Appends the sections in screen order: banner, date row, plans, live title, live grid, team
     * title, team strip. It then hands the full list to delegateAdapter. The setAdapters call has
     * to stay after every append.
     */
    private void setupHeaderAdapters() {


        final VirtualLayoutManager.LayoutParams bannerLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single-row section. The banner view inside it is refilled each time showHomeBanners
        // calls notifyDataSetChanged.
        bannerAdapter = new HomeSectionAdapter(this, new LinearLayoutHelper(), 1, bannerLayoutParams) {
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_live_banner, parent, false));
            }

            // On each rebind with banners, it sets the data, rebuilds the dots and reinstalls the
            // click and page listeners. With a null or empty list it only clears the dot row.
            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, final int position) {
                final UIHomeBannerView banner = holder.itemView.findViewById(R.id.ub_live_banner);
                final LinearLayout indicatorList = holder.itemView.findViewById(R.id.ll_container);
                banner.getBanner().setBannerStyle(0);
                if (ListUtils.isNotEmpty(banners)) {
                    banner.setData(banners);
                    setupBannerIndicators(indicatorList);
                    // Only banners with a non-empty action are passed to ActionNavigator, along
                    // with their permission and parameter. A tap on a banner without an action
                    // does nothing.
                    banner.setSliderClick(item -> {
                        if (!TextUtils.isEmpty(item.getAction())) {
                            ActionNavigator.navigate(PageLiveHome.this, item.getAction(), item.getPermission(), item.getParameter(), false);
                        }
                    });
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // This guard also keeps the modulo below from dividing by zero when
                            // the list is empty.
                            if (!ListUtils.isNotEmpty(banners)) {
                                return;
                            }
                            // Clears the dot of the previous page and lights the new one, folding
                            // the page index into range. For example, with 3 banners,
                            // bannerPosition 5 and a new position 6: dot (5+3)%3 = 2 is cleared
                            // and dot (6+3)%3 = 0 is lit.
                            indicatorViews.get((bannerPosition + banners.size()) % banners.size()).setImageResource(R.drawable.bg_not_live);
                            indicatorViews.get((position + banners.size()) % banners.size()).setImageResource(R.drawable.bg_select_live);
                            // Remembers the page so the next selection knows which dot to clear.
                            // setupBannerIndicators resets it to 0 whenever the dots are rebuilt.
                            bannerPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    // Without banners, any dots left from a previous list would stay visible, so
                    // the row is emptied.
                    indicatorList.removeAllViews();
                }
            }

            // When the row is recycled, null is passed to the banner's setData. The next bind sets
            // the data again from banners.
            @Override
            public void onViewRecycled(@NonNull HomeSectionViewHolder holder) {
                UIHomeBannerView banner = holder.itemView.findViewById(R.id.ub_live_banner);
                banner.setData(null);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }
        };
        adapters.add(bannerAdapter);

        // Gives the date row a fixed height of 42dp and the full width.
        final VirtualLayoutManager.LayoutParams planLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 42));
        dateAdapter = new HomeSectionAdapter(this, new LinearLayoutHelper(), 1, planLayoutParams) {
            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                TextView timeView = holder.itemView.findViewById(R.id.tv_live_time);
                timeView.setText(selectedDate);
                // The popup has no shadow, ignores the back key, closes on a touch outside and
                // does not request focus.
                XPopup.Builder xPopup =new XPopup.Builder(PageLiveHome.this).hasShadowBg(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.TRUE)
                        .isRequestFocus(false)
                        .watchView(timeView);
                timeView.setOnClickListener(v -> {
                    // A tap for which ClickUtils.isFastClick returns true is dropped, so a quick
                    // second tap does not open the popup again.
                    if (ClickUtils.isFastClick(v)) {
                        return;
                    }
                    showCalendarPopup(xPopup);
                });
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_today_live, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }
        };
        adapters.add(dateAdapter);

        // The order of these three calls is the screen order below the date row. Moving a call
        // moves that section.
        setupPlanAdapter();

        setupLiveListAdapters();


        setupTeamAdapters();

        delegateAdapter.setAdapters(adapters);
    }

    private void setupLiveListAdapters() {
        // The title row is 49dp high. Its helper adds a R.color.line_f4_color background and 7dp
        // of top padding, which sits above the title text inside the row.
        final VirtualLayoutManager.LayoutParams liveTitleParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 49));
        LinearLayoutHelper top7 = new LinearLayoutHelper();
        top7.setBgColor(ContextCompat.getColor(this, R.color.line_f4_color));
        top7.setPaddingTop(UIUtil.dip2px(this, 7));
        liveTitleAdapter = new HomeSectionAdapter(this, top7, 1, liveTitleParams) {
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_title_common, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                // The title text is fixed, so this row needs no data and always shows one item.
                TextView title = holder.itemView.findViewById(R.id.tv_common_title);
                title.setText("直播栏目");
            }

            @Override
            public int getItemViewType(int position) {
                return 3;
            }
        };

        adapters.add(liveTitleAdapter);

        final VirtualLayoutManager.LayoutParams liveParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lays the live rooms out in two columns with a white background.
        final GridLayoutHelper liveHelper = new GridLayoutHelper(2);
        liveHelper.setBgColor(ContextCompat.getColor(this, R.color.white_c));
        final int innerMargin = UIUtil.dip2px(this, 15);
        // With auto expand off, an odd last room keeps its column width instead of stretching
        // across the row.
        liveHelper.setAutoExpand(false);
        // The padding is uneven: 15dp on the left and 6dp on the right.
        liveHelper.setPadding(innerMargin, 0, UIUtil.dip2px(this, 6), 0);
        liveAdapter = new HomeSectionAdapter(this, liveHelper, 1, liveParams) {
            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                final TextView title = holder.itemView.findViewById(R.id.tv_live_title);
                final QMUIRoundLinearLayout stateBtn = holder.itemView.findViewById(R.id.qr_live_info);

                if (ListUtils.isNotEmpty(homeLives)) {
                    final UIHomeLive homeLiveEntity = homeLives.get(position);
                    if (homeLiveEntity != null) {
                        // Clears the title when it is empty so a recycled cell does not keep an
                        // older room's title.
                        if (!TextUtils.isEmpty(homeLiveEntity.getTitle())) {
                            title.setText(homeLiveEntity.getTitle());
                        } else {
                            title.setText("");
                        }
                        // Only state 1 shows the state badge, which loads ic_live_btn. Every other
                        // state hides the badge.
                        if (homeLiveEntity.getState() == 1) {
                            stateBtn.setVisibility(View.VISIBLE);
                            GlideArms.with(PageLiveHome.this).load(R.drawable.ic_live_btn)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_live_state));
                        } else {
                            stateBtn.setVisibility(View.GONE);
                        }

                        // An empty image URL loads the default picture directly. A present URL
                        // uses the same picture as placeholder and error fallback, with corners
                        // rounded to 4dp.
                        if (!TextUtils.isEmpty(homeLiveEntity.getImg())) {
                            GlideArms.with(PageLiveHome.this).load(homeLiveEntity.getImg())
                                    .transform(new RoundedCorners(DensityUtil.dp2px(PageLiveHome.this, 4)))
                                    .placeholder(R.drawable.bg_defaultpic)
                                    .error(R.drawable.bg_defaultpic)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_live_img));
                        } else {
                            GlideArms.with(PageLiveHome.this).load(R.drawable.bg_defaultpic)
                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_live_img));
                        }

                        // The listener captures this bind's entry, so a tap always refers to the
                        // room now shown in the cell.
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) {
                                return;
                            }
                            // Hands the route "/live/liveDetail", the key "mLiveRoomId" and the
                            // room's id to a.
                            PageLiveHome.this.a("/live/liveDetail", "mLiveRoomId", homeLiveEntity.getId());
                        });
                    }
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_live_show, parent, false));
            }

            // Sizes the grid from homeLives and gives 0 cells while it is null or empty, so the
            // grid shows no cells until data arrives.
            @Override
            public int getItemCount() {
                return ListUtils.isNotEmpty(homeLives) ? homeLives.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 4;
            }
        };

        adapters.add(liveAdapter);
    }

    /**
     * Adds one full-width row per live plan for the chosen date. Each row shows the title, the
     * adviser, a time span and a state button.
     */
    private void setupPlanAdapter() {
        final VirtualLayoutManager.LayoutParams planLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        planAdapter = new HomeSectionAdapter(this, new LinearLayoutHelper(), 1, planLayoutParams) {
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_today_live, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                TextView title = holder.itemView.findViewById(R.id.tv_live_title);
                TextView author = holder.itemView.findViewById(R.id.tv_live_author);
                TextView time = holder.itemView.findViewById(R.id.tv_live_time);

                TextView statusAction = holder.itemView.findViewById(R.id.tv_live_state);//按钮文字
                ImageView statusAnime = holder.itemView.findViewById(R.id.iv_live_state);//各种状态的图
                QMUIRoundLinearLayout statusView = holder.itemView.findViewById(R.id.qb_back_live);//状态按钮view

                // The title, author and time fields are each set to empty text when missing,
                // because recycled rows keep the text of the plan they showed before.
                if (ListUtils.isNotEmpty(livePlans)) {
                    UILivePlan eachPlan = livePlans.get(position);
                    if (eachPlan != null) {
                        if (!TextUtils.isEmpty(eachPlan.getTitle())) {
                            title.setText(eachPlan.getTitle());
                        } else {
                            title.setText("");
                        }
                        if (!TextUtils.isEmpty(eachPlan.getAdviserName())) {
                            author.setText(eachPlan.getAdviserName());
                        } else {
                            author.setText("");
                        }

                        // A time span is shown only when both ends are present. Each end is
                        // reformatted from "HH:mm:ss" to "HH:mm" and the two are joined with a
                        // dash. For example, 09:30:00 and 10:15:00 become 09:30-10:15.
                        if (!TextUtils.isEmpty(eachPlan.getStartTime()) && !TextUtils.isEmpty(eachPlan.getEndTime())) {
                            time.setText(
                                    TimeFormatter.reformat(eachPlan.getStartTime(), "HH:mm:ss", "HH:mm")
                                            + "-" +
                                            TimeFormatter.reformat(eachPlan.getEndTime(), "HH:mm:ss", "HH:mm"));
                        } else {
                            time.setText("");
                        }

                        // LiveStateHelper sets the icon, the button text and the button view from
                        // the plan's state, all in one call.
                        LiveStateHelper.showLiveState(eachPlan.getState(), statusAnime, statusAction, statusView);
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) {
                                return;
                            }
                            // The plan row sends getBroadcastId under "mLiveRoomId", while the
                            // live grid sends the entry's getId under the same key.
                            PageLiveHome.this.a("/live/liveDetail", "mLiveRoomId", eachPlan.getBroadcastId());
                        });

                    }
                }

            }

            @Override
            public int getItemCount() {
                // Like the live grid, this section is empty while livePlans is null or empty.
                return ListUtils.isNotEmpty(livePlans) ? livePlans.size() : 0;
            }

            @Override
            public int getItemViewType(int position) {
                return 2;
            }
        };

        adapters.add(planAdapter);
    }

    /**
     * The popup view is built once and kept. On later openings it is reused after calling its w
     * method.
     */
    private void showCalendarPopup(XPopup.Builder xPopup) {

        if (calendarPopup == null) {
            calendarPopup = new CalendarPopupView(this);
        } else {
            calendarPopup.w();
        }
        // The AttachView type places the popup against the view set by watchView in the builder
        // made during the date row's bind.
        xPopup.popupType(PopupType.AttachView)
                .hasShadowBg(Boolean.FALSE)
                .asCustom(calendarPopup)
                .show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.live_show));
        setupRecyclerView();
        setupHeaderAdapters();
        indicatorViews = new ArrayList<>();
        requestParams = new PageHelper();
        // Today's date in "yyyy-MM-dd" form, the same format onEventCalendar produces.
        selectedDate = TimeFormatter.formatCurrent("yyyy-MM-dd");
        reloadAll();
        // A pull to refresh reruns all four requests.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is told to finish after 600 ms, without waiting for the
            // requests.
            refreshLayout.finishRefresh(600);
            reloadAll();
        });
    }

    /**
     * Rebuilds one dot per banner and lights the first. It also resets bannerPosition to 0, so the
     * next onPageSelected clears the dot that is actually lit.
     */
    private void setupBannerIndicators(LinearLayout indicatorList) {
        indicatorList.removeAllViews();
        indicatorViews.clear();
        bannerPosition = 0;
        final int bannerSize = banners.size();

        for (int i = 0; i < banners.size(); i++) {
            final ImageView iView = new ImageView(this);
            iView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 4.5dp margin on each side is added only when there is more than one dot. A
            // single dot gets no margins.
            if (bannerSize != 1) {
                params.leftMargin = UIUtil.dip2px(this, 4.5);
                params.rightMargin = UIUtil.dip2px(this, 4.5);
            }
            if (i == 0) {
                iView.setImageResource(R.drawable.bg_select_live);
            } else {
                iView.setImageResource(R.drawable.bg_not_live);
            }
            indicatorViews.add(iView);
            indicatorList.addView(iView, params);
        }

    }

    /**
     * Asks for the live list with requestParams plus the isPlayDay and state keys. This request
     * does not depend on selectedDate.
     */
    private void loadTodayLiveList() {
        e.loadHomeLives(StringMapper.a(requestParams)
                .put("isPlayDay",0)
                .put("state", "")
                .toString());
    }

    /**
     * Despite the method name, this sends e.loadAdvisers with a query built from requestParams
     * alone.
     */
    private void loadLiveMessages() {
        e.loadAdvisers(StringMapper.a(requestParams).toString());
    }

    /**
     * Adds a title row and a single row holding a horizontal RecyclerView of advisers. The inner
     * list's scroll position is saved and restored across detach and attach.
     */
    private void setupTeamAdapters() {

        final VirtualLayoutManager.LayoutParams teamTitleLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 49));
        LinearLayoutHelper top7 = new LinearLayoutHelper();
        top7.setBgColor(ContextCompat.getColor(this, R.color.line_f4_color));
        top7.setPaddingTop(UIUtil.dip2px(this, 7));
        // This title row uses the same 49dp height and padded helper as the live title. Only the
        // text and view type differ.
        teamTitleAdapter = new HomeSectionAdapter(this, top7, 1, teamTitleLayoutParams) {
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_title_common, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                TextView title = holder.itemView.findViewById(R.id.tv_common_title);
                title.setText("资深团队");
            }

            @Override
            public int getItemViewType(int position) {
                return 7;
            }
        };

        adapters.add(teamTitleAdapter);

        final VirtualLayoutManager.LayoutParams teamLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teamAdapter = new HomeSectionAdapter(this, new LinearLayoutHelper(), 1, teamLayoutParams) {
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_team_sys, parent, false));
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                final RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_hot_talk);
                final LinearLayoutManager layoutCompat = new LinearLayoutManager(PageLiveHome.this);
                layoutCompat.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutCompat);
                if (recyclerView.getAdapter() == null) {
                    AdviserAdapter teamStrengthAdapter = new AdviserAdapter(PageLiveHome.this, advisers);
                    recyclerView.getItemAnimator().setChangeDuration(0);
                    teamStrengthAdapter.bindToRecyclerView(recyclerView);
                    recyclerView.setRecycledViewPool(recycledViewPool);

                    // The item is looked up by its position in the adapter's own data. A tap opens
                    // nothing unless that item exists and has a non-empty adviser id.
                    teamStrengthAdapter.setOnItemClickListener((dataSource, view, eachPosition) -> {
                        if (ClickUtils.isFastClick(view)) {
                            return;
                        }

                        if (ListUtils.isNotEmpty(dataSource.getData())) {
                            UIAdvisterInfo requestId = (UIAdvisterInfo) dataSource.getData().get(eachPosition);
                            if (requestId != null && !TextUtils.isEmpty(requestId.getAdviserId())) {
                                // Hands the route "/user/indexDetail", the key "mAdviserInfoId"
                                // and the adviser id to a.
                                PageLiveHome.this.a("/user/indexDetail", "mAdviserInfoId", requestId.getAdviserId());
                            }
                        }
                    });
                } else {
                    ((AdviserAdapter) recyclerView.getAdapter()).setNewData(advisers);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onViewAttachedToWindow(@NonNull HomeSectionViewHolder holder) {
                // Scrolls the inner list back to the saved first item and its offset. Before any
                // detach, both values are 0, which puts the list at its start.
                super.onViewAttachedToWindow(holder);

                final RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_hot_talk);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(hotTalkScrollPosition, hotTalkScrollOffset);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull HomeSectionViewHolder holder) {
                // Saves the first visible adviser and its left edge minus its left margin, so the
                // offset is measured from the margin edge. For example, a left edge of 30px with a
                // 10px margin gives 20. When no view is found, the previous offset is kept.
                final RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_hot_talk);
                if (recyclerView != null) {
                    LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                    hotTalkScrollPosition = layout.findFirstVisibleItemPosition();
                    View firstVisibility = layout.findViewByPosition(hotTalkScrollPosition);
                    if (firstVisibility != null) {
                        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) firstVisibility.getLayoutParams();
                        hotTalkScrollOffset = firstVisibility.getLeft() - params2.leftMargin;
                    }
                }
                super.onViewDetachedFromWindow(holder);
            }

            @Override
            public int getItemViewType(int position) {
                return 6;
            }
        };


        adapters.add(teamAdapter);
    }

    @Override
    public void showHomeBanners(List<UIHomeBannerEntity> banners) {
        // Replaces the list and refreshes only the banner row, whose bind rebuilds the dots and
        // resets bannerPosition to 0.
        this.banners = banners;
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLivePlans(BasePage<List<UILivePlan>> data){
        // The records replace the list wholesale, and only the plan section is refreshed.
        livePlans = data.getRecords();
        planAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores a null event or a null calendar. Otherwise it builds the date with month and day
     * padded to two digits, so month 3 and day 12 become "03" and "12". It then reloads every
     * section.
     */
    @Subscribe
    public void onEventCalendar(EventCalendar event) {
        if (event != null) {
            if (event.getCalendar() != null) {
                String formatMonth;
                if (event.getCalendar().getMonth() < 10) {
                    formatMonth = "0" + event.getCalendar().getMonth();
                } else {
                    formatMonth = "" + event.getCalendar().getMonth();
                }
                String formatDay;
                if (event.getCalendar().getDay() < 10) {
                    formatDay = "0" + event.getCalendar().getDay();
                } else {
                    formatDay = "" + event.getCalendar().getDay();
                }
                // Builds the same "yyyy-MM-dd" form that initData uses, which loadPlansByDate
                // sends as the date.
                selectedDate = event.getCalendar().getYear() + "-" + formatMonth + "-" + formatDay;
                reloadAll();
            }
        }
    }


    @Override
    public void showHomeLives(BasePage<List<UIHomeLive>> data) {
        // The records replace homeLives, and only the live grid is refreshed. The live title row
        // stays as it is.
        homeLives = data.getRecords();
        liveAdapter.notifyDataSetChanged();
    }


    @Override
    public void showAdvisers(BasePage<List<UIAdvisterInfo>> data) {
        // The team row's bind hands this list to the inner adapter, either at creation or through
        // setNewData.
        advisers = data.getRecords();
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * These four handlers share one form: each passes error.b() and the value 3 to b. The error
     * handlers after them forward to HomeViewDelegates with this activity instead.
     */
    @Override
    public void onHotLiveRequestError(e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void onAdviserRequestError(e_2 error) {
        b(error.b(), 3);
    }
    @Override
    public void onTrendRequestError(e_2 error) {
        b(error.b(), 3);
    }
    @Override
    public void onStockRequestError(e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void onHomeDataRequestError(e_2 error) {
        // From here to the end, every override forwards its arguments, with this activity first,
        // to HomeViewDelegates or c_2. None of them changes the lists that the sections above bind
        // from.
        HomeViewDelegates.onHomeDataRequestError(this, error);
    }

    @Override
    public void onNewsRequestError(e_2 error) {
        HomeViewDelegates.onNewsRequestError(this, error);
    }

    @Override
    public void onResearchRequestError(e_2 error) {
        HomeViewDelegates.onResearchRequestError(this, error);
    }

    @Override
    public void onMewsRequestError(e_2 error) {
        HomeViewDelegates.onMewsRequestError(this, error);
    }

    @Override
    public void onPositionRequestError(e_2 error) {
        HomeViewDelegates.onPositionRequestError(this, error);
    }

    @Override
    public void onPanelRequestError(e_2 error) {
        HomeViewDelegates.onPanelRequestError(this, error);
    }

    @Override
    public void onMessageRequestError(e_2 error) {
        HomeViewDelegates.onMessageRequestError(this, error);
    }

    @Override
    public void onFollowRequestError(e_2 error) {
        HomeViewDelegates.onFollowRequestError(this, error);
    }

    @Override
    public void onTopicRequestError(e_2 error) {
        HomeViewDelegates.onTopicRequestError(this, error);
    }

    @Override
    public void onPoolRequestError(e_2 error) {
        HomeViewDelegates.onPoolRequestError(this, error);
    }

    @Override
    public void onEventRequestError(e_2 error) {
        HomeViewDelegates.onEventRequestError(this, error);
    }

    @Override
    public void onProfitRequestError(e_2 error) {
        HomeViewDelegates.onProfitRequestError(this, error);
    }

    @Override
    public void onPageRequestError(e_2 error) {
        HomeViewDelegates.onPageRequestError(this, error);
    }

    @Override
    public void onNuggetRequestError(e_2 error) {
        HomeViewDelegates.onNuggetRequestError(this, error);
    }

    @Override
    public void onUpdateRequestError(e_2 error) {
        HomeViewDelegates.onUpdateRequestError(this, error);
    }

    @Override
    public void onLiveRequestError(e_2 error) {
        HomeViewDelegates.onLiveRequestError(this, error);
    }

    @Override
    public void onQuoteRequestError(e_2 error) {
        HomeViewDelegates.onQuoteRequestError(this, error);
    }

    /**
     * Passes this activity to c_2.b. The b and c overrides below follow the same form with c_2.a
     * and c_2.c.
     */
    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starting an Intent is handed to c_2 along with this activity.
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onRequestFailed(e_2 error, String text) {
        HomeViewDelegates.onRequestFailed(this, error, text);
    }

    @Override
    public void onClientProfitLoaded(UIClientProfit data) {
        HomeViewDelegates.onClientProfitLoaded(this, data);
    }

    @Override
    public void onFollowSizeLoaded(UIFollowSize data) {
        HomeViewDelegates.onFollowSizeLoaded(this, data);
    }

    @Override
    public void onHomeLiveInfoLoaded(UIHomeLiveInfo data, boolean isVerify) {
        HomeViewDelegates.onHomeLiveInfoLoaded(this, data, isVerify);
    }

    @Override
    public void onUpdateApkLoaded(UIUpdateApk data) {
        HomeViewDelegates.onUpdateApkLoaded(this, data);
    }

    @Override
    public void showMessage(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void onMessageWithCode(String message, int code) {
        HomeViewDelegates.onMessageWithCode(this, message, code);
    }

    @Override
    public void onBannerListLoaded(List<UIHomeBannerEntity> bannerResult, int position) {
        // Banner lists arriving through this callback go to HomeViewDelegates. Only
        // showHomeBanners fills the banners field that the carousel reads.
        HomeViewDelegates.onBannerListLoaded(this, bannerResult, position);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void onTrendPanelsLoaded(BasePage<List<UITrendPanel>> data, String minute) {
        HomeViewDelegates.onTrendPanelsLoaded(this, data, minute);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void onAllDayNewsLoaded(BasePage<List<UIAllDayNews>> data) {
        HomeViewDelegates.onAllDayNewsLoaded(this, data);
    }

    @Override
    public void onResearchLoaded(BasePage<List<UIResearch>> data) {
        HomeViewDelegates.onResearchLoaded(this, data);
    }

    @Override
    public void onQuikMewsLoaded(BasePage<List<UIQuikMews>> data) {
        HomeViewDelegates.onQuikMewsLoaded(this, data);
    }

    @Override
    public void onNewPositionsLoaded(BasePage<List<UINewPosition>> data) {
        HomeViewDelegates.onNewPositionsLoaded(this, data);
    }

    @Override
    public void onHotLivesLoaded(BasePage<List<UIHotLive>> data) {
        HomeViewDelegates.onHotLivesLoaded(this, data);
    }

    @Override
    public void onLiveMessagesLoaded(List<UILiveMessageList> data) {
        HomeViewDelegates.onLiveMessagesLoaded(this, data);
    }

    @Override
    public void onStockPoolInfoLoaded(BasePage<List<UIAIStockPoolInfo>> data) {
        HomeViewDelegates.onStockPoolInfoLoaded(this, data);
    }

    @Override
    public void onAiStocksLoaded(BasePage<List<UIAiStock>> data) {
        HomeViewDelegates.onAiStocksLoaded(this, data);
    }

    @Override
    public void onStockPoolsLoaded(List<UIStockPool> data) {
        HomeViewDelegates.onStockPoolsLoaded(this, data);
    }

    @Override
    public void onEventNuggetsLoaded(List<UIEventNugget> data) {
        HomeViewDelegates.onEventNuggetsLoaded(this, data);
    }

    @Override
    public void onTopicsLoaded(BasePage<List<UITopic>> data) {
        HomeViewDelegates.onTopicsLoaded(this, data);
    }

    @Override
    public void onHomeIconsLoaded(List<UIHomeIconEntity> data) {
        HomeViewDelegates.onHomeIconsLoaded(this, data);
    }
}
