/*
 * Holds a bank id, a name and one more string, and toString returns only the name, so a list of
 * these shows bank names alone.
 */
package com.quarotra.Beans;

public class TSDBankGeSe {

    private String bankid;
    private String bankname;
    private String ifsc_status;

    public void setBankId(String bankid) {
        this.bankid = bankid;
    }

    public String getBankId() {
        return this.bankid;
    }

    public void setBankName(String bankname) {
        this.bankname = bankname;
    }

    public String getBankName() {
        return this.bankname;
    }

    /**
     * Despite the method names, this setter and its getter use the field ifsc_status.
     */
    public void setIFSCCode(String ifsc_status) {
        this.ifsc_status = ifsc_status;
    }

    public String getIFSCCode() {
        return this.ifsc_status;
    }

    @Override
    public String toString() {
        return this.bankname;


    }
}
