/*
 * Holds one earlier beneficiary's details as plain get/set properties, all strings and null until
 * set. Unlike RMGRecepientDetailGeSe, it has no number or id, keeps the API status as a String,
 * and adds lsttrndate. It does not implement Serializable.
 */
package com.solritra.rmgmoneytransfer.Beans;

/** One earlier beneficiary found by account number. */
public class RMGOLDRecepientDetailGeSe {
    private String recepientName;
    private String recepientBank;
    private String recepientIFSC;
    private String recepientAcNo;
    private String recepientMob;
    /**
     * Kept as text exactly as set. Nothing in this bean compares it with a number.
     */
    private String aPIStatus;
    /**
     * Stored as the string given. No date parsing happens here.
     */
    private String lsttrndate;

    public String getRecepientName() {
        return recepientName;
    }

    public void setRecepientName(String recepientName) {
        this.recepientName = recepientName;
    }

    public String getRecepientBank() {
        return recepientBank;
    }

    public void setRecepientBank(String recepientBank) {
        this.recepientBank = recepientBank;
    }

    public String getRecepientIFSC() {
        return recepientIFSC;
    }

    public void setRecepientIFSC(String recepientIFSC) {
        this.recepientIFSC = recepientIFSC;
    }

    public String getRecepientAcNo() {
        return recepientAcNo;
    }

    public void setRecepientAcNo(String recepientAcNo) {
        this.recepientAcNo = recepientAcNo;
    }

    public String getRecepientMob() {
        return recepientMob;
    }

    public void setRecepientMob(String recepientMob) {
        this.recepientMob = recepientMob;
    }

    public String getAPIStatus() {
        return aPIStatus;
    }

    public void setAPIStatus(String aPIStatus) {
        this.aPIStatus = aPIStatus;
    }

    public String getLsttrndate() {
        return lsttrndate;
    }

    public void setLsttrndate(String lsttrndate) {
        this.lsttrndate = lsttrndate;
    }
}
