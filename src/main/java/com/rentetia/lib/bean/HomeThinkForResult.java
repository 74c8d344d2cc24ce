/*
 * Holds one page of records along with its current, pages, size and total counts. Each record is a
 * MultiItemEntity, so a multi-type list adapter can choose a row layout from getItemType. That
 * method is the file's only logic, and it classifies a record by its type field and by how many
 * images it has.
 */
package com.rentetia.lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeThinkForResult extends BaseInforOfResult {

    public DataDTO data;

    public static class DataDTO {
        public Integer current;
        public Integer pages;
        public Integer size;
        public Integer total;
        public List<RecordsDTO> records;

        public static class RecordsDTO implements MultiItemEntity {

            public String author;
            public Integer commentNum;
            public String ctime;
            public Object content;
            public Object payContent;
            public Integer id;
            public Integer categoryId;
            public Integer isBuy;
            public Integer level;
            public Integer riskType;
            public Integer type;
            public Integer isLike;
            public Integer likeNum;
            public Integer adviserId;
            public String title;
            public String playUrl;
            public List<String> imgs;
            public List<?> stockList;

            /**
             * 2: video, 0: no image, 1: fewer than three images, 3: three or more images
             */
            @Override
            public int getItemType() {
                // A missing image list counts as no image, and a missing type counts as not a
                // video.
                int size = imgs == null ? 0 : imgs.size();
                // type is an Integer, so the null check must come first; the comparison unboxes it
                // and would throw on null. Because this check runs first, a record with type 2 and
                // five images still returns 2.
                if (type != null && type == 2) {
                    return 2;
                } else {
                    if (size == 0) {
                        return 0;
                    } else if (size < 3) {
                        // For example, a non-video record with two images returns 1 here, and one
                        // with exactly three images falls through to return 3.
                        return 1;
                    } else {
                        return 3;
                    }
                }
            }
        }
    }
}
