/*
 * Builds the app's home feed as one vertically scrolling RecyclerView whose VirtualLayoutManager
 * is fed by a DelegateAdapter holding eight section adapters in a fixed order: banner, icon pager,
 * floating robot entry, horizontal hot-live list, horizontal hot-talk list, intelligence title,
 * intelligence rows and a look-more footer. refreshAllData fires independent requests through the
 * e presenter and the two presenters built in setupFragmentComponent. Each reply arrives in a view
 * callback such as onHomeBanners, which replaces one list field and notifies its section; sections
 * read those fields only at bind time. A like tap posts an EventIntelligence, onEventIntelligence
 * turns it into a request, and the success callbacks patch both the model and the visible row.
 * Setup order matters: initRecyclerView must create the inflater, pool and adapter list before
 * initBannerAdapter builds the sections, and those sections must exist before any reply calls
 * notify on them.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.AppManager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventNotReadMessage;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HotLiveAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HotTalkAdapter;
import com.rentetia.fortune.mvp.ui.adapter.IconGridAdapter;
import com.rentetia.fortune.mvp.ui.adapter.IconPagerAdapter;
import com.rentetia.fortune.mvp.ui.holder.IconGridHolder;
import com.rentetia.fortune.mvp.ui.widget.FixBugViewpager;
import com.rentetia.fortune.mvp.ui.widget.ImageNormalPlaer;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;
import com.rentetia.fortune.service.bean.UIMessagePush;
import com.rentetia.fortune.service.bean.UIPushMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;
import me.relex.circleindicator.CircleIndicator2;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class TabHomeFragment extends BaseFragment<HomePresenter>
    implements HomeContract.LiveHomeView, CurriculumContract.CurriculumView, UserContract.UserView {
  /**
   * Message code checked in a(Message) so the hot-live refresh can be told apart from other
   * messages; the same code is scheduled again each cycle by delayedRefresh.
   */
  private static final int REFRESH_WHAT = AppManager.k();
  /**
   * Hosts every section of the page; its scroll position drives the divider line through
   * pageChangeListener.
   */
  @BindView(R.id.rv_main_content)
  RecyclerView rvMainContent;
  @BindView(R.id.sr_layout_refresh)
  SmartRefreshLayout srLayoutRefresh;
  /**
   * vwTopBar is handed to ImmersionBar in I() as the title bar; vwTopLine is shown or hidden by
   * pageChangeListener.
   */
  @BindView(R.id.vw_top_bar)
  View vwTopBar;
  @BindView(R.id.vw_top_line)
  View vwTopLine;
  /**
   * ivHomeMy receives the avatar in loadUserAvatar; ivUserMessage is both the badge target and a
   * click target that opens the message page.
   */
  @BindView(R.id.iv_home_my)
  QMUIRadiusImageView ivHomeMy;
  @BindView(R.id.iv_user_message)
  ImageView ivUserMessage;
  @BindView(R.id.ll_header_user)
  LinearLayout llHeaderUser;
  @BindView(R.id.ll_stock_edit)
  QMUIRoundLinearLayout llStockEdit;
  /**
   * Kept across initView calls so a recreated view hierarchy reuses the same inflated tree instead
   * of inflating a new one.
   */
  private View rootView;
  /**
   * Both helpers are configured in initRecyclerView; emptyPlaceholder is also serialized as the
   * body of the topics request in requestPageData.
   */
  private PageHelper loadingPlaceholder;
  private PageHelper emptyPlaceholder;
  /**
   * Set in initRecyclerView and used by every section's onCreateViewHolder, so no section can
   * create a holder before that method has run.
   */
  private LayoutInflater inflater;
  private DelegateAdapter delegateAdapter;
  /**
   * Collects the sections in display order; the list is handed to delegateAdapter once, at the end
   * of initBannerAdapter, so the insertion order there is the on-screen order.
   */
  private LinkedList<DelegateAdapter.Adapter> adapterList;
  /**
   * Sections kept as fields so the data callbacks can notify them; the title and robot sections
   * are not stored and are never notified.
   */
  private HomeSectionAdapter bannerAdapter;
  private HomeSectionAdapter iconAdapter;
  private HomeSectionAdapter hotLiveAdapter;
  private HomeSectionAdapter hotTalkAdapter;
  private HomeSectionAdapter intelligenceAdapter;
  private HomeSectionAdapter lookMoreAdapter;
  /**
   * One pool shared by the main list, both nested horizontal lists and the icon pager, so holders
   * of matching view types can move between them.
   */
  private RecyclerView.RecycledViewPool sharedViewPool;

  /**
   * Each list is null until its first reply and is replaced whole by its callback, never merged;
   * sections must treat null and empty alike.
   */
  private List<UIHomeBannerEntity> banners;
  private List<UIHomeIconEntity> icons;
  private List<UIHotLive> hotLives;
  private List<UITopic> topics;
  private List<UIIntelligence> intelligences;
  /**
   * HotLive position and offset pair
   */
  private int hotLivePosition;
  /**
   * Starts at 0 with a zero offset, so the first attach shows the list from its first item.
   */
  private int hotLiveOffset;
  /**
   * hotTalk
   */
  private int hotTalkPosition;
  /**
   * Saved and restored the same way as the hot-live pair, but for the hot-talk list.
   */
  private int hotTalkOffset;
  /**
   * Both drawables are loaded with bounds in initData before initBannerAdapter, which must happen
   * before any intelligence row binds because setLikeText uses them.
   */
  private Drawable likedDrawable;
  private Drawable unlikedDrawable;
  /**
   * Row whose like button was tapped last. The like and cancel success callbacks consume it and
   * reset it to null. When it is null, or was tapped at another position, they fall back to
   * notifyItemChanged(position).
   */
  private HomeSectionAdapter.HomeSectionViewHolder pendingLikeHolder;
  /**
   * Only meaningful while pendingLikeHolder is non-null; the success callbacks compare it with the
   * position they receive.
   */
  private int pendingLikePosition;
  /**
   * 接口请求
   */
  private CurriculumPresenter curriculumPresenter;
  /**
   * Built by hand in setupFragmentComponent with this fragment as their view, so their replies
   * arrive in the callbacks below.
   */
  private UserPresenter userPresenter;
  /**
   * Created lazily by refreshMessageBadge on its first call that passes the Q() check.
   */
  private QBadgeView messageBadge;

  /**
   * Creates the badge and attaches it to the message icon; called once, since refreshMessageBadge
   * only calls it while the field is null.
   */
  private void initMessageBadge() {
    messageBadge = new QBadgeView(getContext());
    messageBadge.setBadgeTextSize(8.0F, true);
    messageBadge.setShowShadow(false);
    messageBadge.setGravityOffset(8.0F, 5.0F, true);
    messageBadge.bindTarget(ivUserMessage);
  }

  // 首页消息通知角标
  private void refreshMessageBadge() {
    // When Q() is false the method returns before the badge is created or updated, so any number
    // shown earlier stays on screen.
    if (!Q()) {
      return;
    }
    // The count comes from UserUtils, not from the event that triggered the refresh, so every
    // badge event shows the same stored value.
    int unreadMessageCount = UserUtils.getSysMsgCount();
    if (messageBadge == null) {
      initMessageBadge();
    }
    messageBadge.setBadgeNumber(unreadMessageCount);
  }

  /**
   * Despite its name, this requests the hot-live list with an empty "state" parameter; the reply
   * arrives in onHotLives, and the 30-second cycle in a(Message) calls it again.
   */
  private void requestUserStatus() {
    e.loadHotLives(StringMapper.a("state", "").toString());
  }

  /**
   * Requests the hot topics, using the serialized emptyPlaceholder as the request body; the reply
   * arrives in onHotTopics.
   */
  private void requestPageData() {
    e.loadTopics(StringMapper.a(emptyPlaceholder).toString());
  }

  /**
   * Asks for the first page of 20 level-1 items with the user token; onIntelligenceList replaces
   * the whole list, so the feed never holds more than this first page and the footer links
   * elsewhere for more.
   */
  private void requestCurriculum() {
    curriculumPresenter.loadIntelligenceList(
        StringMapper.a("page", 1).put("pageSize", 20).put("utoken", UserUtils.getToken()).put("level", 1).toString());
  }

  /**
   * Must run before initBannerAdapter, because the sections need inflater, sharedViewPool,
   * delegateAdapter and adapterList; it also fixes the nested item widths before either horizontal
   * section binds.
   */
  private void initRecyclerView() {
    loadingPlaceholder = new PageHelper();
    loadingPlaceholder.f(5);
    emptyPlaceholder = new PageHelper();
    emptyPlaceholder.f(6);
    inflater = LayoutInflater.from(getContext());
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
    rvMainContent.setLayoutManager(layoutManager);
    initSharedViewPool();
    rvMainContent.setRecycledViewPool(sharedViewPool);
    delegateAdapter = new DelegateAdapter(layoutManager, false);
    rvMainContent.setAdapter(delegateAdapter);
    // A zero change duration makes notifyItemChanged, used after like changes, swap row content in
    // place without a cross-fade.
    rvMainContent.getItemAnimator().setChangeDuration(0L);
    adapterList = new LinkedList<>();
    // Widths are fractions of the screen width truncated by the int cast; on a 1080 px wide screen
    // a hot-live item is 838 px (1080 × 0.776 = 838.08) and a hot-talk item 460 px (1080 × 0.4267
    // = 460.8).
    hotLiveItemWidth = (int) (DensityUtil.getScreenWidth(getContext()) * 0.776);
    hotTalkItemWidth = (int) (DensityUtil.getScreenWidth(getContext()) * 0.4267);
  }

  /**
   * Banner adapter
   */
  private void initBannerAdapter() {
    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // 单布局
    bannerAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
      @Override
      public void onViewRecycled(@NonNull HomeSectionViewHolder holder) {
        View itemView = holder.itemView;
        if (itemView instanceof UIHomeBannerView) {
          UIHomeBannerView bannerView = (UIHomeBannerView) itemView;
          bannerView.setData(null);
        }
      }

      @Override
      public int getItemViewType(int position) {
        return 3;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_banner, parent, false));
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        View itemView = holder.itemView;
        if (itemView instanceof UIHomeBannerView) {
          UIHomeBannerView bannerView = (UIHomeBannerView) itemView;
          // With a null or empty list nothing is set, so the view keeps whatever it held; after
          // recycling that is the cleared state.
          if (banners != null && banners.size() > 0) {
            bannerView.setData(banners);
            bannerView.setSliderClick(entity -> {
              // Slides with an empty action do nothing when tapped; the rest are handed to
              // ActionNavigator with their permission and parameter.
              if (!TextUtils.isEmpty(entity.getAction())) {
                ActionNavigator.navigate(getContext(), entity.getAction(), entity.getPermission(),
                    entity.getParameter(), false);
              }
            });
          }
        }
      }
    };
    // The calls below fix the section order after the banner: icons, robot entry, hot lives, hot
    // talk, then the intelligence title, rows and footer.
    adapterList.add(bannerAdapter);
    initIconAdapter();
    initRobotEntry();
    initHotLiveAdapter();
    initHotTalkAdapter();
    initIntelligenceAdapters();
    // Set only once; sections added to adapterList after this call would not appear.
    delegateAdapter.setAdapters(adapterList);
  }

  /**
   * The five requests are independent and their replies can come back in any order; each callback
   * updates only its own section. Called from initData, pull-to-refresh, the retry callback and
   * the login event.
   */
  private void refreshAllData() {
    requestHomeBanners();
    requestHomeIcons();
    requestUserStatus();
    requestPageData();
    requestCurriculum();
  }

  /**
   * Both banner and icon requests send imgType 1; replies arrive in onHomeBanners and onHomeIcons.
   */
  private void requestHomeBanners() {
    e.loadHomeBannersAgain(StringMapper.a("imgType", 1).toString());
  }

  private void requestHomeIcons() {
    e.loadHomeIcons(StringMapper.a("imgType", 1).toString());
  }

  /**
   * Sends an empty JSON object; the reply arrives in onServiceInfo, which opens the chat.
   */
  private void requestRobotChat() {
    userPresenter.loadServiceInfo("{}");
  }

  /**
   * canScrollVertically(-1) is true once the list has moved away from its top, so the divider
   * under the top bar shows only while content is scrolled beneath it.
   */
  private RecyclerView.OnScrollListener pageChangeListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (recyclerView.canScrollVertically(-1)) {
        vwTopLine.setVisibility(View.VISIBLE);
      } else {
        vwTopLine.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Computed in initRecyclerView and passed to the nested adapters on their first bind; a later
   * change would not reach adapters already built.
   */
  private int hotLiveItemWidth;
  private int hotTalkItemWidth;

  /**
   * 热门直播
   */
  private void initHotLiveAdapter() {
    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    hotLiveAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
      @Override
      public void onViewAttachedToWindow(@NonNull HomeSectionViewHolder holder) {
        // Attach happens after bind, which sets the layout manager on first use, so the cast finds
        // a manager; the saved pair puts the nested list back where the user left it.
        super.onViewAttachedToWindow(holder);
        // 恢复热门直播列表的位置
        RecyclerView hotLiveList = holder.itemView.findViewById(R.id.rv_hot_live);
        LinearLayoutManager layoutManager = (LinearLayoutManager) hotLiveList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(hotLivePosition, hotLiveOffset);
      }

      @Override
      public void onViewDetachedFromWindow(@NonNull HomeSectionViewHolder holder) {
        // 保存嵌套横向滚动的位置
        RecyclerView rvHotLive = holder.itemView.findViewById(R.id.rv_hot_live);
        if (rvHotLive != null) {
          LinearLayoutManager layoutManager = (LinearLayoutManager) rvHotLive.getLayoutManager();
          hotLivePosition = layoutManager.findFirstVisibleItemPosition();
          View firstVisibleView = layoutManager.findViewByPosition(hotLivePosition);
          if (firstVisibleView != null) {
            android.view.ViewGroup.MarginLayoutParams params =
                (android.view.ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams();
            hotLiveOffset = firstVisibleView.getLeft() - params.leftMargin;
          }
        }
        super.onViewDetachedFromWindow(holder);
      }

      @Override
      public int getItemViewType(int position) {
        // Each section returns its own constant type; this one is 5.
        return 5;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_hot_live, parent, false));
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        RecyclerView rvHotLive = holder.itemView.findViewById(R.id.rv_hot_live);
        CircleIndicator2 zoomCircleIndicator = holder.itemView.findViewById(R.id.circleIndicator);

        // Only the first bind builds the nested list; later binds reuse its adapter and just swap
        // in the current hotLives, which keeps the scroll position.
        if (rvHotLive.getAdapter() == null) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
          layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
          rvHotLive.setLayoutManager(layoutManager);
          HotLiveAdapter Adapter =
              new HotLiveAdapter(hotLives, hotLiveItemWidth, getActivity());
          rvHotLive.getItemAnimator().setChangeDuration(0L);
          Adapter.bindToRecyclerView(rvHotLive);
          rvHotLive.setRecycledViewPool(sharedViewPool);
          // PagerSnapHelper throws if the list already has a fling listener, so a helper is
          // attached only to a list without one; it makes each fling stop on a whole item.
          if (rvHotLive.getOnFlingListener() == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvHotLive);
          }
          // 绑定水平滚动的indicator
          zoomCircleIndicator.attachToRecyclerView(rvHotLive, snapHelper);
          // 注册观察者到adapter
          Adapter.registerAdapterDataObserver(zoomCircleIndicator.getAdapterDataObserver());
        } else {
          ((HotLiveAdapter) rvHotLive.getAdapter()).setNewData(hotLives);
          rvHotLive.getAdapter().notifyDataSetChanged();
        }
      }

    };
    adapterList.add(hotLiveAdapter);
  }

  private void initHotTalkAdapter() {
    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    hotTalkAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
      @Override
      public void onViewAttachedToWindow(@NonNull HomeSectionViewHolder holder) {
        // Same attach and restore step as the hot-live section, using the hot-talk pair.
        super.onViewAttachedToWindow(holder);
        // 恢复热门话题列表的位置
        RecyclerView hotTalkList = holder.itemView.findViewById(R.id.rv_hot_talk);
        LinearLayoutManager layoutManager = (LinearLayoutManager) hotTalkList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(hotTalkPosition, hotTalkOffset);
      }

      @Override
      public void onViewDetachedFromWindow(@NonNull HomeSectionViewHolder holder) {
        // 保存嵌套横向滚动的位置
        RecyclerView rvHotTalk = holder.itemView.findViewById(R.id.rv_hot_talk);
        if (rvHotTalk != null) {
          LinearLayoutManager layoutManager = (LinearLayoutManager) rvHotTalk.getLayoutManager();
          hotTalkPosition = layoutManager.findFirstVisibleItemPosition();
          View firstVisibleView = layoutManager.findViewByPosition(hotTalkPosition);
          if (firstVisibleView != null) {
            android.view.ViewGroup.MarginLayoutParams params =
                (android.view.ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams();
            hotTalkOffset = firstVisibleView.getLeft() - params.leftMargin;
          }
        }
        super.onViewDetachedFromWindow(holder);
      }

      @Override
      public int getItemViewType(int position) {
        // Each section returns its own constant type; this one is 6.
        return 6;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(
            inflater.inflate(R.layout.vlayout_hot_talk, parent, false));
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        TextView tvAllTalk = holder.itemView.findViewById(R.id.tv_all_talk);
        RecyclerView rvHotTalk = holder.itemView.findViewById(R.id.rv_hot_talk);
        // The horizontal layout manager is set only when the nested adapter is first built, so a
        // rebind keeps the current scroll position.
        if (rvHotTalk.getAdapter() == null) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
          layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
          rvHotTalk.setLayoutManager(layoutManager);
          HotTalkAdapter Adapter =
              new HotTalkAdapter(
                  topics,
                  hotTalkItemWidth,
                  getActivity());
          rvHotTalk.getItemAnimator().setChangeDuration(0L);
          Adapter.bindToRecyclerView(rvHotTalk);
          rvHotTalk.setRecycledViewPool(sharedViewPool);
          // Reads the topic from the adapter's current data at click time, so a list replaced by
          // setNewData is honoured; the topic travels as a Serializable under BUNDLE_TOPIC_INFO.
          Adapter.setOnItemClickListener((adapter, view, position1) -> {
            if (ListUtils.isNotEmpty(adapter.getData())) {
              UITopic uiTopic = (UITopic) adapter.getData().get(position1);
              if (uiTopic != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_TOPIC_INFO", uiTopic);
                TabHomeFragment.this.a("/user/hotTalkDetail", bundle);
              }
            }
          });
        } else {
          ((HotTalkAdapter) rvHotTalk.getAdapter()).setNewData(topics);
          rvHotTalk.getAdapter().notifyDataSetChanged();
        }
        // Set on every bind, so the listener always belongs to the current holder.
        tvAllTalk.setOnClickListener(v -> TabHomeFragment.this.f("/home/hotTalkList"));
      }

    };
    adapterList.add(hotTalkAdapter);
  }

  /**
   * Created on the first hot-live bind and kept so the indicator can be attached with the same
   * helper.
   */
  private PagerSnapHelper snapHelper;

  /**
   * The section reports zero rows until icons is non-empty, so it takes no space before the reply
   * or when the reply is empty.
   */
  private void initIconAdapter() {
    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    iconAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
      @Override
      public void onViewRecycled(@NonNull HomeSectionViewHolder holder) {
        // Removing the pager adapter frees the recycled view from the pages of the previous bind.
        View view = holder.itemView;
        if (view != null) {
          FixBugViewpager vp = (FixBugViewpager) view.findViewById(R.id.fv_icon_content);
          if (vp != null) {
            vp.setAdapter(null);
          }
        }
      }

      @Override
      public int getItemCount() {
        if (icons != null && icons.size() > 0) {
          return 1;
        } else {
          return 0;
        }
      }

      @Override
      public int getItemViewType(int position) {
        return 4;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_categrid, parent, false));
      }


      /**
       * 分页icon
       */
      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        FixBugViewpager viewPager = holder.itemView.findViewById(R.id.fv_icon_content);
        CircleIndicator indicator = holder.itemView.findViewById(R.id.cp_home_icon);
        // A new pager adapter is built on every bind, so each icons update rebuilds all pages.
        if (icons != null && icons.size() > 0) {
          IconPagerAdapter iconPagerAdapter = new IconPagerAdapter(getActivity(),
              new IconGridAdapter(getActivity(), new LinearLayoutHelper(), icons) {
                @Override
                public IconGridHolder onCreateViewHolder(
                    ViewGroup parent, int viewType) {
                  return new IconGridHolder(
                      LayoutInflater.from(TabHomeFragment.this.getContext()).inflate(R.layout.item_icon_grid, null));
                }
              },
            sharedViewPool);
          iconPagerAdapter.setData(icons);
          viewPager.setAdapter(iconPagerAdapter);
          indicator.setViewPager(viewPager);
          // Height and dots follow the icon count: 4 or fewer get 80 dp with dots hidden, 5 to 8
          // get 161 dp with dots hidden, more than 8 get 161 dp with dots shown; for example 6
          // icons give 161 dp and no dots, 10 icons give 161 dp with dots.
          if (icons.size() <= 4) {
            viewPager.getLayoutParams().height = DensityUtil.dp2px(getContext(), 80.0F);
            indicator.setVisibility(View.GONE);
          } else if (icons.size() > 4 && icons.size() <= 8) {
            indicator.setVisibility(View.GONE);
            viewPager.getLayoutParams().height = DensityUtil.dp2px(getContext(), 161.0F);
          } else if (icons.size() > 8) {
            viewPager.getLayoutParams().height = DensityUtil.dp2px(getContext(), 161.0F);
            indicator.setVisibility(View.VISIBLE);
          }
        }
      }
    };
    adapterList.add(iconAdapter);
  }

  /**
   * 投资情报
   */
  private void initIntelligenceAdapters() {
    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // 单布局
    HomeSectionAdapter titleAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
      @Override
      public int getItemViewType(int position) {
        return 7;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(
            inflater.inflate(R.layout.vlayout_hot_tilte, parent, false));
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        TextView tvAllTalk = holder.itemView.findViewById(R.id.tv_all_talk);
        // The route receives index 4 in its bundle, the same value the look-more footer sends, so
        // both links land on the same tab.
        tvAllTalk.setOnClickListener(v -> {
          Bundle bundle = new Bundle();
          bundle.putInt("index", 4);
          TabHomeFragment.this.a("/home/activity", bundle);
        });
      }
    };
    adapterList.add(titleAdapter);
    VirtualLayoutManager.LayoutParams layoutParams2 = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    intelligenceAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams2) {
      @Override
      public int getItemCount() {
        // Row count follows the list exactly; null and empty both give zero rows.
        return ListUtils.isNotEmpty(intelligences) ? intelligences.size() : 0;
      }

      @Override
      public int getItemViewType(int position) {
        // The item's own type chooses the layout; this is only asked for positions below
        // getItemCount, so the list is non-empty here.
        return intelligences.get(position).getItemType();
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0, 1 and 2 pick their own layouts; any other value falls back to the type 0
        // layout, and its bind then runs no type-specific branch.
        if (viewType == 0) {
          return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_intelligence_one, parent, false));
        } else if (viewType == 1) {
          return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_intelligence_two, parent, false));
        } else if (viewType == 2) {
          return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_intelligence_three, parent, false));
        } else {
          return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_intelligence_one, parent, false));
        }
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        if (ListUtils.isNotEmpty(intelligences)) {
          UIIntelligence intelligence = intelligences.get(position);
          if (intelligence != null) {
            // Shared text and like state are bound first for every type, then the switch adds the
            // image or video part.
            bindIntelligence(holder, intelligence, position);
            int itemType = intelligence.getItemType();
            switch (itemType) {
              case 0:
                break;
              case 1:
                ImageView ivIntelligenceImg =
                    holder.itemView.findViewById(R.id.iv_intelligence_img);
                // An empty image URL shows the default picture directly; otherwise Glide loads the
                // image with 6 dp rounded corners and uses the same picture as placeholder and
                // error image.
                if (!TextUtils.isEmpty(intelligence.getImg())) {
                  GlideArms.with(TabHomeFragment.this.d_4)
                      .load(intelligence.getImg())
                      .transform(
                          new RoundedCorners(
                              DensityUtil.dp2px(
                                  TabHomeFragment.this.d_4, 6.0F)))
                      .placeholder(R.drawable.bg_defaultpic)
                      .error(R.drawable.bg_defaultpic)
                      .into(ivIntelligenceImg);
                } else {
                  ivIntelligenceImg.setImageResource(R.drawable.bg_defaultpic);
                }
                break;
              case 2:
                ImageNormalPlaer lSpPlayIntelligence = holder.itemView.findViewById(R.id.sp_play_intelligence);
                // The play tag and the adapter position identify this row to the video manager,
                // which onViewDetachedFromWindow consults before releasing playback.
                lSpPlayIntelligence.setPlayTag("MainAdapter");
                lSpPlayIntelligence.setUpLazy(intelligence.getVideoUrl(), true, null,
                    null, "");
                lSpPlayIntelligence.getTitleTextView().setVisibility(View.GONE);
                lSpPlayIntelligence.getBackButton().setVisibility(View.GONE);
                // 播放显示全屏按钮
                lSpPlayIntelligence.setEnlargeImageRes(R.mipmap.ic_full_screen);
                lSpPlayIntelligence.setShrinkImageRes(R.mipmap.ic_full_screen);
                // 设置全屏按键功能
                lSpPlayIntelligence.getFullscreenButton().setOnClickListener(
                    v -> lSpPlayIntelligence.startWindowFullscreen(TabHomeFragment.this.d_4, false, true));
                lSpPlayIntelligence.loadCoverImage(intelligence.getVideoImg());
                lSpPlayIntelligence.setPlayPosition(position);
                lSpPlayIntelligence.setAutoFullWithSize(true);
                lSpPlayIntelligence.setReleaseWhenLossAudio(false);
                lSpPlayIntelligence.setShowFullAnimation(false);
                lSpPlayIntelligence.setIsTouchWiget(false);
                break;
            }
            View ivIntelligenceAuthorImg =
                holder.itemView.findViewById(R.id.tv_intelligence_source);
            // The source label navigates only when jumpType is empty or not "0"; authorType "1"
            // opens the source page with author and product id, "2" opens the detail page with the
            // product id as adviser id, and any other value does nothing.
            ivIntelligenceAuthorImg.setOnClickListener(
                view -> {
                  if (TextUtils.isEmpty(intelligence.getJumpType())
                      || !intelligence.getJumpType().equals("0")) {
                    switch (intelligence.getAuthorType()) {
                      case "1":
                        ARouter.getInstance()
                            .build("/user/intelligenceSource")
                            .withString("mIntelligenceTitle", intelligence.getAuthor())
                            .withString("mProductId", intelligence.getProductId())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(TabHomeFragment.this.d_4);
                        break;
                      case "2":
                        ARouter.getInstance()
                            .build("/user/indexDetail")
                            .withString("mAdviserInfoId", intelligence.getProductId())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(TabHomeFragment.this.d_4);
                        break;
                      default:
                        break;
                    }
                  }
                });
            // The row is re-read from the list at click time to skip video items (type 2), while
            // the id and like flag sent come from the item captured at bind.
            holder.itemView.setOnClickListener(
                v -> {
                  if (ListUtils.isNotEmpty(intelligences)) {
                    UIIntelligence currentInfo = intelligences.get(position);
                    // 视频条目不进入详情
                    if (currentInfo != null && currentInfo.getItemType() != 2) {
                      ARouter.getInstance()
                          .build("/intelligence/detail")
                          .withString("mIntelligenceId", intelligence.getId())
                          .withString("mIsLike", intelligence.getIsLike())
                          .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                          .navigation(getActivity());
                    }
                  }
                });
          }
        }
      }

      // Fills the texts shared by all intelligence layouts and wires the like button; empty fields
      // are set to "" so a recycled holder never shows the previous row's text.
      private void bindIntelligence(HomeSectionViewHolder holder, UIIntelligence intelligence,
                                    int position) {
        TextView jumpView = holder.itemView.findViewById(R.id.tv_jump_user);
        TextView titleView = holder.itemView.findViewById(R.id.tv_intelligence_title);
        TextView sourceView = holder.itemView.findViewById(R.id.tv_intelligence_source);
        TextView timeView = holder.itemView.findViewById(R.id.tv_intelligence_time);
        // A holder being rebound now shows a row that may differ from the one tapped, so the
        // pending like reference is dropped and the success callback falls back to
        // notifyItemChanged.
        if (holder == pendingLikeHolder) {
          pendingLikeHolder = null;
        }
        if (!TextUtils.isEmpty(intelligence.getTitle())) {
          titleView.setText(intelligence.getTitle());
        } else {
          titleView.setText("");
        }
        if (!TextUtils.isEmpty(intelligence.getAuthor())) {
          sourceView.setText(intelligence.getAuthor());
        } else {
          sourceView.setText("");
        }
        if (!TextUtils.isEmpty(intelligence.getCtime())) {
          timeView.setText(intelligence.getCtime());
        } else {
          timeView.setText("");
        }
        // isLike "1" draws the liked style; any other value, including empty, draws the unliked
        // style.
        if (!TextUtils.isEmpty(intelligence.getIsLike())) {
          boolean isJump = intelligence.getIsLike().equals("1");
          setLikeText(jumpView, intelligence.getLikeNum(), isJump);
        } else {
          setLikeText(jumpView, intelligence.getLikeNum(), false);
        }
        jumpView.setOnClickListener(
            v -> {
              // Taps are ignored unless both the like flag and the id are present; otherwise the
              // holder and position are recorded for the success callback.
              if (!TextUtils.isEmpty(intelligence.getIsLike())
                  && !TextUtils.isEmpty(intelligence.getId())) {
                pendingLikeHolder = holder;
                pendingLikePosition = position;
                // isJump is true when the item is not yet liked ("0"); onEventIntelligence then
                // calls requestJumpLikeIntelligence, and for a liked item ("1") it calls
                // requestLikeIntelligence. Type 2 is the value that handler filters on.
                boolean isJump = intelligence.getIsLike().equals("0");
                EventBusManager.getInstance().post(new EventIntelligence(2, isJump, intelligence.getId(), position));
              }
            });
      }

      // 移出屏幕时释放正在播放的视频
      @Override
      public void onViewDetachedFromWindow(@NonNull HomeSectionViewHolder holder) {
        // Playback is released only when the manager has a play position of 0 or more and this
        // row's player reports state 2; rows without a player are skipped.
        super.onViewDetachedFromWindow(holder);
        ImageNormalPlaer lSpPlayIntelligence = holder.itemView.findViewById(R.id.sp_play_intelligence);
        if (lSpPlayIntelligence != null) {
          int position = GSYVideoManager.instance().getPlayPosition();
          if (position >= 0 && lSpPlayIntelligence.getCurrentState() == 2) {
            GSYVideoManager.releaseAllVideos();
          }
        }
      }
    };
    adapterList.add(intelligenceAdapter);
    VirtualLayoutManager.LayoutParams layoutParams3 = new VirtualLayoutManager.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    lookMoreAdapter = new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams3) {
      @Override
      public int getItemViewType(int position) {
        return 8;
      }

      @Override
      public int getItemCount() {
        // One footer row while any intelligence item exists, none otherwise; onIntelligenceList
        // notifies this section so the count is re-read.
        return ListUtils.isNotEmpty(intelligences) ? 1 : 0;
      }

      @Override
      public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionViewHolder(
            inflater.inflate(R.layout.vlayout_look_more, parent, false));
      }

      @Override
      public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
        holder.itemView.setOnClickListener(
            v -> {
              // A fast repeated click is dropped, so a double tap opens the intelligence tab once.
              if (com.jess.arms.utils.ClickUtils.isFastClick(v)) {
                return;
              }
              Bundle bundle = new Bundle();
              bundle.putInt("index", 4);
              TabHomeFragment.this.a("/home/activity", bundle);
            });
      }
    };
    adapterList.add(lookMoreAdapter);
  }

  /**
   * 共享的ViewHolder缓存池
   */
  private void initSharedViewPool() {
    // Caps the pool per view type for the numbers the sections here return, 0 to 8, plus 9; types
    // not listed keep RecyclerView's default cap of 5 idle holders.
    sharedViewPool = new RecyclerView.RecycledViewPool();
    sharedViewPool.setMaxRecycledViews(0, 15);
    sharedViewPool.setMaxRecycledViews(1, 15);
    sharedViewPool.setMaxRecycledViews(2, 15);
    sharedViewPool.setMaxRecycledViews(3, 10);
    sharedViewPool.setMaxRecycledViews(4, 15);
    sharedViewPool.setMaxRecycledViews(5, 10);
    sharedViewPool.setMaxRecycledViews(6, 15);
    sharedViewPool.setMaxRecycledViews(7, 20);
    sharedViewPool.setMaxRecycledViews(8, 20);
    sharedViewPool.setMaxRecycledViews(9, 20);
  }

  /**
   * Robot chat
   */
  private void initRobotEntry() {
    // The robot entry uses a FloatLayoutHelper with wrap-content size and a default location 34 dp
    // down, so it floats over the feed instead of taking a row; it is not stored in a field and is
    // never notified.
    VirtualLayoutManager.LayoutParams layoutParams =
        new VirtualLayoutManager.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    com.alibaba.android.vlayout.layout.FloatLayoutHelper helper = new com.alibaba.android.vlayout.layout.FloatLayoutHelper();
    helper.setAlignType(3);
    helper.setDefaultLocation(0, UIUtil.dip2px(getContext(), 34.0));
    adapterList.add(
        new HomeSectionAdapter(getActivity(), helper, 1, layoutParams) {
          @Override
          public int getItemViewType(int position) {
            return 7;
          }

          @Override
          public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeSectionViewHolder(
                inflater.inflate(R.layout.vlayout_noopsyche_robot, parent, false));
          }

          @Override
          public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
            // When Q() is true the tap requests service info; otherwise it passes "LOGIN_BACK" to
            // g.
            holder.itemView.setOnClickListener(
                v -> {
                  if (TabHomeFragment.this.Q()) {
                    requestRobotChat();
                  } else {
                    TabHomeFragment.this.g("LOGIN_BACK");
                  }
                });
          }
        });
  }

  /**
   * 加载用户图像
   */
  private void loadUserAvatar() {
    // Runs on every onResume, so an avatar changed elsewhere shows on return; with Q() false or an
    // empty URL the current image is left in place.
    if (Q()) {
      String userAvatar = UserUtils.getAvatar();
      if (!TextUtils.isEmpty(userAvatar)) {
        GlideArms.with(getContext()).load(userAvatar).placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang)
            .into(ivHomeMy);
      }
    }
  }

  @Override
  public void P() {
    requestUserStatus();
    i_4.post(delayedRefresh);
  }

  @Override
  public void N() {
    i_4.removeCallbacksAndMessages(null);
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void I() {
    // Makes the status bar transparent with dark icons and uses vwTopBar as the title bar, so the
    // header sits below the status bar.
    ImmersionBar.with(getActivity()).transparentStatusBar().titleBar(vwTopBar, true).statusBarDarkFont(true, 0.3F).init();
  }

  public boolean onBackPressed() {
    // Returns true only when the video manager left fullscreen mode, letting the caller keep back
    // handling for everything else.
    if (GSYVideoManager.backFromWindowFull(getActivity())) {
      return true;
    }
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Video playback is tied to the fragment lifecycle: paused in onPause, resumed in onResume,
    // released here.
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onPause() {
    super.onPause();
    GSYVideoManager.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    GSYVideoManager.onResume();
    loadUserAvatar();
  }

  /**
   * The position is passed through the presenter so the success callback knows which row to
   * update.
   */
  private void requestLikeIntelligence(String informationId, int position) {
    curriculumPresenter.updateProgress(StringMapper.a("informationId", informationId).toString(), position);
  }

  private void requestJumpLikeIntelligence(String informationId, int position) {
    curriculumPresenter.markLessonDone(StringMapper.a("informationId", informationId).toString(), position);
  }

  /**
   * Schedules REFRESH_WHAT 30 000 ms later; a(Message) handles it and posts this runnable again,
   * forming a loop that only N() stops.
   */
  private Runnable delayedRefresh = () -> i_4.sendEmptyMessageDelayed(REFRESH_WHAT, 30000L);

  /**
   * 定时刷新热门直播
   */
  @Override
  public boolean a(Message msg) {
    // On the refresh message the hot lives are requested and the next tick is scheduled; every
    // message, this one included, still goes to super.a.
    if (msg.what == REFRESH_WHAT) {
      requestUserStatus();
      i_4.post(delayedRefresh);
    }
    return super.a(msg);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // The Dagger component injects this fragment; the curriculum and user presenters are built
    // directly with this fragment as their view, using services obtained from the app component.
    CurriculumComponent.builder()
        .appComponent(appComponent)
        .homeFragmentModule(new HomeFragmentModule(this))
        .build()
        .inject(this);
    curriculumPresenter = new CurriculumPresenter(new CurriculumModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()).j()), this,
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).g());
    userPresenter = new UserPresenter(new UserModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).j()), this,
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).g());
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                       @Nullable Bundle savedInstanceState) {
    // A view can have only one parent, so a reused rootView is removed from its old parent before
    // being returned for a new container.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_tab_home, container, false);
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    return rootView;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The retry callback shows the loading state and reloads every section.
    h = a(rvMainContent, v -> {
      h.showCallback(LoadingCallback.class);
      refreshAllData();
    });
    initRecyclerView();
    refreshMessageBadge();
    likedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_zan);
    likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
    unlikedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_zan_n);
    unlikedDrawable.setBounds(0, 0, unlikedDrawable.getMinimumWidth(), unlikedDrawable.getMinimumHeight());
    // Order matters: the drawables must exist before rows bind, and the sections must exist before
    // refreshAllData can deliver replies that notify them.
    initBannerAdapter();
    refreshAllData();
    // Success is shown right away, without waiting for any reply; sections fill in as their data
    // arrives.
    h.showSuccess();
    // Each header click is throttled to the first tap in 500 ms and the subscription ends with the
    // fragment's lifecycle, so a double tap opens one page.
    RxView.clicks(llHeaderUser).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
        .subscribe(o -> f("/user/myInfo"));
    RxView.clicks(llStockEdit).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
        .subscribe(o -> f("/search/details"));
    RxView.clicks(ivUserMessage).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
        .subscribe(o -> f("/user/messagePage"));
    srLayoutRefresh.setOnRefreshListener(
        (OnRefreshListener) refreshLayout -> {
          refreshAllData();
          // The refresh indicator closes after 600 ms whether or not the replies have arrived.
          refreshLayout.finishRefresh(600);
        });
    rvMainContent.addOnScrollListener(pageChangeListener);
  }

  @Override
  public void setData(@Nullable Object data) {}

  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * Three different message events on the main thread all redraw the badge from the stored count.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUIMessagePush(UIPushMessage eventUIMessagePush) {
    refreshMessageBadge();
  }

  /**
   * With no threadMode, EventBus calls this on the posting thread, and the requests start from
   * there.
   */
  @Subscribe
  public void onEventLoginSuccess(EventLoginSuccess eventLoginSuccess) {
    refreshAllData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventNotMessage(EventNotReadMessage eventNotRead) {
    if (eventNotRead != null) {
      refreshMessageBadge();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventUIMessagePush(UIMessagePush eventUIMessagePush) {
    refreshMessageBadge();
  }

  @Subscribe
  public void onEventIntelligence(EventIntelligence eventIntelligence) {
    // Only type 2 events are handled; without Q() passing, the event opens login through g instead
    // of sending a request.
    if (eventIntelligence != null && eventIntelligence.getmType() == 2) {
      if (Q()) {
        if (eventIntelligence.isJump()) {
          requestJumpLikeIntelligence(eventIntelligence.getmIntelligenceId(), eventIntelligence.getPosition());
        } else {
          requestLikeIntelligence(eventIntelligence.getmIntelligenceId(), eventIntelligence.getPosition());
        }
      } else {
        g("LOGIN_BACK");
      }
    }
  }

  @Subscribe
  public void onEventJumpNotyfiChange(EventJumpNotyfiChange event) {
    // Returns at once when the event has no id or there are no items.
    if (event != null && !TextUtils.isEmpty(event.getJumpId()) && ListUtils.isNotEmpty(intelligences)) {
      // Finds the first item whose id matches on a new thread and returns -1 when none does; the
      // result comes back on the main thread.
      Observable.just(intelligences)
          .flatMap(
              uiIntelligences -> {
                for (int i = 0; i < uiIntelligences.size(); i++) {
                  UIIntelligence uiIntelligence = uiIntelligences.get(i);
                  if (uiIntelligence != null
                      && !TextUtils.isEmpty(uiIntelligence.getId())
                      && uiIntelligence.getId().equals(event.getJumpId())) {
                    return Observable.just(i);
                  }
                }
                return Observable.just(-1);
              })
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              position -> {
                // The list may have been replaced while the search ran, so the index and the id
                // are checked again before touching the item.
                if (-1 == position || intelligences == null || position >= intelligences.size()) {
                  return;
                }
                UIIntelligence uiIntelligence = intelligences.get(position);
                if (uiIntelligence == null || !event.getJumpId().equals(uiIntelligence.getId())) {
                  return;
                }
                // Toggles the like state: "1" becomes "0" with one fewer like, never below 0, and
                // any other non-empty value becomes "1" with one more; for example likeNum 0 with
                // "1" gives "0" and 0. Items with an empty flag are left alone.
                if (!TextUtils.isEmpty(uiIntelligence.getIsLike())) {
                  if (!uiIntelligence.getIsLike().equals("1")) {
                    uiIntelligence.setIsLike("1");
                    uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() + 1);
                    intelligenceAdapter.notifyItemChanged(position);
                  } else {
                    uiIntelligence.setIsLike("0");
                    uiIntelligence.setLikeNum(
                        uiIntelligence.getLikeNum() > 0 ? uiIntelligence.getLikeNum() - 1 : uiIntelligence.getLikeNum());
                    intelligenceAdapter.notifyItemChanged(position);
                  }
                }
              });
    }
  }

  /**
   * getActivity() must be a BaseActivity for all these error handlers, because the cast throws otherwise.
   */
  @Override
  public void onCancelLikeError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  /**
   * Like the other failure callbacks, this changes no item data, so the row keeps the state it
   * showed before the tap.
   */
  @Override
  public void onLikeError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }


  @Override
  public void onHotTopicsError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  @Override
  public void onIntelligenceListError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  /**
   * Failure leaves the old hot-live list in place; the 30-second cycle keeps running and requests
   * again on its next tick.
   */
  @Override
  public void onHotLivesError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  @Override
  public void onServiceInfoError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  @Override
  public void onHomeBannersError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  @Override
  public void onHomeIconsError(com.jess.arms.http.e_2 errorMsg) {
    ((BaseActivity) getActivity()).b(errorMsg.b(), 3);
  }

  @Override
  public void onHotLives(BasePage<List<UIHotLive>> records) {
    // The nested list receives the new data when the section rebinds, through setNewData.
    hotLives = records.getRecords();
    hotLiveAdapter.notifyDataSetChanged();
  }

  @Override
  public void onHomeBanners(List<UIHomeBannerEntity> list) {
    banners = list;
    bannerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onHomeIcons(List<UIHomeIconEntity> list) {
    // Changing between an empty and a non-empty list changes the section's row count between 0 and
    // 1, so the whole section is notified.
    icons = list;
    iconAdapter.notifyDataSetChanged();
  }

  @Override
  public void onIntelligenceList(BasePage<List<UIIntelligence>> data) {
    // The footer is notified as well, because its single row depends on whether the list is empty.
    intelligences = data.getRecords();
    lookMoreAdapter.notifyDataSetChanged();
    intelligenceAdapter.notifyDataSetChanged();
  }

  @Override
  public void onHotTopics(BasePage<List<UITopic>> data) {
    topics = data.getRecords();
    hotTalkAdapter.notifyDataSetChanged();
  }

  @Override
  public void onLikeSuccess(int position) {
    ((BaseActivity) getActivity()).b(getString(R.string.jump_it_ok), 2);
    // Assumes the list still holds the item at the returned position. When the tapped holder is
    // still pending for that position, only its label is redrawn, e.g. a tap on row 3 with 12
    // likes writes 13 straight into it; otherwise the row is rebound.
    UIIntelligence uiIntelligence = intelligences.get(position);
    uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() + 1);
    uiIntelligence.setIsLike("1");
    if (pendingLikeHolder != null && pendingLikePosition == position) {
      TextView tvJumpCount = pendingLikeHolder.itemView.findViewById(R.id.tv_jump_user);
      setLikeText(tvJumpCount, uiIntelligence.getLikeNum(), true);
      pendingLikeHolder = null;
    } else {
      intelligenceAdapter.notifyItemChanged(position);
    }
  }

  @Override
  public void onCancelLikeSuccess(int position) {
    ((BaseActivity) getActivity()).b(getString(R.string.jump_it_cancel), 2);
    // Counts stop at 0; the label update follows the same pending-holder rule as onLikeSuccess.
    UIIntelligence uiIntelligence = intelligences.get(position);
    uiIntelligence.setLikeNum(
        uiIntelligence.getLikeNum() > 0 ? uiIntelligence.getLikeNum() - 1 : uiIntelligence.getLikeNum());
    uiIntelligence.setIsLike("0");
    if (pendingLikeHolder != null && pendingLikePosition == position) {
      TextView tvJumpCount = pendingLikeHolder.itemView.findViewById(R.id.tv_jump_user);
      setLikeText(tvJumpCount, uiIntelligence.getLikeNum(), false);
      pendingLikeHolder = null;
    } else {
      intelligenceAdapter.notifyItemChanged(position);
    }
  }

  @Override
  public void onServiceInfo(UIServiceInfo uiServiceInfo) {
    // A null reply is ignored; otherwise the info is saved before the chat starts.
    if (uiServiceInfo != null) {
      userPresenter.saveServiceInfo(uiServiceInfo);
      startServiceChat(uiServiceInfo);
    }
  }

  private void startServiceChat(UIServiceInfo uiServiceInfo) {
    // An empty customer id shows a dialog with two buttons; both call M(), and the first also runs
    // the external-storage permission request with an empty success action. A non-empty id opens
    // the chat route.
    if (TextUtils.isEmpty(uiServiceInfo.getCustomerRongId())) {
      // 客服不在线
      ((BaseActivity) getActivity())
          .a(
              getString(R.string.user_not_service),
              (dialog, which) -> {
                ((BaseActivity) getActivity()).M();
                PermissionUtil.externalStorage(
                    () -> {
                    },
                    new RxPermissions(getActivity()),
                    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).g());
              },
              ((dialog, which) -> ((BaseActivity) getActivity()).M()));
    } else {
      f("/message/talkDetail");
    }
  }

  public void setLikeText(TextView textView, int news, boolean isJump) {
    // The leading space is the slot for the icon span covering index 0 to 1; for 13 likes the text
    // is " 13赞" with the icon drawn in place of the space, and the color and drawable follow
    // isJump.
    SpannableStringBuilder sp = new SpannableStringBuilder(" " + news + "赞");
    if (isJump) {
      textView.setTextColor(ContextCompat.getColor(d_4, R.color.tab_select_text_color));
      com.qmuiteam.qmui.span.QMUIMarginImageSpan likedSpan =
          new com.qmuiteam.qmui.span.QMUIMarginImageSpan(likedDrawable, -100, 0, DensityUtil.dp2px(d_4, 2.0F));
      sp.setSpan(likedSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      textView.setTextColor(ContextCompat.getColor(d_4, R.color.gray_a));
      com.qmuiteam.qmui.span.QMUIMarginImageSpan unlikedSpan =
          new com.qmuiteam.qmui.span.QMUIMarginImageSpan(unlikedDrawable, -100, 0, DensityUtil.dp2px(d_4, 2.0F));
      sp.setSpan(unlikedSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    textView.setText(sp);
  }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDataCleared() {
        CurriculumContract.CurriculumView.super.onDataCleared();
        UserContract.UserView.super.onDataCleared();
    }

    @Override
    public void onDataLoaded() {
        CurriculumContract.CurriculumView.super.onDataLoaded();
        UserContract.UserView.super.onDataLoaded();
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    /**
     * Distinct from onIntelligenceList, which stores the list; this one only runs both interfaces'
     * defaults.
     */
    @Override
    public void onIntelligenceListLoaded(com.jess.arms.base.BasePage<java.util.List<com.rentetia.fortune.mvp.model.entity.UIIntelligence>> arg0) {
        CurriculumContract.CurriculumView.super.onIntelligenceListLoaded(arg0);
        UserContract.UserView.super.onIntelligenceListLoaded(arg0);
    }

    @Override
    public void onLiveMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onLiveMessageError(arg0);
        UserContract.UserView.super.onLiveMessageError(arg0);
    }

    @Override
    public void onMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onMessageError(arg0);
        UserContract.UserView.super.onMessageError(arg0);
    }

    @Override
    public void onQueryError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onQueryError(arg0);
        UserContract.UserView.super.onQueryError(arg0);
    }

    @Override
    public void onRateError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onRateError(arg0);
        UserContract.UserView.super.onRateError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void onUpdateError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onUpdateError(arg0);
        UserContract.UserView.super.onUpdateError(arg0);
    }

    @Override
    public void showBanners(java.util.List<com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity> arg0) {
        CurriculumContract.CurriculumView.super.showBanners(arg0);
        UserContract.UserView.super.showBanners(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }

    /**
     * These two callbacks combine the curriculum view's default with the live home view's default,
     * running the curriculum one first.
     */
    @Override
    public void showLoadError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.showLoadError(arg0);
        HomeContract.LiveHomeView.super.showLoadError(arg0);
    }

    @Override
    public void showRequestError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.showRequestError(arg0);
        HomeContract.LiveHomeView.super.showRequestError(arg0);
    }
}
