/*
 * Holds the area, concept and industry blocks a security belongs to, each as a list of untyped
 * rows exposed through plain accessors.
 */
package com.example.marketmain.entity;

import java.util.ArrayList;
import java.util.List;

public class StockWherePlateEntity {

    // 所属地域
    private List<ArrayList<Object>> areaBlock;
    // 所属概念
    private List<ArrayList<Object>> conceptBlock;
    // 所属行业
    private List<ArrayList<Object>> industryBlock;

    /**
     * Inner lists are declared as ArrayList of Object; with a default Gson, numbers inside them
     * arrive as Double, so position-based casts must expect that.
     */
    public List<ArrayList<Object>> getAreaBlock() {
        return areaBlock;
    }

    public void setAreaBlock(List<ArrayList<Object>> areaBlock) {
        this.areaBlock = areaBlock;
    }

    public List<ArrayList<Object>> getConceptBlock() {
        return conceptBlock;
    }

    public void setConceptBlock(List<ArrayList<Object>> conceptBlock) {
        this.conceptBlock = conceptBlock;
    }

    public List<ArrayList<Object>> getIndustryBlock() {
        return industryBlock;
    }

    public void setIndustryBlock(List<ArrayList<Object>> industryBlock) {
        this.industryBlock = industryBlock;
    }
}
