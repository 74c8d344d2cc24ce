/*
 * Plain mutable holder of six String fields, each read and written only through its matching
 * getter and setter; no method checks, converts or derives anything, so a field stays null until
 * its setter runs.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIPlateIngredient {

    private String chiName;
    private String companycode;
    private String conceptualClassiCode;
    private String mktype;
    private String secuCode;
    /**
     * seq is a String rather than a number, so a caller that sorts by it must parse it first;
     * plain text order puts "10" before "9".
     */
    private String seq;

    public String getChiName() {
        return chiName;
    }

    public String getCompanycode() {
        return companycode;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public String getMktype() {
        return mktype;
    }

    public String getSecuCode() {
        return secuCode;
    }

    public String getSeq() {
        return seq;
    }

    public void setChiName(String chiName) {
        this.chiName = chiName;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public void setMktype(String mktype) {
        this.mktype = mktype;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
