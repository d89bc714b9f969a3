package com.solritra.dmrcmnmoneytransfer.Beans;

/** One beneficiary of the DMRCMN sender. */
public class DMRCMNRecepientDetailGeSe {
    private String recepientNo;
    private String recepientId;
    private String recepientName;
    private String recepientMob;
    private String recepientBank;
    private String recepientIFSC;
    private String recepientAcNo;
    private int aPIStatus;

    public String getRecepientNo() {
        return recepientNo;
    }

    public void setRecepientNo(String recepientNo) {
        this.recepientNo = recepientNo;
    }

    public String getRecepientId() {
        return recepientId;
    }

    public void setRecepientId(String recepientId) {
        this.recepientId = recepientId;
    }

    public String getRecepientName() {
        return recepientName;
    }

    public void setRecepientName(String recepientName) {
        this.recepientName = recepientName;
    }

    public String getRecepientMob() {
        return recepientMob;
    }

    public void setRecepientMob(String recepientMob) {
        this.recepientMob = recepientMob;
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

    public int getAPIStatus() {
        return aPIStatus;
    }

    public void setAPIStatus(int aPIStatus) {
        this.aPIStatus = aPIStatus;
    }
}
