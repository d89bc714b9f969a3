/*
 * Holds one child member as eight strings behind plain accessors. The fields match the eight
 * columns of DatabaseHelper's ChildUserInfo table: saveMembers writes each field to its column.
 */
package com.norvalia.BeansLib;

/** One child member, from GetMemberList or the ChildUserInfo table. */
public class MemebrListGeSe {
    private String memebrName;
    private String memberCode;
    private String memberId;
    private String firmName;
    /**
     * mobileNo is saved to the MobileNumber column, which getmemberList searches along with code,
     * name and firm.
     */
    private String mobileNo;
    private String commision;
    /**
     * Balance is text. DatabaseHelper.getLowBalanceMemberList casts the Balance column to REAL to
     * sort it, and under SQLite's cast rules a non-numeric value sorts as 0.
     */
    private String balance;
    private String dMRBal;

    public String getMemebrName() {
        return memebrName;
    }

    public void setMemebrName(String memebrName) {
        this.memebrName = memebrName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * By the JavaBeans rule, getDMRBal yields the property DMRBal, because its first two letters
     * are capitals.
     */
    public String getDMRBal() {
        return dMRBal;
    }

    public void setDMRBal(String dMRBal) {
        this.dMRBal = dMRBal;
    }
}
