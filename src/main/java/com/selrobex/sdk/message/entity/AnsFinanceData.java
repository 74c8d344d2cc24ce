/*
 * Parses a finance-data reply into float arrays keyed by a 6-byte code and answers lookups by code
 * and index. After a 16-byte header come a 2-byte block count, a 1-byte version and a 2-byte
 * element size, then blocks of 8 + element-size bytes. A single block is kept in mCode and mData,
 * and several blocks go into the mDatas map. setCurCode selects a code's array for getValue(int),
 * while getValue(String, int) looks the code up directly. KindType serializes two int masks into
 * an 8-byte request body.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.HashMap;
import java.util.Map;

public class AnsFinanceData extends AnswerData
{
    // Finance data
    public static final int FINANCE_CURRENT_ASSETS     		= 12;       // 流动资产合计
    public static final int FINANCE_TOTAL_ASSETS            = 11;       // 总资产
    public static final int FINANCE_CAPITAL_ASSETS          = 13;       // 固定资产合计
    public static final int FINANCE_UNBODIED_ASSETS         = 14;       // 无形资产
    public static final int FINANCE_LONG_INVESTMENT         = 15;       // 长期投资
    public static final int FINANCE_CURRENT_LIABILITIES     = 16;       // 流动负债
    public static final int FINANCE_LONG_LIABILITIES        = 17;       // 长期负债
    public static final int FINANCE_CAPITAL_ACCFUND         = 18;       // 股东权益合计
    public static final int FINANCE_PERSTOCK_ACCFUND        = 19;       // 每股净资产
    public static final int FINANCE_PARTNER_RIGHT           = 20;       // 股东权益带商誉
    public static final int FINANCE_MAIN_INCOME             = 21;       // 主营收入
    public static final int FINANCE_MAIN_PROFIT             = 22;       // 主营利润
    public static final int FINANCE_OTHER_PROFIT            = 23;       // 其他利润
    public static final int FINANCE_TAKING_PROFIT           = 24;       // 营业利润
    public static final int FINANCE_YIELD                   = 25;       // 投资收益
    public static final int FINANCE_SUBSIDY                 = 26;       // 补贴收入
    public static final int FINANCE_OTHER_INCOME            = 27;       // 营业外收支
    public static final int FINANCE_LAST_PROFIT_LOSS        = 28;       // 上年损益调整
    public static final int FINANCE_TOTAL_PROFIT            = 29;       // 利润总额
    public static final int FINANCE_SCOT_PROFIT             = 30;       // 税后利润
    public static final int FINANCE_RETAINED_PROFITS        = 31;       // 净利润
    public static final int FINANCE_UNPAID_PROFIT           = 32;       // 未分配利润
    public static final int FINANCE_PER_UNPAID              = 33;       // 每股未分配
    public static final int FINANCE_PER_INCOME              = 34;       // 每股收益
    public static final int FINANCE_PER_ASSETS              = 35;       // 每股净资产(调整后)
    public static final int FINANCE_ADJUST_PER_ASSETS       = 36;       // 调整每股净资产
    public static final int FINANCE_PARTNER_RIGHT_RATIO     = 37;       // 股东权益比
    public static final int FINANCE_ASSETS_YIELD            = 38;       // 净资产收益率

    // Capitalization data
    public static final int CAPITALIZATION_TOTAL    = 2;                // 总股本
    public static final int CAPITALIZATION_NATIONAL = 3;                // 国家股
    public static final int CAPITALIZATION_INITIATOR= 4;
    public static final int CAPITALIZATION_CORPORATION = 5;             // 法人股
    public static final int CAPITALIZATION_B        = 6;                // B股
    public static final int CAPITALIZATION_H        = 7;                // H股
    public static final int CAPITALIZATION_PASS_A   = 8;                // 转配股
    public static final int CAPITALIZATION_EMPLOYEE = 9;                // 内部职工股
    public static final int CAPITALIZATION_A2_GIVE  = 10;               // 增发A股

    public static final int PUBLICATIONDATE         = 1;                // 财务报表日期

    // current data are saved
    public static final int CURRENTQUARTER          = 0;

    /**
     * Block count. 0 means no data, 1 selects the single-block fields, and any other value,
     * negative included, takes the map path; a negative count yields an empty map.
     */
    short  mSize;
    /**
     * Floats per block, the element size divided by 4 with the remainder dropped, so 42 bytes give
     * 10 floats. It stays 0 when mSize is 0, so every index lookup then fails.
     */
    private int mDataSize;
    short  mElementSize;
    byte   mVersion;
    /**
     * In single-block mode this is the only array. In multi-block mode it holds the last parsed
     * block's array until setCurCode replaces it.
     */
    float  mData[];
    /**
     * The single block's code, or in multi-block mode the code of the last block parsed.
     */
    String mCode;
    /**
     * Null unless mSize is neither 0 nor 1.
     */
    Map<String, float[]> mDatas;

    public AnsFinanceData(byte[] stream, int startPosition)
    {
        super(stream, startPosition);

        int position = startPosition + 16;    // 跳过包头

        // Offsets count from startPosition, and the three header fields take 5 bytes in total.
        mSize = ByteArrayUtil.byteArrayToShort(stream, position);
        position += 2;

        mVersion = stream[position];
        position += 1;

        mElementSize = ByteArrayUtil.byteArrayToShort(stream, position);
        position += 2;

        //Blob块大小 sizeof(skey_t) + mElementSize
        int structSize = 8 + mElementSize;

        // With no blocks, mData, mCode and mDatas stay null and mDataSize stays 0.
        if(mSize == 0)
        {
            //nothing
        }

        else if(mSize == 1)
        {
            //单支股票
            mDataSize = mElementSize / 4;
            mData = new float[mDataSize];
            // Skips the 2 bytes ahead of the code, matching the +2 used for each block in the
            // multi-block loop.
            position += 2;
            // The 6 code bytes are decoded with the platform default charset.
            mCode = new String(stream, position, 6);
            position += 6;
            for(int i = 0; i < mDataSize; i ++)
            {
                mData[i] = ByteArrayUtil.byteArrayToFloat(stream, position);
                position += 4;
            }
        }

        else
        {
            //多支股票
            //在此不做各股票元素大小不相等的判定工作，需应用程序保证同一个Blob块内的股票数据元素大小相等
            mDataSize = mElementSize / 4;
            mDatas = new HashMap<String, float[]>();

            for(int j = 0; j < mSize; j ++)
            {
                // Each block is read from a copy of its start offset, and the outer position then
                // moves by the full block size. With element size 40, blocks start 48 bytes apart
                // even though only 10 floats are read from each.
                int dataPosition = position + 2;
                mCode = new String(stream, dataPosition, 6);
                mData = new float[mDataSize];
                dataPosition += 6;
                for(int i = 0; i < mDataSize; i ++)
                {
                    mData[i] = ByteArrayUtil.byteArrayToFloat(stream, dataPosition);
                    dataPosition += 4;
                }

                // 下一个Blob块
                position += structSize;

                // A repeated code overwrites the earlier entry, so the map can hold fewer entries
                // than mSize.
                mDatas.put(mCode, mData);
            }
        }
    }

    /**
     * 获取特定股票的特定数据
     * @param code 股票代码
     * @param index 数据索引值
     * @return
     */
    public float getValue(String code, int index)
    {
        // A null code or an index outside [0, mDataSize) gives -1.0f, which can't be told apart
        // from a stored -1.0f.
        if(code == null || index >= mDataSize || index < 0)
        {
            return -1.0f;
        }

        // In single-block mode a different code falls through, and because mDatas is null there
        // the result is -1.0f.
        if(mSize == 1 && code.equals(mCode))
        {
            return mData[index];
        }

        else if(mDatas != null)
        {
            // A code missing from the map gives 0.0f rather than -1.0f.
            return mDatas.get(code) == null ? 0.0f : mDatas.get(code)[index];
        }

        return -1.0f;
    }

    /**
     * 设置获取后续数据的情况
     * @param code
     * @return
     */
    public boolean setCurCode(String code)
    {
        // With no data or a null code it returns false and leaves mData unchanged.
        if(mSize <= 0)
            return false;

        if(code == null)
            return false;

        // In single-block mode this only compares the code. mData is not touched, so getValue(int)
        // still reads the one block.
        if(mSize == 1)
        {
            return mCode.equals(code);
        }

        // mData is overwritten even on a miss, so after a false return getValue(int) gives -1.0f
        // until a known code is selected.
        mData  = mDatas.get(code);
        if(mData == null)
            return false;
        else
            return true;
    }

    /**
     * 获得特定股票的特定数据
     * @param index
     * @return
     */
    public float getValue(int index)
    {
        float value = -1.0f;
        // Reads whatever array parsing or the last setCurCode call left in mData, so call
        // setCurCode first when there are several blocks.
        if(mData != null && index > -1 && index < mDataSize)
        {
            value = mData[index];
        }

        return value;
    }

    /**
     * 请求包的结构fenlei抽出来
     */
    public static class KindType implements IQuoteRequest {

        /**
         * Single-bit flags; each of 0x01 through 0x40 is used by two names. EMASK_JLR is the sign
         * bit, so it is negative as an int.
         */
        public static final int EMASK_DQJD = 0x01;      // 当期净利
        public static final int EMASK_FBRQ = 0x02;      // 发布日期
        public static final int EMASK_MGWFP = 0x02;     // 每股未分配
        public static final int EMASK_FFRG = 0x10;      // 调整后每股净资产(复权)
        public static final int EMASK_GJG = 0x08;       // 国家股
        public static final int EMASK_MGJZC = 0x08;     // 每股净资产
        public static final int EMASK_FRG = 0x20;       // 法人股
        public static final int EMASK_MGSY = 0x04;      // 每股收益
        public static final int EMASK_ZGB = 0x04;       // 总股本
        public static final int EMASK_TZMGJZ = 0x10;    // 调整每股净资产
        public static final int EMASK_TZSY = 0x2000000;      // 投资收益
        public static final int EMASK_SHLR = 0x40000000;     // 税后利润
        public static final int EMASK_SNSYTZ = 0x10000000;   // 上年损益调整
        public static final int EMASK_QTLR = 0x800000;       // 其他利润
        public static final int EMASK_YYSR = 0x1000000;      // 营业收入
        public static final int EMASK_YYWSZ = 0x8000000;     // 营业外收支
        public static final int EMASK_ZBGJJ = 0x40000;       // 资本公积金
        public static final int EMASK_ZYLR = 0x400000;       // 主营利润
        public static final int EMASK_ZYSR = 0x200000;       // 主营收入
        public static final int EMASK_ZPG = 0x400;          // 转配股
        public static final int EMASK_LRZE = 0x20000000;     // 利润总额
        public static final int EMASK_JLR = 0x80000000;      // 净利润
        public static final int EMASK_ZSYL = 0x40;           // 资产报酬率
        public static final int EMASK_LTAG = 0x100;          // 流通A股
        public static final int EMASK_ZGG = 0x200;           // 职工股
        public static final int EMASK_BG = 0x40;            // B股
        public static final int EMASK_HG = 0x80;            // H股
        public static final int EMASK_LDFZ = 0x10000;        // 流动负债
        public static final int EMASK_CQFZ = 0x20000;        // 长期负债
        public static final int EMASK_GDZC = 0x2000;         // 固定资产
        public static final int EMASK_CQTZ = 0x8000;         // 长期投资
        public static final int EMASK_WXZC = 0x4000;         // 无形资产
        public static final int EMASK_LDZC = 0x1000;         // 流动资产
        public static final int EMASK_ZZC = 0x800;           // 总资产
        public static final int EMASK_GDQY= 0x100000;      // 股东权益
        public static final int EMASK_GDQYB =0x20;      // 股东权益比
        public static final int EMASK_MGGJJ = 0x80000;       // 每股公积金
        public static final int EMASK_BTSR = 0x4000000; // 补贴收入
        public static final int EMASK_WFPLR = 0x1;          //未分配利润

        /**
         * Written in this order as the request body, mLow first and mHigh second.
         */
        public int mLow;
        public int mHigh;

        @Override
        public byte[] toByteArray (){
            // The buffer has getLength() = 8 bytes: mLow goes in bytes 0–3 and mHigh in bytes 4–7,
            // each converted by ByteArrayUtil.intToByteArray.
            final byte[] buffer = new byte[getLength()];
            System.arraycopy(ByteArrayUtil.intToByteArray(this.mLow), 0, buffer, 0, 4);//添加LOW
            System.arraycopy(ByteArrayUtil.intToByteArray(this.mHigh), 0, buffer, 4, 4);//添加HIGH
            return buffer;

        }

        /**
         * No validation is done, so any pair of mask values is accepted.
         */
        @Override
        public void check() {
        }

        @Override
        public int getLength() {
            return 8;
        }

    }
}
