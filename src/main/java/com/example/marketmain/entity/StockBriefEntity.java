/*
 * A plain bean of company profile data for one stock, with a few market figures (price, pe,
 * amount) alongside the static details. Every field is a String, and nothing is parsed or
 * validated. Dates such as establishedDate and ipoData, and figures such as regAsset, staffNum,
 * price and pe, reach callers in whatever form they were set. Any field may be null until its
 * setter is called.
 */
package com.example.marketmain.entity;

public class StockBriefEntity {

    private String industry;
    private String name;
    private String legalRepresentative;
    private String postcode;
    private String regAsset;
    private String registrationAddress;
    private String officeAddressCn;
    private String establishedDate;
    /**
     * ipoData holds whatever text was set, with no date format imposed. Its accessors are
     * getIpoData and setIpoData, so code bound by property name must use this spelling.
     */
    private String ipoData;
    private String orgWebsite;
    /**
     * email, telephone, fax and orgWebsite are stored without any format checking, so callers that
     * dial, mail or open them must validate the text first.
     */
    private String email;
    private String telephone;
    private String fax;
    private String operatingScope;
    private String generalManager;
    /**
     * staffNum is text, so numeric use needs parsing, and parsing fails on null or on non-numeric
     * content.
     */
    private String staffNum;
    private String secretary;
    private String secRepresentative;
    private String accountingFirmName;
    private String lawFirmName;
    /**
     * companyProfile and operatingScope are free text with no length limit here, so display code
     * has to truncate or wrap them itself.
     */
    private String companyProfile;
    /**
     * price, pe and amount are only as current as the last call to their setters. Nothing in this
     * class refreshes them, unlike the profile fields, which rarely change.
     */
    private String price;
    private String pe;
    private String amount;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getRegAsset() {
        return regAsset;
    }

    public void setRegAsset(String regAsset) {
        this.regAsset = regAsset;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getOfficeAddressCn() {
        return officeAddressCn;
    }

    public void setOfficeAddressCn(String officeAddressCn) {
        this.officeAddressCn = officeAddressCn;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }

    public String getIpoData() {
        return ipoData;
    }

    public void setIpoData(String ipoData) {
        this.ipoData = ipoData;
    }

    public String getOrgWebsite() {
        return orgWebsite;
    }

    public void setOrgWebsite(String orgWebsite) {
        this.orgWebsite = orgWebsite;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getOperatingScope() {
        return operatingScope;
    }

    public void setOperatingScope(String operatingScope) {
        this.operatingScope = operatingScope;
    }

    public String getGeneralManager() {
        return generalManager;
    }

    public void setGeneralManager(String generalManager) {
        this.generalManager = generalManager;
    }

    public String getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(String staffNum) {
        this.staffNum = staffNum;
    }

    public String getSecretary() {
        return secretary;
    }

    public void setSecretary(String secretary) {
        this.secretary = secretary;
    }

    public String getSecRepresentative() {
        return secRepresentative;
    }

    public void setSecRepresentative(String secRepresentative) {
        this.secRepresentative = secRepresentative;
    }

    public String getAccountingFirmName() {
        return accountingFirmName;
    }

    public void setAccountingFirmName(String accountingFirmName) {
        this.accountingFirmName = accountingFirmName;
    }

    public String getLawFirmName() {
        return lawFirmName;
    }

    public void setLawFirmName(String lawFirmName) {
        this.lawFirmName = lawFirmName;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPe() {
        return pe;
    }

    public void setPe(String pe) {
        this.pe = pe;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
