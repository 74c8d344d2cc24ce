/*
 * Four-level Serializable model: data holds tacticResponseList, which holds four Integer counters
 * and an ArrayList of RecordsDTO, each carrying an ArrayList of StockPoolResponseListDTO. Every
 * nested type is a static nested class implementing Serializable, so the whole tree can pass
 * through Java serialization.
 */
package com.rentetia.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * BaseInforOfResult is not Serializable, so success, code and message are not written by Java
 * serialization and come back null after deserialization, which needs that superclass to keep a
 * no-argument constructor.
 */
public class HomeGoldPoolResult extends BaseInforOfResult implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable  {

        public TacticResponseListDTO tacticResponseList;

        public static class TacticResponseListDTO implements Serializable  {

            public Integer total;
            public Integer size;
            public Integer current;
            public Integer pages;

            /**
             * Declared as ArrayList rather than List, so any value kept here is a serializable
             * list type.
             */
            public ArrayList<RecordsDTO> records;

            public static class RecordsDTO implements Serializable  {

                public Integer id;
                public String tacticName;
                public String resume;
                public Double avgeRangeIncrease;
                public Boolean isLock;
                public String thirdpartId;
                public Double compWinningRate;
                public Integer maxHold;
                public String ctime;
                /**
                 * Object fields such as remark and exitNum must hold Serializable values at run
                 * time, or serializing the tree throws NotSerializableException.
                 */
                public Object remark;
                public Integer state;
                public Boolean online;
                public Integer subNum;
                public Boolean isSub;
                public Integer entryNum;
                public Object exitNum;
                public Integer productCategoryId;

                public ArrayList<StockPoolResponseListDTO> stockPoolResponseList;

                public static class StockPoolResponseListDTO implements Serializable  {

                    public Integer id;
                    public Integer tacticId;
                    public Integer entryType;
                    public String entryTime;
                    public Object exitTime;
                    public Double price;
                    public Double preReinstatePrice;
                    public Object exitPrice;
                    public String secCode;
                    public String secName;
                    public Integer holdDaysMax;
                    public Integer holdDaysX;
                    public Object remark;
                    public String ctime;
                    public Integer holdDaysCurr;
                    public Object maxChangeRatio;
                    public Integer status;
                    public Integer state;
                    public String tacticName;
                    public String content;
                    public String changeRatio;
                    public Integer codeType;
                    public Object highTrans;
                }
            }
        }
    }
}
