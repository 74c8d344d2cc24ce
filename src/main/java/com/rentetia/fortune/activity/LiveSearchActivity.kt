/*
 * Lets the user search for a stock and hands the chosen one back to the launching screen as an
 * activity result. Each change to etSearch stores the text in keyWords and sends three match
 * requests, for the stock, fund and plate types. The observer shows only the stock-type response
 * and highlights keyWords in it. Tapping a row builds a bracketed name, code and type string, sets
 * it as the search_live extra with RESULT_OK and finishes. A custom number keyboard,
 * KeyBoardNumber, opens when the search field is touched.
 */
package com.rentetia.fortune.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.SearchHistoryAdapter
import com.rentetia.fortune.adapter.SearchMatchAdapter
import com.rentetia.fortune.adapter.SearchMatchLiveAdapter
import com.rentetia.fortune.adapter.SearchMatchPlateAdapter
import com.rentetia.fortune.databinding.ActivityLiveSearchBinding
import com.rentetia.fortune.model.SearchModel
import com.rentetia.fortune.view.keyboard.KeyBoardNumber
import com.rentetia.lib.bean.HotSearchListResult
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.SpTools

class LiveSearchActivity : BaseVmVbActivity<SearchModel, ActivityLiveSearchBinding>() {


    private val mSearchMatchAdapter = SearchMatchLiveAdapter()
    private var keyBoard: KeyBoardNumber? = null
    private lateinit var mHistoryAdapter: SearchHistoryAdapter

    var rootView: View? = null
    /**
     * Type codes sent with each match request; the observer compares the response type against
     * TYPE_STOCK.
     */
    private val TYPE_STOCK = 1
    private val TYPE_PLATE = 4
    private val TYPE_FUND = 5
    /**
     * History kept by addHistory, newest first; it begins empty in this activity.
     */
    private var hisStockList: ArrayList<Stock> = ArrayList()
    /**
     * Stays true when the intent has no extras; with extras it takes isSelfSelection, defaulting
     * to false.
     */
    private var isSelfSelection = true

    var keyWords: String = ""

