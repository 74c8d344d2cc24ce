/*
 * Parses a compressed transport packet header, a type and two lengths, and keeps every remaining
 * byte of the buffer as the compressed payload. getOrigUnZipData inflates that payload with
 * ZlibTool and accepts the result only when its size equals the original length from the header.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.ZlibTool;

/**行情-实时 - 传输层数据(多包压缩等处理）*/
public class TransZipData {

    /**类型*/
    private short type;
    private short alignment;

    private int zipLen;

    /**原始数据长度*/
    private int origLen;

    /**压缩后的内容*/
    private byte[] data;

    public TransZipData(byte[] buffer, int offset){

        //初始化压缩协议包信息
        if(buffer!=null){
            type = (short) ByteArrayUtil.byteArrayToUnsignedShort(buffer, offset);
            // Only 2 bytes are read as the type, but the offset moves 4, skipping the 2 bytes
            // after it.
            offset += 4;

            zipLen = ByteArrayUtil.byteArrayToInt(buffer, offset);
            offset += 4;

            origLen = ByteArrayUtil.byteArrayToInt(buffer, offset);
            offset += 4;

            // The payload runs to the end of the buffer; it is not cut at zipLen.
            data = new byte[buffer.length - offset];
            System.arraycopy(buffer, offset, data, 0, data.length);
        }
    }

    /**获取压缩数据，解压缩后的数据
     * @return 解压后长度与原始长度一致时返回数据，否则返回null
     */
    public byte[] getOrigUnZipData(){
        if(this.data != null){
            try{
                byte[] b = ZlibTool.unzip(this.data);
                if(b.length == origLen)
                    return b;
            }catch(Exception e){
                // Any unzip failure is printed and falls through to return null, the same result
                // as a length mismatch or a missing payload.
                e.printStackTrace();
            }
        }
        return null;
    }
}
