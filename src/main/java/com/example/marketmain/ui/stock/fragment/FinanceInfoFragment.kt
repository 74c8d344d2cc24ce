/*
 * Shows a stock's company profile page as one vertical list of sections: company facts, a
 * main-business pie chart with its detail list, dividends, and top shareholders. Each section is
 * an anonymous adapter added to a DelegateAdapter, and it reads its data from fragment fields
 * instead of holding its own copies. Loading the page or switching the stock rebuilds every
 * section and sends four requests keyed by the stock code. A stock switch also clears the
 * shareholder lists first. The observers in createObserver store each reply in its field and
 * notify only the section that reads it. Business data is regrouped off the main thread into at
 * most three items plus a remainder before it reaches the chart.
 */
package com.example.marketmain.ui.stock.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.example.marketmain.R
import com.example.marketmain.adapter.MainBusinessAdapter
import com.example.marketmain.adapter.VlayoutBaseAdapter
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.base.fragment.BaseVmVbFragment
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.databinding.FragmentFinanceInfoBinding
import com.example.marketmain.entity.CirculateShareHolderEntity
import com.example.marketmain.entity.DividendRightEntity
import com.example.marketmain.entity.ExpandableStatusFixImpl
import com.example.marketmain.entity.MainBusinessEntity
import com.example.marketmain.entity.StockBriefEntity
import com.example.marketmain.entity.event.EventQuoteStock
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.helper.RequestParamHelper
import com.example.marketmain.helper.UIHelper
import com.example.marketmain.util.CollectionUtils
import com.example.marketmain.viewmodel.RequestStockViewModel
import com.example.marketmain.viewmodel.StockViewModel
import com.example.marketmain.widget.text.ExpandableOtherTextView
import com.example.marketmain.widget.text.model.StatusType
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.utils.NumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 公司资料页面
 */
class FinanceInfoFragment : BaseVmVbFragment<BaseViewModel, FragmentFinanceInfoBinding>() {
    /**
     * Hosts every section adapter. Each initAdapter call replaces it with a new instance bound to
     * a new VirtualLayoutManager.
     */
    private lateinit var mDelegateAdapter: DelegateAdapter
    /**
     * Used by each section's onCreateViewHolder; initAdapter sets it before the sections are
     * built.
     */
    internal var inflater: LayoutInflater? = null
    /**
     * Sections in screen order: company info, business chart, dividend title and rows, then
     * shareholder title and rows.
     */
    private var mContentAdapter: LinkedList<DelegateAdapter.Adapter<*>>? = null
    private var mCompanyAdapter: VlayoutBaseAdapter? = null
    internal var mDividendSendAdapter: VlayoutBaseAdapter? = null
    private var mBusinessChartAdapter: VlayoutBaseAdapter? = null
    /**
     * Business entities after the top-three merge. While it is null the chart section clears
     * itself on bind.
     */
    private var mMainBusinessEntity: List<MainBusinessEntity>? = null
    /**
     * Stock whose data is shown; every request method does nothing while it is null.
     */
    private var stock: Stock? = null


    /**
     * Whether the dividend rows show every entry or only the first three. The arrow in the
     * dividend title toggles it, and initAdapter does not reset it when the stock changes.
     */
    internal var mIsExpansionItem = false
    internal var mDividendRightEntityList: List<DividendRightEntity>? = null//分红配送
    /**
     * Expand or collapse state of the company profile text. It is captured when the holder is
     * detached or recycled and handed back on the next bind, so the row keeps the state the user
     * left it in.
     */
    internal var mCompanyStatusType: StatusType? = null
    /**
     * Same as mCompanyStatusType, for the business scope text.
     */
    internal var mTheirIndustryStatusType: StatusType? = null
    /**
     * Brief company data; until it arrives, the company row is inflated but none of its fields are
     * written.
     */
    internal var mStockBriefEntity: StockBriefEntity? = null
    /**
     * Palette for the pie chart; getPieData takes the colour of slice i from index i here.
     */
    private var colors: ArrayList<Int>? = null
    internal var mTenShareHolderAdapter: VlayoutBaseAdapter? = null
    /**
     * True shows the top-ten shareholders and false the top-ten circulating shareholders.
     * getItemCount, binding and both reply observers branch on it.
     */
    internal var mIsShareHolder = false
    internal var mShareHolderEntityList: List<CirculateShareHolderEntity>? = null//十大股东
    internal var mCirculateShareHolderEntityList: List<CirculateShareHolderEntity>? = null


