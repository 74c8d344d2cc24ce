package com.evrencoskun.tableview.e;

import com.evrencoskun.tableview.model.RowHeader;

/** Release-build (obfuscated) name of {@link RowHeader}, as the old market screens use it. */
public class c_2 extends RowHeader {
    /** setCodeType */
    public void a(int codeType) {
        setCodeType(codeType);
    }

    /** setStockCode */
    public void a(String stockCode) {
        setStockCode(stockCode);
    }

    /** setStockName */
    public void b(String stockName) {
        setStockName(stockName);
    }

    /** getCodeType */
    public int c() {
        return getCodeType();
    }

    /** getStockCode */
    public String d() {
        return getStockCode();
    }
}
