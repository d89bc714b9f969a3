/*
 * Builds each request as one MRREQ XML string by plain concatenation; nothing is parsed or
 * checked. Except for login and forgot password, every builder calls member(), which reads the
 * login id and SMS password from ResponseString when the string is built, so the request names
 * whoever is signed in at that moment. Text values go through xml(), while reqType, tag names and
 * int or double values are written as given. The later money-transfer builders pass tag and value
 * pairs to getFields instead of writing each tag by hand.
 */
package com.norvalia;

import com.norvalia.BeansLib.ResponseString;

/**
 * Builds the MRREQ requests the server reads. Every request but login and forgot password names the
 * signed-in member by MOBILENO and SMSPWD.
 */
public class sRequestClass {
    /**
     * Both values are read fresh on every call, and null ones become empty tags through xml().
     */
    private static String member() {
        return "<MOBILENO>" + xml(ResponseString.getLoginId()) + "</MOBILENO><SMSPWD>" + xml(ResponseString.getSmspwd())
                + "</SMSPWD>";
    }

    /**
     * The ampersand must be replaced first, or the ampersands of the new entities would be escaped
     * again. For example, "a<b&c" becomes "a<b&amp;c" after the first step and "a&lt;b&amp;c"
     * after the second. Quotes are left alone, which is enough for element text. A null value
     * gives "".
     */
    static String xml(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The raw password travels in its own tag, and member() is not used because no one is signed
     * in yet.
     */
    public static String getLogin(String loginId, String password) {
        return "<MRREQ><REQTYPE>LOGIN</REQTYPE><MOBILENO>" + xml(loginId) + "</MOBILENO><PASSWORD>" + xml(password)
                + "</PASSWORD></MRREQ>";
    }

    public static String getForgotPassword(String mobile, String email, String smsPin) {
        return "<MRREQ><REQTYPE>FP</REQTYPE><MOBILENO>" + xml(mobile) + "</MOBILENO><EMAIL>" + xml(email)
                + "</EMAIL><SMSPIN>" + xml(smsPin) + "</SMSPIN></MRREQ>";
    }

    public static String getValidateOTP(String otp) {
        // The OTP is sent next to the member's MOBILENO and SMSPWD, so it is checked against the
        // signed-in member.
        return "<MRREQ><REQTYPE>VOTP</REQTYPE>" + member() + "<OTP>" + xml(otp) + "</OTP></MRREQ>";
    }

    public static String getServiceList() {
        return "<MRREQ><REQTYPE>GSL</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getMemberList() {
        return "<MRREQ><REQTYPE>GML</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getNewsList() {
        return "<MRREQ><REQTYPE>GNL</REQTYPE>" + member() + "</MRREQ>";
    }

    /** A message-only request (complaint register, click to call). */
    public static String getCommon(String reqType, String type, String message, String trnNo) {
        // reqType is inserted unescaped, so callers must pass a plain tag such as the complaint or
        // click-to-call type.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<TYPE>" + xml(type) + "</TYPE><MSG>" + xml(message)
                + "</MSG><TRNNO>" + xml(trnNo) + "</TRNNO></MRREQ>";
    }

    public static String getMemberOutstanding(String memberCode, int type) {
        // The int type is written as its decimal text, for example 2 becomes <TYPE>2</TYPE>.
        return "<MRREQ><REQTYPE>GMO</REQTYPE>" + member() + "<MEMBERCODE>" + xml(memberCode) + "</MEMBERCODE><TYPE>" + type
                + "</TYPE></MRREQ>";
    }

    public static String getTopupRequestList() {
        return "<MRREQ><REQTYPE>GTRL</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getTopupReceiveList(String fromDate, String toDate, int status) {
        // The dates are sent as the caller formatted them, and status is written as a decimal int.
        return "<MRREQ><REQTYPE>GTRCL</REQTYPE>" + member() + "<FROMDATE>" + xml(fromDate) + "</FROMDATE><TODATE>"
                + xml(toDate) + "</TODATE><STATUS>" + status + "</STATUS></MRREQ>";
    }

    public static String getTransactionStatus(String trnNo, String customerMobile) {
        return "<MRREQ><REQTYPE>TRNSTATUS</REQTYPE>" + member() + "<TRNNO>" + xml(trnNo) + "</TRNNO><CUSTOMERMOBILE>"
                + xml(customerMobile) + "</CUSTOMERMOBILE></MRREQ>";
    }

    /** A member's KYC documents; Aadhaar's order is number, front, back, back extension, front extension. */
    public static String getKYCUpload(String reqType, String memberCode, String pan, String panImage, String panExt,
                                      String aadhar, String aadharFront, String aadharBack, String aadharBackExt,
                                      String aadharFrontExt, String driving, String drivingImage, String drivingExt,
                                      String election, String electionImage, String electionExt, String gst,
                                      String gstImage, String gstExt) {
        // The tag order is not the parameter order. The front image and front extension tags come
        // before the back image and back extension tags, even though aadharBackExt is a parameter
        // before aadharFrontExt. Each value still lands in the tag named for it, so a change to
        // the order of arguments must keep these pairs.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<MEMBERCODE>" + xml(memberCode) + "</MEMBERCODE>"
                + "<PAN>" + xml(pan) + "</PAN><PANIMG>" + xml(panImage) + "</PANIMG><PANEXT>" + xml(panExt) + "</PANEXT>"
                + "<AADHAR>" + xml(aadhar) + "</AADHAR><AADHARFIMG>" + xml(aadharFront) + "</AADHARFIMG><AADHARFEXT>"
                + xml(aadharFrontExt) + "</AADHARFEXT><AADHARBIMG>" + xml(aadharBack) + "</AADHARBIMG><AADHARBEXT>"
                + xml(aadharBackExt) + "</AADHARBEXT><DL>" + xml(driving) + "</DL><DLIMG>" + xml(drivingImage)
                + "</DLIMG><DLEXT>" + xml(drivingExt) + "</DLEXT><EC>" + xml(election) + "</EC><ECIMG>" + xml(electionImage)
                + "</ECIMG><ECEXT>" + xml(electionExt) + "</ECEXT><GST>" + xml(gst) + "</GST><GSTIMG>" + xml(gstImage)
                + "</GSTIMG><GSTEXT>" + xml(gstExt) + "</GSTEXT></MRREQ>";
    }

    public static String getRecharge(String reqType, String customerNo, double amount, String rechargeType, String opCode) {
        // amount is a double and is written through Java's default conversion. For example, 100
        // gives <AMOUNT>100.0</AMOUNT>, and 10,000,000 gives 1.0E7. Any caller that needs a fixed
        // format must round before calling.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<CUSTOMERNO>" + xml(customerNo) + "</CUSTOMERNO><AMOUNT>"
                + amount + "</AMOUNT><RTYPE>" + xml(rechargeType) + "</RTYPE><OPCODE>" + xml(opCode) + "</OPCODE></MRREQ>";
    }

    public static String getPlans(String opCode) {
        return "<MRREQ><REQTYPE>GPLAN</REQTYPE>" + member() + "<OPCODE>" + xml(opCode) + "</OPCODE></MRREQ>";
    }

    public static String getROffer(String opCode, String mobile) {
        return "<MRREQ><REQTYPE>ROFFER</REQTYPE>" + member() + "<OPCODE>" + xml(opCode) + "</OPCODE><MOBILE>" + xml(mobile)
                + "</MOBILE></MRREQ>";
    }

    public static String getBillFetch(String opCode, String customerNo) {
        return "<MRREQ><REQTYPE>BF</REQTYPE>" + member() + "<OPCODE>" + xml(opCode) + "</OPCODE><CUSTOMERNO>" + xml(customerNo)
                + "</CUSTOMERNO></MRREQ>";
    }

    public static String getBillPayment(String opCode, String customerNo, String amount, String billNo, String name,
                                        String mobile, String email) {
        // Unlike getRecharge, the amount here is a string and is escaped as given, so the caller
        // decides its format.
        return "<MRREQ><REQTYPE>BP</REQTYPE>" + member() + "<OPCODE>" + xml(opCode) + "</OPCODE><CUSTOMERNO>" + xml(customerNo)
                + "</CUSTOMERNO><AMOUNT>" + xml(amount) + "</AMOUNT><BILLNO>" + xml(billNo) + "</BILLNO><NAME>" + xml(name)
                + "</NAME><CUMOBILE>" + xml(mobile) + "</CUMOBILE><EMAIL>" + xml(email) + "</EMAIL></MRREQ>";
    }

    /** A DTH customer's refresh (GDREF) or details (GDID). */
    public static String getDTHCustomer(String reqType, String serviceId, String customerId) {
        // The customer id is sent in the MOBILE tag, not in a tag of its own.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<SERID>" + xml(serviceId) + "</SERID><MOBILE>"
                + xml(customerId) + "</MOBILE></MRREQ>";
    }

    public static String getDTHActivationDetails() {
        return "<MRREQ><REQTYPE>GDAD</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getDTHOffers(String serviceId, String boxType, String language, String connection) {
        // The box type, language and connection strings are escaped and written in that order
        // after SERID.
        return "<MRREQ><REQTYPE>GDOF</REQTYPE>" + member() + "<SERID>" + xml(serviceId) + "</SERID><BOXTYPE>" + xml(boxType)
                + "</BOXTYPE><LANGUAGE>" + xml(language) + "</LANGUAGE><CONNECTION>" + xml(connection) + "</CONNECTION></MRREQ>";
    }

    public static String getDTHActivation(String offerId, String connections, String firstName, String lastName,
                                          String mobile, String email, String address, String city, String pincode,
                                          int stateId) {
        // stateId is an int written as its decimal text, while pincode stays a string.
        return "<MRREQ><REQTYPE>DTHACT</REQTYPE>" + member() + "<OFFERID>" + xml(offerId) + "</OFFERID><CONNECTIONS>"
                + xml(connections) + "</CONNECTIONS><FNAME>" + xml(firstName) + "</FNAME><LNAME>" + xml(lastName)
                + "</LNAME><MOBILE>" + xml(mobile) + "</MOBILE><EMAIL>" + xml(email) + "</EMAIL><ADDRESS>" + xml(address)
                + "</ADDRESS><CITY>" + xml(city) + "</CITY><PINCODE>" + xml(pincode) + "</PINCODE><STATEID>" + stateId
                + "</STATEID></MRREQ>";
    }

    public static String getLastRecharge() {
        return "<MRREQ><REQTYPE>LASTRECH</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getStateList() {
        return "<MRREQ><REQTYPE>GSTL</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getChangePassword(String oldPassword, String newPassword, String smsPin) {
        // The old and new passwords and the SMS PIN each go in their own escaped tag.
        return "<MRREQ><REQTYPE>CP</REQTYPE>" + member() + "<OLDPWD>" + xml(oldPassword) + "</OLDPWD><NEWPWD>" + xml(newPassword)
                + "</NEWPWD><SMSPIN>" + xml(smsPin) + "</SMSPIN></MRREQ>";
    }

    public static String getChangeMobile(String oldMobile, String newMobile, String smsPin) {
        return "<MRREQ><REQTYPE>CM</REQTYPE>" + member() + "<OLDMOBILENO>" + xml(oldMobile) + "</OLDMOBILENO><NEWMOBILENO>"
                + xml(newMobile) + "</NEWMOBILENO><SMSPIN>" + xml(smsPin) + "</SMSPIN></MRREQ>";
    }

    public static String getChangeSMSPin(String oldPin, String newPin) {
        return "<MRREQ><REQTYPE>CSP</REQTYPE>" + member() + "<OLDSMSPIN>" + xml(oldPin) + "</OLDSMSPIN><NEWSMSPIN>" + xml(newPin)
                + "</NEWSMSPIN></MRREQ>";
    }

    public static String getUpdateProfile(String firstName, String lastName, String address, String pincode, String aadhar,
                                          String pan, int stateId) {
        // The profile uses short tag names: ADD for the address, PC for the pincode, AN for
        // Aadhaar, PCN for PAN and STID for the state id.
        return "<MRREQ><REQTYPE>UP</REQTYPE>" + member() + "<FNAME>" + xml(firstName) + "</FNAME><LNAME>" + xml(lastName)
                + "</LNAME><ADD>" + xml(address) + "</ADD><PC>" + xml(pincode) + "</PC><AN>" + xml(aadhar) + "</AN><PCN>"
                + xml(pan) + "</PCN><STID>" + stateId + "</STID></MRREQ>";
    }

    public static String getBankDetails() {
        return "<MRREQ><REQTYPE>GBD</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getDeviceToken(String token) {
        // The push token is sent in the DID tag.
        return "<MRREQ><REQTYPE>UDID</REQTYPE>" + member() + "<DID>" + xml(token) + "</DID></MRREQ>";
    }

    /** A report over a date range (ledgers, earnings, offline services, complaints, discounts), for a member if named. */
    public static String getReport(String reqType, String fromDate, String toDate, String memberCode) {
        // An empty or null memberCode still sends an empty MEMBERCODE tag.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<FROMDATE>" + xml(fromDate) + "</FROMDATE><TODATE>"
                + xml(toDate) + "</TODATE><MEMBERCODE>" + xml(memberCode) + "</MEMBERCODE></MRREQ>";
    }

    /** A request of the signed-in member with the given fields, as tag and value pairs. */
    public static String getFields(String reqType, String... tagsAndValues) {
        // The loop stops while i + 1 is less than the length, so an odd trailing tag with no value
        // is dropped. For example, ("CM", "9", "OTP") yields only <CM>9</CM>. Values are escaped,
        // but tag names are not, and pairs keep their given order.
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
            fields.append('<').append(tagsAndValues[i]).append('>').append(xml(tagsAndValues[i + 1])).append("</")
                    .append(tagsAndValues[i]).append('>');
        }
        // The pairs follow member(), so these requests also carry the signed-in member.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + fields + "</MRREQ>";
    }

