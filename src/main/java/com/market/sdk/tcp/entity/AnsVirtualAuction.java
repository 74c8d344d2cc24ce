/*
 * Decodes a virtual-auction answer. The superclass reads the 16-byte DataHead, then a 4-byte count
 * precedes fixed-length StockVirtualAuction records. The count is limited to what the buffer
 * holds, and the records are collected into a list.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.entity.StockVirtualAuction;

import java.util.ArrayList;
import java.util.List;

/**虚拟竞价应答*/
public class AnsVirtualAuction extends AnswerData {

    private List<StockVirtualAuction> stockVirtualAuctions;
    private int size;

    public AnsVirtualAuction(byte[] msg) throws Exception {
        this(msg, 0);
    }

    public AnsVirtualAuction(byte[] msg, int offset) {
        super(msg, offset);
        offset += 16; //数据头
        size = ByteArrayUtil.byteArrayToInt(msg, offset);
        offset += 4;

        // 按剩余数据长度限制个数
        int count = (msg.length - offset) / StockVirtualAuction.getLength();
        if (size > count) {
            size = count;
        }
        stockVirtualAuctions = new ArrayList<>(Math.max(size, 0));
        for (int i = 0; i < size; i++) {
            StockVirtualAuction stockVirtualAuction = new StockVirtualAuction(msg, offset);
            offset += StockVirtualAuction.getLength();

            stockVirtualAuctions.add(stockVirtualAuction);
        }
    }

    public List<StockVirtualAuction> getStockVirtualAuctions() {
        return stockVirtualAuctions;
    }

    public void setStockVirtualAuctions(List<StockVirtualAuction> stockVirtualAuctions) {
        this.stockVirtualAuctions = stockVirtualAuctions;
    }
}
