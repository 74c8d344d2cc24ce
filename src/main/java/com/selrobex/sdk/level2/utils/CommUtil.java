/*
 * Static helpers for quote data. They build a suffixed stock code such as 600036.SH from a code
 * and a numeric market value, classify those values by fixed hex ranges, and parse decimal or
 * 0x-prefixed integers. They also search a ByteBuffer for a byte pattern, print minute counts as
 * H:MM, detect all-zero price bars, and take the max or min of a clamped slice of an Integer list.
 * disposeStock and isSHValue reuse the ranges that marketValue checks.
 */
package com.selrobex.sdk.level2.utils;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

/**
 * 股票工具类
 */
public class CommUtil {
	/**
	 * 根据股票代码和市场代码获取股票的全代码和市场
	 * @param stockid        股票代码
	 * @param market         市场代码
	 * @return               String[0]为股票完整代码  String[1]为股票所属的市场名称
	 */
    public static String[] disposeStock(String stockid,int market) {
    	String marketStr = marketValue(market);
    	/**
    	 * 股票代码后面带上市场代码 例如600036 上交所 stockCode = 600036.SH
    	 */
    	String stockCode   = stockid + "."+marketStr;
    	// An unmatched market value leaves an empty suffix, so 000001 with market 0x1000 gives
    	// "000001." and "".
    	return new String[]{stockCode,marketStr};
    }
    
    /**
     * 根据该股的bor 找出市场代码
     * @param Bor   bor
     * @return		市场代码
     */
    public static String marketValue(int Bor) {
    	String marketStr = "";
    	// 4367 (0x110F) and 4358 (0x1106) also fall in 0x1100..0x11FF, so either branch yields SH
    	// for them; values below 0x1100 match nothing and return "".
    	if (isKSH(Bor)) {
    		// 上证科创板
			marketStr = "SH";
		} else if (Bor >= 0x1100 && Bor < 0x1200){
			// 上证A股
			marketStr = "SH";
		}  else if (Bor >= 0x1200) {
			// 深证A股
			marketStr = "SZ";
		}
    	return marketStr;
    }
    
    //根据代码类型获取行情子系统号，固定为109
    public static int getQuoteSubSysNoByCodeType(short codetype){
    	return 109;
    }
    
    //字符串转数字，"0x"开头按十六进制解析
    public static int stringToInt(String value,int defaultValue){
    	if(value==null||value.trim().length()==0){
    		return defaultValue;
    	}
    	// Trimming and lower-casing first lets " 0X1F " be read as hex "1f", giving 31.
    	String v=value.trim().toLowerCase(Locale.US);
    	if(v.length()==0||v.equals("0x")){
    		return defaultValue;
    	}
    	try{
    		if(v.startsWith("0x")){
    			return Integer.parseInt(v.substring(2),16);
    		}
    		return Integer.parseInt(v);
    	}catch(Exception e){
    		return defaultValue;
    	}
    }
    
    //查找find在source中的位置，相对于source当前position，找不到返回-1
    public static int indexOf(ByteBuffer source,ByteBuffer find){
    	int i,j,c;
    	// Absolute gets leave both positions unchanged, and the pattern is find from index 0 to
    	// its capacity, whatever its position or limit. An empty find returns 0 when source has
    	// any bytes left.
    	for(i=source.position();i<source.limit();i++){
    		c=i;
    		for(j=0;j<find.capacity()&&source.get(c)==find.get(j);j++){
    			c++;
    			// When a partial match runs off the end, no later start can fit the pattern
    			// either, so the search stops here.
    			if(c==source.limit()&&j!=find.capacity()-1){
    				return -1;
    			}
    		}
    		if(j==find.capacity()){
    			// The result is an offset from position: position 4 and a match at index 6 return
    			// 2.
    			return i-source.position();
    		}
    	}
    	return -1;
    }
    
