/*
 * Holds app-wide static values that screens and helpers read and write directly. Some are fixed:
 * request codes, broadcast actions, intent extra keys and seat status codes. Others are mutable
 * state filled at run time, such as the member level and the home menu list. LoginLib.callData
 * sets membertype and rtlevel from the login reply, and LoginLib.setFunctions then reads them to
 * rebuild finalArray. There is no locking, so each value is whatever the last writer stored.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;

import com.norvalia.BeansLib.ActivationDetails;
import com.norvalia.BeansLib.DTHOffer;
import com.norvalia.BeansLib.HomepageGeSe;

import java.util.ArrayList;
import java.util.Date;

public class Constants
{
    public static int AUTH_API_INVALID_CREDENTIALS = 3000;
    public static int AppCompatTheme_ratingBarStyle = 106;
    public static ArrayList<ActivationDetails> lglArray;
    public static ArrayList<ActivationDetails> bglArray;
    public static ArrayList<ActivationDetails> ctlArray;

    public static int nps_result_code = 33;
    /**
     * The DTH activation fields start as empty strings, not null, so readers can call equals or
     * isEmpty on them before any value is chosen.
     */
    public static String dthactivation_boxtypeId = "";
    public static String dthactivation_serviceid = "";
    public static String dthactivation_languangeId = "";
    public static String dthactivation_connectionId = "";
    public static String dthactivation_totalConnection = "";
    public static String dthactivation_offerId = "";

/**
 * Sender and receiver must use the same action text, because a receiver whose filter uses other
 * text never gets the broadcast; keeping both sides on these constants keeps them matched.
 */
