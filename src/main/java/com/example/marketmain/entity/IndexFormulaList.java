/*
 * Describes one index formula entry with an id, name, chart type and purchase flag. Its first
 * constructor sets isMeAdd and leaves itemType at 0, while the second sets itemType and leaves
 * isMeAdd false. Only indexType and itemType have setters.
 */
package com.example.marketmain.entity;

public class IndexFormulaList {
    private int id;
    private int productCategoryId;
    private String name;
    private int chartType;
    private int queryType;
   private int indexType;
    private int isBuy;

    public boolean isMeAdd() {
        return isMeAdd;
    }

    /**
     * Public, so it can be written directly even though it also has a getter.
     */
    public boolean isMeAdd;
    private int itemType;

    /**
     * Starts false and has no accessors, so callers read and write it directly.
     */
    public boolean select;

    public IndexFormulaList(int id,String name,int chartType,int isBuy,boolean isMeAdd){
        this.id=id;
        this.name=name;
        this.chartType=chartType;
        this.isBuy=isBuy;
        this.isMeAdd=isMeAdd;
    }

    public IndexFormulaList(int id,String name,int chartType,int isBuy,int itemType){
        this.id=id;
        this.name=name;
        this.chartType=chartType;
        this.isBuy=isBuy;
        this.itemType=itemType;
    }

    public int getId() {
        return id;
    }

    public int getProductCategoryId(){
        return productCategoryId;
    }

    public String getName(){
        return name;
    }

    public int getChartType(){
        return chartType;
    }

    public int getQueryType(){
        return queryType;
    }

    public void setIndexType(int indexType){
        this.indexType=indexType;
    }

    public int getIndexType() {
        return indexType;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setItemType(int itemType){
        this.itemType=itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
