/*
 * Turns market-data requests from the app into TCP messages for a market SDK, and turns each reply
 * into models that it posts to an Android Handler. One lazily created instance holds the SDK
 * request and response builders, a price divisor read once from DtkConfig, and a cache of
 * ex-rights files keyed by stock code plus code type. Most request methods convert Stock objects
 * into CodeInfo, build an IQuoteRequest and pass MarketManager.sendMsg a callback. That callback
 * parses the reply, rescales raw integer prices by the divisor, derives change, turnover, averages
 * or trade direction, and posts the result under a message type. initServer must run first so that
 * the SDK service is started and marketConfig is assigned before the listener reads it.
 * requestKLineNew depends on requestExRightData having filled the cache before it can adjust
 * prices.
 */
package com.example.marketmain.net

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.example.marketmain.entity.KChartEntity
import com.example.marketmain.entity.ReportPlateEntity
import com.example.marketmain.entity.TimeChartReplenishEntity
import com.example.marketmain.entity.event.EventTcpConnect
import com.example.marketmain.helper.DefaultJsonFormat
import com.example.marketmain.helper.MarketHelper
import com.example.marketmain.util.KLineAnswerUtil
import com.market.sdk.tcp.MarketManager
import com.market.sdk.tcp.client.MarketConfig
import com.market.sdk.tcp.entity.AbstractRealTimeData
import com.market.sdk.tcp.entity.AnsDayData
import com.market.sdk.tcp.entity.AnsHisTrendData
import com.market.sdk.tcp.entity.AnsLeadData
import com.market.sdk.tcp.entity.AnsRealTime
import com.market.sdk.tcp.entity.AnsReportData
import com.market.sdk.tcp.entity.AnsSimpleFile
import com.market.sdk.tcp.entity.AnsStockTick
import com.market.sdk.tcp.entity.AnsTrendData
import com.market.sdk.tcp.entity.AnsTrendExtData
import com.market.sdk.tcp.entity.AnsVirtualAuction
import com.market.sdk.tcp.entity.AnsXR
import com.market.sdk.tcp.entity.AskData
import com.market.sdk.tcp.entity.BlockIndexRealTimeExt
import com.market.sdk.tcp.entity.CodeInfo
import com.market.sdk.tcp.entity.IndexRealTimeData
import com.market.sdk.tcp.entity.IndexRealTimeExt
import com.market.sdk.tcp.entity.IndexRealTimeExt_Other
import com.market.sdk.tcp.entity.PriceVolItem
import com.market.sdk.tcp.entity.RealTimeComplement
import com.market.sdk.tcp.entity.RealTimeData
import com.market.sdk.tcp.entity.ReqLimitTick
import com.market.sdk.tcp.entity.ReqTransSearch
import com.market.sdk.tcp.entity.StockAfterRealTimeExt
import com.market.sdk.tcp.entity.StockCompDayDataEx
import com.market.sdk.tcp.entity.StockCompHistoryData
import com.market.sdk.tcp.entity.StockLeadData
import com.market.sdk.tcp.entity.StockRealTimeData
import com.market.sdk.tcp.entity.StockRealTimeExt
import com.market.sdk.tcp.entity.StockTick
import com.selrobex.sdk.message.entity.StockVirtualAuction
import com.market.sdk.tcp.entity.XRItem
import com.market.sdk.tcp.listener.ClientListener
import com.selrobex.sdk.message.listener.CommonTick
import com.market.sdk.tcp.pojo.DtkConfig
import com.market.sdk.tcp.use.FiveRangeData
import com.market.sdk.tcp.pojo.KshAfterData
import com.market.sdk.tcp.pojo.Realtime
import com.market.sdk.tcp.pojo.Stock
import com.market.sdk.tcp.use.StockKLine
import com.market.sdk.tcp.pojo.StockTickDetail
import com.market.sdk.tcp.use.StockTickInfo
import com.market.sdk.tcp.pojo.TrendDataModel
import com.market.sdk.tcp.server.BuildRequestParams
import com.market.sdk.tcp.server.BuildResponseParams
import com.market.sdk.tcp.server.protocol.IBuildRequestParams
import com.market.sdk.tcp.server.protocol.IBuildResponseParams
import com.market.sdk.tcp.server.protocol.IDataCenterApi
import com.market.sdk.tcp.server.protocol.IQuoteRequest
import com.market.sdk.tcp.utils.CommUtil
import com.market.sdk.tcp.utils.DateUtil
import com.market.sdk.tcp.utils.NumberUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * Implements IDataCenterApi over MarketManager, and the private constructor forces callers through
 * getInstances. Every request goes out through MarketManager.getInstance().sendMsg, and results
 * come back only as Handler messages, so callers must read msg.what and cast msg.obj to the model
 * type each method posts.
 */
open class StockServiceApi private constructor() : IDataCenterApi {
    /**
     * Divisor that converts the raw integer prices in SDK replies into display prices. It is read
     * from DtkConfig once, when the instance is built. If DtkConfig changes later, this value goes
     * stale, while calcKlineValue reads a fresh copy on every call.
     */
    private val priceUnit: Double

    /**
     * Builder of the outgoing request messages, fixed at construction. Its partner
     * buildResponseParams parses the matching replies inside each sendMsg callback.
     */
    private val buildRequestParams: IBuildRequestParams
    private val buildResponseParams: IBuildResponseParams

    /**
     * Tcp服务配置
     */
    private lateinit var marketConfig: MarketConfig
    /**
     * Cache of ex-rights replies keyed by stockcode concatenated with codeType, for example code
     * "ABC" with type 1 gives "ABC1". requestExRightData(stock) writes it from a reply callback,
     * and requestKLineNew reads it to adjust K-lines and to attach XRItems to candles.
     */
    private var exRightDataMap: HashMap<String, AnsSimpleFile> = hashMapOf()

    /**
     * Both builders and the price divisor are set here once, so every method after construction
     * works from the same instances and the same unit.
     */
    init {
        buildRequestParams = BuildRequestParams()
        buildResponseParams = BuildResponseParams()
        priceUnit = DtkConfig.getInstance().priceUnit.toDouble()
    }

    /****************大盘指数********************/
    companion object {
        /**
         * Scale of the lead value in requestTrendLead, where a lead of 150 becomes a factor of 1 +
         * 150 / 10000 = 1.015 applied to the previous close.
         */
        private const val HALF_UNIT = 10000

        const val INDEX_ORIGINAL_KSH_50: String = "1B0688"

        const val INDEX_ORIGINAL_SZ: String = "2A01"
        /**
         * 上证指数
         */
        const val INDEX_ORIGINAL_SH: String = "1A0001"

        const val INDEX_ORIGINAL_ZXBZ: String = "399005"

        /**
         * 上证50指数
         */
        const val INDEX_ORIGINAL_50 = "1B0016"

        /**
         * 沪深300指数
         */
        const val INDEX_ORIGINAL_300 = "1B0300"

        const val START_STOCK_CODE = "399006"

        /******************结束******************/

        /**
         * 配置发布正式服务器
         */
        private const val RELEASE_SERVER_IP = "203.0.113.10"
        private const val RELEASE_SERVER_PORT = 8888

        private const val SERVER_IP = "203.0.113.10"
        private const val SERVER_PORT = 8888

        /**
         * 根据codeType匹配对应的大盘指数
         */
        fun matchIndexStock(codeType: Int): Stock {
            // Code types 4353, 4358 and 4367 map to the INDEX_ORIGINAL_SH index with code type
            // 4352. Every other code type, including unknown ones, falls back to INDEX_ORIGINAL_SZ
            // with code type 4608.
            return when (codeType) {
                4353,
                4358,
                4367 -> Stock(
                    INDEX_ORIGINAL_SH,
                    4352
                )
                else -> Stock(INDEX_ORIGINAL_SZ, 4608)
            }
        }

        /**
         * 根据换手率公式计算: 换手率 = 成交量（股）/ 流通股数
         *
         * @param mAStockValue  流通A股数
         * @param totalVolume   成交量（手）
         */
        fun calcTurnoverCHand(mAStockValue: Double, totalVolume: Long): Double {
            // Divides the volume by the circulating share count and rounds HALF_UP to two
            // decimals, with no further scaling. For example, totalVolume 1500 over 1000 shares
            // gives 1.50. A share count of zero or less returns 0.0, which avoids dividing by
            // zero.
            return if (mAStockValue > 0) {
                val mTurnover: BigDecimal = BigDecimal(totalVolume)
                    .divide(
                        BigDecimal.valueOf(
                            mAStockValue
                        ), 2, RoundingMode.HALF_UP
                    )
                mTurnover.toDouble()
            } else {
                0.0
            }
        }

        /**
         * 根据量比计算：量比 = 当时成交量（手）、时间 / 过去5日平均每分钟成交（手）
         *
         * @param mTradeHand        成交量（手）
         * @param startMarketTime   开盘时间
         * @param fiveTradeVolume   五天总交易量
         */
        fun calcVolumeRatio(mTradeHand: Double, startMarketTime: Int, fiveTradeVolume: Long): Float {
            // Volume ratio = volume × 241 / minutesElapsed / fiveDayVolume, where minutesElapsed
            // is startMarketTime + 1 capped at 241. The first division keeps the scale of the
            // dividend. For example, 1000.0 hands at minute 59 gives 241000 / 60, which rounds to
            // 4017, and with fiveTradeVolume 4000 the result is 1.00. A five-day volume of zero or
            // less returns 0f.
            return if (fiveTradeVolume > 0) {
                val mRate = BigDecimal(mTradeHand).multiply(
                    BigDecimal.valueOf(
                        241
                    )
                ).divide((BigDecimal.valueOf(
                    ((if ((startMarketTime + 1) > 241) 241 else (startMarketTime + 1))).toLong())), RoundingMode.HALF_UP)
                    .divide(BigDecimal.valueOf(fiveTradeVolume), 2, RoundingMode.HALF_UP)
                mRate.toFloat()
            } else {
                0f
            }

        }

        /**
         * 获取行情服务器对象
         */
        @JvmStatic
        fun getInstances(): StockServiceApi {
            // Returns the cached instance when one exists. Otherwise it creates one on first use,
            // and later calls reuse it, so every caller shares the same cache and builders.
            instance?.run {
                return this
            }
            instance = StockServiceApi()
            return instance!!
        }

        private var instance: StockServiceApi? = null
    }

