/*
 * Parses a finance answer: after the header come a short record count, a version byte and a short
 * element size, then one record per count made of a 2-byte code type, a 6-byte code and
 * element-size bytes of 4-byte floats. A single record is kept directly in mCode and mData;
 * several are kept in mDatas keyed by code. setCurCode chooses which record getValue(int) reads,
 * while getValue(String, int) looks one up by code. KindType is a separate 8-byte request body
 * made of two mask words.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 财务信息
 */
public class AnsFinanceData extends AnswerData {
    /**
     * Indexes 0 to 38 into a record's float array as read by getValue; when a record holds fewer
     * floats, the higher indexes return -1.
     */
    public static final int CURRENTQUARTER = 0;//当前季度
    public static final int PUBLICATIONDATE = 1;//发布日期
    public static final int CAPITALIZATION_TOTAL = 2;//总股本
    public static final int CAPITALIZATION_NATIONAL = 3;//国家股
    public static final int CAPITALIZATION_INITIATOR = 4;//发起人股
    public static final int CAPITALIZATION_CORPORATION = 5;//法人股
    public static final int CAPITALIZATION_B = 6;//B股
    public static final int CAPITALIZATION_H = 7;//H股
    public static final int CAPITALIZATION_PASS_A = 8;//A股
    public static final int CAPITALIZATION_EMPLOYEE = 9;//职工股
    public static final int CAPITALIZATION_A2_GIVE = 10;//A2转送股
    public static final int FINANCE_TOTAL_ASSETS = 11;//总资产
    public static final int FINANCE_CURRENT_ASSETS = 12;//流动资产
    public static final int FINANCE_CAPITAL_ASSETS = 13;//固定资产
    public static final int FINANCE_UNBODIED_ASSETS = 14;//无形资产
    public static final int FINANCE_LONG_INVESTMENT = 15;//长期投资
    public static final int FINANCE_CURRENT_LIABILITIES = 16;//流动负债
    public static final int FINANCE_LONG_LIABILITIES = 17;//长期负债
    public static final int FINANCE_CAPITAL_ACCFUND = 18;//资本公积金
    public static final int FINANCE_PERSTOCK_ACCFUND = 19;//每股公积金
    public static final int FINANCE_PARTNER_RIGHT = 20;//股东权益
    public static final int FINANCE_MAIN_INCOME = 21;//主营收入
    public static final int FINANCE_MAIN_PROFIT = 22;//主营利润
    public static final int FINANCE_OTHER_PROFIT = 23;//其它利润
    public static final int FINANCE_TAKING_PROFIT = 24;//营利润
    public static final int FINANCE_YIELD = 25;//投资收益
    public static final int FINANCE_SUBSIDY = 26;//补贴收入
    public static final int FINANCE_OTHER_INCOME = 27;//营业外收支
    public static final int FINANCE_LAST_PROFIT_LOSS = 28;//上年损益调整
    public static final int FINANCE_TOTAL_PROFIT = 29;//利润总额
    public static final int FINANCE_SCOT_PROFIT = 30;//税后利润
    public static final int FINANCE_RETAINED_PROFITS = 31;//利润分摊
    public static final int FINANCE_UNPAID_PROFIT = 32;//未分配利润
    public static final int FINANCE_PER_UNPAID = 33;//每股未分配
    public static final int FINANCE_PER_INCOME = 34;//每股收益
    public static final int FINANCE_PER_ASSETS = 35;//每股净资产
    public static final int FINANCE_ADJUST_PER_ASSETS = 36;//调整后每股净资产
    public static final int FINANCE_PARTNER_RIGHT_RATIO = 37;//股东权益比例
    public static final int FINANCE_ASSETS_YIELD = 38;//净资产收益率

    /**
     * Number of records from the stream; 0 leaves both mData and mDatas null, so every lookup
     * returns -1.
     */
    short mSize;
    byte mVersion;
    short mElementSize;
    private int mDataSize;

    float[] mData;
    String mCode;
    Map<String, float[]> mDatas;

    public AnsFinanceData(byte[] stream, int start) {
        super(stream, start);
        int off = start + HEADLENGTH;

        mSize = ByteArrayUtil.byteArrayToShort(stream, off);
        off += 2;

        mVersion = stream[off];
        off++;

        mElementSize = ByteArrayUtil.byteArrayToShort(stream, off);
        off += 2;

        // Stride of one record: 2 bytes of code type, 6 bytes of code, then the floats. With
        // mElementSize 156, mDataSize is 39 and the stride is 164.
        int unitsize = mElementSize + 8;//8:fillter

        if (mSize != 0) {
            if (mSize == 1) {
                // Integer division drops any spare bytes, so an element size of 158 still gives 39
                // floats.
                mDataSize = mElementSize / 4;
                mData = new float[mDataSize];

                off += 2;
                // The six code bytes are decoded with the platform default charset.
                mCode = new String(stream, off, 6);
                off += 6;
                for (int i = 0; i < mDataSize; i++) {
                    mData[i] = ByteArrayUtil.byteArrayToFloat(stream, off);
                    off += 4;
                }
            } else {
                mDataSize = mElementSize / 4;
                mDatas = new HashMap<String, float[]>();
                for (int i = 0; i < mSize; i++) {
                    // Several records reuse mCode and mData, so after the loop they hold the last
                    // record read.
                    off += 2;//code type
                    mCode = new String(stream, off, 6);
                    off += 6;

                    mData = new float[mDataSize];
                    for (int n = 0; n < mDataSize; n++) {
                        mData[n] = ByteArrayUtil.byteArrayToFloat(stream, off);
                        off += 4;
                    }
                    // The offset is recomputed from the block start instead of being carried on:
                    // record i + 1 begins at start + HEADLENGTH + 5 + unitsize * (i + 1), where 5
                    // covers the count, version and element-size fields.
                    off = start + HEADLENGTH + 2 + 1 + 2 + unitsize * (i + 1);
                    // A repeated code replaces the earlier record in the map.
                    mDatas.put(mCode, mData);
                }
            }
        }
    }

