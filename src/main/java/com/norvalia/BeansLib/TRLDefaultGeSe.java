/*
 * Holds one top-up request as thirteen strings behind plain getter and setter pairs, with no
 * checks or parsing. Amounts, discounts and dates stay text, so callers must convert them and must
 * handle null for any field that was never set.
 */
package com.norvalia.BeansLib;

/** One top-up request from a member, as GetTopupRequestList gives it. */
public class TRLDefaultGeSe {
    private String firmName;
    private String orderId;
    /**
     * orderAmt and topupAmt are stored separately and never compared here, so the two can differ.
     */
    private String orderAmt;
    private String memberCode;
    private String topupAmt;
    private String bankName;
    private String paymentMode;
    /**
     * discPer and discRs are separate strings. Neither is computed from the other or from an
     * amount, so both stay as the caller set them.
     */
    private String discPer;
    private String discRs;
    private String orderDate;
    private String wT;
    private String wTN;
    private String refNo;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTopupAmt() {
        return topupAmt;
    }

    public void setTopupAmt(String topupAmt) {
        this.topupAmt = topupAmt;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDiscPer() {
        return discPer;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public String getDiscRs() {
        return discRs;
    }

    public void setDiscRs(String discRs) {
        this.discRs = discRs;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Under the JavaBeans naming rule, getWT and getWTN yield the properties WT and WTN, not wT
     * and wTN, because their first two letters are capitals. Accessor-based mappers see those
     * names.
     */
    public String getWT() {
        return wT;
    }

    public void setWT(String wT) {
        this.wT = wT;
    }

    public String getWTN() {
        return wTN;
    }

    public void setWTN(String wTN) {
        this.wTN = wTN;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
