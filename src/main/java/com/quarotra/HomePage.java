/*
 * Runs the main screen after login: it installs the crash handler, asks for location, loads the
 * initial data and shows one of four fragments under a bottom navigation bar. onCreate chooses a
 * loading path from the member type and level parsed from ResponseString. One path fetches news,
 * the service list and the update check; the other clears the child-user table and chains the
 * member list, operator list and banner requests. Location fixes from getLocation and
 * onLocationChanged are written to ResponseString as strings. GetAccesKey later reads those
 * strings and passes them, with a session id and access key from a SOAP call, to NPHomePage.
 */
package com.quarotra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.AsynctaskOperatorList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BannerImagesGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.Fragment.ComplaintFragment;
import com.quarotra.Fragment.HomeFragment;
import com.quarotra.Fragment.ProfileFragment;
import com.quarotra.Fragment.ReportFragment;
import com.quarotra.Interfaces.clearControl;
import com.novitypayrecharge.NPHomePage;
import com.somesh.permissionmadeeasy.helper.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own LocationListener, so every requestLocationUpdates call passes this and
 * onLocationChanged receives the fixes. onDestroy and stopUsingGPS unregister it the same way.
 */
public class HomePage extends BaseActivity implements DialogClickListener, clearControl, LocationListener {
    Location location;
    protected LocationManager locationManager;
    /**
     * Minimum movement, in metres, before the location manager reports a new fix to this listener.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 = 60000 milliseconds, so a provider reports at most about once a minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * Set to true only by getLocation, and only when the GPS provider is enabled. It is never
     * reset to false here.
     */
    boolean canGetLocation = false;
    double latitude; // latitude
    double longitude; // longitude
    double accurcy;
    public static ArrayList<String> newsArray;
    /**
     * Assigned in onCreate and passed unchanged to checkUpdates on both loading paths.
     */
    static double versionCode;
    static String bal;
    /**
     * accesskey, accesstimeout and sessionid are overwritten by each successful access-key reply,
     * just before they are put into the NPHomePage intent.
     */
    String news, newsId, accesskey, accesstimeout, sessionid;
    /**
     * Holds the STMSG value of the reply being parsed, shared by Getbannerimage and
     * Getservicelist. The type check on it chooses between the list branch and the single-object
     * branch.
     */
    Object objectType;
    StringBuilder sb;

    static TextView textViewMarqToLeft;
    RelativeLayout rootlayout;
    Button btn;
    Integer colorcode;

    ImageView backarrow;

    SessionManage session;
    DatabaseHelper db;
    File extBaseDir;
    private PermissionHelper permissionHelper;
    /**
     * Replaced with a new list at the start of every Getbannerimage call, so banners from earlier
     * replies are not carried over.
     */
    List<BannerImagesGeSe> bannerImagesArraylist = new ArrayList<BannerImagesGeSe>();

    String[] PERMISSIONS;
    String[] requiredPermissions = new String[]{};
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
        // The handler is installed only if the current default is not already an ExceptionHandler.
        // When the activity is created again, the handler is not wrapped a second time.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }

