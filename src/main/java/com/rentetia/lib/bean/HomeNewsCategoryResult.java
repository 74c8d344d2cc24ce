/*
 * Holds a response whose data splits category entries into two lists, showList and notShowList,
 * both made of the same Item type, which implements Serializable.
 */
package com.rentetia.lib.bean;

import java.io.Serializable;
import java.util.List;

public class HomeNewsCategoryResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public List<Item> notShowList;
        public List<Item> showList;

        public static class Item implements Serializable {
            public int fixPosition;
            public int id;
            public int isBuy;
            public String name;
            public int productCategoryId;
            public String resume;
        }
    }
}
