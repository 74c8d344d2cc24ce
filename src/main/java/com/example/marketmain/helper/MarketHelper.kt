/*
 * Formats market prices, amounts and volumes into display strings and answers clock-based
 * questions about the trading session, all as functions of one singleton whose only mutable state
 * is the shared isTradeDay flag. Numeric formatting funnels into one Double getPrice overload,
 * which the String and shorter overloads reach after parsing or filling in flags. The big-number
 * methods scale by 万, 亿 or 万亿 bands, round through NumberUtil.getNumA and trim zero decimals
 * through formatNumData. The time checks read a default-timezone Calendar, reject Saturdays and
 * Sundays, then compare hour and minute windows; only the two bidding checks also read isTradeDay,
 * which callers must set beforehand.
 */
package com.example.marketmain.helper

import android.text.TextUtils
import com.market.marketlibrary.chart.util.FigureFormatUtil
import com.market.sdk.tcp.utils.NumberUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * @Description 行情帮助类
 */
object MarketHelper {
    /**
     * Fixed patterns always print exactly two (for funds, three) decimals, so 5.0 becomes 5.00;
     * digit and sign symbols come from the default locale. Both are applied only after
     * getPriceValue has already rounded.
     */
    private val numberFormat = DecimalFormat("0.00")
    private val numberFundFormat = DecimalFormat("0.000")

    /**
     * true不是节假日 false是节假日
     */
    var isTradeDay = true

    /**
     * 保留2位小数
     */
    fun getPrice(price: Double): String {
        // Defaults: no plus sign, two decimals, no percent, and 0 or NaN shown as --.
        return getPrice(price, false, false, false, true)
    }

    /**
     * 是否是基金 三位小数
     */
    fun getPrice(price: Double, isFundStock: Boolean): String {
        return getPrice(price, false, isFundStock, false, true)
    }

    /**
     * 根据小数点保留几位<br></br>
     * 负数默认要加上 - 正数默认要加上+
     */
    fun getPrice(price: Double, isPlusSign: Boolean, isFundStock: Boolean): String {
        return getPrice(price, isPlusSign, isFundStock, false, true)
    }

    /**
     * 根据小数点保留几位<br></br>
     * 负数默认要加上 - 正数默认要加上+
     */
    fun getPrice(price: String, isPlusSign: Boolean, isFundStock: Boolean, isNeedPercent: Boolean): String {
        // Unlike the nullable String overload below, this one catches every Exception and always
        // treats 0 as --; empty or unparsable text yields --.
        var priceStr = "--"
        if (!TextUtils.isEmpty(price)) {
            try {
                priceStr = getPrice(price.toDouble(), isPlusSign, isFundStock, isNeedPercent, true)
            } catch (nfe: Exception) {
                //此处包含NumberFormatException
                return priceStr
            }
        }
        return priceStr
    }

    /**
     * 根据小数点保留几位<br></br>
     * 负数默认要加上 - 正数默认要加上+
     */
    fun getPrice(price: Double, isPlusSign: Boolean, isFundStock: Boolean, isNeedPercent: Boolean): String {
        return getPrice(price, isPlusSign, isFundStock, isNeedPercent, true)
    }

    /**
     * 根据小数点保留几位<br></br>
     * 负数默认要加上 - 正数默认要加上+ 含有%时带百分比
     */
    fun getPrice(
        price: String?,
        isPlusSign: Boolean = true,
        isFundStock: Boolean,
        isNeedPercent: Boolean = false,
        isDefalut: Boolean
    ): String {
        var priceStr = "--"
        if (!TextUtils.isEmpty(price)) {
            try {
                var isPercent = isNeedPercent
                var priceText = price
                // A % anywhere in the text forces percent output even when isNeedPercent is false;
                // e.g. "-3.456%" is parsed as -3.456 and returns -3.46%.
                if (price!!.contains("%")) {
                    priceText = price.replace("%", "")
                    isPercent = true
                }
                priceStr = getPrice(priceText!!.toDouble(), isPlusSign, isFundStock, isPercent, isDefalut)
            } catch (e: NumberFormatException) {
                return priceStr
            }
        }
        return priceStr
    }