    /**
     * Returns -1 for a null code or an index outside 0 to mDataSize - 1. With one record, a
     * matching code reads mData; otherwise the map is tried, giving 0 for a code it lacks, and -1
     * when there is no map, as with one record and a different code.
     */
    public float getValue(String paramString, int paramInt) {
        if ((paramString == null) || (paramInt >= mDataSize) || (paramInt < 0)) {
            return -1.0F;
        }

        if ((mSize == 1) && (paramString.equals(mCode))) {
            return mData[paramInt];
        }
        if (mDatas != null) {
            if (mDatas.get(paramString) != null) {
                return mDatas.get(paramString)[paramInt];
            }

            return 0.0F;
        }
        return -1.0F;
    }

    /**
     * With several records a found code makes mData that record; a missing code sets mData to
     * null, so getValue(int) returns -1 until a later call finds a code. With one record it only
     * checks the code and leaves mData unchanged.
     */
    public boolean setCurCode(String paramString) {
        if ((mSize > 0) && (paramString != null)) {
            if ((mSize == 1) && (mCode.equals(paramString))) {
                return true;
            }
            if (mDatas != null) {
                mData = mDatas.get(paramString);
                if (mData != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the record last chosen by setCurCode or left by parsing; -1 for a null record or an
     * index out of range.
     */
    public float getValue(int paramInt) {
        if ((mData != null) && (paramInt > -1) && (paramInt < mDataSize)) {
            return mData[paramInt];
        }

        return -1.0F;
    }

    /**
     * Request body of two 32-bit mask words written low word first; the callers set mLow and mHigh
     * directly before toByteArray.
     */
    public static class KindType implements IQuoteRequest {

        public static final int EMASK_DQJD = 0x00000001;//当前季度
        public static final int EMASK_FBRQ = 0x00000002;//发布日期
        public static final int EMASK_ZGB = 0x00000004;//总股本
        public static final int EMASK_GJG = 0x00000008;//国家股
        public static final int EMASK_FFRG = 0x00000010;//发起人股
        public static final int EMASK_FRG = 0x00000020;//法人股
        public static final int EMASK_GDQYB = 0x00000020;//股东权益比
        public static final int EMASK_BG = 0x00000040;//B股
        public static final int EMASK_ZSYL = 0x00000040;//净资产收益率
        public static final int EMASK_HG = 0x00000080;//H股
        public static final int EMASK_LTAG = 0x00000100;//流通A股
        public static final int EMASK_ZGG = 0x00000200;//职工股
        public static final int EMASK_ZPG = 0x00000400;//转配股
        public static final int EMASK_ZZC = 0x00000800;//总资产
        public static final int EMASK_LDZC = 0x00001000;//流动资产
        public static final int EMASK_GDZC = 0x00002000;//固定资产
        public static final int EMASK_WXZC = 0x00004000;//无形资产
        public static final int EMASK_CQTZ = 0x00008000;//长期投资
        public static final int EMASK_CQFZ = 0x00020000;//长期负债
        public static final int EMASK_LDFZ = 0x00010000;//流动负债
        public static final int EMASK_GDQY = 0x00100000;//股东权益
        public static final int EMASK_TZMGJZ = 0x00000010;//调整后每股净资产
        public static final int EMASK_ZBGJJ = 0x00040000;//资本公积金
        public static final int EMASK_MGGJJ = 0x00080000;//每股公积金
        public static final int EMASK_YYSR = 0x01000000;//营业收入
        public static final int EMASK_ZYSR = 0x00200000;//主营收入
        public static final int EMASK_ZYLR = 0x00400000;//主营利润
        public static final int EMASK_QTLR = 0x00800000;//其他利润
        public static final int EMASK_JLR = 0x80000000;//净利润
        public static final int EMASK_LRZE = 0x20000000;//利润总额
        public static final int EMASK_SHLR = 0x40000000;//税后利润
        public static final int EMASK_TZSY = 0x02000000;//投资收益
        public static final int EMASK_SNSYTZ = 0x10000000;//上年损益调整
        public static final int EMASK_BTSR = 0x04000000;//补贴收入
        public static final int EMASK_YYWSZ = 0x08000000;//营业外收支
        public static final int EMASK_MGWFP = 0x00000002;//每股未分配
        public static final int EMASK_MGSY = 0x00000004;//每股收益
        public static final int EMASK_MGJZC = 0x00000008;//每股净资产
        public static final int EMASK_WFPLR = 0x00000001;//未分配利润

        public int mHigh;
        public int mLow;

        public byte[] toByteArray() {
            byte[] stream = new byte[getLength()];
            System.arraycopy(ByteArrayUtil.intToByteArray(mLow), 0, stream, 0, 4);
            System.arraycopy(ByteArrayUtil.intToByteArray(mHigh), 0, stream,
                    4, 4);
            return stream;
        }

        public void check() throws Exception {
        }

        /**
         * Two ints, matching the two words written by toByteArray.
         */
        public int getLength() {
            return 8;
        }
    }
}
