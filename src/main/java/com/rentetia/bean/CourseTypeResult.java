/*
 * Extends the result base with a list of id and name pairs as its data.
 */
package com.rentetia.bean;

import java.util.List;

public class CourseTypeResult extends BaseInforOfResult{


    public List<DataDTO> data;

    public static class DataDTO {

        public Integer id;
        public String  name;
    }
}
