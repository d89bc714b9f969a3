package com.quarotra;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AdapterLib.AdapterLastRecharge;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.quarotra.Interfaces.clearControl;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Base of the app's screens: the startup flags and news text HomePage reads, the toolbar, receivers,
 * the version check, logout, and the lookups the screens share.
 */
public class BaseActivity extends BasePage {
    public static boolean required1 = true;
    public static boolean required = true;
    public static String newsInfo = "";
    private static final ArrayList<BroadcastReceiver> registeredReceivers = new ArrayList<>();
    private static BroadcastReceiver tokenReceiver;
    /** Whether the DTH screen offers the Topup / Scheme choice. */
    public boolean isDTHDisplayrtype = false;
    /** The confirmation text of a recharge screen. */
    public String msg = "";
    /** The SMS code of the operator chosen on a recharge screen. */
    public String mOpcode = "";
    /** The wallet chosen by walletSelection: 1 regular, 2 DMR. */
    public int selectedWallet = 1;

    public BaseActivity() {
        super();
    }

    /** Every screen gets the app's toolbar: back arrow, title and balance. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            bar.setCustomView(R.layout.toolbar);
        }
    }

    public void registerBroadCast(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
        registeredReceivers.add(receiver);
    }

    /** Listens for the push token broadcast ("token_send") and registers the token with the server. */
    public void enabledReceiver(Context context) {
        if (tokenReceiver != null) {
            return;
        }
        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                final String token = intent.getStringExtra("token");
                if (token == null || token.isEmpty() || !isInternetConnected(context)) {
                    return;
                }
                final boolean progress = intent.getBooleanExtra("progressNeed", false);
                final boolean message = intent.getBooleanExtra("success_dialog", false);
                if (progress) {
                    showProgressDialog(context);
                }
                ServiceCall.post(context, "UpdateDeviceToken", sRequestClass.getDeviceToken(token), resp -> {
                    if (progress) {
                        closeProgressDialog();
                    }
                    if (ResponseString.getStcode().equals("0")) {
                        ResponseString.setNotifyKey(token);
                    }
                    if (message) {
                        toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.success);
                    }
                });
            }
        };
        registerBroadCast(context, tokenReceiver, Constants.token_send_broadcast);
    }

    /** Stops every receiver the screens registered. */
    public static void disabledReceiver(Context context) {
        for (BroadcastReceiver receiver : registeredReceivers) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        registeredReceivers.clear();
        tokenReceiver = null;
    }

    /** The home toolbar: the firm and the balance. */
    public void Updatetool() {
        Updatetollfrg(ResponseString.getFirm());
    }

    /** A screen's toolbar: its title and the balance. */
    public void Updatetollfrg(String title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            ((TextView) findViewById(R.id.toolbar_bal)).setText("Bal : \u20B9 " + ResponseString.getBal());
        }
    }

    /** Fetches the news into newsInfo and shows it in the home screen's ticker. */
    public void NewsWebServiceCall(final Context context) {
        new AsynctaskNewsTicker(context, s -> {
            if (ResponseString.getStcode().equals("0")) {
                newsInfo = s;
                TextView ticker = HomePage.textViewMarqToLeft;
                if (ticker != null && !s.isEmpty()) {
                    ticker.setVisibility(View.VISIBLE);
                    ticker.setSelected(true);
                    ticker.setSingleLine(true);
                    ticker.setText(s.replace("\n", "   "));
                }
            }
        }).onPreExecute("GetNewsList");
    }

    /**
     * Compares this build's version with the login's VER (newest) and MVER (oldest still allowed). Below
     * MVER the update is required and the app closes; below VER it is offered.
     */
    public void checkUpdates(final Context context, double versionCode) {
        double newest = parse(ResponseString.getVersion());
        double oldest = parse(ResponseString.getMVersion());
        if (versionCode >= newest && versionCode >= oldest) {
            return;
        }
        final boolean forced = versionCode < oldest;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(forced ? "This version is no longer supported. Please update the app."
                        : "A new version of the app is available. Do you want to update?")
                .setCancelable(!forced)
                .setPositiveButton("Update", (dialog, which) -> {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ResponseString.getPath())));
                    if (forced) {
                        ((Activity) context).finish();
                    }
                });
        if (forced) {
            builder.setNegativeButton("Exit", (dialog, which) -> ((Activity) context).finish());
        } else {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Signs out: back to the login screen. */
    public void logout(Context context) {
        Intent intent = new Intent(context, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** The SMS PIN is the member's SMSPWD from the login reply. */
    public boolean checkSMSPin(Context context, String pin) {
        return pin != null && !pin.isEmpty() && pin.equals(ResponseString.getSmspwd());
    }

    /** Asks which wallet to use, keeps it in selectedWallet and goes on through the screen's selectCall. */
    public void walletSelection(final Context context, CharSequence[] walletTypes) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setItems(walletTypes, (dialog, which) -> {
                    selectedWallet = which + 1;
                    ((clearControl) context).selectCall(which);
                })
                .show();
    }

    /** Offers the wallet or the payment gateway for a recharge; the gateway is not part of this build. */
    public void paymentOption(final Context context, final String customerNo, final double amount, final String rechargeType,
                              final String methodName, final String opCode) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setItems(new CharSequence[]{"Wallet", "Payment Gateway"}, (dialog, which) -> {
                    if (which == 0) {
                        RechargesWebServiceCall(context, customerNo, amount, rechargeType, methodName, opCode);
                    } else {
                        toastValidationMessage(context, "Payment gateway is not available", R.drawable.error);
                        ((clearControl) context).selectCall(which);
                    }
                })
                .setOnCancelListener(dialog -> ((clearControl) context).selectCall(-1))
                .show();
    }

    /**
     * Sends a recharge (methodName, e.g. DTHRecharge) for the operator opCode. Success shows the server's
     * message, keeps the new balance, and ends in the screen's onClearControl; a refusal shows the message
     * and re-enables the screen through selectCall.
     */
    public void RechargesWebServiceCall(final Context context, String customerNo, double amount, String rechargeType,
                                        String methodName, String opCode) {
        if (!isInternetConnected(context)) {
            toastValidationMessage(context, context.getResources().getString(R.string.checkinternet), R.drawable.error);
            ((clearControl) context).selectCall(-1);
            return;
        }
        showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getRecharge(methodName, customerNo, amount, rechargeType, opCode),
                resp -> {
                    closeProgressDialog();
                    if (ResponseString.getStcode().equals("0")) {
                        if (resp.has("BAL")) {
                            ResponseString.setBal(resp.getString("BAL"));
                        }
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.app_name)
                                .setIcon(R.drawable.success)
                                .setMessage(ResponseString.getStmsg())
                                .setCancelable(false)
                                .setPositiveButton(R.string.dialog_ok_button, (d, w) -> ((clearControl) context).onClearControl())
                                .show();
                    } else {
                        toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                        ((clearControl) context).selectCall(-1);
                    }
                });
    }

    /** The user's last recharges, in a dialog. */
    public void lastRechargeStatus(final Context context) {
        showProgressDialog(context);
        ServiceCall.post(context, "GetLastRecharge", sRequestClass.getLastRecharge(), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            ArrayList<LastRechargeGeSe> list = lastRecharges(resp);
            ListView listView = new ListView(context);
            listView.setAdapter(new AdapterLastRecharge(context, R.layout.lastrecharge_custom_row, list));
            new AlertDialog.Builder(context).setTitle(R.string.transactionstatus).setView(listView)
                    .setPositiveButton(R.string.dialog_ok_button, null).show();
        });
    }

    /** The rows of a GetLastRecharge reply. */
    static ArrayList<LastRechargeGeSe> lastRecharges(JSONObject resp) throws Exception {
        ArrayList<LastRechargeGeSe> list = new ArrayList<>();
        for (JSONObject row : ServiceCall.rows(resp)) {
            LastRechargeGeSe r = new LastRechargeGeSe();
            r.setTrnNo(row.getString("TRNNO"));
            r.setLTrnDate(row.getString("TRNDATE"));
            r.setCustomerno(row.getString("CUSTOMERMOBILE"));
            r.setAmount(row.getString("AMOUNT"));
            r.setOperatorId(row.getString("OPRID"));
            r.setRTDiscountR(row.getString("RTDR"));
            r.setRTDiscountP(row.getString("RTDP"));
            r.setStatus(row.getString("STATUSTEXT"));
            r.setServiceName(row.getString("SERVICENAME"));
            r.setServiceType(row.getString("SERVICETYPE"));
            r.setImageOpr(row.getString("OPRI"));
            r.setServiceId(row.getString("SERVICEID"));
            r.setCustomernm(row.optString("NAME", ""));
            list.add(r);
        }
        return list;
    }

    /**
     * Sends a request whose answer is a message: on success the message is shown, the new balance kept if the
     * server sends one, and then done runs; a refusal shows the server's message.
     */
    public void send(String method, String request, final Runnable done) {
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getString(R.string.checkinternet), R.drawable.error);
            return;
        }
        showProgressDialog(this);
        ServiceCall.post(this, method, request, resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            if (resp.has("BAL")) {
                ResponseString.setBal(resp.getString("BAL"));
                updateHomeUI(this);
            }
            toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.success);
            if (done != null) {
                done.run();
            }
        });
    }

    /** Member suggestions in the field; the chosen member's code goes to picked. */
    public void memberPicker(AutoCompleteTextView field, final java.util.function.Consumer<String> picked) {
        final com.quarotra.adapter.AutoCompleteAdapter2 members = new com.quarotra.adapter.AutoCompleteAdapter2(this,
                R.layout.autocompletetextview_layout, GetList(this, ""));
        field.setThreshold(1);
        field.setAdapter(members);
        field.setOnItemClickListener((parent, view, position, id) -> picked.accept(members.getItem(position).getAmcode()));
    }

    /** Back to the home screen, on the tab named by backpage ("home", "report", "support", "profile"). */
    public void goHome(String backpage) {
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", backpage);
        startActivity(intent);
        finish();
    }

    /** Opens a date picker for the text view and writes the chosen day into it as d/M/yyyy. */
    public void pickDate(final TextView field) {
        Calendar now = Calendar.getInstance();
        new android.app.DatePickerDialog(this, (view, year, month, day) -> field.setText(day + "/" + (month + 1) + "/" + year),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A report's two date fields: the first of this month to today, each opening a date picker. */
    public void dateRange(final TextView from, final TextView to) {
        from.setText(today(true));
        to.setText(today(false));
        from.setOnClickListener(v -> pickDate(from));
        to.setOnClickListener(v -> pickDate(to));
    }

    /** Today as d/M/yyyy, and the first of this month. */
    public static String today(boolean firstOfMonth) {
        Calendar now = Calendar.getInstance();
        return (firstOfMonth ? 1 : now.get(Calendar.DAY_OF_MONTH)) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }

    /** Fetches the state list into the StateInfo table. */
    public void GetStateList(final Context context) {
        ServiceCall.post(context, "GetStateList", sRequestClass.getStateList(), resp -> {
            if (ResponseString.getStcode().equals("0")) {
                ArrayList<StateData> states = new ArrayList<>();
                for (JSONObject row : ServiceCall.rows(resp)) {
                    StateData state = new StateData();
                    state.setStateID(row.getInt("STATEID"));
                    state.setStateName(row.getString("STATENAME"));
                    states.add(state);
                }
                new DatabaseHelper(context).saveStates(DatabaseHelper.sqtable_StateInfo, states);
            }
        });
    }

    public void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Member suggestions whose code, name, firm or mobile number contains the text. */
    public ArrayList<AutocompletetextviewGeSe> GetList(Context context, String text) {
        ArrayList<AutocompletetextviewGeSe> list = new ArrayList<>();
        Cursor c = new DatabaseHelper(context).getmemberList(DatabaseHelper.sqtable_ChildUserInfo, text);
        while (c.moveToNext()) {
            AutocompletetextviewGeSe a = new AutocompletetextviewGeSe();
            a.setAfirm(c.getString(c.getColumnIndexOrThrow("FirmName")));
            a.setAmcode(c.getString(c.getColumnIndexOrThrow("MemberCode")));
            a.setAmobno(c.getString(c.getColumnIndexOrThrow("MobileNumber")));
            list.add(a);
        }
        c.close();
        return list;
    }

    /** Every operator, after a first "All" row (no SMS code) that the report filters take as every operator. */
    public ArrayList<OperatorListGeSe> getAllOPeratorList(Context context) {
        ArrayList<OperatorListGeSe> list = new ArrayList<>();
        list.add(firstOperatorRow("All"));
        list.addAll(new DatabaseHelper(context).getOperators(null));
        return list;
    }

    private static OperatorListGeSe firstOperatorRow(String name) {
        OperatorListGeSe row = new OperatorListGeSe();
        row.setServiceName(name);
        row.setServiceId("0");
        row.setSMSCode("");
        return row;
    }

    /**
     * The operators of a service type. For a recharge screen's spinner (any tag but "OperatorGrid") they
     * follow a first "Select Operator" row that the screen treats as no choice.
     */
    public ArrayList<OperatorListGeSe> OperatorList(Context context, String serviceType, String prefix, String tag) {
        ArrayList<OperatorListGeSe> list = new ArrayList<>();
        if (!tag.equals("OperatorGrid")) {
            list.add(firstOperatorRow("Select Operator"));
        }
        list.addAll(new DatabaseHelper(context).getOperators(serviceType));
        return list;
    }

    /**
     * With mode "validatebothFromToDate": the from date must not be after the to date, nor the to date after
     * today. Months count from 1, as the screens keep them.
     */
    public boolean validateDate(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear,
                                int toDay, String mode) {
        Calendar from = Calendar.getInstance();
        from.set(fromYear, fromMonth - 1, fromDay, 0, 0, 0);
        Calendar to = Calendar.getInstance();
        to.set(toYear, toMonth - 1, toDay, 0, 0, 0);
        if (mode.equals("validatebothFromToDate") && from.after(to)) {
            toastValidationMessage(context, "From date must not be after to date", R.drawable.error);
            return false;
        }
        if (to.after(Calendar.getInstance())) {
            toastValidationMessage(context, "Date must not be after today", R.drawable.error);
            return false;
        }
        return true;
    }

    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public String getFileName(Uri uri, Context context) {
        String name = uri.getLastPathSegment();
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst() && c.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
            c.close();
        }
        return name;
    }
}
