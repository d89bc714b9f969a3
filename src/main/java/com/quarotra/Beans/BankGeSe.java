/*
 * Holds one bank entry's details as plain fields behind getters and setters: id, code, name,
 * account name and type, branch, an IFSC status, channels, a verification flag and a master IFSC.
 * No setter checks its input, so each field keeps exactly what was passed, null included. The int
 * and boolean fields start at 0 and false until set.
 */
package com.quarotra.Beans;

/**
 * Data bean class
 */

public class BankGeSe {
    private String bankid;
    private String bankcode;
    private String bankname;
    private String acname;
    private String branchame;
    private String actype;
    /**
     * Kept as an int, unlike the String field of the same name in TSDBankGeSe.
     */
    private int ifsc_status;
    private int channels;
    private boolean isverifyneed;

    private String masterIFSC;

    public void setBankId(String bankid) {
        this.bankid = bankid;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankId() {
        return this.bankid;
    }

    public String getBankcode() {
        return this.bankcode;
    }

    public void setBankName(String bankname) {
        this.bankname = bankname;
    }

    public String getBankName() {
        return this.bankname;
    }

    public void setACName(String acname) {
        this.acname = acname;
    }

    public String getACName() {
        return this.acname;
    }

    public void setBranchName(String branchame) {
        this.branchame = branchame;
    }

    public String getBranchName() {
        return this.branchame;
    }

    public void setACType(String actype) {
        this.actype = actype;
    }

    public String getACType() {
        return this.actype;
    }

    public void setIFSCStatus(int ifsc_status) {
        this.ifsc_status = ifsc_status;
    }

    public int getIFSCStatus() {
        return this.ifsc_status;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getChannels() {
        return this.channels;
    }

    /**
     * The name differs from its getter isVerifyNeed, but both read and write isverifyneed.
     */
    public void setVerification(boolean isverifyneed) {
        this.isverifyneed = isverifyneed;
    }

    public boolean isVerifyNeed() {
        return this.isverifyneed;
    }

    public void setMasterIFSC(String masterIFSC) {
        this.masterIFSC = masterIFSC;
    }

    public String getMasterIFSC() {
        return this.masterIFSC;
    }

    @Override
    public String toString() {
        // Joins name and code with " - ", so an unset name gives text such as "null - 123".
        return this.bankname + " - " + bankcode;


    }
}