public static  final  String  homepage_update_broadcast = "home_bal_update";
    public static  final  String  token_send_broadcast = "token_send";
    public static  final  String  drawer_menu_broadcast = "drawer_menu";
    public static  final  String  update_usedremain_bal_broadcast = "goBack";


   /**
    * Read by LoginLib.callData as the Volley timeout in milliseconds, so each login attempt waits
    * up to 60 seconds.
    */
   public static  int connectTimeout = 60000;

    /**
     * The codes 6 to 10 here are distinct, so onActivityResult can tell which picker returned from
     * the code alone.
     */
    public static int imagelist_reqcode = 7;
    public static int imagelist_reqcode1 = 8;
    public static int imagelist_reqcode2 = 9;
    public static int imagelist_reqcode3 = 10;
   public static  int pdflist_reqcode = 6;
    public static  final int MT_Reg_RequestCode = 200;
   public static  final int MT_Report_RequestCode = 300;
    public static  final int MT_Send_RequestCode = 400;
    /**
     * Has the same value, 500, as BusPrv_BookTkt_RequestCode, so a single onActivityResult cannot
     * tell these two apart by request code.
     */
    public static  final int MT_Refund_RequestCode = 500;
    public static final String VERSION = "1000";
    public static String add_money;
    public static int kyc_code = 1;
    public static String kyc_upload;
    public static String wallettransfer;
    public static int status_ticket_option = 2;
    public static int cancel_ticket_option = 1;
    public static int online_wallet_id = 2;
    public static int noselecterror_id = 3;
    public static int add_recepient_code = 2;
    public static int cancel_id = 0;
    public static int wallet_id = 1;
    public static String aeps;
    public static String comingsoon;
    public static String trnstatus;
    public static String dthrefersh;
    public static String liveservices;
    public static String offlineservices;
    public static String notification;
    public static String lowbalmemlist;
    public static String bus_st;
    public static String bus_private;
    public static int kyc_success_code = 1;
    public static int kyc_failure_code = 2;
    public static String OtherUtility;
    public static String onlinetopup;
    public static String topuprequest;
    public static String topuprequestlist;
    public static String matm;
    public static String mdebit;
    public static String OtherServices;
    public static String complaint_status;
    public static String voucher;
    public static String voucher_summary;
    public static String redeem;
    public static String themeDetail = "Default Theme";

    /**
     * Name of the only form field that LoginLib.callData posts; the whole request string travels
     * under this key.
     */
    public static String REQUESTATTR = "sRequest";
    
    public static final int forFromCity = 1; //check if it is from from city dialog
    public static  final int forToCity = 2; // to city dialog
    public static  final int forDate = 3;   // for date 
    
    /**
     * Replaced on every LoginLib.setFunctions call and holds only the menu entries the logged-in
     * member has rights to; it stays null until the first call.
     */
    public static ArrayList<HomepageGeSe> finalArray;
    public static ArrayList<DTHOffer> offerArray;

    public static BroadcastReceiver drawer_broadcast;
	
	
    /**
     * The same key text must be used on the putExtra side and the getExtra side, or the reading
     * screen gets null.
     */
    public static String intenttag_tcityName = "seToCity";
    public static String intenttag_tcityId = "toCityId";
    public static String intenttag_fcityName = "seFromCity";
    public static String intenttag_fcityId = "fromCityId";
    public static String intenttag_seDate = "seDate";
    public static int fromCityId; // final from city id
    public static int toCityId;   // final to city id
    public static Date finalDate;
	
	 // intent tags for bus ticket booking
    public static String intenttag_routeId = "routeId";
    public static String intenttag_bustypeid = "bustypeID";
    public static String intenttag_bustype = "bustype";
    public static String intenttag_seatselctList = "SeatSelectedList";
    /**
     * This key contains a space, so any other code that builds it by hand must include the space
     * exactly.
     */
    public static String intenttag_seatCount = "Seat Count";
    public static String intenttag_fare = "fare";
	
    public static String routeId;
    public static String finalDeparture;
    public static String finalArrival;
    public static String busTypeid;
    public static String busType;
    static AlertDialog toastDialog;


    public static  final String GA_PRODUCT_VARIANT_SEATER = "seater";
    public static  final String GA_PRODUCT_VARIANT_SLEEPER = "sleeper";
    public static  final String GENDER_MALE = "M";
    public static  final String GENDER_FEMALE = "F";

   
    /**
     * Six fixed passenger slots, each with a name, an age and a gender, all kept as empty strings
     * until filled; there is no slot for a seventh passenger.
     */
    public static String txtper1_name = "";
    public static String txtper1_age = "";
    public static String per1_gender = "";
    public static String txtper2_name = "";
    public static String txtper2_age = "";
    public static String per2_gender = "";
    public static String txtper3_name = "";
    public static String txtper3_age = "";
    public static String per3_gender = "";
    public static String txtper4_name = "";
    public static String txtper4_age = "";
    public static String per4_gender = "";
    public static String txtper5_name = "";
    public static String txtper5_age = "";
    public static String per5_gender = "";
    public static String txtper6_name = "";
    public static String txtper6_age = "";
    public static String per6_gender = "";
    
    public static String SPTP = "";
   
    /**
     * Seat states mix words with numeric codes stored as strings ("1", "3", "-2", "-3"), so
     * compare them with equals and not ==, and compare them as text rather than parsing them.
     */
    public static  final String status_selected = "Selected";
    public static  final String status_ladyselected = "LadiesSelected";
    public static  final String status_available = "1";
    public static  final String status_female_booked = "-3";
    public static  final String status_male_booked = "-2";
    public static  final String status_booked = "BOOKED";
    public static  final String status_ladies = "3";
    public static  final String status_empty = "EMPTY";
    
    /**
     * These are chars, so they only match a char, such as one taken from a status string with
     * charAt, and never the string "0" or "1".
     */
    public static char withoutKYC_status = '0';
    public static char withKYC_status = '1';
    
    /*********Progress dialog **********/
    public static ProgressDialog pleaseWaitDialog;
    public static int whichOption;
    
    /**********Member and RT Level details *****************/
    public static int membertype;
    /**
     * Both values are parsed from the login reply in LoginLib.callData. setFunctions shows the RT
     * menu when membertype is at least rtlevel, the SD menu when it equals rtlevel minus 2, and
     * the DT menu when it equals rtlevel minus 1.
     */
    public static int rtlevel;
    /**
     * BusPrv_BookTkt_RequestCode shares the value 500 with MT_Refund_RequestCode.
     */
    public static  final int BusPrv_BookTkt_RequestCode = 500;  
    public static  final int BusPrv_BookTkt_rptinput_RequestCode = 600; 
    public static  final int BusPrv_CancelTkt_rptinput_RequestCode = 700; 
    
    // string values of all menu
    public static String register;
    public static String topup;
    public static String reports;
    public static String moneytransfer;
    public static String moneytransfer3;
    public static String moneytransfer2;
    public static String moneytransfer4;
    public static String moneytransfer5;
    public static String complaint;
    public static String dth;
    public static String dth_activation;
    public static String electricity;
    public static String landline;
    public static String prepaid;
    public static String postpaid;
    public static String gas;
    public static String insurance;
    public static String Emi;
    public static String chat;
    public static String flight;
    public static String irctc;
    public static String hotel;
    public static String pancard;
    public static String method;
    public static String setting;

    public static String water;
    public static String ecommerce;
    public static String internet;
    public static String movie_booking;
    public static String cylinderbooking;

    public static String LogId;
}