    /**
     * 启动服务
     */
    fun initServer(context: Context) {
        // Configures the SDK client with type 2, logging enabled, DefaultJsonFormat and a
        // listener. The config is stored in marketConfig before startService runs, because the
        // listener callbacks read and clear its isFirstNotify flag. Calling this twice would build
        // a second config and replace the stored one.
        MarketConfig.build().setType(2)
            .setLogEnabled(true)
            .setJsonFormat(DefaultJsonFormat())
            .setClientListener(object : ClientListener {
                override fun onDisConnected() {
                }

                override fun onConnected() {
                }

                /**
                 * 同步模板数据
                 */
                override fun onSyncTemplateOk() {
                    // Announces a ready connection on every template sync, and clears
                    // isFirstNotify so that a later onTemplateOK does not post a second
                    // EventTcpConnect for the same start.
                    EventBus.getDefault().post(EventTcpConnect())
                    marketConfig.isFirstNotify = false
                }

                override fun onTemplateOK() {
                    //当第一次连接是，防止网络断开导致同步模板OK回调调用事件
                    if (marketConfig.isFirstNotify) {
                        EventBus.getDefault().post(EventTcpConnect())
                        marketConfig.isFirstNotify = false
                    }
                }

                override fun onLoginServerError(errorCode: Int, errorInfo: String) {
                }

                override fun onLoginServerOk() {
                }
            }).apply {
                // apply returns the builder itself, so the lateinit field is set here. This
                // happens before the run block below starts the service and any listener callback
                // can fire.
                marketConfig = this
            }?.run {
                // Initialises MarketManager with the application context rather than the passed
                // context, so that no Activity is held. The service then starts with this
                // configuration.
                MarketManager.getInstance()
                    .checkInit(context.applicationContext)
                    .setClientConfig(this).startService()
            }
    }


    /***************通用快速构建非主线程发送消息*****************/

    private fun buildMarketCommonRequest(stockArrayList: ArrayList<Stock>): ArrayList<IQuoteRequest> {
        // Maps each Stock to a CodeInfo in input order, so reply entries can be matched back to
        // the request. An empty list gives an empty request list.
        val infoList: MutableList<IQuoteRequest> = ArrayList()
        stockArrayList.run {
            for (i in indices) {
                infoList.add(buildStockInfo(get(i)))
            }
        }

        // The list was created as java.util.ArrayList, so this cast succeeds. It is needed because
        // the request builders take ArrayList.
        return infoList as ArrayList<IQuoteRequest>
    }

    /**
     * 构建股票编码对象
     *
     * @param stock 股票
     */
    private fun buildStockInfo(stock: Stock): IQuoteRequest {
        // Copies the code and narrows codeType to Short, because CodeInfo stores a short. Values
        // outside the Short range would wrap silently.
        val codeInfo = CodeInfo()
        codeInfo.code = stock.stockcode
        codeInfo.setCodeType(stock.codeType.toShort())
        return codeInfo
    }

    /**
     * 发消息到主线程
     *
     * @param data    消息内容
     * @param handler
     * @param msgType 消息类型
     */
    private fun sendMarketMessage(data: Any?,
                                  handler: Handler?,
                                  msgType: Int) {
        // A null handler drops the result without notice. Otherwise the model travels as msg.obj
        // and msgType as msg.what, and the Handler's own Looper thread delivers it, which is how
        // reply callbacks reach the UI.
        if (handler == null) return
        val msg = handler.obtainMessage()
        msg.what = msgType
        msg.obj = data
        handler.sendMessage(msg)
    }

    /**
     * 构建股票实时报价
     *
     * @param realTimeData 报价信息
     * @param codeInfo     股票编码
     */
    private fun buildStockRealtimeData(realTimeData: RealTimeData?, codeInfo: CodeInfo?): Realtime {
        // Builds a Realtime quote in layers. Identity and tick fields come first, then raw prices
        // divided by priceUnit, then fields that need RealTimeComplement (turnover, volume ratio,
        // name, previous close, limits, change), and last the type-specific order book or index
        // breadth. A null realTimeData yields the placeholder defaults instead.
        val realtime = Realtime()
        if (realTimeData != null) {
            codeInfo?.run {
                val mCodeType: Int = codeType.toInt()
                realtime.stock.codeType = mCodeType
                realtime.stock.stockcode = code
            }
            // otherData is optional. Without it, second, tradeMinutes, current, inside and outside
            // keep their Realtime defaults, and calcVolumeRatio below then receives the default
            // tradeMinutes.
            realTimeData.otherData?.run {
                realtime.second = second //当前秒
                realtime.tradeMinutes = time //交易分钟数
                //内外盘
                realtime.current = current //现手
                realtime.inside = inside //内盘
                realtime.outside = outside //外盘
            }
            val data: AbstractRealTimeData? = realTimeData.data
            // Without a price block, only the code, tick fields and a zero change are returned. No
            // prices, turnover or order book are filled.
            if (data == null) {
                realtime.priceChange = "0.00" //涨跌
                realtime.priceChangePercent = "0.00%" //涨跌幅
                return realtime
            }
            realtime.totalVolume = data.total //总手
            realtime.newPrice =
                NumberUtil.formatNumber(data.newPrice / priceUnit, 3)
            val complement: RealTimeComplement? = realTimeData.realTimeComplement
            complement?.run {
                realtime.circulationStockValue = mfLtag //流通股数
            }
            realtime.highPrice = data.maxPrice / priceUnit //最高
            realtime.lowPrice = data.minPrice / priceUnit //最低
            realtime.openPrice = data.open / priceUnit //今开
            realtime.hand = data.hand //每手股数
            realtime.nationDebtratio = data.nationDebtratio
            realtime.totalMoney = data.totalAmount //总金额
            if (realTimeData.otherData != null) realtime.data2 = realTimeData.otherData.data2
            if (complement != null) {
                realtime.stock.aliasCode = complement.getmCode2()
                // Converts the total volume to hands by integer division by 100 before it is used
                // for turnover and volume ratio. For example, 12345 becomes 123.
                val totalHand: Long = realtime.totalVolume / 100
                val value: Double =
                    calcTurnoverCHand(
                        complement.mfLtag.toDouble(),
                        totalHand
                    ) //换手率 = 成交量（股）/ 流通股数
                // For index data the five-day volume is divided by 100 before the ratio is taken.
                // All other data types pass it unchanged.
                val calcVolumeRatio: Float =
                    calcVolumeRatio(
                        totalHand.toDouble(),
                        realtime.tradeMinutes,
                        if (data is IndexRealTimeExt || data is IndexRealTimeData) complement.ml5DayVol / 100 else complement.ml5DayVol
                    )
                realtime.turnoverRatio = value //换手率
                realtime.volumeRatio = calcVolumeRatio //量比
                realtime.blockName = complement.blockName
                realtime.stock.stockName = complement.codeName //名字
                realtime.preClosePrice =
                    NumberUtil.formatNumber(complement.preClose / priceUnit, 3) //昨收
                realtime.highLimitPrice = complement.upPrice / priceUnit //涨停价
                realtime.lowLimitPrice = complement.downPrice / priceUnit //跌停价
                // A zero latest price means there has been no trade. Change and percent are forced
                // to "0.00", and a stock whose stopFlag is 1 shows its previous close as its
                // price.
                if (realtime.newPrice == 0.0) { //最新价如果为0，则涨跌,涨跌幅为0.00
                    realtime.newPrice = realtime.newPrice
                    if (data is StockRealTimeExt) {
                        if (data.stockOther.stopFlag == 1L) {
                            realtime.newPrice = realtime.preClosePrice //如果为停牌，最新价为昨收
                        }
                    }
                    realtime.priceChange = "0.00" //涨跌
                    realtime.priceChangePercent = "0.00%" //涨跌幅
                } else { //计算涨跌，涨跌幅等
                    // Change is the latest price minus the previous close, and percent is change /
                    // previous close × 100 with two decimals. For example, 10.50 against 10.00
                    // gives a change of 0.50 and "5.00%".
                    val mPriceChange: Double =
                        calcPriceChange(realtime.newPrice, realtime.preClosePrice)
                    realtime.priceChangePercent =
                        (NumberUtil.getNumA(
                            calcPriceChangePercent(
                                mPriceChange,
                                realtime.preClosePrice
                            ), 2
                        ) + "%") //涨跌幅
                    realtime.priceChange = NumberUtil.getNumA(mPriceChange, 3) //涨跌
                    // When codeInfo is present, the three-decimal change is replaced, keeping
                    // three decimals for fund code types and two for all others.
                    codeInfo?.run {
                        val isFundTpye: Boolean = MarketHelper.isFund(codeType.toInt())
                        realtime.priceChange =
                            NumberUtil.getNumA(mPriceChange, if (isFundTpye) 3 else 2)
                    }
                }
                // Amplitude is (high − low) / previous close × 100. For example, 10.60 and 10.00
                // over 10.00 gives 6.0. A previous close of 0 makes this double division return
                // Infinity or NaN instead of throwing.
                realtime.amplitude =
                    (realtime.highPrice - realtime.lowPrice) / realtime.preClosePrice * 100 //振幅
            }
            // The order book and breadth fields depend on the runtime class of data. Only the
            // first matching branch runs, and types that match no branch get none of these fields.
            when (data) {
                is StockRealTimeData -> realtime.fiveRangeData =
                    setFiveRangeData(data) //五档行情
                is StockRealTimeExt -> {

                    val fiveRangeData: FiveRangeData =
                        setFiveRangeData(data.stockRealTime) //五档行情
                    realtime.fiveRangeData = fiveRangeData
                    realtime.tradeStatus = data.stockOther.stopFlag.toInt() //交易状态
                    realtime.fiveSpeedUp = data.stockOther.speed.speedUp
                    // Only present for after-hours data. Its close price is divided by priceUnit,
                    // but money and atpMoney are copied as plain numbers.
                    data.stockAfterRealTimeExt?.run {
                        //构建科创板数据
                        val ksaData: KshAfterData = KshAfterData()
                        ksaData.atpMoney = atpMoney.toDouble()
                        ksaData.atpTotal = atpTotal
                        ksaData.closePrice = closePrice / priceUnit
                        ksaData.codeInfo = this.codeInfo
                        ksaData.currentMin = currentMin
                        ksaData.isATP = isATP
                        ksaData.second = second
                        ksaData.money = money.toDouble()
                        ksaData.total = total

                        ksaData.stockAfterRealTimeExtOther = hsStockAfterRealTimeExtOther
                        realtime.kshAfterData = ksaData
                        //设置五档行情
                        val mFiveRangeData: FiveRangeData? =
                            setFiveRageData(this) //五档行情
                        // setFiveRageData returns null during phases where it does not apply. In
                        // that case the regular five levels set above stay in place; otherwise the
                        // single after-hours level replaces them.
                        if (mFiveRangeData != null) {
                            realtime.fiveRangeData = mFiveRangeData //五档行情
                        }
                    }

                }
                is IndexRealTimeExt, is IndexRealTimeData -> {
                    // Both index shapes are reduced to the inner IndexRealTimeData. The !! throws
                    // if an IndexRealTimeExt carries none, and the sendMsg callbacks catch that
                    // and drop the reply.
                    val indexRealTime: IndexRealTimeData? =
                        if (data is IndexRealTimeExt) data.indexRealTime else data as IndexRealTimeData
                    realtime.riseCount = indexRealTime!!.riseCount.toInt() //上涨数
                    realtime.fallCount = indexRealTime.fallCount.toInt() //下跌数
                    realtime.riseTrend = indexRealTime.riseTrend.toInt() //升涨数
                    realtime.fallTrend = indexRealTime.fallTrend.toInt()
                    realtime.lead = indexRealTime.lead.toInt() //领先
                    realtime.type = indexRealTime.type.toInt()
                    realtime.totalStocks = indexRealTime.totalStock.toInt() //总股票数
                    realtime.totalStock2 = indexRealTime.totalStock2.toInt()
                    realtime.adl = indexRealTime.adl.toInt() //adl
                    realtime.sellCount = indexRealTime.sellCount1.toLong()
                    realtime.buyCount = indexRealTime.buyCount1.toLong()
                }
                is BlockIndexRealTimeExt -> {
                    // isAddThis is true when there is no complement or the block level equals 1.
                    // requestReportSort with a plate type leaves such entries out of its list.
                    realtime.isAddThis =
                        complement == null || complement.blockLevel.toDouble() == 1.0
                    realtime.riseCount =
                        if (data.indexRealTime != null) data.indexRealTime.riseCount.toInt() else 0
                    realtime.fallCount =
                        if (data.indexRealTime != null) data.indexRealTime.fallCount.toInt() else 0
                    if (data.indexRealTime != null) realtime.totalStock2 = data.indexRealTime.totalStock2.toInt()
                    val indexOther: IndexRealTimeExt_Other? = data.indexOther
                    if (indexOther != null && indexOther.riseCode != null) {
                        // Drops the first two characters of riseCode before looking up the
                        // complement of the leading stock. A riseCode shorter than two characters
                        // throws StringIndexOutOfBoundsException.
                        val mStockCode: String = indexOther.riseCode.substring(2, indexOther.riseCode.length)
                        val mRealTimeComplement: RealTimeComplement? =
                            CommUtil.settingNeedCalc(mStockCode)
                        if (mRealTimeComplement != null) {
                            val stock = Stock(
                                mRealTimeComplement.code,
                                mRealTimeComplement.codeType.toInt()
                            )
                            stock.stockName = mRealTimeComplement.codeName
                            realtime.riseStock = stock
                        }
                    }
                }
            }
            // Copied only when present, so a missing ranking never overwrites the Realtime
            // default.
            if (realTimeData.financialZEntity != null) {
                realtime.financialZEntity = realTimeData.financialZEntity //综合排名
            }
        } else {
            // With no data at all, every price and count is zeroed and the change strings become
            // "--", which the view can tell apart from a real "0.00".
            setRealtimeDefaultValue(realtime)
        }
        return realtime
    }

