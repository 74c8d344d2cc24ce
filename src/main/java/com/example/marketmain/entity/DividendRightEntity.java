package com.example.marketmain.entity;

/**
 * A dividend / rights issue record of a stock: report period, plan (project) and ex-rights date (cqcxr).
 */
public class DividendRightEntity implements java.io.Serializable {

    private String reportingPeriod;
    private String project;
    private String cqcxr;

    public String getReportingPeriod() {
        return reportingPeriod;
    }

    public void setReportingPeriod(String reportingPeriod) {
        this.reportingPeriod = reportingPeriod;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getCqcxr() {
        return cqcxr;
    }

    public void setCqcxr(String cqcxr) {
        this.cqcxr = cqcxr;
    }

}
