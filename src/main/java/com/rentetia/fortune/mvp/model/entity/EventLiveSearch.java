/*
 * Wraps a list of UISearchEntity results. The list reference is stored and returned as is, so
 * changes made to it by the sender or a reader show through this object.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.jess.arms.base.event.UISearchEntity;

import java.util.List;

/**
 * 直播间搜索
 */
public class EventLiveSearch {

    private List<UISearchEntity> searchResultList;

    public EventLiveSearch(List<UISearchEntity> searchResultList) {
        this.searchResultList = searchResultList;
    }

    public List<UISearchEntity> getSearchResultList() {
        return searchResultList;
    }

    public void setSearchResultList(List<UISearchEntity> searchResultList) {
        this.searchResultList = searchResultList;
    }
}
