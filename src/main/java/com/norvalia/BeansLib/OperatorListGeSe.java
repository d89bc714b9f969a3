/*
 * Holds one operator as nine strings and one int flag behind plain accessors.
 * DatabaseHelper.saveRecord writes each field to the OperatorList table, and getOperators reads
 * the fields back into a new instance, so the column each field maps to is set there.
 */
package com.norvalia.BeansLib;

/** One operator (service) of the operator table. */
public class OperatorListGeSe {
    private String serviceId;
    private String serviceName;
    private String sMSCode;
    private String servicetype;
    private String oprID;
    private String servicemode;
    private String plansLink;
    /**
     * uBFlag is the only int field. It is stored in the INTEGER column UBFlag, read back with
     * getInt, and is 0 when never set.
     */
    private int uBFlag;
    private String remarks;
    /**
     * oprcuscarno is saved to and read from the OprHelpline column, not a column of its own name.
     */
    private String oprcuscarno;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * By the JavaBeans rule, getSMSCode's property is SMSCode, because its first two letters are
     * capitals.
     */
    public String getSMSCode() {
        return sMSCode;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getOprID() {
        return oprID;
    }

    public void setOprID(String oprID) {
        this.oprID = oprID;
    }

    public String getServicemode() {
        return servicemode;
    }

    public void setServicemode(String servicemode) {
        this.servicemode = servicemode;
    }

    public String getPlansLink() {
        return plansLink;
    }

    public void setPlansLink(String plansLink) {
        this.plansLink = plansLink;
    }

    public int getUBFlag() {
        return uBFlag;
    }

    public void setUBFlag(int uBFlag) {
        this.uBFlag = uBFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOprcuscarno() {
        return oprcuscarno;
    }

    public void setOprcuscarno(String oprcuscarno) {
        this.oprcuscarno = oprcuscarno;
    }
}