    /**
     * 根据小数点保留几位<br></br>
     * 负数默认要加上 - 正数默认要加上+
     */
    @JvmStatic
    fun getPrice(price: Double, isPlusSign: Boolean = true, isFundStock: Boolean, isNeedPercent: Boolean = false, isDefalut: Boolean): String {
        var priceStr: String
        // With isDefalut false, 0 formats as 0.00 instead, while NaN or infinite values reach
        // getPriceValue, where BigDecimal throws NumberFormatException.
        if (isDefalut && (price == 0.0 || price.isNaN())) {//比较是否为0或NaN
            return "--"
        }
        // Rounding half-up happens in getPriceValue before DecimalFormat (half-even by default)
        // pads the digits, e.g. 1.2345 becomes 1.23 and 2.675 becomes 2.68.
        if (isFundStock) {
            val normalValue = getPriceValue(price, 3)
            priceStr = numberFundFormat.format(normalValue)
        } else {
            val normalValue = getPriceValue(price, 2)
            priceStr = numberFormat.format(normalValue)
        }
        // Negative values already carry - from the format, so only strictly positive ones get +;
        // with both flags set, 1.5 gives +1.50%.
        if (isPlusSign && price > 0.0) {
            priceStr = "+" + priceStr
        }
        if (isNeedPercent) {
            priceStr = priceStr + "%"
        }
        return priceStr
    }

    fun getPriceValue(price: Double, cut: Int): Double {
        // Going through toString gives BigDecimal the shortest decimal text of the double, so
        // 1.005 rounds to 1.01 at two places, whereas setPrecision below, built from the exact
        // binary value, gives 1.00.
        val priceStr = price.toString()
        val bigDecimal = BigDecimal(priceStr)
        return bigDecimal.setScale(cut, BigDecimal.ROUND_HALF_UP).toDouble()
    }


    /**
     * Divides by 100 before handing the value to NumberUtil.getNumA with zero places, then parses
     * that result back into a Double.
     */
    @JvmStatic
    fun getInOutNum(num: Long): Double {
        return NumberUtil.getNumA(num.toString().toDouble() / 100, 0).toDouble()
    }

    /**
     * 成交金额展示<br></br>
     * 120.2  1202.2 1.2亿
     */
    fun getTradeAmount(tradeAmount: Float): String? {
        var value: String?
        value = try {
            // Bands by magnitude: 0 shows --, below 10000 the raw value, up to 100000000 the value
            // in 万, above that in 亿; e.g. 12345678 is scaled to 1234.5678 before
            // NumberUtil.getNumA at two places. Negative amounts always land in the raw band
            // because only the upper bound is tested.
            if (tradeAmount == 0f) {
                "--"
            } else if (tradeAmount < 10000) {
                FigureFormatUtil.formatNumData(tradeAmount.toString() + "")
            } else if (tradeAmount >= 10000 && tradeAmount < 100000000) {
                val tradeAmountString = FigureFormatUtil.formatNumData(NumberUtil.getNumA(tradeAmount / 10000, 2))
                FigureFormatUtil.formatNumData("${tradeAmountString}万")
            } else {
                val yiTradeAmountString = FigureFormatUtil.formatNumData(NumberUtil.getNumA(tradeAmount / 100000000, 2))
                yiTradeAmountString + "亿"
            }
        } catch (e: Exception) {
            // Any failure is printed and turns into an empty string rather than --.
            e.printStackTrace()
            ""
        }
        return value
    }

    /**
     * True on weekdays from 15:00 through 15:31 inclusive by the device clock; isTradeDay is not
     * consulted.
     */
    fun isPanelAfterTime(): Boolean {
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        if (hour == 15 && minute <= 31) {
            return true
        }
        return false
    }

