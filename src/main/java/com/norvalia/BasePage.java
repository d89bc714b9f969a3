/*
 * Shared screen behavior and static helpers for the rest of the app. One static progress dialog is
 * shown and closed around server calls; call wraps ServiceCall so a non-zero STCODE becomes an
 * error dialog; soapRequestdata builds the envelope ServiceCall posts, and ErrorChecking words its
 * failures. It also prints receipts through a WebView, saves operator icons to external storage,
 * reads cached members and states through DatabaseHelper, and supplies the home menus as parallel
 * arrays of names, icons and rights codes.
 */
package com.norvalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.StateData;
import com.norvalia.HelperLib.DatabaseHelper;

import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Base of the app's screens and helper of the library code: progress dialog, messages, connectivity,
 * the SOAP envelope, and the per-role home menus (names, icons and the rights codes that unlock them).
 */
public class BasePage extends AppCompatActivity {
    public static String ErrorSMSPin = "Please enter valid SMS PIN";
    /**
     * One dialog for the whole process: whichever caller shows it last owns it, and any caller's
     * close removes it.
     */
    private static ProgressDialog progressDialog;

    public BasePage() {
        super();
    }

    public static void showProgressDialog(Context context) {
        // Closing first means a second show replaces the first dialog instead of leaving it on
        // screen with no reference left to dismiss it.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so back press or an outside touch can't dismiss it; only
        // closeProgressDialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        // dismiss can throw when the owning activity's window is already gone; the exception is
        // only printed, and the field is cleared either way so the next show starts fresh.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * True only while a dialog made by showProgressDialog is still on screen.
     */
    public static boolean showProgressDialogrunng() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void toastValidationMessage(Context context, String msg, int drawableRes) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission not granted; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Tells the home screen that the balance may have changed. */
    public static void updateHomeUI(Context context) {
        Intent intent = new Intent(Constants.homepage_update_broadcast);
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // for homepage_update_broadcast get it, with isBal set to true.
        intent.putExtra("isBal", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Wraps an MRREQ request in a SOAP 1.2 envelope for the .asmx operation of that name. */
    public void showErrorDialog(Context context, String message) {
        // An OK button with a null listener just closes the dialog.
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setIcon(R.drawable.error).setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null).show();
    }

    public void showSuccessDialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setIcon(R.drawable.ic_success).setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null).show();
    }

    /** A call to one of the server's services; a reply other than STCODE 0 shows its message. */
    public void call(Context context, String service, String method, String request, ServiceCall.Listener done) {
        // The dialog is closed before either branch runs, so done can open its own dialogs or
        // screens; an exception thrown by done is caught by ServiceCall and shown as a toast.
        showProgressDialog(context);
        ServiceCall.post(context, service, method, request, resp -> {
            closeProgressDialog();
            if (ResponseString.getStcode().equals("0")) {
                done.onReply(resp);
            } else {
                showErrorDialog(context, ResponseString.getStmsg());
            }
        });
    }

    public String soapRequestdata(String mrreq, String methodName) {
        // & is escaped first so the & inside the &lt; and &gt; added next is not escaped again:
        // "a<b&c" becomes "a&lt;b&amp;c". The request then travels as text inside the REQUESTATTR
        // element, not as nested XML.
        String escaped = mrreq.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // The operation element is named after methodName in the tempuri namespace, which is how
        // an .asmx service picks the method to run.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body>"
                + "<" + methodName + " xmlns=\"http://tempuri.org/\"><" + Constants.REQUESTATTR + ">" + escaped
                + "</" + Constants.REQUESTATTR + "></" + methodName + "></soap12:Body></soap12:Envelope>";
    }

    /** The message to show for a failed Volley request. */
    public String ErrorChecking(Context context, String tag, VolleyError error) {
        // No connection gives the plain check-internet message; timeouts and every other error are
        // prefixed with the tag and two spaces, such as "GetNewsList  " followed by the timeout
        // text.
        if (error instanceof NoConnectionError) {
            return context.getResources().getString(R.string.checkinternet);
        } else if (error instanceof TimeoutError) {
            return tag + "  " + context.getResources().getString(R.string.timeout);
        }
        return tag + "  " + context.getResources().getString(R.string.error_occured);
    }

