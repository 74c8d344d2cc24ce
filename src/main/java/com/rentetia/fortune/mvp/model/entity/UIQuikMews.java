/*
 * Holds one item's text fields plus a StatusType and, through SuspensionEntity, supplies a
 * suspension tag derived from release_time. isShowSuspension always returns true, so every item
 * reports a tag.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.evvovik.android.stock.style.suspension.SuspensionEntity;
import com.evvovik.android.stock.util.TimeFormatter;
import com.google.gson.annotations.SerializedName;

public class UIQuikMews implements SuspensionEntity {

    private String id;
    private String one_column;
    private String information_title;
    private String release_time;
    private String two_column;
    /**
     * Gson maps the JSON key "abstract", a Java keyword that cannot be a field name, onto
     * abstractX.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * statusType is not tied to release_time or any other field; it keeps whatever the setter last
     * stored.
     */
    private StatusType statusType;

    public String getAbstractX() {
        return abstractX;
    }

    public String getId() {
        return id;
    }

    public String getInformation_title() {
        return information_title;
    }

    public String getOne_column() {
        return one_column;
    }

    public String getRelease_time() {
        return release_time;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public String getTwo_column() {
        return two_column;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public void setOne_column(String one_column) {
        this.one_column = one_column;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    public void setTwo_column(String two_column) {
        this.two_column = two_column;
    }

    @Override
    public String getSuspensionTag() {
        // release_time is tested against the pattern yyyy-MM-dd HH:mm:ss, and only on a false
        // result is it handed to formatDate with yyyy-MM-dd, so today's items all share the fixed
        // label "今日" while items from other days get a date label.
        String text = "";
        boolean today = TimeFormatter.isToday(release_time, "yyyy-MM-dd HH:mm:ss");
        if (today) {
            text = "今日";
        } else {
            text = TimeFormatter.formatDate(release_time, "yyyy-MM-dd");
        }
        return text;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
