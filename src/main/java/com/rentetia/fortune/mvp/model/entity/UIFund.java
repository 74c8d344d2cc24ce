/*
 * Fund query response that extends BaseResponse with a message string and a list of UIFundInfo
 * rows.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.jess.arms.base.BaseResponse;

import java.util.List;

public class UIFund extends BaseResponse {

    /**
     * datas : [{"code":"166006","name":"中欧白酒A","bidunitNet":"0.2164","bidunitNetinc":"-0.0019","tb_incday":"-0.0065","tb_inc20d":"0.0952","tb_incyear":"-0.3896","tb_incall":"3.3116"},{"code":"006111","name":"中欧先进制造","bidunitNet":"0.4471","bidunitNetinc":"0.0034","tb_incday":"0.0077","tb_inc20d":"0.0539","tb_incyear":"-0.3925","tb_incall":"0.4471"}]
     * msg : 查询成功！
     */

    private String msg;
    /**
     * datas keeps the plural key from the sample. It is null until set, and getDatas returns the
     * stored list itself.
     */
    private List<UIFundInfo> datas;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<UIFundInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<UIFundInfo> datas) {
        this.datas = datas;
    }

}
