/*
 * Holds one past recharge as thirteen strings behind plain getter and setter pairs, with no
 * validation or conversion. Amounts, discounts, dates and ids all stay text, so callers must parse
 * them and must handle null for any field that was never set.
 */
package com.norvalia.BeansLib;

/** One of the user's last recharges. */
public class LastRechargeGeSe {
    private String trnNo;
    private String lTrnDate;
    private String customerno;
    private String amount;
    private String operatorId;
    private String rTDiscountR;
    private String rTDiscountP;
    private String status;
    private String serviceName;
    private String serviceType;
    /**
     * imageOpr is kept as plain text; this class does not decode or load it.
     */
    private String imageOpr;
    private String serviceId;
    private String customernm;

    public String getTrnNo() {
        return trnNo;
    }

    public void setTrnNo(String trnNo) {
        this.trnNo = trnNo;
    }

    /**
     * Under the JavaBeans naming rule, the property derived from getLTrnDate is LTrnDate, not
     * lTrnDate, because its first two letters are capitals. A mapper that goes by accessors uses
     * that name, and the same holds for getRTDiscountR and getRTDiscountP.
     */
    public String getLTrnDate() {
        return lTrnDate;
    }

    public void setLTrnDate(String lTrnDate) {
        this.lTrnDate = lTrnDate;
    }

    public String getCustomerno() {
        return customerno;
    }

    public void setCustomerno(String customerno) {
        this.customerno = customerno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * rTDiscountR and rTDiscountP are two separate strings. Nothing here links them to each other
     * or to amount, so each holds exactly what its setter was given.
     */
    public String getRTDiscountR() {
        return rTDiscountR;
    }

    public void setRTDiscountR(String rTDiscountR) {
        this.rTDiscountR = rTDiscountR;
    }

    public String getRTDiscountP() {
        return rTDiscountP;
    }

    public void setRTDiscountP(String rTDiscountP) {
        this.rTDiscountP = rTDiscountP;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getImageOpr() {
        return imageOpr;
    }

    public void setImageOpr(String imageOpr) {
        this.imageOpr = imageOpr;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCustomernm() {
        return customernm;
    }

    public void setCustomernm(String customernm) {
        this.customernm = customernm;
    }
}
