/*
 * Extends the result base with a data object holding page counters and a list of records, each
 * pairing three *Url strings with three matching *Name strings and an agreement number.
 */
package com.rentetia.bean;

import java.util.List;

public class ContractListResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {

        public Integer            total;
        public Integer            size;
        public Integer            current;
        public Integer            pages;
        public List<RecordsDTO> records;

        public static class RecordsDTO {

            /**
             * Boxed Integer that may be null, unlike the int ids in some other records here.
             */
            public Integer id;
            public String  ctime;
            public String  rwUrl;
            public String  csaUrl;
            public String  aaUrl;
            public String  rwName;
            public String  csaName;
            public String  aaName;
            public String  agreementNo;
        }
    }
}
