/*
 * Collects several AskData requests and serialises them into one byte array. Entries must be added
 * through addAskData, which keeps the count and the summed length used to size the output buffer.
 * toByteArray writes the first entry as it is. Each later entry is prefixed with the four bytes of
 * the text 2003 and the entry's 4-byte length. Entries whose head key is 0 get the custom key
 * filled in.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.Utils;

import java.util.ArrayList;

public class SuccessionAskData implements IQuoteRequest
{
    private ArrayList<AskData> askData;
    private short size;
    private int length;
    private int customKey;

    public SuccessionAskData()
    {
        askData = new ArrayList<AskData>();
        size = 0;
        length = 0;
    }

    public void addAskData(AskData askData)
    {
        this.askData.add(askData);
        size++;
        // The buffer size comes from these counters, so an entry added straight to the list
        // returned by getAskData is not counted, and toByteArray's copies will overrun the buffer.
        length += askData.getLength();
    }

    public ArrayList<AskData> getAskData()
    {
        return askData;
    }

    public int getCustomKey()
    {
        return customKey;
    }

    @Override
    public int getLength()
    {
        return Utils.isNotEmpty(askData) ? askData.get(0).getLength() : 0;
    }

    public short getSize()
    {
        return size;
    }

    public void setCustomKey(int customKey)
    {
        this.customKey = customKey;
    }

    @Override
    public byte[] toByteArray()
    {
        // Each entry after the first costs 8 extra bytes. With entries of 50, 60 and 70 bytes, the
        // buffer is 180 + 2 × 8 = 196.
        int customKeyLength = 0;
        if (size != 0 && size != 1) // 0 和 1 不加字段长度以及 2003
            customKeyLength = (size - 1) * 8;

        byte[] bytes = new byte[length + customKeyLength];
        byte[] temp;
        int index = 0;
        for (int i = 0; i < askData.size(); i++)
        {
            AskData ad = askData.get(i);
            if (i != 0)
            {
                temp = "2003".getBytes();
                System.arraycopy(temp, 0, bytes, index, temp.length);
                index += 4;
                temp = ByteArrayUtil.intToByteArray(ad.getLength());
                System.arraycopy(temp, 0, bytes, index, 4);
                index += 4;
            }

            // This writes customKey into the entry itself, so setCustomKey must be called before
            // serialising. A later call leaves already-filled entries unchanged, unless the
            // earlier key was 0.
            if (ad.getDataHead() != null && ad.getDataHead().getKey() == 0)
            {
                ad.getDataHead().setKey(customKey);
            }
            System.arraycopy(ad.toByteArray(), 0, bytes, index, ad.getLength());
            index += ad.getLength();
        }

        return bytes;
    }

    @Override
    public void check()
    {
    }
}
