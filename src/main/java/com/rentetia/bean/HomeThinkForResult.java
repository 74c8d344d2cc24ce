package com.rentetia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response wrapper whose data holds one page of records plus the paging counters.
 */
public class HomeThinkForResult extends BaseInforOfResult {

    public DataDTO data;

    public static class  DataDTO {
        public Integer current;
        public Integer size;
        public Integer total;
        public Integer pages;
        public List<RecordsDTO> records;

        /**
         * Implements MultiItemEntity so a multi-item list adapter can choose a layout per record
         * from getItemType.
         */
        public static class  RecordsDTO implements MultiItemEntity {
            public Integer id;
            public String title;
            public Object content;
            public String ctime;
            public Integer level;
            public Integer adviserId;
            public String author;
            public Integer commentNum;
            public Integer likeNum;
            public Integer riskType;
            public List<?> stockList;
            public Object payContent;
            public Integer categoryId;
            public Integer type;
            public String playUrl;
            public Integer isLike;
            public Integer isBuy;
            public List<String> imgs;


            // 2 = video, 0 = text only, 1 = one or two images, 3 = three or more images
            @Override
            public int getItemType() {
                // A missing image list counts as no image, and a missing type counts as not a
                // video. Example: type 1 with 2 images gives 1, and with 5 images gives 3.
                int size = imgs == null ? 0 : imgs.size();
                if (type != null && type ==2) {
                    return 2;
                }else {
                    if (size == 0) {
                        return 0;
                    } else if (size < 3) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            }
        }
    }
}
