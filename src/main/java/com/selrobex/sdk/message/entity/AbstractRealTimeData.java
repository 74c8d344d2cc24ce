/*
 * Holds the price, volume and first-level bid/ask fields shared by every real-time quote record,
 * and chooses which concrete record class parses a byte stream. createEntity dispatches first on
 * the code's market, then on its kind or the high byte of its code type, and builds the subclass
 * that reads from stream at startPosition. Where a market has both an extended and a plain record,
 * srcIsZip picks between them. The fields are protected, and only hand, newPrice and total have
 * setters here.
 */
package com.selrobex.sdk.message.entity;

/**
 * 实时行情结构数据
 */
public abstract class AbstractRealTimeData {

    protected int newPrice;
    protected int open;
    protected int maxPrice;
    protected int minPrice;
    protected int hand;
    protected long total;
    protected float totalAmount;
    protected int nationDebtratio=0;//国债利率
    protected int buyPrice1;
    protected long buyCount1;
    protected int sellPrice1;
    protected long sellCount1;

    public static final int MAXLENGTH=112;

    public static AbstractRealTimeData createEntity(CodeInfo codeinfo, byte[]stream, int startPosition){
    	// Passes srcIsZip as false, so every market that has two variants gets the plain one.
    	return createEntity(codeinfo, stream, startPosition, false);
    }

    /**
     * @param srcIsZip 为true时为压缩包数据，需要其它实时额外数据，为false时不需要
     * */
    public static AbstractRealTimeData createEntity(CodeInfo codeinfo, byte[]stream, int startPosition, boolean srcIsZip){
		AbstractRealTimeData rtn = null;
		// Market values are matched exactly. A market that no branch names falls to the final else
		// and gets YRStockRealTimeData.
		if(codeinfo.getMarket() == 4096){
			switch(codeinfo.getKind()){
            case 0:rtn = srcIsZip? new IndexRealTimeExt(stream, startPosition) : new YRIndexRealTimeData(stream, startPosition);break;
            case 6:
            	// For kind 6 with compressed data, code type 4614 uses the two-argument
            	// StockRealTimeExt constructor. Every other code type passes true as a third
            	// argument.
            	if(srcIsZip)
            		rtn = codeinfo.getCodeType() == 4614 ? new StockRealTimeExt(stream, startPosition) : new StockRealTimeExt(stream, startPosition, true);
            	else
            		rtn = new YRStockRealTimeData(stream, startPosition);
            	break;
            case 14:rtn = srcIsZip? new IndexRealTimeExt(stream, startPosition) : new YRIndexRealTimeData(stream, startPosition);break;
            case 15:rtn = srcIsZip? new StockRealTimeExt(stream, startPosition, true) : new YRStockRealTimeData(stream, startPosition);break;
            default:rtn = srcIsZip? new StockRealTimeExt(stream, startPosition) : new YRStockRealTimeData(stream, startPosition);break;
			}
		}else if(codeinfo.getMarket() == 12288){
            // Only kind 0 is read as an index record here. Any nonzero kind gets a stock record.
            if(codeinfo.getKind() != 0){
                rtn = srcIsZip? new StockRealTimeExt(stream, startPosition) : new YRStockRealTimeExt(stream, startPosition);
            }else{
                rtn = srcIsZip? new IndexRealTimeExt(stream, startPosition) : new YRIndexRealTimeData(stream, startPosition);
            }
        }else if(codeinfo.getMarket() == 16384){
            //期货均为压缩
            rtn = new YRQHRealTimeData(stream, startPosition);
        }else if(codeinfo.getMarket() == 8192){
        	if(srcIsZip)
        		rtn = new HKStockRealTimeExt(stream, startPosition);
        	else
        		rtn = new YRHKStockRealTimeData(stream, startPosition);
        }else if(codeinfo.getMarket() == 20480) {
			// Only the high byte of the code type is tested, so code type 0x5123 masks to 0x5100
			// and gets an index record. If the high byte is not 0x51, 0x53 or 0x54, rtn stays null
			// and null is returned.
			if ((codeinfo.getCodeType() & 0xFF00) == 0x5100)
			{
				rtn = new YRIndexRealTimeData(stream, startPosition);
			}
			else if ((codeinfo.getCodeType() & 0xFF00) == 0x5300 || (codeinfo.getCodeType() & 0xFF00) == 0x5400)
			{
				rtn = new YRQHRealTimeData(stream, startPosition);
			}
		}else if(codeinfo.getMarket() == 24576){
            // 现货（含现货延时） 首先判定现货延迟行情
            if((codeinfo.getCodeType() & 0xFF00) == 0x6100){
                // A code type such as 0x61A0 masks to 0x6100 and takes this branch. Every other
                // code type in this market gets SpotRealTime.
                rtn = new YRSpotRealTime(stream, startPosition);
            }else{
                rtn = new SpotRealTime(stream, startPosition);
            }
        }else if(codeinfo.getMarket() == 32768){
            rtn = new YRForexRealTimeData(stream, startPosition);
        }else if(codeinfo.getMarket() == -24576){
            // This branch matches a negative market value exactly. srcIsZip picks
            // BlockIndexRealTimeExt over the plain index record.
            rtn = srcIsZip? new BlockIndexRealTimeExt(stream, startPosition) : new YRIndexRealTimeData(stream, startPosition);
        }else if(codeinfo.getMarket() == 28672){
            rtn = new YROPTRealTimeData(stream, startPosition);
        }else {
            rtn = new YRStockRealTimeData(stream, startPosition);
        }

        return rtn;
    }

    /**
     * @return 当前对象序列化后的数据长度
     */
    public abstract int getLength();

    /**
     * @return the buyCount1
     */
    public long getBuyCount1() {
        return buyCount1;
    }

    /**
     * @return the buyPrice1
     */
    public int getBuyPrice1() {
        return buyPrice1;
    }

    /**
     * @return the hand
     */
    public int getHand() {
        return hand;
    }
    /**
     * @return the maxPrice
     */
    public int getMaxPrice() {
        return maxPrice;
    }

    /**
     * @return the minPrice
     */
    public int getMinPrice() {
        return minPrice;
    }
    public int getNationDebtratio(){
        return nationDebtratio;
    }

    /**
     * @return the newPrice
     */
    public int getNewPrice() {
        return newPrice;
    }

    /**
     * @return the open
     */
    public int getOpen() {
        return open;
    }

    /**
     * @return the sellCount1
     */
    public long getSellCount1() {
        return sellCount1;
    }

    /**
     * @return the sellPrice1
     */
    public int getSellPrice1() {
        return sellPrice1;
    }

    /**
     * @return the total
     */
    public long getTotal() {
        return total;
    }

    /**
     * @return the totalAmount
     */
    public float getTotalAmount() {
        return totalAmount;
    }


    public void setHand(int hand) {
        this.hand = hand;
    }

    public void setNewPrice(int newPrice) {
        this.newPrice = newPrice;
    }

    /**
     * Takes an int and widens it into the long field, so a total above Integer.MAX_VALUE can't be
     * set through this method.
     */
    public void setTotal(int total) {
        this.total = total;
    }


}