    /**
     * 默认值设为0或者""
     *
     * @param realtime 实时行情模型
     */
    private fun setRealtimeDefaultValue(realtime: Realtime) {
        // Resets the quote fields to zero and the text fields to "--". Name, code and order book
        // are left as the new Realtime created them.
        realtime.tradeMinutes = 0
        realtime.tradeStatus = 0
        realtime.preClosePrice = 0.0
        realtime.openPrice = 0.0
        realtime.newPrice = 0.0
        realtime.highPrice = 0.0
        realtime.lowPrice = 0.0
        realtime.highLimitPrice = 0.0
        realtime.lowLimitPrice = 0.0
        realtime.tradeNumber = 0
        realtime.totalVolume = 0
        realtime.totalMoney = 0f
        realtime.current = 0
        realtime.inside = 0
        realtime.outside = 0
        realtime.hand = 0
        realtime.priceChange = "--"
        realtime.priceChangePercent = "--"
    }

    /**
     * 科创板特殊处理，成交买卖价
     *
     * @param mAfterRealTime 成交买卖价
     * @return 五档行情实体
     */
    private fun setFiveRageData(mAfterRealTime: StockAfterRealTimeExt): FiveRangeData? {
        //科创板收盘（盘后）不设置五档数据
        if (mAfterRealTime.isATP.toInt() != 0 && mAfterRealTime.isATP.toInt() != 2) {
            // Reached only when isATP is neither 0 nor 2. Only level one of the book is copied,
            // with its prices divided by priceUnit, and levels two to five stay at FiveRangeData
            // defaults.
            val data = FiveRangeData()
            data.buyCount1 = mAfterRealTime.buyCount1
            data.buyPrice1 = (mAfterRealTime.buyPrice1 / priceUnit)
            data.sellCount1 = mAfterRealTime.sellCount1
            data.sellPrice1 = (mAfterRealTime.sellPrice1 / priceUnit)
            return data
        }
        // A null here tells the caller to keep the regular five-level book.
        return null
    }

    /**
     * 五档行情
     *
     * @param realTimeData 实时行情
     * @return 交易买卖实体
     */
    private fun setFiveRangeData(realTimeData: StockRealTimeData): FiveRangeData {
        // Copies all five bid and ask levels. Counts stay as they are, and each price is divided
        // by priceUnit; for example, with a unit of 1000 a raw 10250 becomes 10.25.
        val data = FiveRangeData()
        data.buyCount1 = realTimeData.buyCount1
        data.buyCount2 = realTimeData.buyCount2
        data.buyCount3 = realTimeData.buyCount3
        data.buyCount4 = realTimeData.buyCount4
        data.buyCount5 = realTimeData.buyCount5
        data.buyPrice1 = (realTimeData.buyPrice1 / priceUnit)
        data.buyPrice2 = (realTimeData.buyPrice2 / priceUnit)
        data.buyPrice3 = (realTimeData.buyPrice3 / priceUnit)
        data.buyPrice4 = (realTimeData.buyPrice4 / priceUnit)
        data.buyPrice5 = (realTimeData.buyPrice5 / priceUnit)
        //卖
        data.sellCount1 = realTimeData.sellCount1
        data.sellCount2 = realTimeData.sellCount2
        data.sellCount3 = realTimeData.sellCount3
        data.sellCount4 = realTimeData.sellCount4
        data.sellCount5 = realTimeData.sellCount5
        data.sellPrice1 = (realTimeData.sellPrice1 / priceUnit)
        data.sellPrice2 = (realTimeData.sellPrice2 / priceUnit)
        data.sellPrice3 = (realTimeData.sellPrice3 / priceUnit)
        data.sellPrice4 = (realTimeData.sellPrice4 / priceUnit)
        data.sellPrice5 = (realTimeData.sellPrice5 / priceUnit)
        return data
    }