    public static String timeToStr(int timet){
    	StringBuffer out=new StringBuffer();
    	// Input is minutes since midnight wrapped into 0..1439, so -60 becomes 1380 and prints
    	// "23:00". Hours are not padded: 545 gives "9:05".
    	timet=timet%1440;
    	if(timet<0){
    		timet=timet+1440;
    	}
    	out.append(timet/60);
    	out.append(":");
    	timet=timet%60;
    	if(timet<10){
    		out.append("0");
    	}
       	out.append(timet);
    	return out.toString();
    	
    }
    
    public static String timeToStr(int dst,int tz,int timet){
    	int gmt=480;
    	
    	// For example, tz 0, timet 60 and dst 0 give 480 - 60 + 0 = 420, which prints "7:00".
    	return timeToStr(gmt-(tz*60+timet)+dst);
    }
    
    /**
     * 停牌数据判断，若开高低收都为0，则判定为停牌
     * @param lopen     开
     * @param lhigh     高
     * @param llow      低
     * @param lclose    收
     * @return          true/false 是否停牌
     */
    public static boolean isSuspension(float lopen,float lhigh,float llow,float lclose) {
    	boolean isSus = false;
    	// The non-short-circuit & tests all four prices, and each must be exactly 0 (negative zero
    	// counts). Any NaN or tiny nonzero price gives false.
    	if(lopen == 0 & lhigh == 0 & llow == 0 & lclose == 0 ){
    		isSus = true;
    	}
    	return isSus;
    }
    
    /**
     * 判断是否是上证科创板
     * @param Bor bor 
     * @return	true/false
     */
    public static boolean isKSH(int Bor) {
    	return  (Bor == 4367 || Bor == 4358) ? true : false;
    }
    
    
    /**
     *【股票市场标识】guid市场标识
     *4367		KSHA上证科创板
     *4358		KSHB上证科创板
     * @param Bor  bor
     * @return 	上海true 深圳false
     */
    public static boolean isSHValue(int Bor) {
    	boolean flag = false;
    	
    	// Values that marketValue maps to SZ or to "" all give false here.
    	if (isKSH(Bor)) {
    		// 上证科创板
			flag = true;
		} else if (Bor >= 0x1100 && Bor < 0x1200){
			flag = true;
		}
    	return flag;
    }
    
    public static int getTopValueForInt(List<Integer> itemList,int begin,int end,int defaultValue){
    	int topValue = defaultValue;
    	int itemValue = 0;
    	if(itemList==null||itemList.size()<=0){
    		return topValue;
    	}
    	// The range is clamped into the list, and if begin still exceeds end only the element at
    	// end is read. For [3,9,4], begin -2 and end 10 scan all three and return 9, while begin 5
    	// and end 1 return the element at 1.
    	if(begin<0){
    		begin = 0;
    	}
    	if(end>itemList.size()-1){
    		end = itemList.size()-1;
    	}
    	if(begin>end){
    		begin = end;
    	}
    	// Seeding from the list means defaultValue is returned only for a null or empty list and
    	// is never compared.
    	topValue = itemList.get(begin);
    	for(int i=begin;i<=end;i++){
    		itemValue = itemList.get(i);
    		if(itemValue>topValue){
    			topValue = itemValue;
    		}
    	}    	
    	return topValue;
    }    
    public static int getBottomValueForInt(List<Integer> itemList,int begin,int end,int defaultValue){
    	int bottomValue = defaultValue;
    	int itemValue = 0;
    	if(itemList==null||itemList.size()<=0){
    		return bottomValue;
    	}
    	if(begin<0){
    		begin = 0;
    	}
    	if(end>itemList.size()-1){
    		end = itemList.size()-1;
    	}
    	if(begin>end){
    		begin = end;
    	}
    	bottomValue = itemList.get(begin);
    	for(int i=begin;i<=end;i++){
    		itemValue = itemList.get(i);
    		if(itemValue<bottomValue){
    			bottomValue = itemValue;
    		}
    	}
    	return bottomValue;
    }
}
