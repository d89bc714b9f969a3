/*
 * Holds one set of values in static fields, each read and written through a matching static getter
 * and setter, so all code in the process shares the same copy without creating an instance.
 * Nothing links the setters or checks their input: each setter replaces its field, and the last
 * value written is what every later getter returns. Most String fields start as an empty string,
 * while the int fields start at 0, the boolean fields at false, and the arrays, lists and five
 * Strings at null until something sets them. No method here resets the fields, so values stay
 * until they are overwritten.
 */
package com.norvalia.BeansLib;

import java.util.ArrayList;
import java.util.List;

public class ResponseString {

    /**
     * Both flags start false; ctcstatus is reached through getCTCStatus/setCTCStatus and ATS
     * through getATSStatus/setATSStatus.
     */
    private static boolean ctcstatus,ATS;
    /**
     * All five start at 0 until set; they are plain ints, so what any particular value means rests
     * with the callers that store and compare them.
     */
    private static int channelId,isDMR,OTPStatus,quickTopupStatus,stateID;
    /**
     * dvid has no accessor of its own name: it backs getNotifyKey and setNotifyKey.
     */
    private static String dvid="",notify_bal="";
    private static String ver="";
    private static String mver="";
    private static String path="";
    private static String stcode="";
    private static String stmsg="";
    private static String bal="";
    private static String firm="",parentFirm="",parentId="";
    private static String commision="";
    private static String pgs="",pgtrnid="";
    private static String os="";
    private static String kycs="";
    /**
     * Starts null; setRights stores the array reference it receives and getRights returns that
     * same array, so a change to an element made through either side is seen by the other.
     */
    private static String[] mrights;
    private static String facebook = "";
    private static String twitter = "";
    private static String instagram = "";
    private static String latitude = "";
    private static String longitude = "";
    /**
     * Read and written through getLocation and setLocation, and starts at 0.
     */
    private static int isLocation;
    /**
     * Spelled the same way as its getAccurcy/setAccurcy accessors; starts empty.
     */
    private static String accurcy = "";

    public static String getKycs() {
        return kycs;
    }

    public static void setKycs(String kyc) {
        kycs = kyc;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String lat) {
        latitude = lat;
    }

    public static String getAccurcy() {
        return accurcy;
    }

    public static void setAccurcy(String acc) {
        accurcy = acc;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String lang) {
        longitude = lang;
    }

    public static String getInstagram() {
        return instagram;
    }

    public static void setInstagram(String insta) {
        instagram = insta;
    }

    public static String getFacebook() {
        return facebook;
    }

    public static void setFacebook(String fb) {
        facebook = fb;
    }

    public static String getTwitter() {
        return twitter;
    }

    public static void setTwitter(String twitr) {
        twitter = twitr;
    }

    /**
     * Writes loginlogid, which is declared below this method; Java lets a method use a static
     * field declared later in the class body.
     */
    public static void setLoginLogId(String id) {
        loginlogid = id;
    }

    private static String loginlogid="";

    public static void setMembertype(String mmtype) {
        member_type = mmtype;
    }

    private static String member_type="";

    public static String getchatTimeInterval() {
        return chatTimeInterval;
    }

    public static void setchatTimeInterval(String cTimeInterval) {
        chatTimeInterval = cTimeInterval;
    }

    private static String chatTimeInterval="";

    public static String getCUemail() {
        return cuemail;
    }

    public static void setCUemail(String cemail) {
        cuemail = cemail;
    }

    private static String cuemail="";

    public static String getMobno() {
        return mobno;
    }

    public static void setMobno(String mob_no) {
        mobno = mob_no;
    }

    private static String mobno="";

    public static String getStmsg() {
        return stmsg;
    }

    public static void setStmsg(String stctmsg) {
        stmsg = stctmsg;
    }

    public static String getFirm() {
        return firm;
    }

    public static void setFirm(String firmm) {
        firm = firmm;
    }

