/*
 * Bundles five values (a group name, an int position and three strings named sourse, target and
 * type) in private fields with plain getters and setters. It has only the default constructor, so
 * every field stays null, or 0 for position, until its setter runs.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 直播间关注老师
 */

public class EventAttent {
    private String groupName;
    private int position;
    private String sourse;
    private String target;
    private String type;

    public String getGroupName(){
        return groupName;
    }

    public int getPosition(){
        return position;
    }

    public String getSourse(){
        return sourse;
    }

    public String getTarget(){
        return target;
    }

    public String getType(){
        return type;
    }

    public void setGroupName(String groupName){
        this.groupName = groupName;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public void setSourse(String sourse){
        this.sourse = sourse;
    }

    public void setTarget(String target){
        this.target = target;
    }

    public void setType(String type){
        this.type = type;
    }
}