        backarrow = (ImageView) findViewById(R.id.back);
        // Session class instance
        session = new SessionManage(HomePage.this);
        // The external storage directory, the receiver setup and the database helper are all
        // created before any network call below can write to them.
        extBaseDir = GetExternalStorage();
        enabledReceiver(HomePage.this);
        db = new DatabaseHelper(this);
        // Connects update_broadcast to Constants.homepage_update_broadcast, so balance broadcasts
        // call Updatetool while this screen is alive.
        registerBroadCast(this, update_broadcast, Constants.homepage_update_broadcast);
        versionCode = 60;
        textViewMarqToLeft = (TextView) findViewById(R.id.home_foter);
        rootlayout = (RelativeLayout) findViewById(R.id.rootLayout);
        bottomNavigationView = findViewById(R.id.bottomNavigation);
        String[] locationPermissions = new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Request the location permissions if they are not granted yet
        if (!hasPermissions(this, locationPermissions))
        {
            ActivityCompat.requestPermissions(this, locationPermissions, 1);
        } else
        {
            getLocation();
        }
        try
        {
            // Both strings must be non-empty before they are parsed. If either is empty,
            // Constants.membertype and Constants.rtlevel keep the values they already had.
            if(!(ResponseString.getMemberType().equalsIgnoreCase("")) &&
                !(ResponseString.getRTLevel().equalsIgnoreCase("")))
            {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        }catch (NumberFormatException e){
            // A non-numeric value such as "A1" lands here. It is logged to Crashlytics and shown
            // as a toast, and the Constants keep their earlier values.
            e.printStackTrace();
            Crashlytics.logException(e);
            Toast.makeText(this,getResources().getString(R.string.numberformaterror),Toast.LENGTH_LONG).show();
        }
        try {

            // Members whose type is at least rtlevel take the first branch: news, service list and
            // update check. Lower types take the branch that also loads the member list.
            if (Constants.membertype >= Constants.rtlevel) {
                // required1 is cleared once the calls are made, so this block does not run again
                // while the flag stays false.
                if(required1) {
                    NewsWebServiceCall(HomePage.this);
                    Getservicelist();
                    checkUpdates(HomePage.this, versionCode);
                    required1 = false;
                }
            }else {
                if(required){
                    NewsWebServiceCall(HomePage.this);
                    try {
                        // Old child-user rows are deleted before the member list request starts,
                        // so that request begins from an empty table.
                        db.deleteData(DatabaseHelper.sqtable_ChildUserInfo);
                        // The three requests run one after another: the member list callback
                        // starts the operator list request, and the operator list callback calls
                        // Getbannerimage. The trailing string arguments are the field names each
                        // task reads.
                        new AsynctaskMemberList(HomePage.this, new MemberListCallback() {
                            @Override
                            public void run(final ArrayList<MemebrListGeSe> memberlist) {
                                new AsynctaskOperatorList(HomePage.this, new operatorListCallback() {
                                    @Override
                                    public void run(ArrayList<OperatorListGeSe> arraylist) {
                                        // When the banner request succeeds it stores the banners
                                        // and loads HomeFragment, so on this path the home
                                        // fragment appears only after all three requests.
                                        Getbannerimage();
                                    }
                                }, "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", false)
                                        .onPreExecute("GetServiceList");
                            }
                        }, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL", true).onPreExecute("GetMemberList");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }


                    // The update check starts right after the member request is queued. It does
                    // not wait for the chained callbacks.
                    checkUpdates(HomePage.this, versionCode);
                    required = false;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // show the news ticker if there is any news
        if (newsInfo.equals("")) {
            textViewMarqToLeft.setVisibility(View.GONE);

        } else {
            // A TextView scrolls as a marquee only while it is selected and single-line, so both
            // are set before the text.
            textViewMarqToLeft.setSelected(true);
            textViewMarqToLeft.setSingleLine(true);
            textViewMarqToLeft.setText(newsInfo);
        }

        setupBottomNavigation();
        try {
            GetStateList(this);
        }catch (Exception e){
            e.printStackTrace();
        }


        // Tapping the ticker fetches the full news list. It does nothing when there is no
        // connection.
        textViewMarqToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isInternetConnected(HomePage.this)) {

                        AsynctaskNewsTicker asyncNewsTicker = new AsynctaskNewsTicker(HomePage.this, new
                                callback() {
                                    @Override
                                    public void run(String s) {
                                        closeProgressDialog();
                                        // A status of "0" stores the news text, opens
                                        // NewsTickerActivity and finishes this screen. Any other
                                        // status shows the server message as an error toast.
                                        if (ResponseString.getStcode().equals("0")) {
                                            newsInfo = s;
                                            Intent in = new Intent(HomePage.this, NewsTickerActivity.class);
                                            startActivity(in);
                                            overridePendingTransition(R.anim.pull_in_right,
                                                    R.anim.push_out_left);
                                            finish();
                                        } else {
                                            try {
                                                toastValidationMessage(HomePage.this, ResponseString.getStmsg(), R.drawable.error);
                                            } catch (NullPointerException nE) {
                                                nE.printStackTrace();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }

                                });
                        // The dialog is shown before the request starts. The callback's first step
                        // closes it, whatever the result.
                        showProgressDialog(HomePage.this);
                        asyncNewsTicker.onPreExecute("GetNewsList");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }


            }
        });

        // The backpage extra chooses which tab to select on entry. Calling setSelectedItemId runs
        // the navigation listener, which loads the matching fragment.
        String value = getIntent().getStringExtra("backpage");

        // Values other than the four listed leave the selection as it is, so no fragment is loaded
        // here.
        switch (value)
        {
            case "support":
                bottomNavigationView.setSelectedItemId(R.id.nav_support);
                break;
            case "profile":
                bottomNavigationView.setSelectedItemId(R.id.nav_profile);
                break;
            case "report":
                bottomNavigationView.setSelectedItemId(R.id.nav_reports);
                break;
            case "home":
                bottomNavigationView.setSelectedItemId(R.id.nav_home);
                break;
        }
    }

    /**
     * Reacts only to the isBal extra: when it is true, Updatetool runs.
     */
    private BroadcastReceiver update_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getBooleanExtra("isNews", false)) {
                intent.getBooleanExtra("isBal", false);
            }
            if (intent.getBooleanExtra("isBal", false)) {
                Updatetool();
            }
        }
    };
    private BottomNavigationView bottomNavigationView;