    /** A money-transfer request about a sender's beneficiary, with an OTP where one is asked. */
    public static String getNTDDetail(String reqType, String senderMobile, String recipientNo, String otp) {
        // The sender's number goes in CUSTOMERNO and the recipient in RECPNO. A null OTP gives an
        // empty tag.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<CUSTOMERNO>" + xml(senderMobile) + "</CUSTOMERNO><RECPNO>"
                + xml(recipientNo) + "</RECPNO><OTP>" + xml(otp) + "</OTP></MRREQ>";
    }

    /** A money-transfer request about a sender's beneficiary through a bank gateway (BNKPP). */
    public static String getNTDDetail(String reqType, String senderMobile, String recipientNo, String otp, String bankPipe) {
        // This produces the same three tags in the same order as the overload above, with BNKPP
        // added after them.
        return getFields(reqType, "CUSTOMERNO", senderMobile, "RECPNO", recipientNo, "OTP", otp, "BNKPP", bankPipe);
    }

    public static String getNTDBenDelete(String reqType, String senderMobile, String recipientNo, String bankPipe) {
        // The sender and recipient are sent with no OTP tag at all.
        return getFields(reqType, "CUSTOMERNO", senderMobile, "RECPNO", recipientNo, "BNKPP", bankPipe);
    }