    public File GetExternalStorage() {
        // The shared external storage root; requestForImageDownload makes its app folder under it.
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Fetches an operator's icon from the server and keeps it as <external>/<appName>/<serviceId>.jpg, where
     * the adapters look for it.
     */
    public void requestForImageDownload(Context context, final String serviceId, String imageName, final String tag) {
        // Widths and heights of 0 make Volley decode the PNG at full size; it is then stored as
        // JPEG at quality 90 under the service id.
        ImageRequest request = new ImageRequest(CommonSettingGeSe.getURL() + "OperatorImages/" + imageName + ".png",
                bitmap -> {
                    File dir = new File(GetExternalStorage(), CommonSettingGeSe.getAppName());
                    // Creates the app folder when missing; if that fails nothing is written. A
                    // write failure is printed, and try-with-resources closes the stream either
                    // way.
                    if (dir.isDirectory() || dir.mkdirs()) {
                        try (FileOutputStream out = new FileOutputStream(new File(dir, serviceId + ".jpg"))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, error -> error.printStackTrace());
        // Queued under the caller's tag so it can be cancelled with the other requests carrying
        // it.
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    /** Prints (or saves as PDF) a transaction's receipt. */
    public void doWebViewPrint(Context context, String trnNo, String trnDate, String service, String mobile, String status,
                               String amount, String customerName, String operatorTrnId) {
        // Rows print in this order; any value that is null or empty, such as a blank customer
        // name, is dropped by printReceipt.
        printReceipt(context, "Receipt " + trnNo, new String[][]{{"Trn No", trnNo}, {"Date", trnDate}, {"Operator", service},
                {"Mobile No", mobile}, {"Customer", customerName}, {"Amount", amount}, {"Status", status},
                {"Operator Trn ID", operatorTrnId}});
    }

    /** Prints a receipt of label and value rows (empty values left out) through a WebView. */
    public void printReceipt(final Context context, final String title, String[][] rows) {
        final WebView webView = new WebView(context);
        StringBuilder html = new StringBuilder("<html><body><h2>" + CommonSettingGeSe.getAppName() + "</h2><table>");
        // Example: {"Customer", ""} adds no row, while {"Amount", "100"} adds one.
        for (String[] row : rows) {
            if (row[1] != null && !row[1].isEmpty()) {
                html.append(row(row[0], row[1]));
            }
        }
        // Printing waits for onPageFinished because the WebView has nothing to lay out until the
        // HTML has loaded; the print job takes the title as its name.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                // Default PrintAttributes leave paper and destination to the user in the system
                // print dialog.
                printManager.print(title, view.createPrintDocumentAdapter(title), new PrintAttributes.Builder().build());
            }
        });
        webView.loadDataWithBaseURL(null, html.append("</table></body></html>").toString(), "text/html", "UTF-8", null);
    }

    private static String row(String label, String value) {
        // Values are HTML-escaped, so a < or & in a name prints as itself; a null value gives an
        // empty cell.
        return "<tr><td>" + label + "</td><td>" + TextUtils.htmlEncode(value == null ? "" : value) + "</td></tr>";
    }

    /** The child members saved by the member list call. */
    public ArrayList<MemebrListGeSe> GetList(Context context) {
        return findMembers(context, "");
    }

    /** The saved child members whose code, name, firm or mobile number contains the text. */
    public ArrayList<MemebrListGeSe> findMembers(Context context, String text) {
        ArrayList<MemebrListGeSe> list = new ArrayList<>();
        Cursor c = new DatabaseHelper(context).getmemberList(DatabaseHelper.sqtable_ChildUserInfo, text);
        // getColumnIndexOrThrow fails on a missing column instead of reading index -1; the cursor
        // is closed once all rows are read.
        while (c.moveToNext()) {
            MemebrListGeSe m = new MemebrListGeSe();
            m.setMemebrName(c.getString(c.getColumnIndexOrThrow("MemberName")));
            m.setMemberCode(c.getString(c.getColumnIndexOrThrow("MemberCode")));
            m.setMemberId(c.getString(c.getColumnIndexOrThrow("MemberId")));
            m.setFirmName(c.getString(c.getColumnIndexOrThrow("FirmName")));
            m.setMobileNo(c.getString(c.getColumnIndexOrThrow("MobileNumber")));
            m.setCommision(c.getString(c.getColumnIndexOrThrow("Commision")));
            m.setBalance(c.getString(c.getColumnIndexOrThrow("Balance")));
            m.setDMRBal(c.getString(c.getColumnIndexOrThrow("DMRBal")));
            list.add(m);
        }
        c.close();
        return list;
    }

    /** The states saved by the state list call. */
    public ArrayList<StateData> GetStateList(Context context, String table) {
        return new DatabaseHelper(context).getStates(table);
    }

    // The home menus. Names are the labels AdapterHomeIcon routes on; each name's icon and rights code
    // stand at the same index.

    public static String[] addedRTHomeList(Context context) {
        // Resolved through strings in this order; index 20, trnstatus, pairs with
        // ic_transctionstatus and code "121".
        return strings(context, R.string.lbl_prepaid, R.string.lbl_dth, R.string.lbl_postpaid, R.string.lbl_electricity,
                R.string.lbl_landline, R.string.lbl_gas, R.string.lbl_water, R.string.lbl_insurance, R.string.emicollection,
                R.string.lbl_internet, R.string.lbl_otherservice, R.string.lbl_cylinderbooking, R.string.lbl_otherutility,
                R.string.lbl_dthheavyrefresh, R.string.dth_activation, R.string.mtransfer, R.string.moneytransfer2,
                R.string.moneytransfer3, R.string.moneytransfer4, R.string.moneytransfer5, R.string.trnstatus,
                R.string.topuprequest, R.string.txt_add_money, R.string.onlinetopup, R.string.matm,
                R.string.txt_live_services, R.string.ecommerce, R.string.txt_complaint, R.string.txt_complaint_status,
                R.string.redeem, R.string.whatsapp, R.string.txt_wallet_transfer);
    }

    public static int[] RTDrwableListThemeDefault() {
        // Thirty-two icons, one per name in addedRTHomeList; some repeat, such as ic_mtransfer for
        // mtransfer and moneytransfer2 to 4 at indexes 15 to 18.
        return new int[]{R.drawable.ic_prepaid, R.drawable.ic_dth, R.drawable.ic_postpaid, R.drawable.electricity,
                R.drawable.landline, R.drawable.gas, R.drawable.water, R.drawable.insurance, R.drawable.emi,
                R.drawable.ic_wireless_internet, R.drawable.ic_otherservice, R.drawable.ic_cylinder, R.drawable.ic_otherutility,
                R.drawable.ic_dth, R.drawable.ic_dthactivation, R.drawable.ic_mtransfer, R.drawable.ic_mtransfer,
                R.drawable.ic_mtransfer, R.drawable.ic_mtransfer, R.drawable.ic_qrcode, R.drawable.ic_transctionstatus,
                R.drawable.ic_wallet, R.drawable.ic_wallet, R.drawable.ic_wallet, R.drawable.ic_matmreport,
                R.drawable.ic_liveservices, R.drawable.ic_ecommerce, R.drawable.ic_complaint, R.drawable.ic_complaint,
                R.drawable.ic_redeem, R.drawable.ic_whatsapp, R.drawable.ic_wallet};
    }

    public static String[] RTMenuCode() {
        // Codes run 101 to 132, one per index of the retailer menu, so an item's code is 101 plus
        // its index.
        return new String[]{"101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112", "113",
                "114", "115", "116", "117", "118", "119", "120", "121", "122", "123", "124", "125", "126", "127", "128",
                "129", "130", "131", "132"};
    }

    public static String[] addedSDHomeList(Context context) {
        // Fifteen names shared by the SD and DT menus; the icons come from SDDTDrwableList and the
        // codes from SDMenuCode or DTMenuCode.
        return strings(context, R.string.txt_Registration, R.string.txt_topup, R.string.lbl_memberlst, R.string.txt_mdebit,
                R.string.topuprequestlist, R.string.topuprequest, R.string.txt_wallet_transfer, R.string.txt_voucher,
                R.string.txt_vouchersummary, R.string.trnstatus, R.string.txt_add_money, R.string.onlinetopup,
                R.string.txt_complaint, R.string.txt_complaint_status, R.string.txt_lowbalmemlist);
    }

    public static String[] addedDTHomeList(Context context) {
        // Same names as SD; the DT menu differs only in the codes DTMenuCode pairs with them.
        return addedSDHomeList(context);
    }

    public static int[] SDDTDrwableList() {
        return new int[]{R.drawable.ic_registration, R.drawable.ic_wallet, R.drawable.ic_memberlist, R.drawable.ic_wallet,
                R.drawable.ic_topuprev, R.drawable.ic_wallet, R.drawable.ic_wallet, R.drawable.ic_voucher,
                R.drawable.ic_voucher, R.drawable.ic_transctionstatus, R.drawable.ic_wallet, R.drawable.ic_wallet,
                R.drawable.ic_complaint, R.drawable.ic_complaint, R.drawable.ic_memberlist};
    }

    public static String[] SDMenuCode() {
        // Indexes 9 to 13 reuse the retailer codes of the same entries, so trnstatus is "121" here
        // and at index 20 of RTMenuCode; the other places hold 201 to 210.
        return new String[]{"201", "202", "203", "204", "205", "206", "207", "208", "209", "121", "123", "124", "128", "129", "210"};
    }

    public static String[] DTMenuCode() {
        // The same shared codes at indexes 9 to 13, with 301 to 310 in the other places.
        return new String[]{"301", "302", "303", "304", "305", "306", "307", "308", "309", "121", "123", "124", "128", "129", "310"};
    }

    private static String[] strings(Context context, int... ids) {
        // One name per id, in the order given, so each caller's arrays line up by index.
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            names[i] = context.getResources().getString(ids[i]);
        }
        return names;
    }
}