    /**
     * Scoped to the activity, so fragments of the same activity share this instance and a stock
     * change posted there reaches this page.
     */
    private val stockChangeViewModel: StockViewModel? by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[StockViewModel::class.java]
    }
    /**
     * Fragment-scoped view model that runs the requests; createObserver observes its states.
     */
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()
    /**
     * On first load the stock is read from the arguments only if an event or stock change has not
     * set it already. Colours and sections are then set up before the four requests go out.
     */
    override fun lazyLoadData() {
        if (stock == null) {
            // The arguments must hold the Stock under this key as a Serializable; if it is
            // missing, stock stays null and every request is skipped.
            stock = requireArguments().getSerializable("stockDetailsSkip") as Stock?
        }
        initColor()
        //初始化adapter
        initAdapter()
        stockBriefInfo()
        mainPerspectiveChart()//主营业务
        companyDividendRight()//分红配送
        tenCirculateShareHolder()//十大流通股东
    }

    /**
     * Order matters: slice 0 gets the first colour, and slice 3 the fourth.
     */
    private fun initColor() {
        colors = ArrayList()
        colors?.add(ContextCompat.getColor(requireContext(), R.color.business_one_color))
        colors?.add(ContextCompat.getColor(requireContext(), R.color.business_two_color))
        colors?.add(ContextCompat.getColor(requireContext(), R.color.business_three_color))
        colors?.add(ContextCompat.getColor(requireContext(), R.color.business_four_color))
    }

    /**
     * 获取股票简要信息
     */
    private fun stockBriefInfo() {
        // Sends a map of secCode to the stock code, converted to a string; the other request
        // methods below use the same form.
        stock?.let {
            mRequestMarketViewModel.stockBriefInfo(RequestParamHelper.newMap("secCode", it.stockcode).toString())
        }
    }

    /**
     * 获取分红配送
     */
    private fun companyDividendRight() {
        stock?.let {
            mRequestMarketViewModel.companyDividendRight(RequestParamHelper.newMap("secCode", it.stockcode).toString())
        }
    }

    /**
     * 主营业务
     */
    private fun mainPerspectiveChart() {
        stock?.let {
            mRequestMarketViewModel.mainPerspectiveChart(RequestParamHelper.newMap("secCode", it.stockcode).toString())
        }
    }

    /**
     * 十大流通股东
     */
    internal fun tenCirculateShareHolder() {
        stock?.let {
            mRequestMarketViewModel.tenCirculateShareHolder(RequestParamHelper.newMap("secCode", it.stockcode).toString())
        }
    }

    /**
     * Handles a stock change from the shared view model. It clears both shareholder lists, re-arms
     * the chart animation and rebuilds the sections so nothing from the previous stock stays
     * bound. It then requests the new stock's data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        stockChangeViewModel?.mStockChangeState?.observe(this) { stock: Stock ->
            this.stock = stock
            isFristChartEnter = true
            mShareHolderEntityList = null
            mCirculateShareHolderEntityList = null
            // Colours are filled only when empty, so getPieData has a palette even if this runs
            // before lazyLoadData.
            if (CollectionUtils.isEmpty(colors)) {
                initColor()
            }
            //初始化adapter
            initAdapter()
            stockBriefInfo()
            mainPerspectiveChart()//主营业务
            companyDividendRight()
            // Only the list for the tab now showing is fetched; the other list loads when its tab
            // is picked.
            if (mIsShareHolder)
                tenShareHolder()
            else
                tenCirculateShareHolder()

        }
    }


    /**
     * EventBus handler that performs the same reset and reload as the stock-change observer but
     * leaves the colours as they are. An event with a null stock is ignored.
     */
    @Subscribe
    fun onEventQuoteStock(mEventQuoteStock: EventQuoteStock) {
        if (mEventQuoteStock.stock != null) {
            stock = mEventQuoteStock.stock
            isFristChartEnter = true
            mShareHolderEntityList = null
            mCirculateShareHolderEntityList = null
            initAdapter()
            stockBriefInfo()
            mainPerspectiveChart()//主营业务
            companyDividendRight()
            if (mIsShareHolder)
                tenShareHolder()
            else
                tenCirculateShareHolder()
        }
    }

    /**
     * 十大股东
     */
    internal fun tenShareHolder() {
        stock?.let {
            mRequestMarketViewModel.tenShareHolder(RequestParamHelper.newMap("secCode", it.stockcode).toString())
        }
    }

    /**
     * Each call builds a new layout manager, DelegateAdapter and section list, so old holders are
     * dropped instead of rebound. Calling it again is how a stock change empties the page.
     */
    private fun initAdapter() {
        val virtualLayoutManager = VirtualLayoutManager(requireContext())
        mViewBind.rvFinanceInfo.layoutManager = virtualLayoutManager
        setListGc()
        inflater = LayoutInflater.from(context)
        mDelegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        mViewBind.rvFinanceInfo.adapter = mDelegateAdapter
        // A change duration of zero makes notifyDataSetChanged update rows without a cross-fade.
        val animator = mViewBind.rvFinanceInfo.itemAnimator
        animator?.changeDuration = 0
        // initContent fills this list, and setAdapters then lays the sections out in that order.
        mContentAdapter = LinkedList()
        initContent()
        mDelegateAdapter.setAdapters(mContentAdapter)
    }

    private fun setListGc() {

    }

    private fun initContent() {
        val layoutHelper1: LinearLayoutHelper = LinearLayoutHelper()
        // Company section: a single row filled from mStockBriefEntity, with view type 0.
        mCompanyAdapter = object : VlayoutBaseAdapter(activity, layoutHelper1, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_company_info, parent, false))
            }

            // Saves the states of both expandable texts before the holder is reused, so the next
            // bind restores them instead of the default.
            override fun onViewRecycled(holder: BannerViewHolder) {
                super.onViewRecycled(holder)
                mCompanyStatusType =
                    holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_company_info)!!.currentStatus
                mTheirIndustryStatusType =
                    holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_their_industry)!!.currentStatus
            }

            // Performs the same capture on detach, for example when the row scrolls off screen.
            override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
                super.onViewDetachedFromWindow(holder)
                mCompanyStatusType =
                    holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_company_info)!!.currentStatus
                mTheirIndustryStatusType =
                    holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_their_industry)!!.currentStatus
            }

            // Missing fields show "--". Each expandable text gets its content first, and then bind
            // with the saved state to restore expand or collapse.
            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                mStockBriefEntity?.let {
                    val tvCompanyName = holder.itemView.findViewById<TextView>(R.id.tv_company_name)!!//公司名
                    val tvLegalPeople = holder.itemView.findViewById<TextView>(R.id.tv_legal_people)!!//法人代表
                    val tvPresidentPeople = holder.itemView.findViewById<TextView>(R.id.tv_president_people)!!//总经理
                    val tvMarketTime = holder.itemView.findViewById<TextView>(R.id.tv_market_time)!!//上市日期
                    val tvRaiseMoney = holder.itemView.findViewById<TextView>(R.id.tv_raise_money)!!//募集资金
                    val tvIssuePrice = holder.itemView.findViewById<TextView>(R.id.tv_issue_price)!! //发行价
                    val tvIssueRate = holder.itemView.findViewById<TextView>(R.id.tv_issue_rate)!! //市盈率
                    val tvIndustryType = holder.itemView.findViewById<TextView>(R.id.tv_industry_type)!! //所属行业
                    val tvCompanyUrl = holder.itemView.findViewById<TextView>(R.id.tv_company_url)!! //官网
                    val tvTheirIndustry = holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_their_industry)!! //经营范围
                    val tvCompanyInfo = holder.itemView.findViewById<ExpandableOtherTextView>(R.id.tv_company_info)!! //公司简介
                    tvCompanyName.text = it.name ?: "--"
                    tvLegalPeople.text = it.legalRepresentative ?: "--"
                    tvPresidentPeople.text = it.generalManager ?: "--"
                    tvMarketTime.text = it.ipoData ?: "--"
                    tvRaiseMoney.text = it.regAsset ?: "--"
                    tvIssuePrice.text = it.price ?: "--"
                    tvIssueRate.text = it.pe ?: "--"
                    tvIndustryType.text = it.industry ?: "--"
                    tvCompanyUrl.text = it.orgWebsite ?: "--"
                    val theirIndustry = it.operatingScope ?: "--"
                    tvTheirIndustry.setContent(theirIndustry, true)
                    tvTheirIndustry.bind(ExpandableStatusFixImpl(mTheirIndustryStatusType))
                    val companyInfo = it.companyProfile ?: "--"
                    tvCompanyInfo.setContent(companyInfo, true)
                    tvCompanyInfo.bind(ExpandableStatusFixImpl(mCompanyStatusType))
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 0
            }
        }

        // Sections are added in screen order; the three init calls below append the rest.
        mContentAdapter?.add(mCompanyAdapter!!)
        initBusinessChart()
        initDividendSendTransfer()
        initShareHolder()

    }

    /**
     * Shareholder section: a title row with a radio group that chooses between the two lists,
     * followed by one row for each holder in the chosen list.
     */
    private fun initShareHolder() {
        //标题adapter
        val layoutHelper1: LinearLayoutHelper = LinearLayoutHelper()
        val mShareHoloderTitleAdapter = object : VlayoutBaseAdapter(activity, layoutHelper1, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_ten_share_holder, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val rgShareHolder = holder.itemView.findViewById<RadioGroup>(R.id.rg_share_holder)!!
                // Switching tabs sets mIsShareHolder first, so the rows redraw from the chosen
                // list at once. If that list is empty, the rows drop to zero and a request runs
                // whose observer fills them. For example, a first tap on the normal tab while
                // mShareHolderEntityList is null shows no rows and then calls tenShareHolder.
                rgShareHolder.setOnCheckedChangeListener { _, checkedId ->
                    if (checkedId == R.id.rb_circulation_type) {//十大流通股东
                        if (CollectionUtils.isNotEmpty(mCirculateShareHolderEntityList)) {
                            mIsShareHolder = false
                            mTenShareHolderAdapter?.notifyDataSetChanged()
                        } else {//加载一下
                            mIsShareHolder = false
                            mTenShareHolderAdapter?.notifyDataSetChanged()
                            tenCirculateShareHolder()
                        }
                    } else if (checkedId == R.id.rb_normal_type) {//十大股东
                        if (CollectionUtils.isNotEmpty(mShareHolderEntityList)) {
                            mIsShareHolder = true
                            mTenShareHolderAdapter?.notifyDataSetChanged()
                        } else {
                            mIsShareHolder = true
                            mTenShareHolderAdapter?.notifyDataSetChanged()
                            tenShareHolder()
                        }
                    }
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 5
            }
        }
        mContentAdapter?.add(mShareHoloderTitleAdapter)

        //具体数据adapter
        val layoutHelper0: LinearLayoutHelper = LinearLayoutHelper()
        mTenShareHolderAdapter = object : VlayoutBaseAdapter(activity, layoutHelper0, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_share_holder, parent, false))
            }

            // The row count equals the size of the list chosen by mIsShareHolder, or zero when
            // that list is null or empty.
            override fun getItemCount(): Int {
                var count = 0
                if (mIsShareHolder) {
                    if (CollectionUtils.isNotEmpty(mShareHolderEntityList)) {
                        count = mShareHolderEntityList!!.size
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(mCirculateShareHolderEntityList)) {
                        count = mCirculateShareHolderEntityList!!.size
                    }
                }
                return count
            }

            // Both branches show the holder name, the held amount formatted through
            // MarketHelper.disposeBigDataReserve, and the ratio with a percent sign appended, so a
            // holdRatio of 5.2 shows as 5.2%.
            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                if (mIsShareHolder) {//股东
                    if (CollectionUtils.isNotEmpty(mShareHolderEntityList)) {
                        mShareHolderEntityList?.get(position)?.let {
                            val tvShareHolderName = holder.itemView.findViewById<TextView>(R.id.tv_share_holder_name)!!
                            val tvShareHolderCount = holder.itemView.findViewById<TextView>(R.id.tv_share_count)!!
                            val tvShareHolderRate = holder.itemView.findViewById<TextView>(R.id.tv_share_rate)!!
                            tvShareHolderName.text = it.holderName ?: "--"
                            tvShareHolderCount.text = MarketHelper.disposeBigDataReserve(it.holdNum)
                            tvShareHolderRate.text = it.holdRatio.toString() + "%"
                        }
                    }
                } else {//流通股东
                    if (CollectionUtils.isNotEmpty(mCirculateShareHolderEntityList)) {
                        mCirculateShareHolderEntityList?.get(position)?.let {
                            val tvShareHolderName = holder.itemView.findViewById<TextView>(R.id.tv_share_holder_name)!!
                            val tvShareHolderCount = holder.itemView.findViewById<TextView>(R.id.tv_share_count)!!
                            val tvShareHolderRate = holder.itemView.findViewById<TextView>(R.id.tv_share_rate)!!
                            tvShareHolderName.text = it.holderName ?: "--"
                            tvShareHolderCount.text = MarketHelper.disposeBigDataReserve(it.holdNum)
                            tvShareHolderRate.text = it.holdRatio.toString() + "%"
                        }
                    }
                }

            }

            override fun getItemViewType(position: Int): Int {
                return 6
            }

        }
        mContentAdapter?.add(mTenShareHolderAdapter!!)

    }

    /**
     * Dividend section: a title row holding the expand arrow, followed by the dividend rows.
     */
    private fun initDividendSendTransfer() {
        //标题adapter
        val layoutHelper1: LinearLayoutHelper = LinearLayoutHelper()
        val mMainBusinessTitle = object : VlayoutBaseAdapter(activity, layoutHelper1, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_dividend_send, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val ivDividend: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_more_dividend)!!
                // The arrow shows only when there are more than three entries, which is the only
                // case where rows get cut.
                if (CollectionUtils.isNotEmpty(mDividendRightEntityList) && mDividendRightEntityList!!.size > 3) {
                    ivDividend.visibility = View.VISIBLE
                } else {
                    ivDividend.visibility = View.GONE
                }
                // Each tap flips mIsExpansionItem, mirrors the arrow vertically to show the state,
                // and recounts the dividend rows.
                ivDividend.clickNoRepeat {
                    mIsExpansionItem = !mIsExpansionItem
                    if (mIsExpansionItem) {
                        it.scaleY = -1f
                    } else {
                        it.scaleY = 1f
                    }
                    mDividendSendAdapter?.notifyDataSetChanged()

                }
            }

            override fun getItemViewType(position: Int): Int {
                return 3
            }
        }
        mContentAdapter?.add(mMainBusinessTitle)

        //具体数据adapter
        val layoutHelper0: LinearLayoutHelper = LinearLayoutHelper()
        mDividendSendAdapter = object : VlayoutBaseAdapter(activity, layoutHelper0, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_dividend_item, parent, false))
            }

            // A collapsed list is cut to three rows; otherwise every entry shows. For example, 5
            // entries give 3 rows collapsed and 5 expanded, while 2 entries give 2 rows either
            // way.
            override fun getItemCount(): Int {
                return if (CollectionUtils.isNotEmpty(mDividendRightEntityList)) {
                    if (mDividendRightEntityList!!.size > 3 && !mIsExpansionItem) {
                        3
                    } else {
                        mDividendRightEntityList!!.size
                    }
                } else {
                    0
                }
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                if (CollectionUtils.isNotEmpty(mDividendRightEntityList)) {
                    mDividendRightEntityList?.get(position)?.let {
                        val tvDividendTime = holder.itemView.findViewById<TextView>(R.id.tv_dividend_time)!!
                        val tvDividendInfo = holder.itemView.findViewById<TextView>(R.id.tv_dividend_info)!!
                        val tvExRightsTime = holder.itemView.findViewById<TextView>(R.id.tv_ex_rights_time)!!
                        tvDividendTime.text = it.reportingPeriod ?: "--"
                        tvDividendInfo.text = it.project ?: "--"
                        tvExRightsTime.text = it.cqcxr ?: "--"
                    }
                }
            }

            override fun getItemViewType(position: Int): Int {
                return 4
            }

        }
        mContentAdapter?.add(mDividendSendAdapter!!)
    }

    /**
     * Stays true until showChart has animated once. It is set again on each stock change and on
     * each tab tap, so the pie animates then but not on plain rebinds such as scrolling back.
     */
    internal var isFristChartEnter = true
    /**
     * Chart section: one row with a radio group for industry, product or region, a pie chart, a
     * detail list and the report date.
     */
    private fun initBusinessChart() {
        val layoutHelper0: LinearLayoutHelper = LinearLayoutHelper()
        mBusinessChartAdapter = object : VlayoutBaseAdapter(activity, layoutHelper0, 1) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                return BannerViewHolder(inflater?.inflate(R.layout.vl_main_business, parent, false))
            }

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {

                val rvMainList = holder.itemView.findViewById<RecyclerView>(R.id.rv_main_list)!!
                val pcMainBusiness = holder.itemView.findViewById<PieChart>(R.id.pc_main_business)!!
                val rgBusinessType = holder.itemView.findViewById<RadioGroup>(R.id.rg_business_type)!!
                val tvUpdateTime = holder.itemView.findViewById<TextView>(R.id.tv_update_time)!!
                // The detail list adapter is created once per holder and reused on later binds.
                if (rvMainList.adapter == null) {
                    UIHelper.defaultRecyclerView(rvMainList, LinearLayoutManager(this@FinanceInfoFragment.context))
                    val adapter = MainBusinessAdapter(this@FinanceInfoFragment.context)
                    rvMainList.adapter = adapter
                }
                // A cleared section drops what the previous stock drew.
                if (mMainBusinessEntity == null) {
                    pcMainBusiness.clear()
                    (rvMainList.adapter as MainBusinessAdapter).setNewInstance(null)
                    tvUpdateTime.text = "--"
                }
                // A tab tap always passes true, so the newly chosen grouping animates.
                rgBusinessType.setOnCheckedChangeListener { _, checkedId ->
                    setCheckState(checkedId, pcMainBusiness, rvMainList, tvUpdateTime, true)
                }
                // Draws the grouping of the tab that is checked now. When the flag is already
                // false after the first draw, the chart updates without animation.
                setCheckState(rgBusinessType.checkedRadioButtonId, pcMainBusiness, rvMainList, tvUpdateTime, isFristChartEnter)

            }

            override fun getItemViewType(position: Int): Int {
                return 1
            }

        }
        mContentAdapter?.add(mBusinessChartAdapter!!)
    }

    /**
     * Matches the checked tab to the entity with the corresponding name and draws that entity.
     * Every entity is checked, so if two share a name each one is drawn in turn and the last stays
     * shown. No match, or a null mMainBusinessEntity, leaves the views untouched. The flag is
     * copied into the field first because showChart reads the field.
     */
    internal fun setCheckState(
        checkId: Int,
        pcMainBusiness: PieChart,
        rvMainList: RecyclerView,
        tvUpdateTime: TextView,
        isFristChartEnter: Boolean,
    ) {
        if (checkId == R.id.rb_industry_type) {//行业
            mMainBusinessEntity?.forEach {
                if (it?.name == "行业") {
                    this.isFristChartEnter = isFristChartEnter
                    setCurrentMainChart(it, pcMainBusiness, rvMainList, tvUpdateTime)
                }
            }
        } else if (checkId == R.id.rb_product_type) {//产品
            mMainBusinessEntity?.forEach {
                if (it?.name == "产品") {
                    this.isFristChartEnter = isFristChartEnter
                    setCurrentMainChart(it, pcMainBusiness, rvMainList, tvUpdateTime)
                }
            }
        } else if (checkId == R.id.rb_place_type) {//地区
            mMainBusinessEntity?.forEach {
                if (it?.name == "地区") {
                    this.isFristChartEnter = isFristChartEnter
                    setCurrentMainChart(it, pcMainBusiness, rvMainList, tvUpdateTime)
                }
            }
        }
    }

    /**
     * Sets the report date. Only when the entity has details does it build the pie from their
     * profitRatio strings and show the same details in the list; with null details the chart keeps
     * its previous contents.
     */
    private fun setCurrentMainChart(
        findItem: MainBusinessEntity,
        pcMainBusiness: PieChart,
        rvMainList: RecyclerView,
        tvUpdateTime: TextView,
    ) {
        tvUpdateTime.text = findItem.statementDate ?: "--"
        findItem.mainNcomeDetailsDtos?.let {
            val values: MutableList<String> = ArrayList()
            it.forEach { bean ->
                values.add(bean.profitRatio)
            }
            val pieData = getPieData(values)
            showChart(pcMainBusiness, pieData!!)
            (rvMainList.adapter as MainBusinessAdapter).setNewInstance(findItem.mainNcomeDetailsDtos)
        }
    }


    /**
     * Turns ratio strings into unlabelled pie entries, skipping empty ones, and colours slice i
     * with palette index i. For example, ["50","30","20"] gives three slices in the first three
     * palette colours. After the merge in createObserver, an entity holds at most four details,
     * one for each palette colour.
     */
    private fun getPieData(data: List<String>): PieData? {
        val yValues: ArrayList<PieEntry> = ArrayList()
        val colors: ArrayList<Int> = ArrayList()

        if (CollectionUtils.isNotEmpty(data)) {
            val length = data.size
            for (i in 0 until length) {
                val `val` = data[i]
                if (!TextUtils.isEmpty(`val`)) {
                    // Each value passes through NumberUtil.formatNumber before it is parsed to a
                    // Float.
                    val d = NumberUtil.formatNumber(`val`).toFloat()
                    yValues.add(PieEntry(d))
                    colors.add(i, this.colors!![i])
                }
            }
        }
        // Values are not drawn on the slices, and the empty label never appears because showChart
        // disables the legend.
        val dataSet = PieDataSet(yValues, "")
        dataSet.setDrawValues(false)

        dataSet.colors = colors
        return PieData(dataSet)
    }

    /**
     * Turns off the hole, markers, touch, rotation, description and legend so the chart only
     * displays data, then sets the data and redraws.
     */
    private fun showChart(pieChart: PieChart, pieData: PieData) {
        pieChart.setDrawHoleEnabled(false)
        pieChart.setDrawMarkers(false)
        pieChart.setTouchEnabled(false)
        //隐藏描述文本
        val description: Description = pieChart.description
        description.isEnabled = false

        //文字描述设置
        val legend: Legend = pieChart.legend
        //图列是否显示
        legend.setEnabled(false)
        pieChart.setRotationEnabled(false)
        pieChart.data = pieData
        // Animates for 1000 ms on both axes once, then clears the flag so later redraws skip the
        // animation until it is re-armed.
        if (isFristChartEnter) {
            isFristChartEnter = false
            //动画效果
            pieChart.animateXY(1000, 1000)
        }
        pieChart.invalidate()
    }

    /**
     * Empty overrides: this page shows no loading indicator of its own for its requests.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * Each observer stores a successful reply in its field and notifies only the section that
     * reads it. A failure shows the error message and leaves the previous data in place.
     */
    override fun createObserver() {
        mRequestMarketViewModel?.let {
            it.mStockBriefEntityState.observe(this) { state ->
                if (state.isSuccess) {
                    mStockBriefEntity = state.data
                    mCompanyAdapter?.notifyDataSetChanged()
                } else {
                    showMessage(this, state.errorMsg, 3)
                }
            }

            it.mDividendRightEntityState.observe(this) { state ->
                if (state.isSuccess) {
                    mDividendRightEntityList = state.data
                    mDividendSendAdapter?.notifyDataSetChanged()
                } else {
                    showMessage(this, state.errorMsg, 3)
                }
            }

            // Business replies are regrouped on an IO thread. mMainBusinessEntity is written only
            // after the result is moved back to the main thread.
            it.mMainBusinessEntityState.observe(this) { state ->
                if (state.isSuccess) {
                    state.data?.let { dataList ->
                        Observable.fromIterable(dataList)
                            .subscribeOn(Schedulers.io())
                            .map {
                                //前三项单独展示，其余合并为"其他"
                                it?.let {
                                    val mainNcomeDetailsDtos = it.mainNcomeDetailsDtos
                                    if (mainNcomeDetailsDtos != null) {
                                        var useProportion = 0.0
                                        var otherProportion = 0.0
                                        var otherUnitPrice = 0.0
                                        var index = 0
                                        val newMainNcomeDetailsDtos = ArrayList<MainBusinessEntity.MainNcomeDetailsDtosBean>()
                                        mainNcomeDetailsDtos.forEach { bean ->
                                            index++
                                            if (index < 4) {
                                                useProportion += bean.profitRatio.toDouble()
                                                newMainNcomeDetailsDtos.add(bean)
                                            } else {
                                                otherUnitPrice += bean.profit.toDouble()
                                            }
                                        }
                                        // Three or fewer details that total 100 get no extra
                                        // entry. Two details totalling 80 get an extra entry of
                                        // 20.0 with profit 0.0.
                                        if (useProportion != 100.0) {
                                            otherProportion = 100 - useProportion
                                            newMainNcomeDetailsDtos.add(
                                                MainBusinessEntity.MainNcomeDetailsDtosBean().apply {
                                                    this.profitRatio = otherProportion.toString()
                                                    this.profit = otherUnitPrice.toString()
                                                    this.projectAnnouncedName = "其他"
                                                }
                                            )
                                        }
                                        // The entity is changed in place: its detail list is
                                        // replaced with the merged one.
                                        it.mainNcomeDetailsDtos = newMainNcomeDetailsDtos
                                    }
                                }
                                // A null entity passes through unchanged.
                                return@map it
                            }.toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { list ->
                                    mMainBusinessEntity = list
                                    // toList collects every entity before this runs, so the chart
                                    // sees the whole reply at once.
                                    mBusinessChartAdapter?.notifyDataSetChanged()
                                },
                                {
                                    // A failed merge is logged, and the chart section is
                                    // cleared.
                                    mMainBusinessEntity = null
                                    mBusinessChartAdapter?.notifyDataSetChanged()
                                    it.printStackTrace()
                                }
                            )
                    }
                } else {
                    showMessage(this, state.errorMsg, 3)
                }
            }

            // Circulating holders are always stored but redrawn only while their tab is active;
            // otherwise the list waits until that tab is chosen.
            it.mCirculateShareHolderEntityState.observe(this) { state ->
                if (state.isSuccess) {
                    mCirculateShareHolderEntityList = state.data
                    if (mIsShareHolder.not())
                        mTenShareHolderAdapter?.notifyDataSetChanged()
                } else {
                    showMessage(this, state.errorMsg, 3)
                }
            }

            it.mShareHolderEntityState.observe(this) { state ->
                if (state.isSuccess) {
                    // Same rule for the top-ten holders: they are stored always and redrawn only
                    // while mIsShareHolder is true.
                    mShareHolderEntityList = state.data
                    if (mIsShareHolder)
                        mTenShareHolderAdapter?.notifyDataSetChanged()
                } else {
                    showMessage(this, state.errorMsg, 3)
                }
            }
        }

    }
}
