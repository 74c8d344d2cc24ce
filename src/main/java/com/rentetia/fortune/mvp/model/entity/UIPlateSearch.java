/*
 * Mutable holder of three String fields, each passed straight through its getter and setter with
 * no checks, so any field left unset reads as null.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIPlateSearch {

    /**
     * Stored as given; no case folding or trimming is applied.
     */
    private String chispelling;
    private String conceptualClassiCode;
    private String conceptualClassiName;

    public String getChispelling() {
        return chispelling;
    }

    public String getConceptualClassiCode() {
        return conceptualClassiCode;
    }

    public String getConceptualClassiName() {
        return conceptualClassiName;
    }

    public void setChispelling(String chispelling) {
        this.chispelling = chispelling;
    }

    public void setConceptualClassiCode(String conceptualClassiCode) {
        this.conceptualClassiCode = conceptualClassiCode;
    }

    public void setConceptualClassiName(String conceptualClassiName) {
        this.conceptualClassiName = conceptualClassiName;
    }
}
