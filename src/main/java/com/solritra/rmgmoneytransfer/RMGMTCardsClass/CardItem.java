/*
 * Holds one transfer of the report as plain strings. The report screen sets each field from one
 * key of a server row, and the finished item goes to the report adapter. Every value is kept as
 * text, amounts, fees and dates included, so nothing is parsed or checked here. A field that was
 * never set reads back as null.
 */
package com.solritra.rmgmoneytransfer.RMGMTCardsClass;

/** One money transfer of the RMG report. */
public class CardItem {
    /**
     * Filled from the TRNID key of a report row.
     */
    private String transactionID;
    private String transactionDate;
    private String customerName;
    private String customerMobileNo;
    /**
     * Filled from the AMOUNT key. It is kept exactly as the server wrote it, with no rounding or
     * currency sign added.
     */
    private String amount;
    private String recipientName;
    private String recipientMobileNo;
    private String bankName;
    private String accountNo;
    private String channel;
    /**
     * Filled from the STATUS key. The text is whatever the server sends, so any comparison against
     * it must match the server's wording.
     */
    private String status;
    /**
     * Filled from the FEE key. It is stored apart from the amount and never added to it here.
     */
    private String transactionFee;
    private String remarks;
    /**
     * Filled from the UTR key of a report row, not from a key named after the bank reference.
     */
    private String bankRefNo;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientMobileNo() {
        return recipientMobileNo;
    }

    public void setRecipientMobileNo(String recipientMobileNo) {
        this.recipientMobileNo = recipientMobileNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }
}
