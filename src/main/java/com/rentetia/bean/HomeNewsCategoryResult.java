/*
 * Extends the result base with a data object that splits Item entries into showList and
 * notShowList; only Item implements Serializable, not DataDTO or this class.
 */
package com.rentetia.bean;

import java.io.Serializable;
import java.util.List;

public class HomeNewsCategoryResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {
        public List<Item> notShowList;
        public List<Item> showList;

        public static class Item implements Serializable {
            public int    id;
            public int    fixPosition;
            public int    productCategoryId;
            public String resume;
            public String name;
            public int    isBuy;
        }
    }
}
