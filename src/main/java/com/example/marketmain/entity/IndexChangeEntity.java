package com.example.marketmain.entity;

/**
 * A market change reading of an index: its time, the block it concerns, the headline and the direction (type below 0 falling, above 0 rising).
 */
public class IndexChangeEntity implements java.io.Serializable {

    private int type;
    private String creationTime;
    private String blockName;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