    override fun initImmersionBar() {
        val isDarkMode: Boolean = DarkThemeUtils.isDarkTheme(this)
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
            .statusBarColor(R.color.search_color_white)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
        // Dark status bar text in the light theme and light text in the dark theme.
        immersionBar.statusBarDarkFont(!isDarkMode, 0.3f)
        immersionBar?.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initLayout()
        mViewBind.setOnClick { onClick(it) }
        rootView  = this.findViewById(android.R.id.content)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initLayout() {
        initImmersionBar()
        if (intent.extras != null) {
            val extras = intent.extras
            isSelfSelection = extras!!.getBoolean("isSelfSelection", false)
        }

        keyBoard = KeyBoardNumber(this,  this, mViewBind.etSearch)
        // Opens the custom keyboard when the finger lifts; returning false lets the field still
        // handle the touch itself, such as placing the cursor.
        mViewBind.etSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                keyBoard!!.showKeyboard()
            }
            false
        }

        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                keyWords = s.toString()
                LogUtils.e("---onTextChanged---${keyWords}")
                // Every non-empty change fires three requests; clearing the text hides the result
                // area and the delete icon but leaves the old rows in the adapter.
                if (!TextUtils.isEmpty(keyWords)) {
                    searchStock(keyWords)
                    mViewBind.llSearch.visibility = View.VISIBLE
                    mViewBind.ivDelete.visibility = View.VISIBLE
                } else {
                    mViewBind.ivDelete.visibility = View.GONE
                    mViewBind.llSearch.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {

            }
        })

        initRecyclerView()
    }

    /**
     * 初始化 搜索结果 列表
     */
    private fun initRecyclerView() {

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mViewBind.rvSearch.layoutManager = manager
        mSearchMatchAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onSearchItemClick(
                adapter,
                view,
                position
            )
        }
        mViewBind.rvSearch.adapter = mSearchMatchAdapter
    }

    /**
     * 添加搜索记录
     * @param stockName 股票名
     * @param stockCode 股票代码
     * @param stockType 股票类型
     */
    private fun addHistory(stockName: String, stockCode: String, stockType: Int) {
        // Entries count as equal when both stockcode and codeType match; an equal entry is removed
        // so the new one moves to the front rather than appearing twice.
        val stock = Stock(stockCode, stockType)
        stock.stockName = stockName
        var hisStock: Stock? = null
        for (stock1 in hisStockList) {
            if (stock1.stockcode == stock.stockcode && stock1.codeType == stock.codeType) {
                hisStock = stock1
                break
            }
        }
        if (hisStock != null) {
            hisStockList.remove(hisStock)
        }
        hisStockList.add(0, stock)
        // Only the newest 16 are saved: with 17 entries the first 16 are written as JSON, while
        // the in-memory list keeps all 17.
        val size = if (hisStockList.size > 16) {
            16
        } else {
            hisStockList.size
        }
        SpTools.setString(
            this,
            "search_history_new",
            GsonUtils.toJson(hisStockList.subList(0, size))
        )
    }


    private fun onSearchItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int
    ) {
        // The item must be a RecordsDTO with a non-null codeType, or the cast or the !! throws.
        val obj = baseQuickAdapter!!.getItem(i)
        val recordsDTO: HotSearchListResult.DataDTO.RecordsDTO =
            obj as HotSearchListResult.DataDTO.RecordsDTO

        // Plate and plain stock match adapters also log a Quotation_search_stock event;
        // startPlateDetailByType has an empty body, so a plate tap logs but neither returns a
        // result nor finishes.
        if (baseQuickAdapter is SearchMatchPlateAdapter) {
            startPlateDetailByType(recordsDTO.secCode, recordsDTO.codeType!!.toInt())


            var quotationSearchStock = AppEventConstant.getQuotationSearchStock(recordsDTO.secCode, recordsDTO.codeType!!.toInt())
            mViewModel.addAppEventLog("Quotation_search_stock", quotationSearchStock)
        } else if (baseQuickAdapter is SearchMatchAdapter) {
            startStockDetail(
                recordsDTO.secCode, recordsDTO.codeType!!.toInt(),
                recordsDTO.secName
            )

            var quotationSearchStock = AppEventConstant.getQuotationSearchStock(recordsDTO.secCode, recordsDTO.codeType!!.toInt())
            mViewModel.addAppEventLog("Quotation_search_stock", quotationSearchStock)

        } else {
            startStockDetail(
                recordsDTO.secCode, recordsDTO.codeType!!.toInt(),
                recordsDTO.secName
            )
        }
    }

    fun onClick(view: View) {
        when (view) {
            mViewBind.ivBack -> {
                finish()
            }
            mViewBind.ivDelete -> {
                mViewBind.etSearch.setText("")
            }
            // Finishes without setting a result, like the back button.
            mViewBind.tvSearch -> {
                finish()
            }
        }
    }

    override fun createObserver() {
        // All three requests report through this one state; fund and plate responses, and
        // failures, leave the list unchanged. A success with null data makes the !! throw.
        mViewModel.mSearchEntityState.observe(this) {
            if (it.isSuccess) {
                val data = it.data!!
                if(data.type != null && data.type==TYPE_STOCK) {
                    mSearchMatchAdapter.setKeyWord(keyWords)
                    mSearchMatchAdapter.setNewInstance(it.data!!.records)
                    // tvStock shows only when the stock list has rows.
                    if (mSearchMatchAdapter.data.size > 0) {
                        mViewBind.tvStock.visibility = View.VISIBLE
                    } else {
                        mViewBind.tvStock.visibility = View.GONE
                    }
                }
            }

        }
    }
    private fun searchStock(keyWords: String) {
        // The same keyWords go out three times, once per type, so up to three responses arrive for
        // each keystroke.
        mViewModel?.getHotSearchMatchList(keyWords,TYPE_STOCK)
        mViewModel?.getHotSearchMatchList(keyWords,TYPE_FUND)
        mViewModel?.getHotSearchMatchList(keyWords,TYPE_PLATE)
    }

    private fun startStockDetail(secCode: String, codeType: Int, secName: String) {
        // Example: name Demo, code 000001 and type 1 give [Demo&000001&1].
        val result = "[${secName}&${secCode}&${codeType}]"
        val intent =  Intent();
        intent.putExtra("search_live", result);
        // The launching activity reads this string from the search_live extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    private fun startPlateDetailByType(stockCode: String, stockType: Int) {
    }

}
