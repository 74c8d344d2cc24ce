/*
 * Builds a quote request packet: a 16-byte DataHead, a 2-byte size, a 2-byte option, then each
 * added IQuoteRequest serialized in turn. By default, size counts the added requests. Calling
 * calculateSize or setManual(true) stops that counting, after which size changes only through
 * calculateSize or setSize. dataHead must be set before toByteArray, which serializes it directly.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 行情请求基类</br>描述：设置代码集，请求信息
 */
public class AskData implements IQuoteRequest {
    private DataHead dataHead;
    private short size = 0;// 描述 大小
    private short option;// 选项
    private ArrayList<IQuoteRequest> requestData = new ArrayList<IQuoteRequest>();// 请求的参数
    /**
     * While false, each add raises size by one, and setRequestData resets size to the list's size.
     */
    private boolean manual = false;

    public void setDataHead(DataHead dataHead) {
        this.dataHead = dataHead;
    }

    public DataHead getDataHead() {
        return dataHead;
    }

    /**
     * 计算和设置size，之后不再随添加的请求数据自动变化。
     */
    public void calculateSize() {
        manual = true;
        int length = getLength();
        if (size == 0) {
            // Only a size still at zero is replaced. The payload after the 20-byte prefix is
            // counted in bytes for type 3082 and otherwise in 8-byte units, rounded up. For
            // example, two 8-byte CodeInfo entries give 16 bytes, so size becomes 2, or 16 for
            // type 3082.
            int dataLength = length - 16 - 4;
            if (dataHead.getType() == 3082) {
                size = (short) dataLength;
            } else {
                size = (short) Math.ceil(dataLength / 8.0);
            }
        }
    }

    @Override
    public void check() throws Exception {
    }

    /**
     * 设置请求选项
     *
     * @param value
     *            请求的选项
     */
    public void setOption(short value) {
        this.option = value;
    }

    /**
     * 添加数据到包中
     *
     * @param data
     *            请求的参数{@link IQuoteRequest}
     */
    public void addRequestData(IQuoteRequest data) {
        if (!manual) {
            size += 1;
        }
        requestData.add(data);
    }

    public void setRequestData(ArrayList<IQuoteRequest> requestData) {
        this.requestData = requestData;
        if (!manual) {
            this.size = (short) requestData.size();
        }
    }

    @Override
    public byte[] toByteArray() throws Exception {
        check();
        byte[] array = new byte[getLength()];
        // The head fills bytes 0–15, size fills 16–17 and option fills 18–19; requests follow from
        // byte 20.
        System.arraycopy(dataHead.toByteArray(), 0, array, 0,16);
        System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, array, 16,2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(option), 0, array,16 + 2,2);
        int requestOffset = 4;
        if (requestData != null) {
            int offset = 16 + requestOffset;
            for (int i = 0; i < requestData.size(); i++) {
                IQuoteRequest data = requestData.get(i);
                byte[] dataByte = data.toByteArray();
                // Copies getLength() bytes, so each request's toByteArray must return at least
                // that many or arraycopy throws.
                System.arraycopy(dataByte, 0, array, offset, data.getLength());
                offset += data.getLength();
            }
        }
        return array;
    }

    @Override
    public int getLength() {
        // The total is the fixed 20-byte prefix plus each request's own length.
        int headerlen = 16 + 4;
        if (requestData != null) {
            for (int i = 0; i < requestData.size(); i++) {
                headerlen = headerlen + requestData.get(i).getLength();
            }
        }
        return headerlen;
    }


    public short getSize() {
        return size;
    }

    public void setSize(short size) {
        this.size = size;
    }
    public void setManual(boolean manual) {
		this.manual = manual;
	}
}