    /**
     * removeShiftMode must run before the listener is set and the items are unchecked, because it
     * changes how the menu items are laid out.
     */
    private void setupBottomNavigation() {
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);


        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every handled item calls Updatetool first. The profile, reports and support
                // items also hide the back arrow; home leaves it as it is. Unknown ids return
                // false, so the item is not selected.
                switch (item.getItemId()) {
                    case R.id.nav_profile:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadProfileFragment();
                        return true;
                    case R.id.nav_home:
                        Updatetool();
                        loadHomeFragment();

                        return true;
                    case R.id.nav_reports:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadReportFragment();
                        return true;
                    case R.id.nav_support:
                        Updatetool();
                        backarrow.setVisibility(View.GONE);
                        loadComplaintFragment();
                        return true;
                }
                return false;
            }
        });

        // The first child of the navigation view is its menu view. Unchecking every item view
        // means no tab looks selected until one is chosen.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            itemView.setChecked(false);
        }
    }

    /**
     * Replaces whatever is in R.id.container with a new fragment. commit throws if the activity
     * state has already been saved.
     */
    private void loadProfileFragment() {
        ProfileFragment profileFragment = new ProfileFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, profileFragment);
        transaction.commit();
    }

    /**
     * Called from menu selection and from the banner network callback, which can arrive after the
     * state is saved.
     */
    private void loadHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();

        FragmentManager fMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fMgr.beginTransaction();
        transaction.replace(R.id.container, homeFragment);
        // The transaction is skipped once the fragment manager is destroyed.
        // commitAllowingStateLoss lets a late callback commit without throwing after the state is
        // saved.
        if(!fMgr.isDestroyed()) {
            transaction.commitAllowingStateLoss();
        }
    }

    private void loadReportFragment() {
        ReportFragment reportFragment = new ReportFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, reportFragment);
        transaction.commit();
    }

    private void loadComplaintFragment() {
        ComplaintFragment complaintFragment = new ComplaintFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, complaintFragment);
        transaction.commit();
    }

    /**
     * The position argument is ignored: every selection starts the same access-key request.
     */
    @Override
    public void selectCall(int position) {
        GetAccesKey();
    }

    /**
     * Sends the NWGAK request with the mobile number, SMS password and notification key. On status
     * 0 it opens NPHomePage with the session id, access key and the location strings read at the
     * start.
     */
    private void GetAccesKey()
    {
        // The three strings are captured here, before any new fix is taken below. A location
        // obtained during this call reaches only a later call.
        String saccuracy = ResponseString.getAccurcy();
        String slatitude = ResponseString.getLatitude();
        String slongitude = ResponseString.getLongitude();
        // If any of latitude, longitude or accuracy is still empty, the method asks for permission
        // or reads a fix, then goes on to the request anyway.
        if (slatitude.equals("") || slongitude.equals("") || saccuracy.equals("")) {
            String[] locationPermissions = new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            };
            if (!hasPermissions(this, locationPermissions))
            {
                ActivityCompat.requestPermissions(this, locationPermissions, 1);
            } else
            {
                getLocation();
            }
        }
        try {
            if (isInternetConnected(HomePage.this)) {
                showProgressDialog(HomePage.this);
                // "--" is collapsed to "-" first. The request is sent only when the id is empty or
                // longer than 25 characters. For an id of 1 to 25 characters, the dialog closes,
                // the token is re-read from FirebaseInstanceId and the user is asked to retry.
                String did = ResponseString.getNotifyKey().replace("--", "-");
                if(did.isEmpty() || did.length() > 25)
                {
                    // Each value is inserted into the XML exactly as it is, with no escaping.
                    String xmlSent = "<MRREQ><REQTYPE>NWGAK</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><DID>" + did + "</DID></MRREQ>";
                    String url = "NWLA_GetAccessKey";
                    String soapRequest = soapRequestdata(xmlSent, url);
                    // The endpoint is the configured base URL with OtherService.asmx appended, and
                    // the SOAP envelope is sent as the raw body.
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.getBytes())
                            .setTag(url)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // An empty body skips parsing and shows the common error.
                                    if (!response.isEmpty()) {
                                        try {
                                            closeProgressDialog();
                                            // Cuts the JSON out of the SOAP envelope, from the
                                            // first "{" to the last "}" inclusive. For example,
                                            // "<r>{"MRRESP":{...}}</r>" becomes {"MRRESP":{...}}.
                                            // With no brace, substring throws and the catch below
                                            // shows the common error.
                                            String input = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                            JSONObject js = new JSONObject(input);
                                            JSONObject jsonobj = js.getJSONObject("MRRESP");
                                            // getString throws JSONException for a missing key
                                            // rather than returning null. A reply without
                                            // SESSIONID, ACCESSKEY or ACCESSTO therefore ends in
                                            // the catch with the common error.
                                            if (jsonobj.getInt("STCODE") == 0) {
                                                jsonobj.getString("STMSG");
                                                sessionid = jsonobj.getString("SESSIONID");
                                                accesskey = jsonobj.getString("ACCESSKEY");
                                                accesstimeout = jsonobj.getString("ACCESSTO");
                                                // The intent carries the session, the access key,
                                                // this app's name, the three location strings, a
                                                // base URL and a colour string.
                                                if (sessionid != null && accesskey != null && accesstimeout != null) {
                                                    Intent np = new Intent(HomePage.this, NPHomePage.class);
                                                    np.putExtra("sesionkey", sessionid);
                                                    np.putExtra("app_name", getResources().getString(R.string.app_name));
                                                    np.putExtra("accesskey", accesskey);
                                                    np.putExtra("Latitude", slatitude);
                                                    np.putExtra("Longitude", slongitude);
                                                    np.putExtra("Accuracy", saccuracy);
                                                    np.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                                                    np.putExtra("Colour", "#20347a");
                                                    // The result comes back through onActivityResult.
                                                    startActivityForResult(np, Constants.nps_result_code);
                                                } else {
                                                    toastValidationMessage(HomePage.this, "Empty Response", R.drawable.error);
                                                }
                                            } else {
                                                toastValidationMessage(HomePage.this, jsonobj.getString("STMSG"), R.drawable.error);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toastValidationMessage(HomePage.this, getResources().getString(R.string.common_error), R.drawable.error);

                                        }

                                    } else {
                                        closeProgressDialog();
                                        toastValidationMessage(HomePage.this, getResources().getString(R.string.common_error), R.drawable.error);
                                    }

                                }


                                @Override
                                public void onError(ANError anError) {


                                    // A non-zero code means an HTTP error with a body. Zero means
                                    // a connection, parse or cancel error, for which only the
                                    // detail is logged.
                                    if (anError.getErrorCode() != 0) {
                                        // get error body when received HTTP error
                                        Log.d("Sample", "onError errorCode : " + anError.getErrorCode());
                                        Log.d("Sample", "onError errorBody : " + anError.getErrorBody());
                                        Log.d("Sample", "onError errorDetail : " + anError.getErrorDetail());
                                    } else {
                                        // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                        Log.d("Sample", "onError errorDetail : " + anError.getErrorDetail());
                                    }
                                    // Every failure closes the dialog and shows the same common
                                    // error, whatever the cause.
                                    closeProgressDialog();
                                    toastValidationMessage(HomePage.this, getResources().getString(R.string.common_error), R.drawable.error);

                                }
                            });
                }
                else {
                    closeProgressDialog();
                    // The stored notification key is replaced with the current Firebase token, so
                    // the next attempt sends the new value.
                    ResponseString.setNotifyKey(FirebaseInstanceId.getInstance().getToken());
                    toastValidationMessage(HomePage.this,"Please try after some times",R.drawable.error);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * A non-cancelable dialog whose only button opens this app's details page in system settings,
     * with request code 100.
     */
    private void displayNeverAskAgainDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        String message = "All Permissions are required for app to work properly." +
                " Please permit the permission through " + "Settings screen.\n\nSelect Permissions -> Enable permission";
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Permit Manually", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Request code 100 has no branch in onActivityResult, so returning from settings
                // only reaches the super call.
                startActivityForResult(intent, 100);
            }
        });
        alertDialogBuilder.show();
    }
    /**
     * Back does not simply close the screen. It asks for confirmation, and "yes" runs logout,
     * while "no" only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        logout(HomePage.this);
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // getLocation registered this screen for updates; a destroyed screen takes no more.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onPause() {
        // Closing the dialog before pausing stops a progress dialog from staying attached to a
        // screen that is no longer in front.
        closeProgressDialog();
        super.onPause();
    }

    /**
     * Called when an edit dialog finishes. It reads the shared status code that the dialog's
     * request left in ResponseString.
     */
    @Override
    public void onFinishEditDialog() {
        if (ResponseString.getStcode().equals("0")) {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.app_name);
            alert.setMessage(ResponseString.getStmsg());
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            // The home UI is refreshed before the success dialog appears, so the new values are
            // already on screen behind it.
            updateHomeUI(this);
            alert.show();

        } else {
            //alert message
            toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the NPHomePage result is handled, as "StatusCode - Message". For example, "1" and
        // "Failed" give "1 - Failed". A null data intent here would throw.
        if (requestCode == Constants.nps_result_code)
        {
            String Statuscode = data.getStringExtra("StatusCode");
            String Message = data.getStringExtra("Message");
            toastValidationMessage(HomePage.this, Statuscode + " - " + Message, R.drawable.error);
        }
    }

    /**
     * Fetches banner images and links, stores them in ResponseString and then loads HomeFragment.
     * A failed or non-zero reply leaves the stored banners unchanged and loads no fragment.
     */
    private void Getbannerimage()
    {
        // The list is rebuilt on every call. Only a reply with status "0" reaches
        // setBannerImagesGeSe.
        bannerImagesArraylist = new ArrayList<>();
        try {
            if (isInternetConnected(HomePage.this)) {
                String xmlSent = "<MRREQ><REQTYPE>GBIL</REQTYPE><MOBILENO>" + ResponseString.getLoginId() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>";
                final String url = "GetBannerImageLink";
                String soapRequest2 = soapRequestdata(xmlSent, url);
                // Unlike GetAccesKey, this request goes to a fixed host, not the configured base
                // URL.
                AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest2.getBytes())
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // An empty body is ignored, with no toast and no fragment load.
                                if (!response.isEmpty()) {
                                    try {

                                        String input = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        JSONObject jsonObject = new JSONObject(input);
                                        jsonObject = jsonObject.getJSONObject("MRRESP");
                                        String statusCode = jsonObject.getString("STCODE");
                                        if (statusCode.equals("0")) {
                                            objectType = jsonObject.get("STMSG");
                                            // STMSG can be a JSON array of banners or a single
                                            // object. Both branches read IMG and LINK the same
                                            // way, so one banner gives a list of one.
                                            if (objectType instanceof JSONArray) {
                                                JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject obj = jsonArray.getJSONObject(i);
                                                    BannerImagesGeSe bannerImages = new BannerImagesGeSe();
                                                    bannerImages.setImagebase64(obj.getString("IMG"));
                                                    bannerImages.setUrl(obj.getString("LINK"));
                                                    bannerImagesArraylist.add(bannerImages);
                                                }
                                            } else if (objectType instanceof JSONObject) {
                                                JSONObject obj = jsonObject.getJSONObject("STMSG");
                                                BannerImagesGeSe bannerImages = new BannerImagesGeSe();
                                                bannerImages.setImagebase64(obj.getString("IMG"));
                                                bannerImages.setUrl(obj.getString("LINK"));
                                                bannerImagesArraylist.add(bannerImages);
                                            }
                                            // Stored before the fragment is loaded, so
                                            // HomeFragment can read the new list when it is
                                            // created.
                                            ResponseString.setBannerImagesGeSe(bannerImagesArraylist);
                                            loadHomeFragment();

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(HomePage.this, getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                Toast.makeText(HomePage.this, "Ecommimages", Toast.LENGTH_LONG).show();
                            }
                        });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the operator and service list and caches it in the operator table. Any response,
     * empty or not, also starts the banner request.
     */
    private void Getservicelist()
    {
        // Captured by the callback. It is cleared before parsing in case it already holds entries.
        ArrayList<OperatorListGeSe> operatorArray = new ArrayList<>();
        try {
            if (isInternetConnected(HomePage.this)) {
                showProgressDialog(HomePage.this);
                final String url = "GetServiceList";
                String soapRequest2 = soapRequestdata(sRequestClass.getServiceList(), url);
                AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest2.getBytes())
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // Called first, before the body is checked, so banners are
                                // requested even when this reply is empty or fails to parse.
                                Getbannerimage();
                                if (!response.isEmpty()) {
                                    if(operatorArray.size() > 0)
                                    {
                                        operatorArray.clear();
                                    }
                                    try {
                                        JSONObject xmlToJSONObj;

                                            xmlToJSONObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                            JSONObject jsonObject = xmlToJSONObj.getJSONObject("MRRESP");
                                            String statusCode = jsonObject.getString("STCODE");
                                            // The status code is stored in ResponseString before
                                            // it is checked, so other screens see this reply's
                                            // code. On failure, STMSG is stored too.
                                            ResponseString.setStcode(statusCode);
                                            objectType = jsonObject.get("STMSG");
                                            if (statusCode.equals("0")) {
                                                if (objectType instanceof JSONArray) {
                                                    JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject obj = jsonArray.getJSONObject(i);
                                                        OperatorListGeSe operatorlistGS = new OperatorListGeSe();
                                                        operatorlistGS.setServiceId(obj.getString("SERVICEID"));
                                                        operatorlistGS.setServiceName(obj.getString("SERVICENAME"));
                                                        operatorlistGS.setSMSCode(obj.getString("SMSCODE"));
                                                        operatorlistGS.setServicetype(obj.getString("SERVICETYPE"));
                                                        operatorlistGS.setOprID(obj.getString("OPERATORID"));
                                                        operatorlistGS.setServicemode(obj.getString("SERVICEMODE"));
                                                        operatorlistGS.setPlansLink(obj.getString("LINK"));
                                                        operatorlistGS.setUBFlag(obj.getInt("UB"));
                                                        operatorlistGS.setRemarks(obj.getString("REMARKS"));
                                                        operatorlistGS.setOprcuscarno(obj.getString("OPRHELPLINE"));
                                                        operatorArray.add(operatorlistGS);
                                                    }
                                                } else if (objectType instanceof JSONObject) {
                                                    JSONObject obj = jsonObject.getJSONObject("STMSG");
                                                    OperatorListGeSe operatorlistGS = new OperatorListGeSe();
                                                    operatorlistGS.setServiceId(obj.getString("SERVICEID"));
                                                    operatorlistGS.setServiceName(obj.getString("SERVICENAME"));
                                                    operatorlistGS.setSMSCode(obj.getString("SMSCODE"));
                                                    operatorlistGS.setServicetype(obj.getString("SERVICETYPE"));
                                                    operatorlistGS.setOprID(obj.getString("OPERATORID"));
                                                    operatorlistGS.setServicemode(obj.getString("SERVICEMODE"));
                                                    operatorlistGS.setPlansLink(obj.getString("LINK"));
                                                    operatorlistGS.setUBFlag(obj.getInt("UB"));
                                                    operatorlistGS.setRemarks(obj.getString("REMARKS"));
                                                    operatorlistGS.setOprcuscarno(obj.getString("OPRHELPLINE"));
                                                    operatorArray.add(operatorlistGS);
                                                }
                                                // The cached table is deleted and rewritten only
                                                // when at least one operator was parsed. A reply
                                                // with no entries keeps the old rows.
                                                if (operatorArray.size() > 0)
                                                {
                                                    db.deleteData(DatabaseHelper.sqtable_OperatorList);
                                                    db.saveRecord(DatabaseHelper.sqtable_OperatorList, operatorArray);
                                                }
                                            } else {
                                                ResponseString.setStmsg(jsonObject.getString("STMSG"));
                                            }
                                            closeProgressDialog();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        Crashlytics.logException(e);
                                        closeProgressDialog();
                                    }

                                } else {
                                    closeProgressDialog();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A network error closes the dialog and shows a toast, and the
                                // banner request is not started on this path.
                                closeProgressDialog();
                                Toast.makeText(HomePage.this, "Ecommimages", Toast.LENGTH_LONG).show();
                            }
                        });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last fix it read, which may be null. GPS must be enabled; otherwise only the
     * settings dialog is shown, and the network provider is not used even if it is on.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // When GPS is off, the method skips both provider registrations and leaves location
            // and canGetLocation as they were.
            if (!isGPSEnabled   ) {
                // GPS provider is disabled
                showSettingsAlert();
            } else {
                this.canGetLocation = true;
                // First get location from GPS
                if (isGPSEnabled) {
                    // GPS updates are requested only when no fix is held yet. Once location is
                    // set, later calls skip the GPS branch.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                accurcy = location.getAccuracy();
                                ResponseString.setLongitude(String.valueOf(longitude));
                                ResponseString.setLatitude(String.valueOf(latitude));
                                ResponseString.setAccurcy(String.valueOf(accurcy));
                            }
                        }
                    }
                }
                // Then get location from the network provider
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            accurcy = location.getAccuracy();
                            ResponseString.setLongitude(String.valueOf(longitude));
                            ResponseString.setLatitude(String.valueOf(latitude));
                            ResponseString.setAccurcy(String.valueOf(accurcy));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when neither provider has a last-known fix yet; later fixes arrive through
        // onLocationChanged.
        return location;
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }

        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Function to show settings alert dialog
     * On pressing Settings button will lauch Settings Options
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HomePage.this);

        // Setting Dialog Title
        alertDialog.setTitle("GPS settings");

        // Setting Dialog Message
        alertDialog
                .setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }


    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getAltitude();
        latitude =  location.getLatitude();
        longitude = location.getLongitude();
        accurcy = location.getAccuracy();
        ResponseString.setLatitude(String.valueOf(latitude));
        ResponseString.setLongitude(String.valueOf(longitude));
        ResponseString.setAccurcy(String.valueOf(accurcy));
    }

    @Override
    public void onClearControl() {
    }

}
