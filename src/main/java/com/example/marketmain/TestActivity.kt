/*
 * Runs a test screen for market data requests. Tapping the button runs requestReportSort1 on the
 * one stock put in list during onCreate. Every request goes through the StockServiceApi singleton
 * and passes the same handler, so all replies come back as Messages on that handler. Only messages
 * whose what is 513 are logged, as JSON.
 */
package com.example.marketmain

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.example.marketmain.net.StockServiceApi
import com.google.gson.Gson
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.entity.ReqLimitTick
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.rentetia.lib.util.LogUtils

class TestActivity : AppCompatActivity() {
    /**
     * Stocks shared by the list-based requests. It is filled in onCreate, so a request made before
     * then would send an empty list.
     */
    val list = ArrayList<Stock>()

    val handler = object : Handler() {
        // Every reply arrives here. The default dispatch runs first, then the push case is picked
        // out by msg.what.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // 实时行情推送
            if (msg.what == 513) {
                // Unchecked cast. It relies on the service putting a list of Realtime in obj for
                // this what; any other payload throws ClassCastException.
                val data = msg.obj as MutableList<Realtime?>
                LogUtils.e("====" + (Gson().toJson(data)))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        list.add(Stock("600570", 4353))
        val button = findViewById<Button>(R.id.button)!!
        // A method reference, so the click goes straight to onClick with the clicked view.
        button.setOnClickListener(this::onClick)


    }

    fun onClick(v: View) {

        // Only the first report-sort request is wired to the button; the other request methods are
        // called from nowhere on this screen.
        requestReportSort1()


    }

    fun requestFinance() {
        StockServiceApi.getInstances()!!.requestFinance(list, handler)
    }

    fun requestRealTimeExt() {
        StockServiceApi.getInstances()!!.requestRealTimeExt(list, handler)
    }

    //订阅行情实时推送
    private fun subscriptionAutoPushRealTimeExt() {
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTimeExt(list, 0, handler)
    }

    // 1.可获取多个股票涨、跌、可交易天数、市值、涨速、交易额等项目
    private fun requestReportSort1() {
        // One CodeInfo is built per Stock by the service's buildCodeInfo. The count argument below
        // is codeList.size, so the request covers every code: with the single stock from onCreate
        // it asks for 1 row.
        val codeList = arrayListOf<CodeInfo>()
        list.forEach {
            val codeInfo = StockServiceApi.getInstances()!!.buildCodeInfo(it) as CodeInfo
            codeList.add(codeInfo)
        }

        StockServiceApi.getInstances()!!.requestReportSort(
            0x800,
            10050,
            0,
            codeList.size,
            false,
            codeList,
            handler
        )
    }

    fun requestTrendLead() {
        StockServiceApi.getInstances()!!.requestTrendLead(Stock("600570", 4353), handler)
    }

    fun requestTrend() {
        StockServiceApi.getInstances()!!.requestTrend(Stock("600570", 4353), handler)
    }

    fun requestTrendEx() {
        StockServiceApi.getInstances()!!.requestTrendEx(Stock("600570", 4353), handler)
    }

    /**
     * Requests K-line data for a fixed stock, with fixed arguments passed straight through to the
     * service.
     */
    fun getK() {
        StockServiceApi.getInstances()!!.requestKLine(
            Stock("600570", 4353),
            16,
            0,
            0,
            300,
            0,
            0,
            handler
        )
    }

    fun requestLimitTick() {
        // The limit-tick request carries one code and asks for 30 entries.
        val requestLimitTick = ReqLimitTick()
        val codeListInfo = CodeInfo("300654", 4621)
        requestLimitTick.setCodeInfo(codeListInfo)
        requestLimitTick.setCount(30)
        StockServiceApi.getInstances()!!.requestLimitTick(requestLimitTick, handler)
    }

    //订阅行情实时推送
    fun subscriptionAutoPushRealTime() {
        StockServiceApi.getInstances()!!.subscriptionAutoPushRealTime(list, handler)
    }

    /**
     * 2.获取单只股票的市值和涨跌
     */
    private fun requestReportSort2() {
        // Unlike requestReportSort1, this passes a null code list and an extra "2" argument, with
        // its own fixed sort arguments.
        StockServiceApi.getInstances()!!
            .requestReportSort(-23292, 10057, 0, 12, true, null, "2", handler)
    }
}
