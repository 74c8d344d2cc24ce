/*
 * Result wrapper whose data is a list of id and name pairs.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class CourseTypeResult  extends BaseInforOfResult{

    public List<DataDTO> data;

    public static class DataDTO {

        public Integer id;
        public String name;
    }
}