    /** A sender's request, from where the user is (latitude, longitude, accuracy), through a bank gateway. */
    public static String getNTDCustLogin(String reqType, String senderMobile, String lat, String lng, String accuracy,
                                         String bankPipe) {
        // Here the sender goes in CM, not CUSTOMERNO, followed by latitude (LT), longitude (LG)
        // and accuracy (GAC) as strings.
        return getFields(reqType, "CM", senderMobile, "LT", lat, "LG", lng, "GAC", accuracy, "BNKPP", bankPipe);
    }

    public static String getNTDCustLogin(String reqType, String senderMobile) {
        // This sends only CM, with no location and no BNKPP tag.
        return getFields(reqType, "CM", senderMobile);
    }

    public static String getCRegOTP(String reqType, String senderMobile, String otp, String lat, String lng, String accuracy,
                                    String bankPipe) {
        // The OTP comes right after CM and before the location fields.
        return getFields(reqType, "CM", senderMobile, "OTP", otp, "LT", lat, "LG", lng, "GAC", accuracy, "BNKPP", bankPipe);
    }

    public static String getNTDRegDetail(String reqType, String senderMobile, String firstName, String lastName, String address1,
                                         String address2, String address3, String pincode, String city, String state, String lat,
                                         String lng, String accuracy, String bankPipe) {
        // The address lines are AD1 to AD3, and the pincode is PC.
        return getFields(reqType, "CUSTOMERNO", senderMobile, "FNAME", firstName, "LNAME", lastName, "AD1", address1, "AD2",
                address2, "AD3", address3, "PC", pincode, "CITY", city, "STATE", state, "LT", lat, "LG", lng, "GAC", accuracy,
                "BNKPP", bankPipe);
    }