    public static String getSmspwd() {
        return smspwd;
    }

    public static void setSmspwd(String smspassword) {
        smspwd = smspassword;
    }

    private static String smspwd="";

    public static String getBal() {
        return bal;
    }

    public static void setBal(String blnc) {
        bal = blnc;
    }

    public static String getStcode() {
        return stcode;
    }

    public static void setStcode(String stct) {
        stcode = stct;
    }

    private static String sms_to="";
    private static String cuadd1="";

    public static String getSmsto() {
        return sms_to;
    }

    public static void setSmsto(String smsto) {
        sms_to = smsto;
    }

    public static String getCUmobile() {
        return cumobile;
    }

    public static void setCUmobile(String cmobile) {
        cumobile = cmobile;
    }

    private static String cumobile="";

    public static String getCUsite() {
        return cusite;
    }

    public static void setCUsite(String cwsite) {
        cusite = cwsite;
    }

    private static String cusite="";

    /**
     * Returns the value stored by setMembertype; the getter and setter names differ in
     * capitalisation but share member_type.
     */
    public static String getMemberType() {
        return member_type;
    }

    public static String getMemberId() {
        return member_id;
    }

    public static void setMemberId(String memberid) {
        member_id = memberid;
    }

    private static String member_id="";

    /**
     * Pairs with setLoginLogId above, despite the different capitalisation of the two names.
     */
    public static String getLoginlogId() {
        return loginlogid;
    }

    public static boolean getRequiredSmsPin() {
        return requiredSmspin;
    }

    public static void setRequiredSmsPin(boolean required) {
        requiredSmspin = required;
    }

    /**
     * The explicit false is the same value a boolean field would get by default, so
     * getRequiredSmsPin returns false until set.
     */
    private static boolean requiredSmspin=false;

    public static String getCUadd1() {
        return cuadd1;
    }

    public static void setCUadd1(String cadd1) {
        cuadd1 = cadd1;
    }

    public static String getCUadd2() {
        return cuadd2;
    }

    public static void setCUadd2(String cadd2) {
        cuadd2 = cadd2;
    }

    private static String cuadd2="";

    public static String getCUadd3() {
        return cuadd3;
    }

    public static void setCUadd3(String cadd3) {
        cuadd3 = cadd3;
    }

    private static String cuadd3="";

    public static String getCUcity() {
        return cucity;
    }

    public static void setCUcity(String cadcity) {
        cucity = cadcity;
    }

    private static String cucity="";

    public static String getCUstate() {
        return custate;
    }

    public static void setCUstate(String custatee) {
        custate = custatee;
    }

    private static String custate="";

    public static String getFirmEmail() {
        return firmemail;
    }

    public static void setFirmEmail(String fmail) {
        firmemail = fmail;
    }

    private static String firmemail="";

    public static String getFirmAddress() {
        return firmaddress;
    }

    public static void setFirmAddress(String fmaddr) {
        firmaddress = fmaddr;
    }

    private static String firmaddress="";

    public static String getFirmCity() {
        return firmcity;
    }

    public static void setFirmCity(String frmcity) {
        firmcity = frmcity;
    }

    private static String firmcity="";

    /**
     * fname, lname and bdate back getFirstName, getLastName and getBirthDate; all five fields here
     * start as empty strings.
     */
    private static String fname="",lname="",bdate="",membercode="",pattern="";

    public static String getCommision() {
        return commision;
    }

    public static void setCommision(String comm_ision) {
        commision = comm_ision;
    }

    public static String getFirstName() {
        return fname;
    }

    public static void setFirstName(String first_name) {
        fname = first_name;
    }

    public static String getLastName() {
        return lname;
    }

    public static void setLastName(String last_name) {
        lname = last_name;
    }

    public static String getBirthDate() {
        return bdate;
    }

    public static void setBirthDate(String bir_date) {
        bdate = bir_date;
    }

