/*
 * Serializable result whose data wraps a paged tacticResponseList; each RecordsDTO in it holds
 * figures, flags and an ArrayList of StockPoolResponseListDTO rows. Every nested level implements
 * Serializable and the lists are declared as ArrayList, so every declared field type down the tree
 * is serializable except the Object-typed ones, whose runtime values must be serializable too.
 */
package com.rentetia.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * BaseInforOfResult is not Serializable, so Java serialization skips the inherited message, code
 * and success fields, and on reading back they are reset through its no-arg constructor.
 */
public class HomeGoldPoolResult extends BaseInforOfResult implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public TacticResponseListDTO tacticResponseList;

        public static class TacticResponseListDTO implements Serializable {

            public Integer total;
            public Integer size;
            public Integer current;
            public Integer pages;
            public ArrayList<RecordsDTO> records;

            public static class RecordsDTO implements Serializable {

                public Integer id;
                public String  tacticName;
                public String  resume;
                public Integer productCategoryId;
                /**
                 * The Double and Boolean wrappers here may be null, so unbox them only after a
                 * check.
                 */
                public Double  compWinningRate;
                public Double  avgeRangeIncrease;
                public String  thirdpartId;
                public Integer subNum;
                public Integer state;
                public Boolean isLock;
                public Boolean isSub;
                public String  ctime;
                public Object  remark;
                public Integer entryNum;
                public Object  exitNum;
                public Integer maxHold;
                public Boolean online;
                /**
                 * Declared as ArrayList, not List, so a List of another implementation cannot be
                 * assigned here.
                 */
                public ArrayList<StockPoolResponseListDTO> stockPoolResponseList;

                public static class StockPoolResponseListDTO implements Serializable {

                    public Integer id;
                    public Integer tacticId;
                    public String  tacticName;
                    public Integer status;
                    public Integer state;
                    public String  secCode;
                    public String  secName;
                    public Double  price;
                    public Double  preReinstatePrice;
                    /**
                     * changeRatio is a String while the price fields are Double, and
                     * maxChangeRatio is Object.
                     */
                    public String  changeRatio;
                    public Object  maxChangeRatio;
                    public Object  content;
                    public Integer entryType;
                    public String  entryTime;
                    public Object  exitPrice;
                    public Object  exitTime;
                    public String  ctime;
                    public Integer codeType;
                    public Object  highTrans;
                    public Object  remark;
                    public Integer holdDaysCurr;
                    public Integer holdDaysMax;
                    public Integer holdDaysX;
                }
            }
        }
    }
}
