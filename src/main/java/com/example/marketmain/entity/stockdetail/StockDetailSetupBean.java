/*
 * Holds two stock-selection parameter sets, one for the stock selector and one for the
 * self-selected list, both of type StockDetailSetupStockSelectionBean and each replaced as a whole
 * through its setter.
 */
package com.example.marketmain.entity.stockdetail;

public class StockDetailSetupBean {


    //设置股票选择器参数
    private StockDetailSetupStockSelectionBean stockSelectionBean;
    //设置自选股参数
    private StockDetailSetupStockSelectionBean stockSelfSelectionBean;

    /**
     * 获取股票选择器参数
     * @return 参数
     */
    public StockDetailSetupStockSelectionBean getStockSelectionBean() {
        // Returns null until setStockSelectionBean has been called; nothing in this class creates
        // a default value.
        return stockSelectionBean;
    }

    public void setStockSelectionBean(StockDetailSetupStockSelectionBean stockSelectionBean) {
        this.stockSelectionBean = stockSelectionBean;
    }

    /**
     * 获取自选股参数
     * @return 参数
     */
    public StockDetailSetupStockSelectionBean getStockSelfSelectionBean() {
        return stockSelfSelectionBean;
    }

    public void setStockSelfSelectionBean(StockDetailSetupStockSelectionBean stockSelfSelectionBean) {
        this.stockSelfSelectionBean = stockSelfSelectionBean;
    }

}