    public static String getMemberCode() {
        return membercode;
    }

    public static void setMemberCode(String mem_code) {
        membercode = mem_code;
    }

    public static String getPattern() {
        return pattern;
    }

    public static void setPattern(String patt) {
        pattern = patt;
    }

    public static String getParentId() {
        return parentId;
    }

    public static void setParentId(String pId) {
        parentId = pId;
    }

    public static String getParentFirm() {
        return parentFirm;
    }

    public static void setParentFirm(String pfirm) {
        parentFirm = pfirm;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String Id) {
        loginId = Id;
    }

    private static String loginId="";

    public static String getLoginPassword() {
        return password;
    }

    public static void setLoginPassword(String pwd) {
        password = pwd;
    }

    private static String password="";

    public static String getRTLevel() {
        return rtlevel;
    }

    public static void setRTLevel(String level) {
        rtlevel = level;
    }

    private static String rtlevel="";

    /**
     * mde is a String, so getMDebitEnabled returns whatever text was stored rather than a
     * true/false value.
     */
    public static String getMDebitEnabled() {
        return mde;
    }

    public static void setMDebitEnabled(String  mDebit) {
        mde = mDebit;
    }

    private static String mde="";

    public static String getChatTitle() {
        return chatTitle;
    }

    public static void setChatTitle(String chat_title) {
        chatTitle = chat_title;
    }

    private static String chatTitle="";

    public static String getThemeRequired() {
        return themeRequired;
    }

    public static void setThemeRequired(String themeReq) {
        themeRequired = themeReq;
    }

    private static String themeRequired="";

    public static String getVersion() {
        return ver;
    }

    public static void setVersion(String version) {
        ver = version;
    }

    public static String getMVersion() {
        return mver;
    }

    public static void setMVersion(String mversion) {
        mver = mversion;
    }

    public static String getPath() {
        return path;
    }

    public static void setPath(String pth) {
        path = pth;
    }

    /**
     * pgs is a String holding whatever setPGAvailable stored, not a boolean flag.
     */
    public static String getPGAvailable() {
        return pgs;
    }

    public static void setPGAvailable(String pg) {
        pgs = pg;
    }

    public static String getPGTrnId() {
        return pgtrnid;
    }

    public static void setPGTrnId(String pgid) {
        pgtrnid = pgid;
    }

    /**
     * os backs getOutstanding and setOutstanding, and starts empty.
     */
    public static String getOutstanding() {
        return os;
    }

    public static void setOutstanding(String out_standing) {
        os = out_standing;
    }

    public static int getDMR() {
        return isDMR;
    }

    public static void setDMR(int dmr) {
        isDMR = dmr;
    }

    public static String[] getRights() {
        return mrights;
    }

    public static void setRights(String[] mrig) {
       mrights = mrig;
    }

    public static String getNotifyKey() {
        return dvid;
    }

    public static void setNotifyKey(String notify_key) {
        dvid = notify_key;
    }

    public static String getNotifyBal() {
        return notify_bal;
    }

    public static void setNotifyBal(String notify_balance) {
        notify_bal = notify_balance;
    }

    public static int getOTPStatus() {
        return OTPStatus;
    }

    public static void setOTPStatus(int OTP) {
        OTPStatus = OTP;
    }

    public static int getQuickTopupStatus() {
        return quickTopupStatus;
    }

    public static void setQuickTopupStatus(int quickTopup) {
        quickTopupStatus = quickTopup;
    }

    public static int getChannelID() {
        return channelId;
    }

    public static void setChannelID(int cId) {
        channelId = cId;
    }

    public static boolean getCTCStatus() {
        return ctcstatus;
    }

    public static void setCTCStatus(boolean ctcStatus) {
        ctcstatus = ctcStatus;
    }

    /**
     * aadharNo is declared on the same line as the closing brace of setAadharNo and, unlike most
     * String fields here, has no initializer, so a read before any set returns null rather than an
     * empty string.
     */
    public static String getAadharNo() {
        return aadharNo;
    }