    /**
     * 格式化并补全
     */
    @JvmStatic
    fun disposeData(mData: String?): String {
        // Always expresses the value in 万 units (divided by 10000), working on the absolute value
        // and re-adding - afterwards; e.g. "-1039098" is scaled to 103.9098 and goes through
        // getNumA and formatNumData before the sign. Empty input gives an empty string, zero gives
        // --, and unparsable text is printed and also yields an empty string.
        if (TextUtils.isEmpty(mData)) {
            return ""
        }
        var value = ""
        try {
            val data: Double = mData!!.toDouble()

            var otherView = false
            if (data > 0) {
                otherView = true
            } else if (data == 0.0) {
                return "--"
            }
            value = NumberUtil.getNumA(Math.abs(data) / 10000, 2)

            value = formatNumData(value)
            if(!otherView){
                value = "-" + value
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 保留两位小数
     * 1039098 -->103.91  万
     */
    @JvmStatic
    fun disposeBigData(mData: String): String {
        if (TextUtils.isEmpty(mData)) {
            return ""
        }
        var value = ""
        try {
            val data: Double = mData!!.toDouble()
            var otherView = false
            if (data > 0) {
                otherView = true
            } else if (data == 0.0) {
                return "--"
            }
            var tradeNum = Math.abs(data)
            // Thresholds: below 1e4 whole units, then 万, 亿 and 万亿 from 1e4, 1e8 and 1e12. Inside a
            // band a scaled value above 1000 keeps one decimal, otherwise two; e.g. 12345678
            // becomes 1234.5678 with one place and 1039098 becomes 103.9098 with two.
            if (tradeNum < 10000) {
                value = NumberUtil.getNumA(tradeNum, 0)
                value = formatNumData(value)
            } else if (tradeNum >= 10000 && tradeNum < 100000000) {
                tradeNum /= 10000
                if (tradeNum > 1000) {
                    value = NumberUtil.getNumA(tradeNum, 1)
                } else {
                    value = NumberUtil.getNumA(tradeNum, 2)
                }
                // The unit is appended before formatNumData so that method can split it off and
                // drop a .00 or a trailing .0 in front of it.
                value = formatNumData(value + "万")
            } else if (tradeNum >= 100000000 && tradeNum < 1000000000000.0) {
                tradeNum /= 100000000
                if (tradeNum > 1000) {
                    value = NumberUtil.getNumA(tradeNum, 1)
                } else {
                    value = NumberUtil.getNumA(tradeNum, 2)
                }
                value = formatNumData(value + "亿")
            } else {
                tradeNum /= 1000000000000L
                if (tradeNum > 1000) {
                    value = NumberUtil.getNumA(tradeNum, 1)
                } else {
                    value = NumberUtil.getNumA(tradeNum, 2)
                }
                value = formatNumData(value + "万亿")
            }

            // The sign is restored last, so it sits before the number and outside the unit, e.g.
            // -103.91万.
            if(!otherView){
                value = "-" + value
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return value
    }

    @JvmStatic
    fun disposeBigDataRank(mData: String): String? {
        // Same banding as disposeBigData but without the 万亿 band, so everything from 1e8 upward is
        // shown in 亿; empty input gives -- and zero gives 0 instead of --.
        if (TextUtils.isEmpty(mData)) {
            return "--"
        }
        var value = ""
        try {
            val data: Double = mData!!.toDouble()
            var otherView = false
            if (data > 0) {
                otherView = true
            } else if (data == 0.0) {
                return "0"
            }
            var tradeNum = Math.abs(data)
            if (tradeNum < 10000) {
                value = NumberUtil.getNumA(tradeNum, 0)
                value = formatNumData(value)
            } else if (tradeNum >= 10000 && tradeNum < 100000000) {
                tradeNum /= 10000
                if (tradeNum > 1000) {
                    value = NumberUtil.getNumA(tradeNum, 1)
                } else {
                    value = NumberUtil.getNumA(tradeNum, 2)
                }
                value = formatNumData(value + "万")
            } else {
                tradeNum /= 100000000
                if (tradeNum > 1000) {
                    value = NumberUtil.getNumA(tradeNum, 1)
                } else {
                    value = NumberUtil.getNumA(tradeNum, 2)
                }
                value = formatNumData(value + "亿")
            }
            if(!otherView){
                value = "-" + value
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 保留两位小数
     * 1039098 -->103.91  万
     */
    @JvmStatic
    fun disposeBigDataReserve(mData: String): String? {
        // Keeps two places in every band and skips formatNumData, so whatever getNumA returns is
        // kept without zero trimming; there is no 万亿 band, and empty input yields an empty string.
        if (TextUtils.isEmpty(mData)) {
            return ""
        }
        var value = ""
        try {
            val data: Double = mData!!.toDouble()
            var otherView = false
            if (data > 0) {
                otherView = true
            } else if (data == 0.0) {
                return "--"
            }
            var tradeNum = Math.abs(data)
            if (tradeNum < 10000) {
                value = NumberUtil.getNumA(tradeNum, 2)
            } else if (tradeNum >= 10000 && tradeNum < 100000000) {
                tradeNum /= 10000
                value = NumberUtil.getNumA(tradeNum, 2)
                value = "${value}万"
            } else {
                tradeNum /= 100000000
                value = NumberUtil.getNumA(tradeNum, 2)
                value = "${value}亿"
            }
            if(!otherView){
                value = "-" + value
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 保留两位小数
     *
     * @param value 为Int.MAX_VALUE或0时显示--
     */
    @JvmStatic
    fun disposeStockData(value: Double): String? {
        // 2.147483647E9 is Int.MAX_VALUE as a Double and, like 0.0, is shown as --; any other
        // value, negative included, goes to getNumA with two places.
        if (value == 2.147483647E9) {
            return "--"
        }
        var result = ""
        if (value != 0.0) {
            result = NumberUtil.getNumA(value, 2)
        } else {
            result = "--"
        }
        return result
    }

    fun formatNumData(data: String): String {
        if (TextUtils.isEmpty(data)) {
            return "--"
        }
        var number = ""
        var unit = ""
        // 万亿 must be tested before 万, since 万 also matches inside 万亿 and would leave 亿 in the
        // number part. Only the first unit found is split off; the text before it becomes the
        // number.
        if (data.indexOf("万亿") != -1) {
            number = data.substring(0, data.indexOf("万亿"))
            unit = "万亿"
        } else if (data.indexOf("万") != -1) {
            number = data.substring(0, data.indexOf("万"))
            unit = "万"
        } else if (data.indexOf("亿") != -1) {
            number = data.substring(0, data.indexOf("亿"))
            unit = "亿"
        } else if (data.indexOf("%") != -1) {
            number = data.substring(0, data.indexOf("%"))
            unit = "%"
        } else {
            number = data
            unit = ""
        }
        // Drops zero decimals: "103.00万" becomes 103万, and "12.0万" becomes 12万 because the .0 ends
        // the number part, while "12.05万" is returned unchanged. Text with neither pattern is
        // returned exactly as given.
        if (number.indexOf(".00") != -1) {
            number = data.substring(0, data.indexOf(".00"))
            number = number + unit
        } else if (data.indexOf(".0") != -1) {
            if (number.indexOf(".0") + 1 == number.length - 1) {
                number = data.substring(0, data.indexOf(".0")) + unit
            } else {
                number = number + unit
            }
        } else {
            number = data
        }
        return number
    }

    /**
     * True on weekdays from 9:00 through 9:25 inclusive; isBeforeTime1 below performs the same
     * check.
     */
    fun isBeforeTime(): Boolean {
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        if (hour == 9 && minute <= 25) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isLeadIndex(stockCode: String): Boolean {
        // Exact match against the two literal codes only; empty input returns false.
        return (!TextUtils.isEmpty(stockCode)
                && ("1A0001" == stockCode || "2A01" == stockCode)
        )
    }

    /**
     * True on weekdays from 9:00 through 9:29, so unlike isBeforeTime it also covers 9:26 to 9:29.
     */
    fun isNeedTime(): Boolean {
        val instance = Calendar.getInstance()
        instance.time = Date()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        if (hour == 9 && minute < 30) {
            return true
        }
        return false
    }

    /**
     * 是否在交易时间
     */
    @JvmStatic
    fun isTradeTime(): Boolean {
        val instance = Calendar.getInstance()
        instance.time = Date()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        // Weekday windows by hour and minute: 9:00–10:59, 11:00–11:39, 12:51–12:59 and
        // 13:00–15:10; e.g. 11:45 and 15:11 return false. isTradeDay is not checked, so weekday
        // holidays still count.
        return if (9 <= hour && hour < 11) {
            true
        } else if (11 <= hour && hour < 13) {
            if (hour == 11 && minute < 40) {
                return true
            } else if (hour == 12 && minute > 50) {
                return true
            }
            return false
        } else if (13 <= hour && hour < 16) {
            if (hour == 15 && minute > 10) {
                return false
            }
            return true
        } else {
            false
        }
    }

    fun changeOtherDataValue(str: String?): String? {
        // Divides the parsed value by 100; below 100000 it prints the value rounded half-up to a
        // whole number, otherwise it divides by 10000 and appends 万, e.g. "12345600" gives 123456,
        // then 12.3456 goes to getNumA. Negative values always take the whole-number branch.
        val v = NumberUtil.parseFloat(str) / 100
        val bd = BigDecimal(v.toDouble())
        val f1 = bd.setScale(0, BigDecimal.ROUND_HALF_UP)
        val s = f1.toString()
        val result = if (v == 0f) {
            "--"
        } else if (v < 100000) {
            s
        } else {
            NumberUtil.getNumA(v / 10000, 2) + "万"
        }
        return result
    }

    fun isBeforeTime1(): Boolean {
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        if (hour == 9 && minute <= 25) {
            return true
        }
        return false
    }

    /**
     * 是否在集合竞价时间
     * 9:15:00 - 9:29:59
     */
    fun isDuringBidding(): Boolean {
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        // Besides the weekday test, this method returns false whenever isTradeDay is false; that
        // flag is shared state set from outside and starts as true.
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        //节假日不参与集合竞价的判断
        if (!isTradeDay) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        val second = instance[Calendar.SECOND]
        // Passes only from 9:15 through 9:29 by hour and minute; e.g. 9:14 and 9:30 return false.
        if (hour != 9 || minute !in 15..29 || second > 59) {
            return false
        }
        return true
    }

    /**
     * 是否在集合竞价之前
     * 9:00:00 - 9:14:59
     */
    fun isBeforeBidding(): Boolean {
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        //节假日不参与集合竞价的判断
        if (!isTradeDay) {
            return false
        }
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        val second = instance[Calendar.SECOND]
        // Passes only while the hour is 9 and the minute is at most 14, i.e. 9:00 to 9:14, right
        // before the window isDuringBidding accepts.
        if (hour != 9 || minute > 14 || second > 59) {
            return false
        }
        return true
    }

    /**
     * 是否是工作日<br></br>
     */
    fun isNotWeekend(): Boolean {
        // Checks only the day of week; holidays and isTradeDay are ignored.
        val instance = Calendar.getInstance()
        val day = instance[Calendar.DAY_OF_WEEK]
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return false
        }
        return true
    }

    fun disposeBigDataHundred(mData: String): Double {
        if (TextUtils.isEmpty(mData)) {
            return 0.0
        }
        return try {
            // Returns the amount in units of 1e8 as an unrounded Double, e.g. "250000000" gives
            // 2.5; empty or unparsable input gives 0.0.
            val value = BigDecimal(mData.toDouble() / 100000000)
            value.toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }
    }

    fun formatKDataNum(num: Double): String {
        // The first four branches all keep two places, so any magnitude below 10000 prints
        // plainly; e.g. 123456 becomes 12.35万 and -250000000 becomes -2.50亿.
        return if (Math.abs(num) < 1) {
            setPrecision(num, 2)
        } else if (Math.abs(num) < 10) {
            setPrecision(num, 2)
        } else if (Math.abs(num) < 100) {
            setPrecision(num, 2)
        } else if (Math.abs(num) < 10000) {
            setPrecision(num, 2)
        } else if (Math.abs(num) < 100000000) {
            setPrecision(num / 10000, 2) + "万"
        } else {
            setPrecision(num / 100000000, 2) + "亿"
        }
    }

    /**
     * 保留小数位数
     *
     * @param num
     * @param scale 小数位数
     */
    fun setPrecision(num: Double, scale: Int): String {
        // Builds from the exact binary value of the double, so 1.005 gives 1.00 here;
        // toPlainString keeps the result out of exponent notation. NaN or infinite input makes
        // BigDecimal throw NumberFormatException.
        val bigDecimal = BigDecimal(num)
        val bigDecimal1 = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP)
        return bigDecimal1.toPlainString()
    }

    /**
     * 获取基金类型的title
     */

    @JvmStatic
    fun getFundTitle(codeType: Int): String {
        // Only two codeType values get a prefix; those same two are the first ones isFund accepts.
        return when (codeType) {
            4872 -> "LOF-"
            4873 -> "ETF-"
            else -> ""
        }
    }

    /**
     * 判断是否基金
     */
    @JvmStatic
    fun isFund(codeType: Int): Boolean {
        return (4873 == codeType //ETF
                || 4872 == codeType //LOF
                || 4360 == codeType
                || 4616 == codeType
                || 4617 == codeType
                || 4612 == codeType
                || 4356 == codeType
                || 4361 == codeType
                || 4617 == codeType)
    }

    /**
     * 判断是否指数
     */
    @JvmStatic
    fun isIndex(codeType: Int): Boolean {
        return 4352 == codeType || 4608 == codeType
    }

    /**
     * 判断是否板块
     */
    @JvmStatic
    fun isPlate(codeType: Int): Boolean {
        // Exact match against five codeType values with no range test, so neighbouring values
        // return false.
        return 42246 == codeType
                || 42244 == codeType
                || 42242 == codeType
                || 42241 == codeType
                || 42240 == codeType
    }
}
