/*
 * Builds a live-video channel screen from a top image carousel, a paged grid of channel icons, a
 * horizontal strip of scheduled broadcasts with one detail card, and a tabbed pager of
 * per-category live lists. onHttpData fires four view-model requests, and createObserver routes
 * each result into a show method that either fills an adapter or hides its section. When the
 * banner or icon request fails, locally cached lists are used instead. The broadcast shown in the
 * detail card is stored as the tag of llLivePlan, and the reservation click and every subscription
 * observer read and change that same object. The plan list is fetched again on resume, on becoming
 * visible, and on pay-success or refresh events.
 */
package com.rentetia.fortune.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.event.EventPaySuccess
import com.example.marketmain.entity.event.EventRefLive
import com.example.marketmain.util.BannerGlideImageLoader
import com.example.marketmain.util.ClickShakeUtil
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator
import com.example.marketmain.widget.rec.PagerGridLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.LiveBarItemAdapterNew
import com.rentetia.fortune.adapter.OtherCategoryAdapter
import com.rentetia.fortune.adapter.VideoLivePlanListAdapter
import com.rentetia.fortune.databinding.FragmentVideoLiveBinding
import com.rentetia.fortune.fragment.videolive.LiveListTemplateFragment
import com.rentetia.fortune.model.VideoLiveModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.fortune.util.LocalHttpDataUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.util.TablayoutUtil
import com.rentetia.fortune.view.banner.BannerUtils
import com.rentetia.fortune.view.banner.ScalePagerTransformer
import com.rentetia.fortune.view.dialog.LiveOrderHintDialog
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.LiveCategoryListResult
import com.rentetia.lib.bean.LivePlanListResult
import com.rentetia.lib.net.LoginUserModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoLiveFragment : BaseVmVbFragment<VideoLiveModel, FragmentVideoLiveBinding>() {

    private val mLiveCategoryAdapter = OtherCategoryAdapter()
    private val mVideoLivePlanListAdapter = VideoLivePlanListAdapter()

    /**
     * Pages of the category pager, in tab order. The list is rebuilt from map each time a
     * non-empty category list arrives, so its order always matches mTitles.
     */
    private val mFragments: MutableList<LiveListTemplateFragment> = ArrayList()
    /**
     * These starting titles are cleared and replaced by the category names in
     * showLiveCategoryListHttpData. They only last until the first non-empty category response.
     */
    private val mTitles: ArrayList<String> = arrayListOf("首席", "公开课", "私密课", "软件教学")
    /**
     * Caches page fragments by category id, so a repeated refresh reuses the existing instance for
     * an id instead of creating a new one. Entries are never removed here.
     */
    private val map = HashMap<Int, LiveListTemplateFragment>()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this::onClick)
        // Sizes and configures the carousel before any data exists. Images and the click handler
        // are attached later, in showTopBannerHttpData.
        startBanner(mViewBind.topBanner, mViewBind.ciTopBanner)//频道广告banner

        initLiveDetailView()//直播详情View

        val classicsHeader = ClassicsHeader(requireContext())
        classicsHeader.setPrimaryColorId(R.color.transparent)
        classicsHeader.setBackgroundResource(R.color.transparent)
        classicsHeader.setAccentColorId(R.color.navigation_home_color_srl_txt_red)
        mViewBind.srlVideoLive.setRefreshHeader(classicsHeader)
        mViewBind.srlVideoLive.setEnableLoadMore(false)
        // A pull-to-refresh reissues all four requests. finishRefresh(500) closes the header after
        // the delay whether or not the responses have arrived.
        mViewBind.srlVideoLive.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // This refresh path is the only call site of onHttpData shown here.
                onHttpData()
                mViewBind.srlVideoLive.finishRefresh(500)
            }
        })

        initLivePlanAdapter()
        initIconAdapter()
    }

    private fun initLivePlanAdapter() {
        mViewBind.layoutPlan.rvLivePlan.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mViewBind.layoutPlan.rvLivePlan.adapter = mVideoLivePlanListAdapter
        // Plan taps share onItemClick with the icon grid, which tells the two apart by adapter
        // identity.
        mVideoLivePlanListAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun initIconAdapter() {
        // showIconListHttpData counts indicator dots assuming four icons per page, so the dot
        // count only matches the pages if this manager also lays out four per page.
        val mLayoutManager = PagerGridLayoutManager(1, 4, 0)
        mLayoutManager.setReverseLayout(false)
        mLayoutManager.setMillisecondPreInch(100F)
        mLayoutManager.setMaxScrollOnFlingDuration(500)
        mLayoutManager.setPagerChangedListener(object :
            PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                // The current page index moves the dot highlight. Dots themselves are created only
                // in showIconListHttpData.
                mViewBind.layoutIcon.ciCategoryIndicator.animatePageSelected(currentPagerIndex)//圆点指示器选中偏移
            }

            // Left empty because the dot count is derived from the list size when data arrives.
            override fun onPagerCountChanged(pagerCount: Int) {}
        })
        mViewBind.layoutIcon.rvCategory.layoutManager = mLayoutManager

        mViewBind.layoutIcon.rvCategory.adapter = mLiveCategoryAdapter
        mLiveCategoryAdapter.setOnItemClickListener(this::onItemClick)
    }

    private fun startBanner(bannerView: Banner, ciView: BaseCircleIndicator) {
        val width = DensityUtil.screenWidth
        mViewBind.flTopBanner.layoutParams.width = width
        // Height is (width - 100) / 2.39, truncated. For a 1080 px screen that is 980 / 2.39 ≈
        // 410.04, giving 410 px.
        mViewBind.flTopBanner.layoutParams.height = ((width - 100) / 2.39).toInt()
        bannerView.isAutoPlay(true)//轮播
        bannerView.setImageLoader(BannerGlideImageLoader(R.layout.banner_video_live_top))//图片加载
        bannerView.setDelayTime(5000)//轮播时间间隔
        bannerView.setBannerStyle(0)
        BannerUtils.setPagerMargin(bannerView, 10, 50, 50)
        bannerView.setPageTransformer(false, ScalePagerTransformer())
        // Keeps the circle indicator in step with the carousel as it auto-plays or is swiped.
        bannerView.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ciView.animatePageSelected(position)
            }
        })
    }

    private fun initLiveDetailView() {
        // Card width is the screen width less 32 dp, and height is width / 2.09. At 1080 px and
        // density 3 that gives 1080 - 96 = 984 px wide and 470 px high.
        val width = (DensityUtil.screenWidth - DensityUtil.dip2px(requireContext(), 32f))
        val height = (width / 2.09).toInt()
        mViewBind.layoutPlan.ivLiveImg.layoutParams.width = width
        mViewBind.layoutPlan.ivLiveImg.layoutParams.height = height

        // The empty-state placeholder gets the same size as the cover image, so the section keeps
        // its height when switching between the two.
        mViewBind.layoutPlan.llLivePlanNull.layoutParams.width = width
        mViewBind.layoutPlan.llLivePlanNull.layoutParams.height = height
    }

    override fun createObserver() {
        with(mViewModel) {
            // On success the fresh list is shown and also cached under its key. On failure the
            // cached list is shown, which may itself be null or empty and then hides the carousel.
            mBannerEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    showTopBannerHttpData(it.data as MutableList<BannerResultBean.DataDTO>)//请求网络数据
                    LocalHttpDataUtil.cacheData(
                        "CACHE_LIVE_TOP_BANNER",
                        it.data
                    )//存本地
                } else {
                    showTopBannerHttpData(LocalHttpDataUtil.getLiveTopBannerData())//获取本地配置
                }
            }
            // Same pattern as the banner: show and cache on success, fall back to the locally
            // stored icon list on failure.
            mIconListEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    showIconListHttpData(it.data as MutableList<BannerResultBean.DataDTO>)//请求网络数据
                    LocalHttpDataUtil.cacheData(
                        "CACHE_LIVE_ICON_LIST",
                        it.data
                    )//存本地
                } else {
                    showIconListHttpData(LocalHttpDataUtil.getLiveIconListData())//获取本地
                }
            }
            mLivePlanListEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    // A failed request passes null, which shows the empty-plan placeholder.
                    showLivePlanListHttpData(it.data)
                } else {
                    showLivePlanListHttpData(null)
                }
            }
            // First step of a two-step reservation. Success marks the carousel item subStateOne =
            // 1 and redraws both the row and the card. If subState is not yet 1, a dialog then
            // offers subLiveRoom for the same id, whose result arrives in mSubLiveRoomEntityState.
            mSubLiveEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    // The item changed is whichever plan the card shows when the response arrives,
                    // because it is read from the tag at that moment.
                    val tag = mViewBind.layoutPlan.llLivePlan.tag
                    if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                        val item = tag
                        item.subStateOne = 1
                        mVideoLivePlanListAdapter.refreshData(item)
                        showLivePlanDetail(item)
                        if (item.subState != 1) {
                            val dialog = LiveOrderHintDialog(requireContext())
                            dialog.setHint(true)
                            dialog.setRightButtonClick {
                                mViewModel.subLiveRoom(item.id.toInt())
                            }
                            dialog.show()
                        }
                    }
                } else {
                    showMessage(it.errorMsg, 3)
                }
            }
            // Second step of reservation: sets subState = 1 on the tagged item and redraws. No
            // further dialog follows.
            mSubLiveRoomEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    val tag = mViewBind.layoutPlan.llLivePlan.tag
                    if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                        val item = tag
                        item.subState = 1
                        mVideoLivePlanListAdapter.refreshData(item)
                        showLivePlanDetail(item)
                    }
                } else {
                    showMessage(it.errorMsg, 3)
                }
            }
            // Mirror of the reservation chain. Success clears subStateOne, and if subState is
            // still 1 a dialog offers cancelSubLiveRoom for the same id.
            mCancelSubLiveEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    val tag = mViewBind.layoutPlan.llLivePlan.tag
                    if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                        val item = tag
                        item.subStateOne = 0
                        mVideoLivePlanListAdapter.refreshData(item)
                        showLivePlanDetail(item)
                        if (item.subState == 1) {
                            val dialog = LiveOrderHintDialog(requireContext())
                            dialog.setHint(false)
                            dialog.setRightButtonClick {
                                mViewModel.cancelSubLiveRoom(item.id.toInt())
                            }
                            dialog.show()
                        }
                    }
                } else {
                    showMessage(it.errorMsg, 3)
                }
            }
            // Final cancel step: subState returns to 0 and the row and card are redrawn.
            mCancelSubLiveRoomEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    val tag = mViewBind.layoutPlan.llLivePlan.tag
                    if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                        val item = tag
                        item.subState = 0
                        mVideoLivePlanListAdapter.refreshData(item)
                        showLivePlanDetail(item)
                    }
                } else {
                    showMessage(it.errorMsg, 3)
                }
            }
            // Result of getProductPermission, triggered when a user reserves a plan they have not
            // bought. Only success is handled. lockType 2 opens the dialog in mode 0 when qrCode
            // is null or empty and mode 1 otherwise. lockType 3 opens the web page with
            // parameter.url when parameter is non-null. Any other lockType does nothing. data!!
            // throws if a success carries null data.
            productVersionBuyState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    val dto = it.data!!
                    val lockType = dto.lockType.toInt()
                    if (lockType == 2) {//扫码咨询
                        val length = dto.qrCode?.length ?: 0
                        if (length == 0) {//客服微信（小微二维码）
                            showCostemerDialog(0, dto)
                        } else {//客服二维码
                            showCostemerDialog(1, dto)
                        }
                    } else if (lockType == 3) {//跳转web
                        if (dto.parameter != null) {//跳转web
                            skipActivityPage(
                                "/web/page",
                                "key_type",
                                "1015",
                                "key_url",
                                dto.parameter.url
                            )
                        }
                    }
                }
            }

            mLiveCategoryEntityState.observe(this@VideoLiveFragment) {
                if (it.isSuccess) {
                    // Null data and a failure both lead to the same branch, which leaves the pager
                    // unchanged.
                    showLiveCategoryListHttpData(it.data?.toMutableList())
                } else {
                    showLiveCategoryListHttpData(null)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Tapping the card opens the broadcast screen for the tagged plan's broadcastId. Before
        // any plan has been shown there is no tag, and the tap does nothing.
        if (v == mViewBind.layoutPlan.llLivePlan) {
            val tag = mViewBind.layoutPlan.llLivePlan.tag
            if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                val dto = tag
                ARouter.getInstance()
                    .build("/fortune/activity/VideoLiveActivityNew")
                    .withInt("id", dto.broadcastId)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(requireContext())
            }
        } else if (v == mViewBind.layoutPlan.tvLiveOrder) {
            // Reserving requires login. A logged-out tap only opens the login screen, and the tap
            // must be repeated afterwards.
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity)
            } else {
                val tag = mViewBind.layoutPlan.llLivePlan.tag
                if (tag is LivePlanListResult.PageDTO.RecordsDTO) {
                    val item = tag
                    // With subStateOne == 1 the tap cancels the reservation. Otherwise an item
                    // with isBuy == 1 is reserved directly. A null or any other isBuy first asks
                    // for product permission.
                    if (item.subStateOne != 1) {
                        if (item.isBuy == null || item.isBuy != 1) {
                            mViewModel.getProductPermission(
                                item.broadcastId,
                                item.productCategoryId
                            )
                        } else {
                            mViewModel.subLive(item.id.toInt())
                        }
                    } else {
                        mViewModel.cancelSubLive(item.id.toInt())
                    }
                }
            }
        } else if (v == mViewBind.ivMore) {//更多直播
            ARouter.getInstance()
                .build("/fortune/activity/VideoLiveListActivity")
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(activity)
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops repeated taps on the same view that ClickShakeUtil treats as invalid, before any
        // adapter is touched.
        if (ClickShakeUtil.isInvalidClick(view)) return
        if (adapter == mLiveCategoryAdapter) {
            // The icon grid holds BannerResultBean.DataDTO items, the same type passed to
            // showIconListHttpData.
            val item = mLiveCategoryAdapter.getItem(position) as BannerResultBean.DataDTO
            HomeChannelJumpUtil.homeChaneljump(activity, item)
        } else if (adapter == mVideoLivePlanListAdapter) {
            val item = mVideoLivePlanListAdapter.getItem(position)
            // A manual tap highlights the row and updates the card but does not scroll the strip,
            // unlike selectPlanItem.
            mVideoLivePlanListAdapter.setCheckedByPosition(position)//选中颜色
            showLivePlanDetail(item)
        }
    }

    override fun onHttpData() {
        super.onHttpData()
        // Only the icon adapter is emptied before the requests. The other sections keep their
        // content until their responses replace it.
        mLiveCategoryAdapter.setNewInstance(null)
        mViewModel.getBannerData()
        mViewModel.getIconHttp()
        mViewModel.getLivePlanList()
        mViewModel.getLiveCategoryList()//获取频道直播列表
    }

    override fun onResume() {
        super.onResume()
        // Skipped while isBaseFirst is true. Afterwards the plan list is requested again each
        // time the fragment resumes.
        if (!isBaseFirst) mViewModel.getLivePlanList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again refetches the plan list, under the same isBaseFirst condition as
        // onResume.
        if (!hidden && !isBaseFirst) mViewModel.getLivePlanList()
    }

    /**
     * Delivered on the main thread. Both event types only refetch the plan list, so a payment or
     * live change refreshes reservation and buy states.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventPaySuccess?) {
        mViewModel.getLivePlanList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventRefLive?) {
        mViewModel.getLivePlanList()
    }

    override fun lazyLoadData() {
    }

    private fun showTopBannerHttpData(data: MutableList<BannerResultBean.DataDTO>?) {
        // Null and empty lists both hide the whole banner container rather than showing an empty
        // carousel.
        if (data != null && data.isNotEmpty()) {
            mViewBind.topBanner.setImages(data)//加载图片
            mViewBind.topBanner.setOnBannerListener {
                // The click index maps into the list captured here, so it stays tied to the images
                // passed to setImages.
                HomeChannelJumpUtil.homeChaneljump(requireActivity(), data[it])
            }
            mViewBind.topBanner.start()
            mViewBind.flTopBanner.visibility = View.VISIBLE
            // With exactly one image the indicator is hidden and the early return skips creating
            // dots. With two or more, one dot is created per image, starting at 0.
            mViewBind.ciTopBanner.visibility = if (data.size == 1) View.GONE else View.VISIBLE
            if (data.size == 1) return
            mViewBind.ciTopBanner.createIndicators(data.size, 0)//圆点指示器
        } else {
            mViewBind.flTopBanner.visibility = View.GONE
        }
    }

    private fun showIconListHttpData(dtoList: MutableList<BannerResultBean.DataDTO>?) {
        if (dtoList != null && dtoList.isNotEmpty()) {
            mLiveCategoryAdapter.setNewInstance(dtoList)
            mViewBind.layoutIcon.llCategory.visibility = View.VISIBLE

            // Pages are the size divided by 4, rounded up. For example, 9 icons give 9 / 4 = 2
            // with remainder 1, so 3 pages. Exactly 4 icons give 1 page, and the return skips
            // creating dots without changing the indicator's visibility.
            val remainder = dtoList.size % 4
            var pageCount = dtoList.size / 4
            if (remainder != 0) pageCount += 1
            if (pageCount == 1) return
            mViewBind.layoutIcon.ciCategoryIndicator.createIndicators(pageCount, 0)//圆点指示器
        } else {
            mViewBind.layoutIcon.llCategory.visibility = View.GONE
        }
    }

    private fun showLivePlanListHttpData(data: LivePlanListResult.DataDTO?) {//直播计划列表
        // A null result, a null records list, or an empty records list all show the placeholder
        // instead of the strip.
        if (data != null && data.pageDto.records != null && data.pageDto.records.isNotEmpty()) {
            mViewBind.layoutPlan.llLivePlan.visibility = View.VISIBLE
            mViewBind.layoutPlan.llLivePlanNull.visibility = View.GONE
            mVideoLivePlanListAdapter.setNewInstance(data.pageDto.records)//添加数据
            // select the first item with playState 1 or 2, otherwise the last one
            var indexPlay = mVideoLivePlanListAdapter.data.size - 1
            for ((index, item) in mVideoLivePlanListAdapter.data.withIndex()) {
                if (item.playState == 1 || item.playState == 2) {
                    indexPlay = index
                    break
                }
            }
            // The index is always valid here because the list was checked to be non-empty.
            val itemPlay = mVideoLivePlanListAdapter.data[indexPlay]
            // Highlights and scrolls to the chosen row, then fills the card, which also sets the
            // tag that clicks and observers use.
            selectPlanItem(indexPlay)
            showLivePlanDetail(itemPlay)
        } else {
            mViewBind.layoutPlan.llLivePlan.visibility = View.GONE
            mViewBind.layoutPlan.llLivePlanNull.visibility = View.VISIBLE
        }
    }

    private fun selectPlanItem(position: Int) {
        mVideoLivePlanListAdapter.setCheckedByPosition(position)//选中颜色
        // Deferred with post so the scroll runs after the RecyclerView has laid out the new data.
        // Offset 0 aligns the row with the strip's start.
        mViewBind.layoutPlan.rvLivePlan.post {//滑动到指定position
            val layoutManager = mViewBind.layoutPlan.rvLivePlan.layoutManager
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    private fun showLivePlanDetail(item: LivePlanListResult.PageDTO.RecordsDTO) {
        Glide.with(requireContext())
            .load(item.img)
            .placeholder(R.drawable.bg_item_list_holder)
            .into(mViewBind.layoutPlan.ivLiveImg)//封面
        mViewBind.layoutPlan.tvLiveTitle.text = item.title
        // The reserve button appears only for playState 2. Its text and colours then follow
        // subStateOne, with 1 meaning already reserved.
        if (item.playState == null || item.playState != 2) {
            mViewBind.layoutPlan.tvLiveOrder.visibility = View.GONE
        } else {//订阅状态
            mViewBind.layoutPlan.tvLiveOrder.visibility = View.VISIBLE//预约状态
            if (item.subStateOne == 1) {
                mViewBind.layoutPlan.tvLiveOrder.text = "已预约"
                mViewBind.layoutPlan.tvLiveOrder.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.navigation_home_color_live_item_txt_order_cancel)
                )
                mViewBind.layoutPlan.tvLiveOrder.setBackgroundResource(R.color.navigation_home_color_live_item_bg_order_cancel)
            } else {
                mViewBind.layoutPlan.tvLiveOrder.text = "预约观看"
                mViewBind.layoutPlan.tvLiveOrder.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.navigation_home_color_live_item_txt_order)
                )
                mViewBind.layoutPlan.tvLiveOrder.setBackgroundResource(R.color.navigation_home_color_live_item_bg_order)
            }
        }
        // Set last, so the tag always holds the item the card was just drawn for. Reservation
        // clicks and subscription results all act on this object.
        mViewBind.layoutPlan.llLivePlan.tag = item
    }

    private fun showLiveCategoryListHttpData(data: MutableList<LiveCategoryListResult.DataDTO>?) {//直播列表数据
        // Null or empty data leaves the existing tabs and pages as they are.
        if (!data.isNullOrEmpty()) {
            mFragments.clear()
            mTitles.clear()
            for (dto in data) {
                mTitles.add(dto.name)
                // Looks up a cached page for the category id and creates one only for ids not seen
                // before, using the id string for both arguments.
                var fragment = map[dto.id]
                if (null == fragment) {
                    fragment =
                        LiveListTemplateFragment.newInstance(
                            dto.id.toString(),
                            dto.id.toString()
                        )//直播列表
                    map[dto.id] = fragment
                }
                mFragments.add(fragment)
            }
            val channelAdapter = LiveBarItemAdapterNew(childFragmentManager, mFragments)
            // The offscreen limit equals the page count, so every category page is kept alive once
            // created.
            mViewBind.vpVideoLive.setOffscreenPageLimit(mFragments.size)//预加载剩下页面
            mViewBind.vpVideoLive.adapter = channelAdapter
            // Titles and pages were filled in the same loop, so tab i always names page i.
            mViewBind.tlFragment.setViewPager(mViewBind.vpVideoLive, mTitles.toTypedArray())
            // Each rebuild returns to the first tab, and its title gets the selected text size.
            mViewBind.tlFragment.currentTab = 0
            mViewBind.tlFragment.notifyDataSetChanged()

            if (mTitles.size > 0) TablayoutUtil.setTextSize(mViewBind.tlFragment, 0)

            // Removing before adding keeps repeated category loads from stacking duplicate
            // listeners.
            mViewBind.vpVideoLive.removeOnPageChangeListener(onPageChangeListener)
            mViewBind.vpVideoLive.addOnPageChangeListener(onPageChangeListener)
        }
    }

    /**
     * The selected page's adapter is redrawn while every other page's adapter cancels its timers,
     * so only the visible list keeps timers running.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            TablayoutUtil.setTextSize(mViewBind.tlFragment, position)
            mFragments.forEachIndexed { index, fragment ->
                if (index == position) {
                    fragment.mAdapter.notifyDataSetChanged()
                } else {
                    fragment.mAdapter.cancelAllTimers()
                }
            }
        }
    }
}