    public static void setAadharNo(String adrno) {
        aadharNo  = adrno;
    }	private static String aadharNo;

    public static String getPanCardNo() {
        return panCardNo;
    }

    public static void setPanCardNo(String pancnm) {
        panCardNo = pancnm;
    }

    /**
     * Starts null, as aadharNo does.
     */
    private static String panCardNo;

    public static String getPincode() {
        return pinCode;
    }

    public static void setPincode(String pin) {
        pinCode = pin;
    }

    /**
     * Starts null until setPincode is called.
     */
    private static String pinCode;

    public static int getStateID() {
        return stateID;
    }

    public static void setStateID(int stID) {
        stateID = stID;
    }

    public static String getProfilePic() {
        return profilepic;
    }

    public static void setProfilePic(String ppic) {
        profilepic = ppic;
    }

    /**
     * Starts null until setProfilePic is called.
     */
    private static String profilepic;

    public static void setbacktitle(String backtit) {
        backtitle = backtit;
    }

    public static String getbacktitle() {
        return backtitle;
    }

    /**
     * Starts null until setbacktitle is called.
     */
    private static String backtitle;

    public static int getnoticount() {
        return nocount;
    }

    public static void setnoticount(int notiCnt) {
        nocount = notiCnt;
    }

    /**
     * nocount starts at 0 and is read by getnoticount.
     */
    private static int nocount;

    public static int getLocation() {
        return isLocation;
    }

    public static void setLocation(int location) {
        isLocation = location;
    }

    /**
     * Stores the list reference itself, so later changes made to that list by the caller show up
     * in getmemberlist; the field stays null until this is called.
     */
    public static void setmemberlist(ArrayList<MemebrListGeSe> memberlist) {
        mlistArray = memberlist;
    }

    public static ArrayList<MemebrListGeSe> getmemberlist() {
        return mlistArray;
    }

    private static ArrayList<MemebrListGeSe> mlistArray;

    private static String imgcode="";

    /**
     * imgcode keeps whatever string is passed; the setter neither encodes it nor checks that it is
     * valid Base64.
     */
    public static void setbase64(String imgcde) {
        imgcode = imgcde;
    }

    public static String getbase64() {
        return imgcode;
    }

    /**
     * filename and filetype are reached only through getFN/setFN and getFT/setFT.
     */
    private static String filename="";

    public static String getFN() {
        return filename;
    }

    public static void setFN(String fn) {
        filename = fn;
    }

    private static String filetype="";

    public static String getFT() {
        return filetype;
    }

    public static void setFT(String ft) {
        filetype = ft;
    }

    public static boolean getATSStatus() {
        return ATS;
    }

    public static void setATSStatus(boolean atsstatus) {
        ATS = atsstatus;
    }

    /**
     * Returns null until setBannerImagesGeSe is called, and afterwards the same List object that
     * was passed in.
     */
    public static List<BannerImagesGeSe> getBannerImagesGeSe() {
        return bannerImagesGeSe;
    }

    public static void setBannerImagesGeSe(List<BannerImagesGeSe> banners){
        bannerImagesGeSe = banners;
    }

    private static List<BannerImagesGeSe> bannerImagesGeSe;


    /**
     * The getter and setter names differ (getMenucodeArray and setmenucode), but both work on
     * menucodeArray, which starts null.
     */
    public static String[] getMenucodeArray() {
        return menucodeArray;
    }

    public static void setmenucode(String[] mcodeArray) {
        menucodeArray = mcodeArray;
    }

    private static String[] menucodeArray;

    public static String getCuccn() {
        return Cuccn;
    }

    public static void setCuccn(String cuccn) {
        Cuccn = cuccn;
    }

    /**
     * Cuccn starts empty and is reached only through getCuccn/setCuccn.
     */
    private static String Cuccn="";

}
