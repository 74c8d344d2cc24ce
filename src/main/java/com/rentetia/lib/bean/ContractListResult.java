/*
 * Result wrapper for a list of records plus four Integer counters; every record field except id is
 * a String.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class ContractListResult extends BaseInforOfResult{

    public DataDTO data;

    public static class DataDTO {

        /**
         * Boxed counters, so each can be null; check before arithmetic.
         */
        public Integer total;
        public Integer size;
        public Integer current;
        public Integer pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            public String ctime;
            public Integer id;
            public String rwName;
            public String agreementNo;
            public String csaUrl;
            public String aaUrl;
            public String rwUrl;
            public String aaName;
            public String csaName;
        }
    }
}
