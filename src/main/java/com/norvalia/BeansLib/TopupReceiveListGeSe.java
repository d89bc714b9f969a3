/*
 * Holds one received top-up as seven strings behind plain accessors, with no checks or conversion.
 * It keeps both the order's date and amount and the top-up's date and amount, and nothing here
 * makes the two pairs agree.
 */
package com.norvalia.BeansLib;

/** One top-up the user received, as GetTopupReceiveList gives it. */
public class TopupReceiveListGeSe {
    private String orderDate;
    private String orderAmt;
    private String paymentMode;
    private String topupDate;
    private String topupAmt;
    private String topupBy;
    private String status;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public void setTopupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public String getTopupAmt() {
        return topupAmt;
    }

    public void setTopupAmt(String topupAmt) {
        this.topupAmt = topupAmt;
    }

    public String getTopupBy() {
        return topupBy;
    }

    public void setTopupBy(String topupBy) {
        this.topupBy = topupBy;
    }

    /**
     * status is free text as set by the caller. No set of values is enforced, and it is null until
     * set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