    public static String getNTDTrnCharge(String reqType, String amount, int mode, String senderMobile, String recipientNo,
                                         String lng, String lat, String accuracy, String bankPipe) {
        // mode is turned to text with String.valueOf. The lng parameter comes before lat, but each
        // still goes to its own tag, LG and LT.
        return getFields(reqType, "CM", senderMobile, "RNO", recipientNo, "AMT", amount, "MODE", String.valueOf(mode), "LG", lng,
                "LT", lat, "GAC", accuracy, "BNKPP", bankPipe);
    }

    public static String getRMGVerifyDetail(String reqType, String senderMobile, String recipientName, int bankId,
                                            String accountNo, String ifsc, String recipientMobile) {
        // bankId is written as an int. The tag order is RECNAME, BANKID, ACNO, IFSC, RECMOB, which
        // differs from getBeneficiaryDetail.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<CUSTOMERNO>" + xml(senderMobile) + "</CUSTOMERNO><RECNAME>"
                + xml(recipientName) + "</RECNAME><BANKID>" + bankId + "</BANKID><ACNO>" + xml(accountNo) + "</ACNO><IFSC>" + xml(ifsc)
                + "</IFSC><RECMOB>" + xml(recipientMobile) + "</RECMOB></MRREQ>";
    }

    public static String getBeneficiaryDetail(String reqType, String senderMobile, String recipientName, String recipientMobile,
                                              String accountNo, String ifsc, int bankId, String bankPipe) {
        // Here RECMOB comes before ACNO and IFSC, and BNKPP closes the request.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<CUSTOMERNO>" + xml(senderMobile) + "</CUSTOMERNO><RECNAME>"
                + xml(recipientName) + "</RECNAME><RECMOB>" + xml(recipientMobile) + "</RECMOB><ACNO>" + xml(accountNo) + "</ACNO><IFSC>"
                + xml(ifsc) + "</IFSC><BANKID>" + bankId + "</BANKID><BNKPP>" + xml(bankPipe) + "</BNKPP></MRREQ>";
    }

    /** A request with no field but the member's (bank lists and the like). */
    public static String getProof(String reqType) {
        // Only the member's fields are sent, so the reply depends on reqType alone.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "</MRREQ>";
    }

    public static String getNTDRefundRequest(String reqType, String trnId, String otp) {
        // The transaction id goes in TRNID, not TRNNO as in getTransactionStatus.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<TRNID>" + xml(trnId) + "</TRNID><OTP>" + xml(otp)
                + "</OTP></MRREQ>";
    }

    public static String getTransactionReport(String reqType, String fromDate, String toDate, String operatorId,
                                              String statusId, String memberCode) {
        // operatorId is sent in SERVICEID and statusId in STATUS, and both are escaped strings.
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE>" + member() + "<FROMDATE>" + xml(fromDate) + "</FROMDATE><TODATE>"
                + xml(toDate) + "</TODATE><SERVICEID>" + xml(operatorId) + "</SERVICEID><STATUS>" + xml(statusId)
                + "</STATUS><MEMBERCODE>" + xml(memberCode) + "</MEMBERCODE></MRREQ>";
    }
}
