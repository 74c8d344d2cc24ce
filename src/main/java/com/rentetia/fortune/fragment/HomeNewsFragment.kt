/*
 * Drives a home news screen: a refreshable collapsing header holds two image carousels, a paged
 * grid of channel icons and a short live-text list, and below it sits a tabbed pager of
 * news-category fragments. initView wires the views and onHttpData fires the view-model requests.
 * createObserver routes each result to a show method, and for icons, live text and categories it
 * falls back to locally cached data when a request fails. The category result is kept in
 * newsCategory and rebuilds the bottom tabs through initBottomFragment, which reuses fragments
 * cached by category id. setCloseBtnVisible, driven by the app bar's collapse state, decides
 * whether the outer refresh layout or the inner fragments' refresh is active.
 */
package com.rentetia.fortune.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.entity.event.EventPaySuccess
import com.example.marketmain.util.BannerGlideImageLoader
import com.example.marketmain.util.HomeChannelJumpUtil
import com.example.marketmain.widget.circleIndicator.BaseCircleIndicator
import com.example.marketmain.widget.rec.PagerGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.HomeBarItemAdapterNew
import com.rentetia.fortune.adapter.HomeCategoryAdapter
import com.rentetia.fortune.adapter.HomeTextBanAdapterNew
import com.rentetia.fortune.databinding.FragmentHomeNewsBinding
import com.rentetia.fortune.fragment.home.HomeBaseFragment
import com.rentetia.fortune.fragment.home.News24HourFragment
import com.rentetia.fortune.fragment.home.NewsInternalReferenceFragment
import com.rentetia.fortune.fragment.home.OptionNewsFragment
import com.rentetia.fortune.fragment.home.PlateNewsFragment
import com.rentetia.fortune.fragment.home.ThinkForFragment
import com.rentetia.fortune.model.HomeModel
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.fortune.util.LocalHttpDataUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.view.appbarlayout.AppBarStateChangeListener
import com.rentetia.fortune.view.banner.BannerUtils
import com.rentetia.fortune.view.banner.ScalePagerTransformer
import com.rentetia.fortune.view.behavior.MyBaseBehavior
import com.rentetia.fortune.view.dialog.HomeNewsCategoryDialog
import com.rentetia.lib.bean.BannerResultBean
import com.rentetia.lib.bean.BannerTextResult
import com.rentetia.lib.bean.HomeNewsCategoryResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import java.util.TreeMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 首页快讯
 */
class HomeNewsFragment : BaseVmVbFragment<HomeModel, FragmentHomeNewsBinding>() {
    /**
     * Created on the first edit click and reused afterwards; the edit-success observer dismisses
     * it, so a failed submit leaves it open.
     */
    private var hncd: HomeNewsCategoryDialog? = null
    /**
     * Last category result with a non-empty showList. It supplies the tab titles, the fragment
     * order and the id logged on page selection.
     */
    private var newsCategory:  HomeNewsCategoryResult.DataDTO? = null

    /**
     * Fragments in current tab order, so an index here equals both the pager position and the tab
     * index; initBottomFragment rebuilds it.
     */
    private var mListFragment = mutableListOf<HomeBaseFragment>()
    private val mHomeCategoryAdapter = HomeCategoryAdapter()
    private val mHomeTextBanAdapterNew = HomeTextBanAdapterNew()
    /**
     * Keyed by category id, so a rebuild hands back the same fragment instance for a category that
     * is still shown. Entries are only added, never removed.
     */
    private var  map  = hashMapOf<Int, HomeBaseFragment>()

