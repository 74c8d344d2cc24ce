/*
 * Parses a fixed 128-byte quote record from a byte buffer. It checks the buffer length and keeps a
 * raw copy of the first 88 bytes. It then parses the quote block at the start of the record and
 * copies its summary values into the inherited AbstractRealTimeData fields. Last, it parses the
 * buy/sell extension block that follows the quote block.
 */
package com.selrobex.sdk.message.entity;

public class HKStockRealTimeExt extends AbstractRealTimeData{
	/**
	 * 报文长度
	 */
	public  static final int   LENGTH = 128;
	private YRHKStockRealTimeData hkStockRealTimeData;
	private byte[]	hshkStockRealTimeDataStream;//88
	private HKStockRealTimeExt_BSOrder hkbsOrder;//40
	
	
	public HKStockRealTimeExt(byte[] in)
	{
		this(in,0);
	}
	@Override
	public int getLength()
	{
		return LENGTH;
	}
	public HKStockRealTimeExt(byte[] in,int offset){
		// Rejects buffers with fewer than 128 bytes from offset; sneakyThrow raises the checked
		// Exception without a throws clause, so callers meet it as unchecked.
		if (in.length < LENGTH +offset) {
			throw sneakyThrow(new Exception("Can't Constructs HSHKStockRealTimeExtData Object"));
		}
		hshkStockRealTimeDataStream = new byte[88];
		System.arraycopy(in, offset, hshkStockRealTimeDataStream, 0,hshkStockRealTimeDataStream.length);
		// 行情数据从同一位置解析，原始字节流仅作保留
		hkStockRealTimeData = new YRHKStockRealTimeData(in,offset);
		initData(hkStockRealTimeData);
		// The extension block starts right after however many bytes the quote block reports
		// through its getLength.
		offset += hkStockRealTimeData.getLength();
		
		hkbsOrder = new HKStockRealTimeExt_BSOrder(in, offset);
		offset += hkbsOrder.getLength();
	}
	
	/**
	 * Copies the parsed quote's summary values into the fields inherited from
	 * AbstractRealTimeData, so callers can read them without knowing the concrete record type.
	 */
	private void initData(YRHKStockRealTimeData data){
		buyCount1=data.getBuyCount1();
		buyPrice1=data.getBuyPrice1();
		hand=data.getHand();;
		maxPrice=data.getMaxPrice();
		minPrice=data.getMinPrice();
		nationDebtratio=data.getNationDebtratio();
		newPrice=data.getNewPrice();
		open=data.getOpen();
		sellCount1=data.getSellCount1();
		sellPrice1=data.getSellPrice1();
		total=data.getTotal();
		totalAmount=data.getTotalAmount();

	}

	public YRHKStockRealTimeData getHKStockRealTimeData() {
		return hkStockRealTimeData;
	}
	
	public HKStockRealTimeExt_BSOrder getHkbsOrder() {
		return hkbsOrder;
	}

	/**
	 * Rethrows any Throwable unchecked through an erased cast to T; the RuntimeException return
	 * type only lets callers write throw sneakyThrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
