/*
 * Builds request parameter maps whose keys stay sorted, because the class is a raw TreeMap, so
 * every key must be comparable with the others. The string keys used here meet that rule. Paging
 * fields go in under "page" and "pageSize", through either the constructor or newPage. put returns
 * the same map so calls can be chained, and toString turns the map into a JSON object with
 * fastjson, keys in sorted order.
 */
package com.example.marketmain.helper;

import com.alibaba.fastjson.JSON;
import com.example.marketmain.base.PageSizeEntity;

import java.io.Serializable;
import java.util.TreeMap;

public class RequestParamHelper extends TreeMap implements Serializable{

    public RequestParamHelper(){

    }
    public RequestParamHelper(PageSizeEntity pageSizeEntity){
        if (pageSizeEntity!=null){
            put("page",pageSizeEntity.getCurrPage());
            put("pageSize",pageSizeEntity.getPageSize());
        }
    }

    /**
     * Returns this instead of the previous value, so calls chain as in newMap("a", 1).put("b", 2).
     */
    @Override
    public RequestParamHelper put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    public static RequestParamHelper newPage(PageSizeEntity pageSizeEntity){
        RequestParamHelper paramHelper = new RequestParamHelper();
        if (pageSizeEntity!=null){
            paramHelper.put("page",pageSizeEntity.getCurrPage());
            paramHelper.put("pageSize",pageSizeEntity.getPageSize());
        }
        return paramHelper;
    }

    public static RequestParamHelper newMap(Object key,Object value){
        RequestParamHelper paramHelper = new RequestParamHelper();
        // A null key is skipped because a naturally ordered TreeMap cannot compare it; the result
        // is then an empty map.
        if (key!=null){
            paramHelper.put(key,value);
        }
        return paramHelper;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }


}
