/*
 * Logs a member in and builds the home menu they are allowed to see. callData posts a request
 * string to service.asmx/<serviceName> with Volley. It parses the MRRESP object of the reply into
 * the static ResponseString, stores parts of it in the session and sets Constants.membertype and
 * rtlevel, then reports the status code to the caller's callback. setHashMap builds three maps
 * from menu code to name and icon, one each for the RT, SD and DT levels. setFunctions picks one
 * map by member level, keeps only the codes found in the member's rights and writes the result to
 * Constants.finalArray. The constructor must set the static context first, and setHashMap must run
 * before setFunctions. setFunctions also needs the rights from a successful login.
 */
package com.norvalia;

import android.content.Context;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.MenuDetail;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginLib extends BasePage {

	SessionManage session;
    /**
     * This field is static and the constructor overwrites it, so all three methods use the context
     * of the most recently created LoginLib.
     */
    static Context context;
	/**
	 * Maps each menu code to its name and icon, one map per member level; setHashMap fills them
	 * and setFunctions reads them.
	 */
	static HashMap<String, MenuDetail> SDMenu;
	static HashMap<String, MenuDetail> DTMenu;
	static HashMap<String, MenuDetail> RTMenuDefault;

	static MenuDetail sd_md,dt_md,rt_md;
	static HomepageGeSe hgese ;
	
	/**
	 * Working arrays for setFunctions; when no level branch matches, drawableFetch keeps its
	 * contents from the previous call.
	 */
	static String[] nameFetch;
	static int[] drawableFetch;
	
	public LoginLib(Context context) {
		super();
		LoginLib.context = context;
	
	}

	/**
	 * Entry i takes name i, drawable i and code i from parallel lists in BasePage, so each
	 * drawable list and code list must be at least as long as its name list. SD and DT share one
	 * drawable list, and a repeated code overwrites the earlier entry.
	 */
	public static void setHashMap()
	{
		SDMenu = new HashMap<String, MenuDetail>();
		String sdname[] = addedSDHomeList(context);
		for(int i=0; i < sdname.length; i++)
		{
			sd_md = new MenuDetail();
			sd_md.setMenuName(sdname[i]);
			sd_md.setImageId(SDDTDrwableList()[i]);
			SDMenu.put(SDMenuCode()[i], sd_md);
		}
		
		DTMenu = new HashMap<String, MenuDetail>();
		String dtname[] = addedDTHomeList(context);
		for(int i=0; i < dtname.length; i++)
		{
			dt_md = new MenuDetail();
			dt_md.setMenuName(dtname[i]);
			dt_md.setImageId(SDDTDrwableList()[i]);
			DTMenu.put(DTMenuCode()[i], dt_md);
		}
		
		RTMenuDefault = new HashMap<String, MenuDetail>();
		String rtname[] = addedRTHomeList(context);
		for(int i=0; i < rtname.length; i++)
		{
			rt_md = new MenuDetail();
			rt_md.setMenuName(rtname[i]);
			rt_md.setImageId(RTDrwableListThemeDefault()[i]);
			RTMenuDefault.put(RTMenuCode()[i], rt_md);
		}
	}

	/**
	 * Example with rtlevel 5: membertype 5 or higher uses the RT list, 3 uses SD and 4 uses DT.
	 * For lower values no branch runs and the menu is empty.
	 */
	public static void setFunctions()
	{
		int count;
		// j is the next free slot, so matches are packed to the front. For example, with names A,
		// B and C and rights only for A and C, nameFetch becomes [A, C, null] and drawableFetch
		// becomes [dA, dC, 0].
		int j = 0;
		// Starts empty, so that when no level branch matches, the final loop runs zero times and
		// finalArray comes out empty.
		nameFetch = new String[0];
		if(Constants.membertype >= Constants.rtlevel)
		{
			String name[] = addedRTHomeList(context);
			count = name.length; // sets the array length dynamically
			nameFetch = new String[count];
			// Sized by the drawable list rather than the name list; the final loop indexes it up
			// to nameFetch.length.
			drawableFetch = new int[RTDrwableListThemeDefault().length];
			
			for(int i=0; i < name.length; i++)
			{
				// The rights must already be set by a successful callData, because checkArray
				// throws on a null array.
				if(checkArray(ResponseString.getRights(), RTMenuCode()[i])) // this menucode array is from basepage.java
				{
					// This lookup needs setHashMap to have run first; without it RTMenuDefault is
					// null and the call throws NullPointerException.
					MenuDetail md = RTMenuDefault.get(RTMenuCode()[i]);
					nameFetch[j] = md.getMenuName();
					drawableFetch[j] = md.getImageId();
					j++;
				}
			}
		}else if(Constants.membertype == (Constants.rtlevel - 2))
		{
			String name[] = addedSDHomeList(context);
			count = name.length;
			nameFetch = new String[count];
			drawableFetch = new int[SDDTDrwableList().length];
			
			for(int i=0; i < name.length; i++)
			{
				if(checkArray(ResponseString.getRights(), SDMenuCode()[i])) // this menucode array is from basepage.java
				{
					MenuDetail md = SDMenu.get(SDMenuCode()[i]);
					nameFetch[j] = md.getMenuName();
					drawableFetch[j] = md.getImageId();
					j++;
				}
			}
		}else if(Constants.membertype == (Constants.rtlevel - 1))
		{
			// for DT
			String name[] = addedDTHomeList(context);
			count = name.length;
			nameFetch = new String[count];
			drawableFetch = new int[SDDTDrwableList().length];
			
			for(int i=0; i < name.length; i++)
			{
				if(checkArray(ResponseString.getRights(), DTMenuCode()[i])) // this menucode array is from basepage.java
				{
					MenuDetail md = DTMenu.get(DTMenuCode()[i]);
					nameFetch[j] = md.getMenuName();
					drawableFetch[j] = md.getImageId();
					j++;
				}
			}
		}
		
		// set the name and drawable id of all the end user visible menu to an arraylist
		 count = nameFetch.length;
	        // A new list replaces the old one on each call rather than clearing it.
	        Constants.finalArray = new ArrayList<HomepageGeSe>();
			   for(int k=0; k < count; k++)
			   {
				   // Skips the unfilled trailing slots, which hold a null name and a 0 drawable
				   // id; it also drops any matched entry whose icon id is 0.
				   if(nameFetch[k] != null && drawableFetch[k] != 0)
				   {
					   hgese = new HomepageGeSe();
					   hgese.setName(nameFetch[k]);
					   hgese.setDrawableId(drawableFetch[k]);
					   Constants.finalArray.add(hgese);
				   }
			   }
	}
	
	/**
	 * On success with code "0", fills ResponseString and the session before calling cback with the
	 * status code. A server code other than "0" goes to cback without storing anything. Parse
	 * failures, network errors and empty replies show an error toast instead and never reach
	 * cback.
	 */
	public void callData(final String TAG, String serviceName, final String user, final String pwd, final String resStr, final callback cback)
    {
		// The error paths below close this dialog; the success path does not close it here.
		showProgressDialog(context);
    	try{
    		// For example, a serviceName of "Login" makes the URL end in service.asmx/Login.
    		String main_url = CommonSettingGeSe.getURL() + "service.asmx/" + serviceName;
    		String REQUEST_TAG = "Send_Login";
    	       StringRequest strReq = new StringRequest(Request.Method.POST,
    	    		   main_url, new Response.Listener<String>() {
    	    				
    	    	            @Override
    	    	            public void onResponse(String response) {
    	    	            	// Cancels every request tagged Send_Login, which is the tag this
    	    	            	// request is queued under, so other pending login requests are
    	    	            	// dropped once one answers.
    	    	            	AppController.getInstance().getRequestQueue().cancelAll("Send_Login");
    	    	            	// A null or empty body closes the dialog and shows the error message.
    	    	            	if(response != null && !response.isEmpty())
    	    	            	{// check if response exists

    	    	            		try {
                                        // Cuts from the first "{" to the last "}" inclusive,
                                        // removing any text around the JSON. If the reply has no
                                        // "{", start is -1, so substring throws and the generic
                                        // catch shows the error toast.
                                        int start = response.indexOf("{");
                                        int end = response.lastIndexOf("}") + 1;
                                        JSONObject main = new JSONObject(response.substring(start, end));

    								// Every field is read from the MRRESP object, so a reply
    								// without MRRESP throws JSONException.
    								JSONObject resp =  main.getJSONObject("MRRESP");
    								
    	    	           ResponseString.setStmsg(resp.getString("STMSG"));
    	    	           ResponseString.setStcode(resp.getString("STCODE"));
    	    	           if(ResponseString.getStcode().equals("0"))
    	    	           {
    	    	        	   session =  new SessionManage(context);

    	    	           // The user name and password are stored only after the server returns
    	    	           // code "0".
    	    	           ResponseString.setLoginId(user);   
  	    	        	   ResponseString.setLoginPassword(pwd); 	    	        	   
    	    	           // The whole reply JSON is saved under this key, including the fields
    	    	           // that are not copied into ResponseString below.
    	    	           session.setbankstrinf("PREF_KEY_CURRENT_LOG", main.toString());
                            // Rights arrive as one comma-separated string, so "A,B" becomes
                            // ["A","B"]. split keeps spaces, so "A, B" would yield " B", and that
                            // token would not match a menu code in setFunctions.
                            String[] rights = resp.getString("MRIGHTS").split(",");
                               ResponseString.setRights(rights); 
    	    	           ResponseString.setmenucode(rights); 

    	    	           // Every getString here is mandatory. A missing key throws
    	    	           // JSONException, which shows the error toast and skips cback, even
    	    	           // though the fields set before it are already stored.
    	    	           ResponseString.setBal(resp.getString("BAL")); 
  	    	               ResponseString.setMemberCode(resp.getString("MEMBERCODE")); 
  	    	               ResponseString.setFirstName(resp.getString("FNAME")); 
  	    	               ResponseString.setLastName(resp.getString("LNAME")); 
  	    	               ResponseString.setBirthDate(resp.getString("BDATE")); 
  	    	               ResponseString.setCommision(resp.getString("COMM")); 
    	    	               ResponseString.setFirmCity(resp.getString("CITY")); 
    	    	               ResponseString.setFirmEmail(resp.getString("EMAIL")); 
    	    	               ResponseString.setPattern(resp.getString("PATTERN")); 
    	    	               ResponseString.setFirm(resp.getString("FIRM")); 
    	    	               ResponseString.setFirmAddress(resp.getString("ADD")); 
    	    	               ResponseString.setMobno(resp.getString("MOBNO")); 
    	    	               ResponseString.setSmspwd(resp.getString("SMSPWD")); 
    	    	               ResponseString.setSmsto(resp.getString("SMSTO")); 
    	    	               ResponseString.setMembertype(resp.getString("MEMBERTYPE"));
    	    	               ResponseString.setMemberId(resp.getString("MEMBERID"));
                               ResponseString.setLoginLogId(resp.getString("LOGINLOGID"));
    	    	               ResponseString.setRequiredSmsPin(resp.getBoolean("SMSPINREQ"));
    	    	               ResponseString.setCUmobile(resp.getString("CUNO"));
    	    	               ResponseString.setCUemail(resp.getString("CUEMAIL"));
    	    	               ResponseString.setCUsite(resp.getString("CUSITE"));
    	    	               ResponseString.setCUadd1(resp.getString("CUADD1"));
    	    	               ResponseString.setCUadd2(resp.getString("CUADD2"));
    	    	               ResponseString.setCUadd3(resp.getString("CUADD3"));
    	    	               ResponseString.setCUcity(resp.getString("CUCITY"));
    	    	               ResponseString.setCUstate(resp.getString("CUSTATE"));
                               ResponseString.setParentId(resp.getString("PARENTID"));
                               ResponseString.setParentFirm(resp.getString("PARENTFIRM"));
                                ResponseString.setRTLevel(resp.getString("RTLEVEL"));
    	    	               ResponseString.setChatTitle(resp.getString("CWT"));
                            ResponseString.setThemeRequired("0");
                            ResponseString.setchatTimeInterval(resp.getString("CTI"));
                           ResponseString.setVersion(resp.getString("VER"));
                            ResponseString.setMVersion(resp.getString("MVER"));
                            ResponseString.setPath(resp.getString("PATH"));
                            ResponseString.setPGAvailable(resp.getString("PGS"));
                            ResponseString.setKycs(resp.getString("KYCS"));
                            ResponseString.setInstagram(resp.getString("IG"));
                            ResponseString.setFacebook(resp.getString("FB"));
                            ResponseString.setTwitter(resp.getString("TW"));
                            String outStanding;
                                // DOS is optional; when it is present the two values are joined
                                // with a pipe, so OS "150" and DOS "20" give "150|20".
                                if (resp.has("DOS")) {
                                    outStanding = resp.getString("OS") + "|" + resp.getString("DOS");
                                    ResponseString.setOutstanding(outStanding);
                                } else {
                                    outStanding = resp.getString("OS");
                                    ResponseString.setOutstanding(outStanding);
                                }
                                ResponseString.setAadharNo(resp.getString("AN"));
                                ResponseString.setPanCardNo(resp.getString("PCN"));
                                // getInt accepts numbers or numeric strings; any other value
                                // throws JSONException and ends the login the same way a missing
                                // key does.
                                ResponseString.setStateID(resp.getInt("STID"));
                                ResponseString.setPincode(resp.getString("PC"));

                                ResponseString.setDMR(resp.getInt("WT"));
                                ResponseString.setChannelID(resp.getInt("CHN"));


                                // Session key "0" holds the member type; it is rewritten only when
                                // it differs from the type just received.
                                if (!session.getStringper("0").equals(ResponseString.getMemberType())) {
                                session.setString1("0", resp.getString("MEMBERTYPE"));
                               }
                                // Only 1 gives true; any other number gives false.
                                if (resp.getInt("CTCS") == 1) {
                                ResponseString.setCTCStatus(true);
                            }else
                            {
                                ResponseString.setCTCStatus(false);
                            }
                                // GLE, OTP and DEVID are optional and default to 0, 0 and "" when
                                // absent.
                                if (resp.has("GLE")) {
                                    ResponseString.setLocation(resp.getInt("GLE"));
                                }else
                                {
                                    ResponseString.setLocation(0);
                                }
                                if(resp.has("OTP"))
                                {
                                    ResponseString.setOTPStatus(resp.getInt("OTP"));
                                }else
                                {
                                    ResponseString.setOTPStatus(0);
                                }
                            ResponseString.setRights(rights);
                            if (resp.has("DEVID")) {
                                ResponseString.setNotifyKey(resp.getString("DEVID"));
                                      }else{
                                ResponseString.setNotifyKey("");
                            }
                               // These two ints drive setFunctions. A non-numeric MEMBERTYPE or
                               // RTLEVEL throws NumberFormatException, which the generic catch
                               // turns into the error toast after most of ResponseString is
                               // already filled.
                               Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                               Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
                                session.setString(SessionManage.PREFS_CustomerNumber, ResponseString.getCUmobile()); // store customer number

    	    	           }
    	    	           // Runs for both the success code and server-rejected codes, but not
    	    	           // when parsing fails.
    	    	           cback.run(ResponseString.getStcode());
    	            			
    	            		} 
    	            		         	            		
    	            		catch (NullPointerException e1) {
    							e1.printStackTrace();
                                 Crashlytics.logException(e1);
    							closeProgressDialog();
    							BasePage.toastValidationMessage(context, context.getResources()
    									.getString(R.string.inconvinience), R.drawable.error);
						} catch (JSONException e) {
    							e.printStackTrace();
                                 Crashlytics.logException(e);
    							closeProgressDialog();
    							BasePage.toastValidationMessage(context, context.getResources()
    									.getString(R.string.inconvinience), R.drawable.error);
						} catch (Exception e) {
							e.printStackTrace();
                             Crashlytics.logException(e);
							closeProgressDialog();
							BasePage.toastValidationMessage(context, context.getResources()
									.getString(R.string.inconvinience), R.drawable.error);
					}
    	            	} else {
    	            		closeProgressDialog();
    	            		BasePage.toastValidationMessage(context, context.getResources()
    	            				.getString(R.string.inconvinience), R.drawable.error);
    	            	}

    	            }
    	        }, new Response.ErrorListener() {

    	            @Override
    	            public void onErrorResponse(VolleyError error) {
                        // Network failures and timeouts arrive here after the single retry; the
                        // message shown is the one ErrorChecking returns for this error and the
                        // caller's TAG.
                        Crashlytics.logException(error);
    	                 closeProgressDialog();
    	                 
    	               String errormsg = ErrorChecking(context, TAG, error);
    	               
    	                BasePage.toastValidationMessage(context, errormsg, R.drawable.error);
    	            }
				}) {

    	    	 @Override
    	    	    protected Map<String, String> getParams() {
    	    	        Map<String, String> params = new HashMap<String, String>();

	    	        	// Only resStr is posted; user and pwd are not sent by this method and are
	    	        	// kept only for the success path.
	    	        	params.put(Constants.REQUESTATTR, resStr);
    	    	        return params;
    	    	    }
    	        };
    	         // Allows one retry, and with a backoff multiplier of 1.0 Volley doubles the
    	         // timeout for it, so the first attempt waits up to 60 s and the retry up to 120
    	         // s; a POST may therefore reach the server twice.
    	         strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,  1, 1.0f));
  
    	        // Queued under the same Send_Login tag that onResponse cancels.
    	        AppController.getInstance().addToRequestQueue(strReq, REQUEST_TAG);
	          
        } 
    	catch (Exception e) {
            // Only failures while building or queuing the request land here; they are printed and
            // no toast is shown.
            e.printStackTrace();

        }
    }
    
	/**
	 * Does a linear search with exact string equality; a null array makes Arrays.asList throw
	 * NullPointerException.
	 */
	public static boolean checkArray(String[] array, String val) {
    	return Arrays.asList(array).contains(val);
    }
}