    /**
     * 实时行情API
     *
     * @param stockList ArrayList<Stock>
     * @param handler   Handler
     */
    override fun requestRealTime(stockList: ArrayList<Stock>, handler: Handler) {
        // Sends a real-time quote request for all stocks at once. The reply arrives asynchronously
        // through the callback, so this method returns before any data exists.
        val infoArrayList: List<IQuoteRequest> = buildMarketCommonRequest(stockList)
        //控制发送tcp消息
        val request: IQuoteRequest = buildRequestParams.buildRealTime(infoArrayList as ArrayList<IQuoteRequest>)
        // Null entries in the reply are skipped. A parse failure is only printed, and the handler
        // then receives nothing for this request.
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val realTimeInfoAnswer: AnsRealTime =
                    buildResponseParams.buildRealTimeInfo(ansInterface)
                val realtimeList = ArrayList<Realtime>()
                for (realTimeData in realTimeInfoAnswer.realTimeData) {
                    realTimeData?.run {
                        realtimeList.add(
                            buildStockRealtimeData(
                                this,
                                realTimeData.codeInfo
                            )
                        )
                    }
                }
                // Posted with the fixed type 513, not with the reply's dataHead.type as the
                // extended variants use.
                sendMarketMessage(realtimeList, handler, 513)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 扩展实时行情API
     *
     * @param stockInfo ArrayList<Stock>
     * @param handler   Handler
     */
    override fun requestRealTimeExt(stockInfo: ArrayList<Stock>, handler: Handler) {
        val infoArrayList: List<IQuoteRequest> = buildMarketCommonRequest(stockInfo)
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildRealTimeExt(infoArrayList as ArrayList<IQuoteRequest>)
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                // Casts the raw reply directly instead of going through buildResponseParams. A
                // reply of another class throws ClassCastException, which the catch prints before
                // dropping the reply.
                val realTimeInfoAnswer: AnsRealTime = ansInterface as AnsRealTime
                val realtimeList = ArrayList<Realtime>()
                realTimeInfoAnswer.realTimeData.run {
                    for(realTimeData in this@run) {
                        realTimeData?.run {
                            realtimeList.add(
                                buildStockRealtimeData(
                                    this,
                                    realTimeData.codeInfo
                                )
                            )
                        }
                    }
                }
                // The message type comes from the reply header, so the receiver must dispatch on
                // whatever type the server put there.
                sendMarketMessage(
                    realtimeList,
                    handler,
                    realTimeInfoAnswer.dataHead.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 订阅自动推送行情
     *
     * @param codeInfo ArrayList<Stock>
     * @param handler  Handler
     */
    override fun subscriptionAutoPushRealTime(codeInfo: ArrayList<Stock>, handler: Handler) {
        // Subscribes to pushed quotes for the given stocks. Each reply handled by this callback is
        // mapped with buildStockRealtimeData and posted under its header type.
        val codeInfoList: List<IQuoteRequest> = buildMarketCommonRequest(codeInfo)
        val askData: IQuoteRequest =
            buildRequestParams.buildAutoPushRealTime(codeInfoList as ArrayList<IQuoteRequest>) as IQuoteRequest
        MarketManager.getInstance().sendMsg(askData) { ansInterface ->
            try {
                val realTimeInfoArg: AnsRealTime =
                    buildResponseParams.buildRealTimeInfo(ansInterface)
                val realtimeList = ArrayList<Realtime>()
                for (realTimeData: RealTimeData? in realTimeInfoArg.realTimeData) {
                    realTimeData?.run {
                        realtimeList.add(
                            buildStockRealtimeData(
                                this,
                                realTimeData.codeInfo
                            )
                        )
                    }
                }
                sendMarketMessage(
                    realtimeList,
                    handler,
                    realTimeInfoArg.dataHead.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新自动推送行情模式
     *
     * @param codeInfoList      ArrayList<Stock>
     * @param subscriptionModel Short
     * @param handler           Handler
     */
    override fun subscriptionAutoPushRealTimeExt(
        codeInfoList: ArrayList<Stock>,
        subscriptionModel: Short,
        handler: Handler
    ) {
        val codeInfo: List<IQuoteRequest> = buildMarketCommonRequest(codeInfoList)
        val askData: AskData =
            buildRequestParams.buildAutoPushRealTimeExt(codeInfo as ArrayList<IQuoteRequest>)
        // The subscription mode must be set on the AskData before sendMsg, because the message is
        // serialised from this object.
        askData.setOption(subscriptionModel)
        MarketManager.getInstance().sendMsg(askData as IQuoteRequest) { ansInterface ->
            try {
                val ansRealTime: AnsRealTime =
                    buildResponseParams.buildRealTimeExtInfo(ansInterface)
                val realtimeList = ArrayList<Realtime>()
                for (realTimeData: RealTimeData? in ansRealTime.realTimeData) {
                    realTimeData?.run {
                        realtimeList.add(
                            buildStockRealtimeData(
                                this,
                                realTimeData.codeInfo
                            )
                        )
                    }
                }
                sendMarketMessage(
                    realtimeList,
                    handler,
                    ansRealTime.dataHead.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消自动推送行情
     *
     * @param handler
     */
    override fun cancelSubscriptionAutoPushRealTime(handler: Handler?) {
        // Sends the cancel without reading the reply. The handler argument is not used, so no
        // confirmation reaches the caller.
        val cancelAuto: IQuoteRequest = buildRequestParams.buildCancelAutoPush() as IQuoteRequest
        MarketManager.getInstance().sendMsg(cancelAuto) { ansInterface -> }
    }

    /**
     * 取消自动推送行情扩展
     *
     * @param handler
     */
    override fun cancelSubscriptionAutoPushRealTimeExt(handler: Handler?) {
        val cancelAutoExt: IQuoteRequest =
            buildRequestParams.buildCancelAutoPushExt() as IQuoteRequest
        MarketManager.getInstance().sendMsg(cancelAutoExt) { ansInterface -> }
    }

    /**
     * 股票排序API(盘中异动)
     *
     * @param marketType        这里支持0x2026，以便和老接口AnsType统一,实际使用时会转换成unsigned short
     * @param sortTypeId
     * @param begin
     * @param count
     * @param sortDirection
     * @param codeInfoArrayList ArrayList<CodeInfo>
     * @param plateType         板块类型
     * @param handler           Handler
     */
    fun requestReportSort(
        marketType: Short,
        sortTypeId: Int,
        begin: Int,
        count: Int,
        sortDirection: Boolean,
        codeInfoArrayList: ArrayList<CodeInfo>?,
        plateType: String,
        handler: Handler
    ) {
        // Masks marketType to an unsigned 16-bit value, so a negative Short such as 0x2026 stored
        // as a signed value still reaches the builder as its positive code.
        val mShort: Int = getUnsignedByte(marketType)
        //控制发送tcp消息
        val request: IQuoteRequest = buildRequestParams.buildReportSort(
            mShort,
            sortTypeId,
            begin,
            count,
            sortDirection,
            codeInfoArrayList
        ) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val realTimeInfoAnswer: AnsReportData =
                    buildResponseParams.buildReportSortInfo(ansInterface)
                val realtimeList = java.util.ArrayList<Realtime>()
                for (realTimeData: RealTimeData? in realTimeInfoAnswer.realTimeData) {
                    realTimeData?.run {
                        val realtime: Realtime =
                            buildStockRealtimeData(this, realTimeData.codeInfo)
                        // Entries flagged isAddThis, meaning block data with no complement or with
                        // block level 1, are left out of the plate list.
                        if (!realtime.isAddThis) {
                            realtimeList.add(realtime)
                        }
                    }
                }
                // Wraps the list with the caller's plateType so that one handler can tell replies
                // for different plates apart. It is always posted with type 8976.
                val entity: ReportPlateEntity = ReportPlateEntity()
                entity.type = plateType
                entity.realtimeList = realtimeList
                sendMarketMessage(
                    entity,
                    handler,
                    8976
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 股票排序API(自定义板块)
     */
    override fun requestReportSort(
        marketType: Short,
        sortTypeId: Int,
        begin: Int,
        count: Int,
        sortDirection: Boolean,
        codeInfoArrayList: ArrayList<CodeInfo>?,
        handler: Handler
    ) {
        //这里支持0x2026，以便和老接口AnsType统一,实际使用时会转换成unsigned short
        val mShort: Int = getUnsignedByte(marketType)
        // The same request as the plate variant, but the reply is filtered on stock identity
        // rather than isAddThis and is posted as a bare list under the reply's header type.
        val request: IQuoteRequest = buildRequestParams.buildReportSort(
            mShort,
            sortTypeId,
            begin,
            count,
            sortDirection,
            codeInfoArrayList
        ) as IQuoteRequest
        //控制发送tcp消息
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val realTimeInfoAnswer: AnsReportData =
                    buildResponseParams.buildReportSortInfo(ansInterface)
                val realtimeList = java.util.ArrayList<Realtime>()
                for (realTimeData: RealTimeData? in realTimeInfoAnswer.realTimeData) {
                    realTimeData?.run {
                        val realtime: Realtime =
                            buildStockRealtimeData(this, realTimeData.codeInfo)
                        val stock: Stock = realtime.stock
                        // Keeps only entries that have a name, a code and a non-zero code type,
                        // which happens only when codeInfo and the complement were both present in
                        // the reply.
                        if (!TextUtils.isEmpty(stock.stockName) && !TextUtils.isEmpty(stock.stockcode)
                            && stock.codeType != 0
                        ) {
                            realtimeList.add(realtime)
                        }
                    }
                }
                sendMarketMessage(
                    realtimeList,
                    handler,
                    realTimeInfoAnswer.dataHead.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通用股票排序
     *
     * @param marketType
     * @param sortType
     * @param begin
     * @param count
     * @param handler Handler
     */
    override fun requestGeneralSortEx(
        marketType: Short,
        sortType: Short,
        begin: Int,
        count: Int,
        handler: Handler
    ) {
        //控制发送tcp消息
        val askData =
            buildRequestParams.buildGeneralSortEx(marketType, sortType, begin, count) as IQuoteRequest
        // The reply is parsed by buildGeneralSortInfo, and any parse exception is printed.
        MarketManager.getInstance().sendMsg(askData) { ansInterface ->
            try {
                buildResponseParams.buildGeneralSortInfo(ansInterface)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 历史分时行情数据
     *
     * @param codeInfo Stock
     * @param date     long  20181001
     * @param handler  Handler
     */
    override fun requestHisTrend(codeInfo: Stock, date: Long, handler: Handler?) {
        // Requests one day's minute trend for a stock. The reply becomes a
        // TimeChartReplenishEntity with header prices and one TrendDataModel for each non-null
        // minute item.
        val infoStock: IQuoteRequest = buildStockInfo(codeInfo)
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildHisTrend(infoStock, date) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val hisTrendInfo: AnsHisTrendData? =
                    buildResponseParams.buildHisTrendInfo(ansInterface)
                hisTrendInfo?.run {
                    //构建分时图列表
                    val trendDataModelList: MutableList<TrendDataModel> =
                        ArrayList<TrendDataModel>()
                    //构建分时图实体
                    var historyEntity: TimeChartReplenishEntity = TimeChartReplenishEntity()
                    // All minute times are produced from this one Calendar, which starts at 09:29.
                    // optimizeDateFormat receives it once per point, in order, so the time of each
                    // point depends on how many points were emitted before it.
                    var cal: Calendar = Calendar.getInstance()
                    cal.time = DateUtil.formatDate("09:29", "HH:mm")
                    var mPreClosePrice: Float = 0f //昨收
                    // mPreClosePrice stays in raw units, because it replaces missing minute prices
                    // before they are divided. The entity gets the divided value.
                    if (this.hisTrendData.stockHistoryTrendHead != null) {
                        mPreClosePrice = this.hisTrendData.stockHistoryTrendHead.prevClose.toFloat()
                        historyEntity.preClosePrice =
                            (this.hisTrendData.stockHistoryTrendHead.prevClose / priceUnit).toFloat()
                    }
                    Log.e("GODD", "分时图历史----345分时图----$mPreClosePrice----$priceUnit")
                    // Header prices are rounded to two decimals through calcNewPrice. Without a
                    // realtime block, the entity keeps its default price fields and only the
                    // minute list is filled.
                    if (this.hisTrendData.stockHistoryTrendHead?.stockRealTime != null) {
                        var mNewPrice: Double =
                            calcNewPrice(this.hisTrendData.stockHistoryTrendHead.stockRealTime.newPrice) //现价
                        historyEntity.newPrice = mNewPrice
                        var mHighPrice: Double =
                            calcNewPrice(this.hisTrendData.stockHistoryTrendHead.stockRealTime.maxPrice) //最高价
                        // A zero high price is replaced with the latest price, so the chart's
                        // upper bound is never 0.
                        if (mHighPrice == 0.0) mHighPrice =
                            mNewPrice //历史分时会有最高价为0返回，此模拟实时分时,让其最高价==最新价
                        historyEntity.stockCode = (codeInfo.stockcode)
                        historyEntity.maxPrice = mHighPrice.toFloat()
                        historyEntity.minPrice = (calcNewPrice(
                            this.hisTrendData.stockHistoryTrendHead.stockRealTime.minPrice)
                                ).toFloat()
                        // Change and percent use the already divided previous close. A previous
                        // close of 0 gives Infinity or NaN in the percent string.
                        var priceChange: Double = calcPriceChange(
                            mNewPrice,
                            historyEntity.preClosePrice.toDouble()
                        )
                        historyEntity.totalAmount =
                            this.hisTrendData.stockHistoryTrendHead.stockRealTime.totalAmount
                        historyEntity.priceChange = NumberUtil.getNumA(priceChange, 2) //涨跌
                        historyEntity.priceChangePercent =
                            (NumberUtil.getNumA(
                                calcPriceChangePercent(
                                    priceChange,
                                    historyEntity.preClosePrice.toDouble()
                                ), 2
                            ) + "%") //涨跌幅
                    }
                    // The reply carries cumulative totals. The loop turns them into per-minute
                    // volumes and a running average price, and carries lastTradeAmount and
                    // mAllCJJE from one item to the next, so the items must stay in time order.
                    val stockCompHistoryList: MutableList<StockCompHistoryData> =
                        hisTrendData.stockCompHistoryData
                    var hisTrendModel: TrendDataModel? = null
                    var mAllCJJE = 0.0
                    var lastTradeAmount: Long = 0 // 上一分钟的成交量
                    var currentTotal: Long //当前总成交量
                    for (i in stockCompHistoryList.indices) {
                        val item: StockCompHistoryData? = stockCompHistoryList[i]
                        item?.run {
                            hisTrendModel = TrendDataModel()
                            currentTotal = this.total
                            // Overwrites a zero price on the reply item itself with the raw
                            // previous close, so that the line stays flat rather than dropping to
                            // 0.
                            if (item.newPrice == 0L) {
                                item.newPrice = mPreClosePrice.toLong()
                            }
                            // The per-minute volume is the difference between cumulative totals,
                            // and the first minute takes the whole total. For example, totals 500,
                            // 1200 and 1800 give 500, 700 and 600.
                            val tradeAmount =
                                if (i == 0) currentTotal else currentTotal - lastTradeAmount
                            lastTradeAmount = currentTotal
                            hisTrendModel?.price =
                                (item.newPrice / priceUnit).toFloat() //成交价/priceUnit
                            // The turnover sum is accumulated in raw price units, and the unit is
                            // removed only in the average below.
                            mAllCJJE += (tradeAmount * item.newPrice).toDouble()
                            // The stored volume is divided by 100 and rounded down, so 700 becomes
                            // 7 and 150 becomes 1.
                            hisTrendModel?.tradeAmount =
                                BigDecimal(tradeAmount).divide(
                                    BigDecimal.valueOf(100),
                                    0,
                                    RoundingMode.DOWN
                                ).toLong()
                            // Average = turnover sum / cumulative volume, truncated to four
                            // decimals, then divided by priceUnit and rounded HALF_UP to three.
                            // For example, with a unit of 1000: 500×10000 + 700×10100 =
                            // 12,070,000, divided by 1200 gives 10058.3333, which becomes 10.058.
                            if (currentTotal != 0L) {
                                hisTrendModel?.avgPrice =
                                    BigDecimal(mAllCJJE).divide(
                                        BigDecimal.valueOf(currentTotal),
                                        4,
                                        RoundingMode.DOWN
                                    ).divide(
                                        BigDecimal.valueOf(priceUnit),
                                        3,
                                        RoundingMode.HALF_UP
                                    ).toFloat() //成交均价
                            } else {
                                // With no volume yet, the average equals the price, which avoids
                                // dividing by zero.
                                hisTrendModel?.avgPrice = (hisTrendModel!!.price)
                            }
                            // The Calendar is shared across iterations, so skipping or adding a
                            // point moves every later time.
                            hisTrendModel?.time = DateUtil.optimizeDateFormat(
                                cal,
                                1
                            ) //分时时间间隔
                            trendDataModelList.add(hisTrendModel!!)
                        }
                    }
                    historyEntity.trendDataModelList = trendDataModelList
                    sendMarketMessage(
                        historyEntity,
                        handler,
                        hisTrendInfo.dataHead.type
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 历史分时行情数据
     *
     * @param codeInfo Stock
     * @param date     long  20181001
     * @param handler  Handler
     */
    override fun requestHisTrendIndex(codeInfo: Stock, date: Long, handler: Handler?) {
        // Same processing as requestHisTrend, but built with buildHisTrendIndex. Any change to the
        // minute or header arithmetic has to be made in both methods.
        val infoStock: IQuoteRequest = buildStockInfo(codeInfo)
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildHisTrendIndex(infoStock, date) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val hisTrendInfo: AnsHisTrendData? =
                    buildResponseParams.buildHisTrendInfo(ansInterface)
                hisTrendInfo?.run {
                    //构建分时图列表
                    val trendDataModelList: MutableList<TrendDataModel> =
                        ArrayList<TrendDataModel>()
                    //构建分时图实体
                    var historyEntity: TimeChartReplenishEntity = TimeChartReplenishEntity()
                    var cal: Calendar = Calendar.getInstance()
                    cal.time = DateUtil.formatDate("09:29", "HH:mm")
                    var mPreClosePrice: Float = 0f //昨收
                    if (this.hisTrendData.stockHistoryTrendHead != null) {
                        mPreClosePrice = this.hisTrendData.stockHistoryTrendHead.prevClose.toFloat()
                        historyEntity.preClosePrice =
                            (this.hisTrendData.stockHistoryTrendHead.prevClose / priceUnit).toFloat()
                    }
                    Log.e("GODD", "分时图历史 - 领先----345分时图----$mPreClosePrice----$priceUnit")
                    if (this.hisTrendData.stockHistoryTrendHead?.stockRealTime != null) {
                        var mNewPrice: Double =
                            calcNewPrice(this.hisTrendData.stockHistoryTrendHead.stockRealTime.newPrice) //现价
                        historyEntity.newPrice = mNewPrice
                        var mHighPrice: Double =
                            calcNewPrice(this.hisTrendData.stockHistoryTrendHead.stockRealTime.maxPrice) //最高价
                        if (mHighPrice == 0.0) mHighPrice =
                            mNewPrice //历史分时会有最高价为0返回，此模拟实时分时,让其最高价==最新价
                        historyEntity.stockCode = (codeInfo.stockcode)
                        historyEntity.maxPrice = mHighPrice.toFloat()
                        historyEntity.minPrice = (calcNewPrice(
                            this.hisTrendData.stockHistoryTrendHead.stockRealTime.minPrice)
                                ).toFloat()
                        var priceChange: Double = calcPriceChange(
                            mNewPrice,
                            historyEntity.preClosePrice.toDouble()
                        )
                        historyEntity.totalAmount =
                            this.hisTrendData.stockHistoryTrendHead.stockRealTime.totalAmount
                        historyEntity.priceChange = NumberUtil.getNumA(priceChange, 2) //涨跌
                        historyEntity.priceChangePercent =
                            (NumberUtil.getNumA(
                                calcPriceChangePercent(
                                    priceChange,
                                    historyEntity.preClosePrice.toDouble()
                                ), 2
                            ) + "%") //涨跌幅
                    }
                    val stockCompHistoryList: MutableList<StockCompHistoryData> =
                        hisTrendData.stockCompHistoryData
                    var hisTrendModel: TrendDataModel? = null
                    var mAllCJJE = 0.0
                    var lastTradeAmount: Long = 0 // 上一分钟的成交量
                    var currentTotal: Long //当前总成交量
                    for (i in stockCompHistoryList.indices) {
                        val item: StockCompHistoryData? = stockCompHistoryList[i]
                        item?.run {
                            hisTrendModel = TrendDataModel()
                            currentTotal = this.total
                            if (item.newPrice == 0L) {
                                item.newPrice = mPreClosePrice.toLong()
                            }
                            val tradeAmount =
                                if (i == 0) currentTotal else currentTotal - lastTradeAmount
                            lastTradeAmount = currentTotal
                            hisTrendModel?.price =
                                (item.newPrice / priceUnit).toFloat() //成交价/priceUnit
                            mAllCJJE += (tradeAmount * item.newPrice).toDouble()
                            hisTrendModel?.tradeAmount =
                                BigDecimal(tradeAmount).divide(
                                    BigDecimal.valueOf(100),
                                    0,
                                    RoundingMode.DOWN
                                ).toLong()
                            if (currentTotal != 0L) {
                                hisTrendModel?.avgPrice =
                                    BigDecimal(mAllCJJE).divide(
                                        BigDecimal.valueOf(currentTotal),
                                        4,
                                        RoundingMode.DOWN
                                    ).divide(
                                        BigDecimal.valueOf(priceUnit),
                                        3,
                                        RoundingMode.HALF_UP
                                    ).toFloat() //成交均价
                            } else {
                                hisTrendModel?.avgPrice = (hisTrendModel!!.price)
                            }
                            hisTrendModel?.time = DateUtil.optimizeDateFormat(
                                cal,
                                1
                            ) //分时时间间隔
                            trendDataModelList.add(hisTrendModel!!)
                        }
                    }
                    historyEntity.trendDataModelList = trendDataModelList
                    sendMarketMessage(
                        historyEntity,
                        handler,
                        hisTrendInfo.dataHead.type
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 领先数据
     *
     * @param codeInfo Stock
     * @param handler  Handler
     */
    override fun requestTrendLead(codeInfo: Stock, handler: Handler) {
        // Builds the lead line for the current day. The average line here comes from each item's
        // lead value instead of an accumulated turnover, and the previous close comes from
        // CommUtil rather than from the reply.
        val infoStock: IQuoteRequest = buildStockInfo(codeInfo)
        //控制发送tcp消息
        val request: IQuoteRequest = buildRequestParams.buildTrendLead(infoStock) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val trendLeadInfo: AnsLeadData? =
                    buildResponseParams.buildTrendLeadInfo(ansInterface)
                trendLeadInfo?.run {
                    //构建分时图列表
                    val trendDataModelList: MutableList<TrendDataModel> =
                        ArrayList<TrendDataModel>()
                    //构建分时图实体
                    val trendDrawEntity: TimeChartReplenishEntity = TimeChartReplenishEntity()
                    var cal: Calendar = Calendar.getInstance()
                    cal.time = DateUtil.formatDate("09:29", "HH:mm")
                    // When no complement is found for the code and type, the previous close is 0.
                    // Every avgPrice then becomes 0, and the change percent divides by zero.
                    var realTimeComplement: RealTimeComplement? =
                        CommUtil.settingNeedCalc(codeInfo.stockcode, codeInfo.codeType) //昨收
                    val preClose: Float = if (realTimeComplement != null) {
                        realTimeComplement.preClose
                    } else {
                        0f
                    }
                    trendDrawEntity.preClosePrice =
                        (preClose / priceUnit).toFloat()
                    Log.e("GODD", "分时图历史 - 正常----345分时图----$preClose----$priceUnit")
                    // The header uses the reply's realTime block. High, low and change follow the
                    // same two-decimal rules as requestHisTrend.
                    if (realTime != null) {
                        var mNewPrice: Double = calcNewPrice(realTime.newPrice) //现价
                        trendDrawEntity.newPrice = mNewPrice
                        var mHighPrice: Double = calcNewPrice(realTime.maxPrice) //最高价
                        if (mHighPrice == 0.0) mHighPrice =
                            mNewPrice //历史分时会有最高价为0返回，此模拟实时分时,让其最高价==最新价
                        trendDrawEntity.stockCode = (codeInfo.stockcode)
                        trendDrawEntity.maxPrice = mHighPrice.toFloat()
                        trendDrawEntity.minPrice = (calcNewPrice(realTime.minPrice)).toFloat()
                        var priceChange: Double = calcPriceChange(
                            mNewPrice,
                            trendDrawEntity.preClosePrice.toDouble()
                        )
                        trendDrawEntity.totalAmount = realTime.totalAmount
                        trendDrawEntity.priceChange = NumberUtil.getNumA(priceChange, 2) //涨跌
                        trendDrawEntity.priceChangePercent =
                            (NumberUtil.getNumA(
                                calcPriceChangePercent(
                                    priceChange,
                                    trendDrawEntity.preClosePrice.toDouble()
                                ), 2
                            ) + "%") //涨跌幅
                    }
                    val historyLength: Short = this.historyLength
                    var trendDrawModel: TrendDataModel? = null
                    var lastTradeAmount: Long = 0 // 上一分钟的成交量
                    var currentTotal: Long //当前总成交量
                    var i = 0
                    // Iterates historyLength items taken from the reply header. If
                    // stockLeadDataList holds fewer items, the index throws and the whole reply is
                    // dropped by the catch.
                    while (i < historyLength) {
                        val item: StockLeadData? = stockLeadDataList[i]
                        item?.run {
                            trendDrawModel = TrendDataModel()
                            currentTotal = this.total
                            // Skips points with no price and no volume. lastTradeAmount is not
                            // updated for a skipped point, so the next kept point's volume is
                            // measured from the last kept total.
                            if (!(item.newPrice <= 0 && item.total == 0L)) {
                                val tradeAmount =
                                    if (i == 0) currentTotal else currentTotal - lastTradeAmount
                                lastTradeAmount = currentTotal
                                trendDrawModel?.price = (item.newPrice / priceUnit).toFloat()
                                // Average line = (lead / 10000 + 1) × previous close / priceUnit.
                                // For example, a lead of 150 with a raw close of 10000 and a unit
                                // of 1000 gives 1.015 × 10 = 10.15.
                                trendDrawModel?.avgPrice =
                                    (((item.lead.toDouble() / HALF_UNIT) + 1) * preClose / priceUnit).toFloat()
                                trendDrawModel?.tradeAmount =
                                    BigDecimal(tradeAmount).divide(
                                        BigDecimal.valueOf(100),
                                        0,
                                        RoundingMode.DOWN
                                    ).toLong()
                                trendDrawModel?.time = DateUtil.optimizeDateFormat(
                                    cal,
                                    1
                                ) //分时时间间隔
                                trendDataModelList.add(trendDrawModel!!)
                            }
                        }
                        i++
                    }
                    trendDrawEntity.trendDataModelList = trendDataModelList
                    // dataHead!! throws when the header is absent, and the catch then prints the
                    // error and posts nothing.
                    sendMarketMessage(trendDrawEntity, handler, dataHead!!.type)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts a raw Int price to display units rounded to two decimals. For example, 10257 with a
     * unit of 1000 becomes 10.26.
     */
    private fun calcNewPrice(newPrice: Int): Double { //现价
        return NumberUtil.formatNumber(newPrice.toDouble() / priceUnit, 2)
    }

    /**
     * 分时成交
     *
     * @param codeInfo Stock
     * @param handler  Handler
     */
    override fun requestTrend(codeInfo: Stock, handler: Handler) {
        // Requests the current day's minute trend and posts a TimeChartReplenishEntity. Its
        // average price line is accumulated the same way as in requestHisTrend.
        val infoStock: IQuoteRequest = buildStockInfo(codeInfo)
        //控制发送tcp消息
        val request: IQuoteRequest = buildRequestParams.buildTrend(infoStock) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val trendInfoAnswer: AnsTrendData? =
                    buildResponseParams.buildTrendInfo(ansInterface)
                if (trendInfoAnswer != null) {
                    //构建分时图实体
                    var trendDrawEntity: TimeChartReplenishEntity = TimeChartReplenishEntity()
                    // When the decimal text of data2 starts with "9", its second and third
                    // characters become openTime. For example, "930" gives 30. Text shorter than
                    // three characters throws, and the catch then drops the whole reply.
                    if (trendInfoAnswer.otherData != null) {
                        val data2: String = trendInfoAnswer.otherData.data2.toString()
                        if (data2.startsWith("9")) {
                            trendDrawEntity.openTime = data2.substring(1, 3).toInt()
                        }
                    }
                    //构建分时图列表
                    val trendDataModelList: MutableList<TrendDataModel> =
                        ArrayList<TrendDataModel>()
                    var cal: Calendar = Calendar.getInstance()
                    cal.time = DateUtil.formatDate("09:29", "HH:mm")
                    val realTimeComplement: RealTimeComplement? =
                        CommUtil.settingNeedCalc(codeInfo.stockcode, codeInfo.codeType) //昨收
                    val preClose: Float =
                        if (realTimeComplement != null) realTimeComplement.preClose else 0f
                    trendDrawEntity.preClosePrice =
                        (preClose / priceUnit).toFloat()
                    Log.e("GODD", "分时图历史 - 已通----345分时图----$preClose----$priceUnit")
                    if (trendInfoAnswer.stockRealTime != null) {
                        var mNewPrice: Double =
                            calcNewPrice(trendInfoAnswer.stockRealTime.newPrice) //现价
                        trendDrawEntity.newPrice = mNewPrice
                        var mHighPrice: Double =
                            calcNewPrice(trendInfoAnswer.stockRealTime.maxPrice) //最高价
                        if (mHighPrice == 0.0) mHighPrice =
                            mNewPrice //历史分时会有最高价为0返回，此模拟实时分时,让其最高价==最新价
                        trendDrawEntity.stockCode = (codeInfo.stockcode)
                        trendDrawEntity.maxPrice = mHighPrice.toFloat()
                        trendDrawEntity.minPrice =
                            (calcNewPrice(trendInfoAnswer.stockRealTime.minPrice)).toFloat()
                        var priceChange: Double = calcPriceChange(
                            mNewPrice,
                            trendDrawEntity.preClosePrice.toDouble()
                        )
                        trendDrawEntity.totalAmount = trendInfoAnswer.stockRealTime.totalAmount
                        trendDrawEntity.priceChange = NumberUtil.getNumA(priceChange, 2) //涨跌
                        trendDrawEntity.priceChangePercent =
                            (NumberUtil.getNumA(
                                calcPriceChangePercent(
                                    priceChange,
                                    trendDrawEntity.preClosePrice.toDouble()
                                ), 2
                            ) +
                                    "%") //涨跌幅
                    }
                    val size: Short = trendInfoAnswer.size
                    var trendDrawModel: TrendDataModel? = null
                    var mAllCJJE = 0.0
                    var lastTradeAmount: Long = 0 // 上一分钟的成交量
                    var currentTotal: Long //当前总成交量
                    var i = 0
                    // Walks size items from the header. Points with no price and no volume are
                    // skipped without updating lastTradeAmount or the turnover sum.
                    while (i < size) {
                        val item: PriceVolItem? = trendInfoAnswer.priceVolItems[i]
                        item?.run {
                            trendDrawModel = TrendDataModel()
                            currentTotal = this.total
                            // Unlike requestHisTrend, a zero price with a non-zero volume is kept
                            // as a point at price 0 instead of being replaced by the previous
                            // close.
                            if (!(item.newPrice <= 0 && currentTotal == 0L)) {
                                val tradeAmount =
                                    if (i == 0) currentTotal else currentTotal - lastTradeAmount
                                lastTradeAmount = currentTotal
                                trendDrawModel?.price = (item.newPrice / priceUnit).toFloat()
                                mAllCJJE += (tradeAmount * item.newPrice).toDouble()
                                trendDrawModel?.tradeAmount = (BigDecimal(tradeAmount).divide(
                                    BigDecimal.valueOf(100),
                                    0,
                                    RoundingMode.DOWN
                                ).toLong())
                                if (currentTotal != 0L) {
                                    trendDrawModel?.avgPrice = (BigDecimal(mAllCJJE).divide(
                                        BigDecimal.valueOf(currentTotal),
                                        4,
                                        RoundingMode.DOWN
                                    ).divide(
                                        BigDecimal.valueOf(priceUnit),
                                        3,
                                        RoundingMode.HALF_UP
                                    )
                                        .toFloat()) //成交均价
                                } else {
                                    trendDrawModel?.avgPrice = (trendDrawModel!!.price)
                                }
                                trendDrawModel?.time = DateUtil.optimizeDateFormat(
                                    cal,
                                    1
                                ) //分时时间间隔
                                trendDataModelList.add(trendDrawModel!!)
                            }
                        }
                        i++
                    }
                    trendDrawEntity.trendDataModelList = trendDataModelList
                    sendMarketMessage(
                        trendDrawEntity,
                        handler,
                        trendInfoAnswer.dataHead.type
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 扩展分时成交
     *
     * @param codeInfo Stock
     * @param handler  Handler
     */
    override fun requestTrendEx(codeInfo: Stock, handler: Handler) {
        // Returns only the list of minute points, with no header entity, so the receiver gets a
        // MutableList<TrendDataModel> as msg.obj.
        val infoStock: IQuoteRequest = buildStockInfo(codeInfo)
        //控制发送tcp消息
        val request: IQuoteRequest = buildRequestParams.buildTrendEx(infoStock) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val trendInfoAnswer: AnsTrendExtData? =
                    buildResponseParams.buildTrendExtInfo(ansInterface)
                if (trendInfoAnswer != null) {
                    //构建分时图列表
                    val trendDataModelList: MutableList<TrendDataModel> =
                        ArrayList<TrendDataModel>()
                    var cal: Calendar = Calendar.getInstance()
                    cal.time = DateUtil.formatDate("09:29", "HH:mm")
                    val realTimeComplement: RealTimeComplement? =
                        CommUtil.settingNeedCalc(codeInfo.stockcode, codeInfo.codeType) //昨收
                    val preClose: Float =
                        if (realTimeComplement != null) realTimeComplement.preClose else 0f
                    val size: Short = trendInfoAnswer.size
                    var trendDrawModel: TrendDataModel? = null
                    var mAllCJJE = 0.0
                    var lastTradeAmount: Long = 0 // 上一分钟的成交量
                    var currentTotal: Long //当前总成交量
                    var i = 0
                    while (i < size) {
                        val item: PriceVolItem? = trendInfoAnswer.priceVolItems[i]
                        item?.run {
                            trendDrawModel = TrendDataModel()
                            currentTotal = this.total
                            val tradeAmount: Long
                            // Only the first item's zero price is replaced by the raw previous
                            // close. Later zero prices stay 0, and unlike requestTrend no point is
                            // skipped.
                            if (i == 0) {
                                tradeAmount = currentTotal
                                if (item.newPrice == 0L) item.newPrice = preClose.toLong()
                            } else {
                                tradeAmount = currentTotal - lastTradeAmount
                            }
                            lastTradeAmount = currentTotal
                            trendDrawModel?.price = (item.newPrice / priceUnit).toFloat()
                            mAllCJJE += (tradeAmount * item.newPrice).toDouble()
                            trendDrawModel?.tradeAmount = (BigDecimal(tradeAmount).divide(
                                BigDecimal.valueOf(100),
                                0,
                                RoundingMode.DOWN
                            ).toLong())
                            if (currentTotal != 0L) {
                                trendDrawModel?.avgPrice = (BigDecimal(mAllCJJE).divide(
                                    BigDecimal.valueOf(currentTotal),
                                    4,
                                    RoundingMode.DOWN
                                ).divide(
                                    BigDecimal.valueOf(priceUnit),
                                    3,
                                    RoundingMode.HALF_UP
                                )
                                    .toFloat()) //成交均价
                            } else {
                                trendDrawModel?.avgPrice = (trendDrawModel!!.price)
                            }
                            trendDrawModel?.time = DateUtil.optimizeDateFormat(
                                cal,
                                1
                            ) //分时时间间隔
                            trendDataModelList.add(trendDrawModel!!)
                        }
                        i++
                    }
                    // The message type is taken from the reply header, like the other trend
                    // requests.
                    sendMarketMessage(
                        trendDataModelList,
                        handler,
                        trendInfoAnswer.dataHead.type
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 财务数据
     *
     * @param codeInfoList ArrayList<Stock>
     * @param handler      Handler
     */
    override fun requestFinance(codeInfoList: ArrayList<Stock>, handler: Handler) {
        // Posts the parsed finance reply as it is, with the fixed type 1036, so the receiver
        // handles the SDK's own answer type.
        val infoStock: List<IQuoteRequest> = buildMarketCommonRequest(codeInfoList)
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildFinance(infoStock as ArrayList<IQuoteRequest>) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val financeAnswer = buildResponseParams.buildFinanceInfo(ansInterface)
                sendMarketMessage(financeAnswer, handler, 1036)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 分笔行情
     *
     * @param codeInfo
     * @param handler  Handler
     */
    override fun requestLimitTick(codeInfo: ReqLimitTick, handler: Handler) {
        // Converts tick-by-tick trades into StockTickInfo rows with two-decimal prices, a clock
        // time and a buy, sell or neutral flag, wrapped in a StockTickDetail for the requested
        // stock.
        val askLimitTick: IQuoteRequest = buildRequestParams.buildLimitTick(codeInfo) as IQuoteRequest
        //控制发送tcp消息
        MarketManager.getInstance().sendMsg(askLimitTick) { ansInterface ->
            try {
                val tickAnswer: AnsStockTick = buildResponseParams.buildLimitTickInfo(ansInterface)
                val stockTickDetail: StockTickDetail = StockTickDetail()
                val stock = Stock()
                // An empty code leaves Stock's default code in place, while codeType is always
                // copied.
                if (!TextUtils.isEmpty(codeInfo.codeInfo.code)) {
                    stock.stockcode = (codeInfo.codeInfo.code)
                }
                stock.codeType = codeInfo.codeInfo.codeType.toInt()
                stockTickDetail.stock = stock
                // Tick times are offsets applied by optimizeDateMoreFormat to this 09:29 base.
                val date: Date = DateUtil.formatDate("09:29", "HH:mm")
                val stockTickInfoList: MutableList<CommonTick> = ArrayList<CommonTick>()
                var i = 0
                for (tick: StockTick? in tickAnswer.data) {
                    if (tick != null) {
                        val stockTickInfo = StockTickInfo()
                        stockTickInfo.second = tick.second
                        stockTickInfo.chicang = tick.chicang
                        stockTickInfo.volume = tick.volume
                        val bigDecimal: BigDecimal = BigDecimal.valueOf(priceUnit)
                        // Each price is divided by priceUnit and rounded HALF_UP to two decimals,
                        // so with a unit of 1000 a raw 10255 becomes 10.26.
                        stockTickInfo.sellPrice =
                            BigDecimal(tick.sellPrice).divide(bigDecimal, 2, RoundingMode.HALF_UP)
                                .toDouble()
                        stockTickInfo.buyPrice =
                            BigDecimal(tick.buyPrice).divide(bigDecimal, 2, RoundingMode.HALF_UP)
                                .toDouble()
                        stockTickInfo.price =
                            BigDecimal(tick.price).divide(bigDecimal, 2, RoundingMode.HALF_UP)
                                .toDouble()
                        // tick.time is converted to Int before formatting, so values beyond the
                        // Int range wrap.
                        stockTickInfo.time = DateUtil.optimizeDateMoreFormat(date, tick.time.toInt())
                        // i counts only the ticks that were kept. stockTickInfoList[i - 1] is
                        // therefore the last kept tick, not the last raw tick, and the first kept
                        // tick uses its own bid and ask.
                        if (i != 0) {
                            //与上一笔的买卖价比较
                            val preStockTickInfo: CommonTick = stockTickInfoList[i - 1]
                            stockTickInfo.buyOrSell = setPriceState(
                                preStockTickInfo.buyPrice,
                                preStockTickInfo.sellPrice,
                                stockTickInfo.price,
                                stockTickInfo.buyPrice,
                                stockTickInfo.sellPrice
                            )
                        } else {
                            stockTickInfo.buyOrSell = setPriceState(
                                stockTickInfo.price,
                                stockTickInfo.buyPrice,
                                stockTickInfo.sellPrice
                            )
                        }
                        // Ticks with a zero price are dropped after their flag is computed. They
                        // do not advance i, so they never serve as the previous tick.
                        if (stockTickInfo.price != 0.0) {
                            stockTickInfoList.add(stockTickInfo)
                            i++
                        }
                    }
                }
                stockTickDetail.stockTickInfoList = stockTickInfoList
                sendMarketMessage(stockTickDetail, handler, 1539)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 实时K线(日，周，月，年，分钟，年等)
     *
     * @param stock     Stock
     * @param period    周期
     * @param remitMode 复权
     * @param offset    从1开始
     * @param count     每页count个
     * @param beginTime 起始日期(20180817)
     * @param endTime
     * @param handler   Handler
     */
    override fun requestKLine(
        stock: Stock,
        period: Short,
        remitMode: Short,
        offset: Int,
        count: Int,
        beginTime: Long,
        endTime: Long,
        handler: Handler
    ) {
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildKLine(stock, period, remitMode, offset, count, beginTime, endTime) as IQuoteRequest
        // Sends the K-line request with the caller's remitMode. The server's reply is used as it
        // is, with no local adjustment and no ex-rights marks.
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                val dayInfoAnswer : AnsDayData = buildResponseParams.buildKLineInfo(ansInterface) as AnsDayData
                //构建K线实体
                if (null != dayInfoAnswer?.data && dayInfoAnswer.data?.size!! > 0) {
                    // A null or empty data list sends nothing, so the caller gets no message at
                    // all rather than an empty chart.
                    val stockKLineList: MutableList<StockKLine> = ArrayList<StockKLine>()
                    for (stockCompDayDataEx : StockCompDayDataEx? in dayInfoAnswer.data) {
                        // calcKlineValue returns a candle even for a null entry, so null entries
                        // appear as zeroed candles instead of being left out.
                        val stockKLine: StockKLine? = calcKlineValue(stockCompDayDataEx)
                        stockKLine?.run {
                            stockKLineList.add(this)
                        }
                    }
                    val kChartEntity = KChartEntity()
                    // The chart is labelled with the code from the reply header rather than the
                    // request. Without a header key, the code fields stay at their defaults.
                    val privateKey = dayInfoAnswer.dataHead.privateKey
                    if (privateKey != null) {
                        kChartEntity.stockCode = privateKey?.code
                        kChartEntity.stockCodeType = privateKey?.codeType
                    }
                    kChartEntity.stockKLineList = stockKLineList
                    sendMarketMessage(kChartEntity, handler, 1026)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 实时K线(日，周，月，年，分钟，年等)
     *
     * @param stock     Stock
     * @param period    周期
     * @param remitMode 复权
     * @param offset    从1开始
     * @param count     每页count个
     * @param beginTime 起始日期(20180817)
     * @param endTime
     * @param handler   Handler
     */
    override fun requestKLineNew(
        stock: Stock,
        period: Short,
        remitMode: Short,
        offset: Int,
        count: Int,
        beginTime: Long,
        endTime: Long,
        handler: Handler
    ) {
        // Starts the ex-rights download only when the cache has no entry for this stock. The
        // download runs in parallel, so a K-line reply handled before it finishes is passed on
        // unadjusted.
        if (exRightDataMap[stock.stockcode + stock.codeType] == null) {
            requestExRightData(stock)
        }

        // Always asks the server for remit mode 0 and signals the wanted adjustment only through
        // the AskData option, because the price adjustment itself is done locally below.
        val request: IQuoteRequest =
            buildRequestParams.buildKLine(stock, period, 0, offset, count, beginTime, endTime) as IQuoteRequest
        if (request is AskData) {
            // remitMode 512 maps to option 32, 1024 maps to option 64, and anything else maps to
            // 0. The option must be set before sendMsg serialises the request.
            if (remitMode.toInt() == 512) {
                request.setOption(32)
            } else if (remitMode.toInt() == 1024) {
                request.setOption(64)
            } else {
                request.setOption(0)
            }
        }
        //控制发送tcp消息
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                var dayInfoAnswer: AnsDayData = buildResponseParams.buildKLineInfo(ansInterface) as AnsDayData
                val askSimpleFile: AnsSimpleFile? = exRightDataMap[stock.stockcode + stock.codeType]
                if (askSimpleFile != null) {
                    //第一批，需要先计算前复权/后复权
                    if (dayInfoAnswer != null
                        && dayInfoAnswer.dataHead.index.toInt() == 0
                    ) {
                        // With 1024 the data is passed through KLineAnswerUtil.calcAfterKLine, and
                        // with 512 through calcBeforeKLine. Any other mode leaves it unadjusted,
                        // and only the batch whose header index is 0 is adjusted.
                        if (remitMode.toInt() == 1024) {
                            dayInfoAnswer =
                                KLineAnswerUtil.calcAfterKLine(dayInfoAnswer, askSimpleFile)
                        } else if (remitMode.toInt() == 512) {
                            dayInfoAnswer =
                                KLineAnswerUtil.calcBeforeKLine(dayInfoAnswer, askSimpleFile)
                        }
                    }
                }
                //构建K线实体
                if (dayInfoAnswer?.data != null && dayInfoAnswer?.data?.size!! > 0) {
                    val stockKLineList: MutableList<StockKLine> = ArrayList<StockKLine>()
                    // dayInfoAnswer may now be the adjusted answer, so the candles and the header
                    // key below come from it.
                    val dayDataList: MutableList<StockCompDayDataEx> = dayInfoAnswer.data
                    var i = 0
                    val dayDataSize = dayDataList.size
                    while (i < dayDataSize) {
                        val stockKLine: StockKLine? = calcKlineValue(dayDataList.get(i))
                        if (askSimpleFile != null) {
                            // Only the first AnsXR in the cached file is read. Each of its XRItems
                            // is tested against every candle, so the cost grows with candles ×
                            // events.
                            val ansXRList: List<AnsXR?> = askSimpleFile.ansXRList
                            if (!ansXRList.isEmpty()) {
                                val ansXr: AnsXR? = askSimpleFile.ansXRList[0] as AnsXR?
                                if (ansXr != null) {
                                    val xrItemList: List<XRItem> = ansXr.xrItemList
                                    if (!xrItemList.isEmpty()) {
                                        //把除权除息信息挂到对应日期的K线上
                                        for (item: XRItem in ansXr.xrItemList) {
                                            val date_YYYYMMDD: Long? = DateUtil.optimizeFormatDate(
                                                item.time,
                                                "yyyyMMdd"
                                            )
                                            if (stockKLine != null) {
                                                // After the first candle, an event is attached when
                                                // it falls after the previous candle's date and on
                                                // or before this candle's date. Each event therefore
                                                // lands on the first candle that covers it.
                                                if (i != 0) {
                                                    // This relies on every earlier candle having been
                                                    // added to stockKLineList. That holds because
                                                    // calcKlineValue never returns null, which keeps
                                                    // list positions equal to i.
                                                    val lastDate = stockKLineList[i - 1].date
                                                    if (lastDate < date_YYYYMMDD!! && stockKLine.date >= date_YYYYMMDD) {
                                                        // The cached XRItem itself is changed and shared, so
                                                        // the remitMode from the latest request stays on
                                                        // that item for later charts.
                                                        item.remitMode = remitMode
                                                        stockKLine.addXrItem(item)
                                                    }
                                                } else {
                                                    // For the first candle with period 128, 144, 208 or
                                                    // 224, every event dated on or before it is
                                                    // attached. Other periods need an exact date match.
                                                    if (period.toInt() == 128 || period.toInt() == 144 || period.toInt() == 208 || period.toInt() == 224) {
                                                        if (stockKLine.date >= date_YYYYMMDD!!) {
                                                            item.remitMode = remitMode
                                                            stockKLine.addXrItem(item)
                                                        }
                                                    } else if (date_YYYYMMDD != null && stockKLine.date.toLong() == date_YYYYMMDD) {
                                                        item.remitMode = remitMode
                                                        stockKLine.addXrItem(item)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        stockKLine?.run {
                            stockKLineList.add(stockKLine)
                        }
                        i++
                    }
                    // Built only when the reply has candles. An empty reply sends nothing, as in
                    // requestKLine.
                    val kChartEntity: KChartEntity = KChartEntity()
                    val privateKey = dayInfoAnswer.dataHead.privateKey
                    if (privateKey != null) {
                        kChartEntity.stockCode = privateKey.code
                        kChartEntity.stockCodeType = privateKey.codeType
                    }
                    kChartEntity.stockKLineList = stockKLineList
                    sendMarketMessage(kChartEntity, handler, 1026)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求精简除权除息
     */
    override fun requestExRightData(stock: Stock) {
        // Reached only from a null map. The field is declared non-null and starts as an empty map.
        if (exRightDataMap == null) {
            exRightDataMap = java.util.HashMap()
        }
        val codeInfoList = arrayListOf<IQuoteRequest>()
        codeInfoList.add(CodeInfo(stock.stockcode, stock.codeType))
        val request: IQuoteRequest = buildRequestParams.buildExRightData(codeInfoList) as IQuoteRequest
        //控制发送tcp消息
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            val ansSimpleFile: AnsSimpleFile = buildResponseParams.buildExRightInfo(ansInterface)
            // The key is built the same way requestKLineNew reads it. A later reply for the same
            // stock replaces the earlier file.
            val key = stock.stockcode + stock.codeType
            exRightDataMap.put(key, ansSimpleFile)
        }
    }

    private fun calcKlineValue(stockCompDayDataEx: StockCompDayDataEx?): StockKLine? {
        // Reads the divisor again from DtkConfig instead of using the field, so K-lines follow the
        // current config.
        val priceUnit: Double = DtkConfig.getInstance().priceUnit.toDouble()
        val date: String
        val stockKLine = StockKLine()
        // A null day item becomes a candle with zero prices and volumes and the fixed date value
        // 116, which the ex-rights matching then compares like any other date.
        if (stockCompDayDataEx == null) {
            stockKLine.closePrice = 0.0
            stockKLine.openPrice = 0.0
            stockKLine.lowPrice = 0.0
            stockKLine.highPrice = 0.0
            stockKLine.money = 0L
            stockKLine.volume = 0L
            stockKLine.date = 116
            stockKLine.atpMoney = 0L
            stockKLine.atpVolume = 0L
        } else {
            // Prices are divided by the unit and then rounded HALF_UP to three decimals through
            // calcPrice. Money and volumes are copied without scaling.
            stockKLine.closePrice = (calcPrice(stockCompDayDataEx.closePrice / priceUnit))
            stockKLine.openPrice = (calcPrice(stockCompDayDataEx.openPrice / priceUnit))
            stockKLine.lowPrice = (calcPrice(stockCompDayDataEx.minPrice / priceUnit))
            stockKLine.highPrice = (calcPrice(stockCompDayDataEx.maxPrice / priceUnit))
            stockKLine.money = stockCompDayDataEx.money
            stockKLine.volume = stockCompDayDataEx.total
            stockKLine.atpMoney = stockCompDayDataEx.atpMoney
            stockKLine.atpVolume = stockCompDayDataEx.atpTotal
            val originDate: Long = stockCompDayDataEx.date
            stockKLine.orginDate = originDate
            // A non-zero dateOfHour marks an intraday candle. Its packed date number is split into
            // calendar date and time, while daily candles use date_YYYYMMDD directly.
            if (stockCompDayDataEx.dateOfHour != 0) {
                date = "" + stockCompDayDataEx.date
                //前两位为距1990年的年数
                val year: String = date.substring(0, 2)
                // The first two digits count years from 1990 and the next four are kept as they
                // are, so a prefix of 25 becomes 2015. The digits from the seventh on become the
                // time, and a number with fewer than six digits throws.
                stockKLine.date = ((if (!TextUtils.isEmpty(year)) year.toInt() + 1990 else 0)
                    .toString() + date.substring(2, 6)).toInt()
                stockKLine.time = date.substring(6).toInt()
            } else {
                stockKLine.date = stockCompDayDataEx.date_YYYYMMDD
            }
        }
        return stockKLine
    }

    private fun calcPrice(value: Double): Double {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 10.2345 becomes 10.235.
        // BigDecimal(value) takes the exact binary value of the double, which can round a visual
        // .5 downward.
        return BigDecimal(value).setScale(3, 4).toDouble()
    }

    /**
     * 除权除息
     *
     * @param codeInfoList ArrayList<Stock>
     * @param handler      Handler
     */
    override fun requestExRightData(codeInfoList: ArrayList<Stock>, handler: Handler) {
        // Sends an ex-rights request for several stocks, and buildExRightInfo parses the reply.
        val infoStock: List<IQuoteRequest> = buildMarketCommonRequest(codeInfoList)
        //控制发送tcp消息
        val request: IQuoteRequest =
            buildRequestParams.buildExRightData(infoStock as ArrayList<IQuoteRequest>) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                buildResponseParams.buildExRightInfo(ansInterface)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 集合竞价分笔
     *
     * @param stock   Stock
     * @param handler Handler
     */
    override fun requestGatherBiddingTick(stock: Stock?, handler: Handler?) {
        // stock!! throws before any request is sent, outside the try, so a null stock reaches the
        // caller as an exception.
        val infoStock: IQuoteRequest = buildStockInfo(stock!!)
        val request: IQuoteRequest =
            buildRequestParams.buildGatherBiddingTick(infoStock) as IQuoteRequest
        MarketManager.getInstance().sendMsg(request) { ansInterface ->
            try {
                //分笔集合竞价
                val tickAnswer: AnsVirtualAuction = buildResponseParams.buildStockTick(ansInterface)
                val stockTickInfoList = ArrayList<StockTickInfo>()
                for (stockVirtualAuction: StockVirtualAuction? in tickAnswer.stockVirtualAuctions) {
                    stockVirtualAuction?.run {
                        val stockTickInfo = StockTickInfo()
                        stockTickInfo.isTick = true //true表示是分笔，非分时
                        stockTickInfo.volume = qty.toLong()
                        stockTickInfo.qtyLeft = qtyLeft.toLong()
                        val priceUnit1: BigDecimal = BigDecimal.valueOf(priceUnit)
                        // divide without a MathContext throws ArithmeticException when the
                        // quotient does not terminate, and the catch then drops the whole reply.
                        // Otherwise the result is rounded HALF_UP to two decimals.
                        stockTickInfo.price = (BigDecimal.valueOf(price.toDouble()).divide(
                            priceUnit1
                        )
                            .setScale(2, 4).toDouble())
                        // Integer division removes the last three digits and a leading "0" is
                        // added for the HHmmss parse. For example, 93000000 becomes "093000" and
                        // then "09:30:00".
                        val time1: String = "0" + time / 1000
                        // A non-negative remaining quantity is flagged 1 and a negative one 0,
                        // which reuses the buyOrSell field with this meaning.
                        stockTickInfo.buyOrSell =
                            (if (stockVirtualAuction.qtyLeft >= 0) 1.toByte() else 0.toByte())
                        stockTickInfo.time =
                            DateUtil.optimizeFormatDate(time1, "HHmmss", "HH:mm:ss")
                        // return@run leaves only this entry's lambda, so the loop goes on with the
                        // next auction entry.
                        if (stockTickInfo.time.contains("09:25")) { //过滤竞价的第一笔
                            return@run
                        }
                        stockTickInfoList.add(stockTickInfo)
                    }
                }
                // Posted with the fixed type 782. Each row has isTick set, so receivers can tell
                // these rows apart from minute data.
                sendMarketMessage(
                    stockTickInfoList,
                    handler,
                    782
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 指数更新代码
     *
     * @param stockCode 股票代码
     * @param codeType  股票类型
     * @return 股票代码
     */
    open fun transitionChangeIndexCode(stockCode: String?, codeType: Int): String? {
        // For index code types the code is replaced by the code of the complement that
        // MarketManager finds for it as an alias. Other types return the input, which may be null,
        // unchanged.
        var code: String? = stockCode
        if (CommUtil.isIndex(codeType)) {
            val realTimeComplement: RealTimeComplement =
                MarketManager.getInstance().findByAliasStockCode(stockCode)
            code = realTimeComplement.code
        }
        return code
    }

    fun buildCodeInfo(stock: Stock): IQuoteRequest {
        // Builds the same CodeInfo as buildStockInfo, with codeType narrowed to Short, but is
        // public for use outside this class.
        val info = CodeInfo()
        info.code = stock.stockcode
        info.setCodeType(stock.codeType.toShort())
        return info
    }

    /**
     * 查询数量
     *
     * @param mCodeType String...
     * @return Long
     */
    open fun requestAllStockCount(vararg mCodeType: String): Long {
        // Passes the code-type strings to MarketManager and returns its count without changing it.
        return MarketManager.getInstance().getStockCount(*mCodeType)
    }

    /**
     * 请求实时查询分笔明细
     */
    @Deprecated("")
    override fun requestTickSearch(reqTransSearch: ReqTransSearch, handler: Handler) {
    }

    fun stopStockServer() {
        // Stops the SDK service. initServer has to run again before any request can be answered.
        MarketManager.getInstance().stopService()
    }


    /***************通用快速构建，与主线程无关*****************/
    /**
     * 计算涨跌
     */
    private fun calcPriceChange(newPrice: Double, preClosePrice: Double): Double {
        //涨跌 = 最新价 – 昨收价
        return newPrice - preClosePrice
    }

    /**
     * 计算涨跌幅
     *
     * @param mPriceChange  涨跌
     * @param preClosePrice 前收盘价
     */
    private fun calcPriceChangePercent(mPriceChange: Double, preClosePrice: Double): Double {
        //涨跌幅 = 涨跌 / 前收盘价
        return mPriceChange / preClosePrice * 100
    }

    /**
     * 分笔成交的买卖状态
     *
     * @param mNewPrice  现价
     * @param mBuyPrice  买价
     * @param mSellPrice 卖价
     * @return 0是卖，1是买，2是平
     */
    private fun setPriceState(mNewPrice: Double, mBuyPrice: Double, mSellPrice: Double): Byte {
        //分别和买价卖价对比，如果都不等，就是平
        return if (mNewPrice <= mBuyPrice) {
            // Price at or below the bid is 0, at or above the ask is 1, and between the two is 2.
            // For example, bid 10.00, ask 10.02 and price 10.01 give 2, and a price equal to the
            // bid gives 0.
            0
        } else if (mNewPrice >= mSellPrice) {
            1
        } else {
            2
        }
    }

    /**
     * 分笔成交的买卖状态（包括之前的买卖）
     *
     * @param mPreBuyPrice  之前的买价
     * @param mPreSellPrice 之前的卖价
     * @param mNewPrice     现价
     * @param mBuyPrice     买价
     * @param mSellPrice    卖价
     * @return 0是卖，1是买，2是平
     */
    private fun setPriceState(
        mPreBuyPrice: Double,
        mPreSellPrice: Double,
        mNewPrice: Double,
        mBuyPrice: Double,
        mSellPrice: Double
    ): Byte {
        //先与上一笔的买卖价格相比较，再与当前买卖相比较
        return if (mPreBuyPrice != 0.0) {
            // The previous quote decides first. Only a price strictly between the previous bid and
            // ask falls through to the current bid and ask.
            if (mNewPrice <= mPreBuyPrice) {
                0
            } else if (mNewPrice >= mPreSellPrice) {
                1
            } else {
                // For example, previous bid 10.00 and ask 10.02 with price 10.01 reach here, and a
                // current bid of 10.01 then gives 0.
                if (mNewPrice <= mBuyPrice) {
                    0
                } else if (mNewPrice >= mSellPrice) {
                    1
                } else {
                    2
                }
            }
        } else {
            // A zero previous bid means there was no usable earlier quote, so the tick is judged
            // against the current bid and ask only.
            if (mNewPrice <= mBuyPrice) {
                0
            } else if (mNewPrice >= mSellPrice) {
                1
            } else {
                2
            }
        }
    }

    //转换为unsigned short
    open fun getUnsignedByte(data: Short): Int {
        // Masking with 0xffff keeps the low 16 bits as a non-negative Int, so a Short of -1
        // becomes 65535 and 0x2026 stays 8230.
        return data.toInt() and 0x0ffff
    }

}