    // AppBar当前的折叠状态
    private var mCurrentState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    /**
     * Stores the latest collapse state so the behavior callback set in initView can check whether
     * the bar is fully collapsed.
     */
    private var appBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, verticalOffset: Int) {
            LogUtils.i("HOME_APPBAR", "==============STATE = $state")
            mCurrentState = state!!
        }
    }

    override fun useEvent() = true

    override fun showLoading(message: String) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()

        // Both carousels are sized and styled here before any data arrives; their images come
        // later through showBannerHttpData.
        startBanner(mViewBind.topBanner, mViewBind.ciTopBanner)
        startBanner(mViewBind.botBanner, mViewBind.ciBottomBanner)
        mViewBind.setOnClick(this::onClick)

        //2x5 菜单图标布局
        val manager = PagerGridLayoutManager(2, 5, 0)
        manager.setReverseLayout(false) //反转布局排列
        manager.setMillisecondPreInch(100f) //自动渐变滚动速度
        manager.setMaxScrollOnFlingDuration(500) //手动滚动速度
        // Keeps the category dots in step with the grid's current page; the page count itself is
        // set in showIconListHttpData.
        manager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                mViewBind.inCategory.ciCategory.animatePageSelected(currentPagerIndex)
            }

            override fun onPagerCountChanged(pagerCount: Int) {
            }
        })
        mViewBind.inCategory.rvCategory.setLayoutManager(manager)
        mViewBind.inCategory.rvCategory.setAdapter(mHomeCategoryAdapter)
        // Both adapters share onItemClick, which tells them apart by comparing adapter identity.
        mHomeCategoryAdapter.setOnItemClickListener(this::onItemClick)

        //实时文字直播
        mViewBind.inTextlunbo.rvTextBanner.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.inTextlunbo.rvTextBanner.adapter = mHomeTextBanAdapterNew
        mHomeTextBanAdapterNew.setOnItemClickListener(this::onItemClick)

        // The outer layout only refreshes; paging of news happens inside the bottom fragments.
        mViewBind.srlAppHome.setEnableLoadMore(false)
        mViewBind.srlAppHome.setOnMultiListener(object : SimpleMultiListener() {
            //下拉触发事件
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onHttpData()
                // The header closes after 500 ms whether or not the requests have answered yet.
                mViewBind.srlAppHome.finishRefresh(500)
            }
        })

        //下拉刷新头
        val mClassicsHeader = ClassicsHeader(requireContext())
        mClassicsHeader.setPrimaryColorId(R.color.transparent)
        mClassicsHeader.setBackgroundResource(R.color.transparent)
        mClassicsHeader.setAccentColorId(R.color.navigation_home_color_srl_txt_white)
        mViewBind.srlAppHome.setRefreshHeader(mClassicsHeader)

        // Feeds mCurrentState, which the behavior callback below reads.
        mViewBind.appbar.addOnOffsetChangedListener(appBarStateChangeListener)
        val params = mViewBind.appbar.layoutParams as CoordinatorLayout.LayoutParams
        // The cast needs the app bar's layout behavior to be a MyBaseBehavior, or it throws
        // ClassCastException.
        val behavior = params.behavior as MyBaseBehavior
        // If the behavior reports while the bar is fully collapsed, the screen switches to the
        // list-focused mode.
        behavior.setListener {
            if (mCurrentState == AppBarStateChangeListener.State.COLLAPSED) {
                setCloseBtnVisible(View.VISIBLE)
            }
        }
    }

    /**
     * VISIBLE selects list mode: exit button shown, tab padding removed, outer refresh off, each
     * child fragment's refresh on and app bar scrolling locked. Any other value restores header
     * mode with 8dp tab padding and re-expands the bar with animation.
     */
    private fun setCloseBtnVisible(visibility: Int) {
        if (visibility == View.VISIBLE) {
            mViewBind.bottomNewsExit.visibility = View.VISIBLE
            mViewBind.tlFragment.setPadding(0, 0, 0, 0)
            mViewBind.srlAppHome.setEnableRefresh(false)
            mListFragment.forEach {
                it.setEnableRefresh(true)
            }
            val params = mViewBind.appbar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as MyBaseBehavior
            behavior.setNoScroll(true)
        } else {
            mViewBind.bottomNewsExit.visibility = View.GONE
            val padding = DensityUtil.dip2px(requireContext(), 8f)
            mViewBind.tlFragment.setPadding(padding, 0, 0, 0)
            mViewBind.srlAppHome.setEnableRefresh(true)
            mListFragment.forEach {
                it.setEnableRefresh(false)
            }
            val params = mViewBind.appbar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as MyBaseBehavior
            behavior.setNoScroll(false)
            mViewBind.appbar.setExpanded(true, true)
        }

    }


    /**
     * 开启轮播
     */
    private fun startBanner(bannerView: Banner, ciView: BaseCircleIndicator) {
        // Bottom ad: width is the screen minus 32dp and height is width / 5.53. At 1080 px and
        // density 3, 1080 - 96 = 984 and 984 / 5.53 gives 177 px.
        if (bannerView==mViewBind.botBanner) {
            val bannerWidth = DensityUtil.screenWidth - DensityUtil.dip2px(requireContext(), 32f)
            mViewBind.flBotBanner.layoutParams.width = bannerWidth
            mViewBind.flBotBanner.layoutParams.height = (bannerWidth / 5.53).toInt()
        } else if (bannerView==mViewBind.topBanner) {
            val bannerWidth = DensityUtil.screenWidth
            mViewBind.flTopBanner.layoutParams.width = bannerWidth
            mViewBind.flTopBanner.layoutParams.height = ((bannerWidth - 100) / 2.95).toInt()

            // Keeping two pages off screen, with margins and the scale transformer, lets the
            // neighbouring pages show at the sides.
            bannerView.setOffscreenPageLimit(2)
            BannerUtils.setPagerMargin(bannerView, 10, 50, 50)
            bannerView.setPageTransformer(false, ScalePagerTransformer())
        }

        //设置是否为自动轮播
        bannerView.isAutoPlay(true)
        //设置图片加载器
        bannerView.setImageLoader(BannerGlideImageLoader(R.layout.home_top_banner))
        //设置轮播图片间隔时间
        bannerView.setDelayTime(5000)
        //设置轮播样式
        bannerView.setBannerStyle(0)
        //切换页面时同步指示器
        bannerView.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Passes the banner's reported position straight to the dot indicator.
            override fun onPageSelected(position: Int) {
                ciView.animatePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * A category icon jumps through HomeChannelJumpUtil and logs the icon id. A live-text row
     * opens the live route and logs a click.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == mHomeCategoryAdapter) {
            mHomeCategoryAdapter.getItem(position).run {
                HomeChannelJumpUtil.homeChaneljump(activity, this)
                //统计
                val param = AppEventConstant.getHomeEnterIconClick(this.id)
                mViewModel.addAppEventLog("Home_enter_icon_click", param)
            }
        } else if (adapter == mHomeTextBanAdapterNew) { //实时文字直播
            mHomeTextBanAdapterNew.getItem(position).run {
                // broadcastId is converted to Int for the "id" extra, and the route opens with
                // slide transitions.
                ARouter.getInstance()
                    .build("/fortune/TextLivingActivityNew")
                    .withInt("id", this.broadcastId.toInt())
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(requireContext())
                mViewModel.addAppEventLog("Home_textlive_click")
            }
        }

    }

    override fun onClick(view: View) {

        // The exit button returns the screen to header mode.
        if (view == mViewBind.bottomNewsExit) { //关闭底部列表
           setCloseBtnVisible(View.GONE)
        } else if (view == mViewBind.bottomNewsEdit) {
            // Editing categories needs a login; without one the login screen opens and nothing
            // else happens.
            if (!LoginUserModel.isLogin()) {
                StartActivityUtil.startLoginActivity(activity)
                return
            }
            // Does nothing until a category result has arrived.
            if (null != newsCategory) {
                if (null == hncd) {
                    hncd = HomeNewsCategoryDialog(requireContext())
                }
                hncd!!.setNewsCategory(newsCategory!!)
                // The listener is replaced on every open. The commit wraps both lists in a fresh
                // DTO and submits it through editNewsCategory.
                hncd!!.onClickListener = (object : HomeNewsCategoryDialog.OnClickListener{
                    override fun onClickCommit(
                        showList: ArrayList<HomeNewsCategoryResult.DataDTO.Item>,
                        notShowList: ArrayList<HomeNewsCategoryResult.DataDTO.Item>,
                    ) {
                        val dto = HomeNewsCategoryResult.DataDTO()
                        dto.showList = showList
                        dto.notShowList = notShowList
                        editNewsCategory(dto)
                    }
                })
                hncd!!.show()

            }
        } else if (view == mViewBind.inTextlunbo.llBannerTextMore) { //实时文字直播：更多
            // "More" opens the first live item, exactly like tapping row 0; an empty list ignores
            // the tap.
            if (mHomeTextBanAdapterNew.data.size > 0) {
                onItemClick(
                    mHomeTextBanAdapterNew,
                    mViewBind.inTextlunbo.rvTextBanner,
                    0
                )
            }
        }
    }

    override fun dismissLoading() {
    }

    private fun initImmersionBar() {
        ImmersionBar.with(requireActivity())
            .transparentStatusBar() //透明状态栏
            .statusBarDarkFont(false, 0.3f)
            .init()
    }

    /**
     * Clears the icon and live lists and stops both carousels before re-requesting, so stale
     * content does not linger while requests are pending.
     */
    override fun onHttpData() {
        mHomeCategoryAdapter.setNewInstance(null)
        mHomeTextBanAdapterNew.setNewInstance(null)

        mViewBind.topBanner.stopAutoPlay()
        mViewBind.botBanner.stopAutoPlay()
        mHandler.removeMessages(2)

        // One call serves both carousels; the observer splits the responses by type 25 and type
        // 27.
        mViewModel.getHomeNewsBanner()

        /**
         * 图标列表
         */
        mViewModel.getIconHttp(14)

        /**
         * 实时文字直播开关
         */
        mViewModel.getKeyOpen()

        mViewModel.getInformationList()

        /**
         *  获取新闻分类列表
         */
        mViewModel.getHomeNewsCategoryList()

        // Refreshes only the visible bottom fragment. This relies on mListFragment being in pager
        // order.
        if(mListFragment.size!=0){
            val currentItem = mViewBind.vpFragmentBottom.currentItem
            mListFragment[currentItem].upHttpData()
        }

    }


    override fun lazyLoadData() {
    }

    /**
     * Returns to tab 0 before clearing when tabs already exist. It then rebuilds titles and
     * fragments in showList order, taking each fragment from the id cache or creating it. Ids 2,
     * 3, 4 and 13 get dedicated fragment types; any other id gets
     * ThinkForFragment.newInstance(id).
     */
    private fun initBottomFragment() {

        if (mListFragment.size != 0) {
            mViewBind.tlFragment.currentTab = 0
        }
        mListFragment.clear()

        val  titles = ArrayList<String>()
        if (null != newsCategory && null != newsCategory!!.showList) {
            for (item in newsCategory!!.showList!!) {
                if (!TextUtils.isEmpty(item.resume)) {
                    titles.add(item.resume!!)
                } else {
                    // A blank title keeps the titles array the same length as the fragment list,
                    // so tab i still maps to page i.
                    titles.add(" ")  //资讯分类名称可能没有所以必须给一个空的
                }

                var fragment =  map[item.id]

                if (fragment == null) {
                    fragment = if (item.id == 2) {
                        News24HourFragment()
                    } else if (item.id == 3) {
                        PlateNewsFragment()
                    } else if (item.id == 4) {
                        OptionNewsFragment()
                    } else if(item.id == 13) {
                        NewsInternalReferenceFragment()
                    } else {
                        ThinkForFragment.newInstance(item.id)
                    }
                    map[item.id] = fragment
                }


                mListFragment.add(fragment)

            }
        }

        // The old adapter is detached before the new one is set.
        mViewBind.vpFragmentBottom.setAdapter(null)

        // The adapter receives the category ids in the same order as the fragments.
        val hbian =  HomeBarItemAdapterNew(childFragmentManager, mListFragment, newsCategory?.showList?.map { it.id } ?: emptyList())

        // Setting the limit to the page count keeps every category page alive when the user
        // switches tabs.
        mViewBind.vpFragmentBottom.offscreenPageLimit = mListFragment.size
        mViewBind.vpFragmentBottom.setAdapter(hbian)
        mViewBind.tlFragment.setViewPager(mViewBind.vpFragmentBottom, titles.toTypedArray())
        // Removing the listener before adding it stops repeated rebuilds from stacking duplicates.
        mViewBind.vpFragmentBottom.removeOnPageChangeListener(onPageChangeListener)
        mViewBind.vpFragmentBottom.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * After a payment succeeds, reloads the fragment under the current tab; the size check guards
     * against a tab index beyond the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventPaySuccess?) {

        val currentTab = mViewBind.tlFragment.getCurrentTab()
        if (mListFragment.isNotEmpty() && (mListFragment.size > currentTab)) {
            mListFragment[currentTab].upHttpData()
        }

    }

    /**
     * A login change reloads the categories; the category observer then rebuilds the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginState(eventLogin: EventLogin?) {
        mViewModel.getHomeNewsCategoryList()
    }

    /**
     * 显示消息数量，超过99显示99+
     **/
    private fun showMessCount(tv: TextView, count: Int) {
        if (count > 0) {
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
        if (count > 99) {
            tv.text = "99+"
        } else {
            tv.text = count.toString()
        }
    }

    /**
     * Each view-model state is paired with one show method. Failed icon, live and category
     * requests reuse data cached by an earlier successful response.
     */
    override fun createObserver() {
        mViewModel.mBannerEntityState.observe(this, Observer {
            when (it.type) {
                // Type 25 fills the top carousel and type 27 the bottom ad; other types are
                // ignored. A failure passes null, which hides that carousel.
                25 -> { //首页Banner，轮播图
                    if (it.isSuccess) {
                        showTopBannerHttpData(it.data)
                    } else {
                        showTopBannerHttpData(null)
                    }
                }
                27 -> { //底部广告
                    if (it.isSuccess) {
                        showBotBannerHttpData(it.data)
                    } else {
                        showBotBannerHttpData(null)
                    }
                }
            }

        })

        //获取icon列表
        mViewModel.mIconListEntityState.observe(this, Observer {
            if (it.isSuccess) {
                showIconListHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_NEWS_ICON_LIST", it.data)
            } else {
                showIconListHttpData(LocalHttpDataUtil.getHomeNewsIconListData())
            }
        })
        //实时文字直播
        mViewModel.mLiveRollListEntityState.observe(this, Observer {
            if (it.isSuccess) {
                showLiveRollListHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_LIVE_ROLL", it.data)
            } else {
                showLiveRollListHttpData(LocalHttpDataUtil.getHomeLiveRollData())
            }
        })

        //实时文字直播开关控制
        mViewModel.mKeyOpenEntityState.observe(this, Observer {
            if (it.isSuccess) {
                val data = it.data
                // Only the value "1" shows the live block and then requests its items, so live
                // items load only while the switch is on.
                if (data != null && !TextUtils.isEmpty(data.value) && data.value.equals("1")) {
                    mViewBind.inTextlunbo.llBannerText.visibility = View.VISIBLE
                    mViewModel.getTextBanHttp()//实时文字直播
                } else {
                    mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
                }
            } else {
                mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
            }

        })

        /**
         *  获取新闻分类列表
         */
        mViewModel.mHomeNewsCategoryEntityState.observe(this, Observer {
            if (it.isSuccess) {
                showNewsCategoryHttpData(it.data)
                LocalHttpDataUtil.cacheData("CACHE_HOME_NEWS_CATEGORY", it.data)
            } else {
                showNewsCategoryHttpData(LocalHttpDataUtil.getHomeNewsCategoryData())
            }
        })

        /**
         *  提交新闻分类
         */
        mViewModel.mHomeNewsCategoryEditState.observe(this, Observer {
            // On success the categories are reloaded first, which rebuilds the tabs through the
            // category observer, and then the dialog closes.
            if (it.isSuccess) {
                //先刷新新闻分类
                mViewModel.getHomeNewsCategoryList()
                hncd?.dismiss()
            }
        })


    }


    /**
     * 编辑用户资讯分类
     **/
    private fun editNewsCategory(newsCategory: HomeNewsCategoryResult.DataDTO) {
        // Sends only ids. TreeMap orders the keys, so "notShowList" comes before "showList" in the
        // parameters.
        val showList = ArrayList<Int>()
        val notShowList = ArrayList<Int>()
        for (item in newsCategory.showList) {
            showList.add(item.id)
        }
        for (item in newsCategory.notShowList) {
            notShowList.add(item.id)
        }

        val  param = TreeMap<String, Any?>()
        param["showList"] = showList  //显示的
        param["notShowList"] = notShowList //不显示的

        mViewModel.editHomeNewsCategoryList(param)
    }

    fun setTextColor(tv: TextView, resId: Int) {
        tv.setTextColor(ContextCompat.getColor(requireContext(), resId))
    }

    /**
     * 新闻分类
     **/
    private fun showNewsCategoryHttpData(dataDTO: HomeNewsCategoryResult.DataDTO?) {
        // A null or empty result is ignored, so the existing tabs stay as they are.
        if (dataDTO == null || dataDTO.showList.isEmpty()) return
        this.newsCategory = dataDTO
        initBottomFragment()
    }

    /**
     * 实时文字直播
     **/
    private fun showLiveRollListHttpData(data: List<BannerTextResult.DataDTO>?) {
        if (data.isNullOrEmpty()) {
            mViewBind.inTextlunbo.llBannerText.visibility = View.GONE
            return
        }
        mViewBind.inTextlunbo.llBannerText.visibility = View.VISIBLE
        // At most three rows are shown; five items show the first three.
        if (data.size > 3) {
            mHomeTextBanAdapterNew.setNewInstance(data.subList(0, 3).toMutableList())
        } else {
            mHomeTextBanAdapterNew.setNewInstance(data.toMutableList())
        }
    }

    /**
     * icon列表
     **/
    private fun showIconListHttpData(dtoList: List<BannerResultBean.DataDTO>?) {

        if (dtoList.isNullOrEmpty()) {
            mViewBind.inCategory.flCategory.visibility = View.GONE
            return
        }
        mHomeCategoryAdapter.setNewInstance(dtoList.toMutableList())
        mViewBind.inCategory.flCategory.visibility = View.VISIBLE
        // Pages hold 10 icons each (the 2x5 grid). 23 icons give 23 / 10 = 2 plus a remainder of
        // 3, so 3 pages. Exactly 10 icons give 1 page, and the indicator is hidden.
        val lastCount = dtoList.size % 10
        var pageCount = dtoList.size / 10
        if (lastCount != 0) {
            pageCount += 1
        }
        if (pageCount > 1) {
            mViewBind.inCategory.ciCategory.visibility = View.VISIBLE
            mViewBind.inCategory.ciCategory.createIndicators(pageCount, 0)
        } else {
            mViewBind.inCategory.ciCategory.visibility = View.GONE
            return
        }
    }

    /**
     * 首页Banner
     **/
    private fun showTopBannerHttpData(data: List<BannerResultBean.DataDTO>?) {
        // An empty or failed result hides the top container; otherwise it is shown and filled.
        if (data.isNullOrEmpty()) {
            mViewBind.flTopBanner.visibility = View.GONE
            return
        }
        mViewBind.flTopBanner.visibility = View.VISIBLE
        showBannerHttpData(mViewBind.flTopBanner, mViewBind.topBanner, mViewBind.ciTopBanner, data)
    }

    /**
     * 广告位Banner
     **/
    private fun showBotBannerHttpData(data: List<BannerResultBean.DataDTO>?) {
        // An empty or failed result hides the bottom container; otherwise it is shown and filled.
        if (data.isNullOrEmpty()) {
            mViewBind.flBotBanner.visibility = View.GONE
            return
        }
        mViewBind.flBotBanner.visibility = View.VISIBLE
        showBannerHttpData(mViewBind.flBotBanner, mViewBind.botBanner, mViewBind.ciBottomBanner, data)
    }

    /**
     * Sets the images and a click handler that indexes data by the clicked position. The handler
     * logs 1 for the top container and 2 for the bottom one, then the carousel starts. With a
     * single image the indicator stays hidden.
     */
    private fun showBannerHttpData(fl: FrameLayout, bannerView: Banner, ciView: BaseCircleIndicator, data: List<BannerResultBean.DataDTO>?) {
        if (data.isNullOrEmpty()) {
            fl.visibility = View.GONE
            return
        }
        bannerView.setImages(data)
        bannerView.setOnBannerListener {
            //广告跳转
            HomeChannelJumpUtil.homeChaneljump(requireActivity() as Activity, data[it])
            //统计
            val param = AppEventConstant.getHomeBannerClick(if (fl == mViewBind.flTopBanner) 1 else 2, data[it].id)
            mViewModel.addAppEventLog("Home_banner_click", param)
        }
        bannerView.start()
        fl.visibility = View.VISIBLE
        if (data.size == 1) { //只有一张时不创建指示器
            ciView.visibility = View.GONE
            return
        }
        ciView.visibility = View.VISIBLE
        ciView.createIndicators(data.size, 0)
    }


    /**
     * Logs the category id of the selected page; positions past the current showList are ignored.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val newsList = newsCategory?.showList
            if (newsList.isNullOrEmpty() || position >= newsList.size) {
                return
            }
            val param = AppEventConstant.getHomeNewsClick(newsList[position].id, 0)
            mViewModel.addAppEventLog("News_type_click", param)
        }
    }

    /**
     * Autoplay resumes only for carousels whose container is visible; onPause stops both.
     */
    override fun onResume() {
        super.onResume()
        if (mViewBind.flTopBanner.visibility == View.VISIBLE) {
            mViewBind.topBanner.startAutoPlay()
        }
        if (mViewBind.flBotBanner.visibility == View.VISIBLE) {
            mViewBind.botBanner.startAutoPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBind.topBanner.stopAutoPlay()
        mViewBind.botBanner.stopAutoPlay()
    }
}
