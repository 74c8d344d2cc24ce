/*
 * Builds a multi-column quote request: a list of up to eight column IDs followed by the code
 * entries to quote. getLength and toByteArray both skip zero IDs, so a zero marks an unused slot
 * and the two methods agree on the size. toByteArray recomputes count on every call, so any value
 * passed to setCount is replaced by the number of non-zero IDs.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 多项报价请求结构体
 */
public class ReqHQColValue implements IQuoteRequest {

    public static final int LENGTH = 8;
    /**
     * 最大数据域数目
     */
    public static final int MAX_HQCOL_COUNT = 8;
    private int count;        /*数据域个数*/
    private int[] mColList = new int[MAX_HQCOL_COUNT];    /*数据域ID列表*/
    private short codeSize;        /* 请求报价票的数目*/
    private short reserved;

    private ArrayList<IQuoteRequest> codeDatas = null;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Writes one slot of the current column array; an index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFiled(int index, int value) {
        mColList[index] = value;
    }

    /**
     * An array longer than MAX_HQCOL_COUNT is rejected without notice and the previous list is
     * kept; an accepted array is stored by reference.
     */
    public void setColList(int[] mColList) {
        if (mColList.length > MAX_HQCOL_COUNT) {
            return;
        }
        this.mColList = mColList;
    }


    public short getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(short codeSize) {
        this.codeSize = codeSize;
    }

    public void setCodeDatas(ArrayList<IQuoteRequest> codeDatas) {
        this.codeDatas = codeDatas;
        if (codeDatas != null) {
            this.codeSize = (short) codeDatas.size();
        }
    }

    @Override
    public byte[] toByteArray() throws Exception {
        byte[] src = new byte[getLength()];

        // Writing starts at 4 because the count field at offset 0 is known only after the loop.
        // For example, IDs {5, 0, 7} give count 2, IDs at 4 and 8, codeSize at 12, two reserved
        // zero bytes at 14, and code entries from 16 onward.
        int off = 4;
        count = 0;
        // 字段ID(4) * count，跳过为0的字段
        for (int id : mColList) {
            if (id == 0) {
                continue;
            }
            System.arraycopy(ByteArrayUtil.intToByteArray(id), 0, src, off, 4);
            off += 4;
            count++;
        }
        //数据域个数（4）
        System.arraycopy(ByteArrayUtil.intToByteArray(count), 0, src, 0, 4);

        System.arraycopy(ByteArrayUtil.shortToByteArray(codeSize), 0, src, off, 2);
        off += 2 + 2;//codeSize + reserved
        if (codeDatas != null && codeDatas.size() > 0) {
            for (IQuoteRequest data : codeDatas) {
                if (data != null) {
                    System.arraycopy(data.toByteArray(), 0, src, off, data.getLength());
                    off += data.getLength();
                }
            }
        }
        return src;
    }

    @Override
    public int getLength() {
        // LENGTH covers the 4-byte count plus the 2-byte codeSize and the 2 reserved bytes.
        int size = LENGTH;

        for (int id : mColList) {
            if (id == 0) {
                continue;
            }
            size += 4;
        }

        if (codeDatas != null) {
            for (int i = 0; i < codeDatas.size(); i++) {
                size += codeDatas.get(i).getLength();
            }
        }
        return size;
    }

    @Override
    public void check() throws Exception {

    }
}
