/*
 * Carries one transaction row as plain instance fields, each written by a setter and read by the
 * matching getter, so each object holds its own values. Nothing validates or converts input:
 * amounts, dates and discounts are kept as the Strings given. customernm starts as "-" and
 * firmname as an empty string, so those two never read null before being set, while every other
 * String returns null and icon returns 0 until set.
 */
package com.norvalia.BeansLib;

public class TrnReportStatusGeSe {

    private String trnno;
    private String trndate;
    private String service;
    private String custmob;
    private String statustext;
    private String amount;
    private String oprid;
    private String opri;
    private String discount_R;
    private String discount_p;
    private String service_type;
    private String imageOpr;
    private String statusMsg;
    /**
     * Defaults to "-" so a row with no customer name still returns a placeholder instead of null.
     */
    private String customernm="-";
    private int icon;
    /**
     * Only firmname gets the initializer in this declaration; serviceId starts null.
     */
    private String serviceId,firmname="";

    public void setTrnNo(String trno) {
        trnno = trno;
    }

    public String getTrnNo() {
        return trnno;
    }

    public void setTrnDate(String trdate) {
        trndate = trdate;
    }

    public String getTrnDate() {
        return trndate;
    }

    public void setService(String ser) {
        service = ser;
    }

    public String getService() {
        return service;
    }

    public void setCustomerMob(String custmobb) {
        custmob = custmobb;
    }

    public String getCustomerMob() {
        return custmob;
    }

    public void setStatusText(String sts) {
        statustext = sts;
    }

    public String getStatusText() {
        return statustext;
    }

    public void setAmount(String amnt) {
        amount = amnt;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * setOPRID and setOPRI write two separate fields, oprid and opri, whose names differ by one
     * letter, so each caller must use the matching getter.
     */
    public void setOPRID(String oprrid) {
        oprid = oprrid;
    }

    public void setOPRI(String opriid) {
        opri = opriid;
    }

    public String getOPRI() {
        return opri;
    }

    public String getOPRID() {
        return oprid;
    }

    /**
     * icon is an int, so an unset row returns 0.
     */
    public void setIcon(int ico)    {icon = ico;}

    public int getIcon(){return icon;}

    /**
     * discount_p and discount_R are stored as the Strings given, and no arithmetic links the two.
     */
    public void setRTDiscountP(String dis_p) {
        discount_p = dis_p;
    }

    public String getRTDiscountP() {
        return discount_p ;
    }

    public void setRTDiscountR(String dis_r) {
        discount_R = dis_r;
    }

    public String getRTDiscountR() {
        return discount_R ;
    }

    public void setServiceType(String ser_type) {
        service_type = ser_type;
    }

    public String getServiceType() {
        return service_type ;
    }

    public void setImageOpr(String img_opr) {
        imageOpr = img_opr;
    }

    public String getImageOpr() {
        return imageOpr ;
    }

    public void setServiceId(String ser_id) {
        serviceId = ser_id;
    }

    public String getServiceId() {
        return serviceId ;
    }

    public void setStatusMsg(String statmsg) {
        statusMsg = statmsg;
    }

    public String getStatusMsg() {
        return statusMsg ;
    }
    public String getCustomernm(){
        return customernm;
    }
    public void setCustomernm(String cus_nm){
        customernm=cus_nm;
    }

    public String getFirmname() {
        return firmname;
    }
    public void setFirmname(String firmName) {
        firmname = firmName;
    }
}
