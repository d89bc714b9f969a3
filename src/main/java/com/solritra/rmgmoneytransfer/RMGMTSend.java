/*
 * Chains server calls through one helper, call. It checks the connection, shows progress, and
 * passes the answer on only when the status code is "0"; otherwise it shows the server's message.
 * Login stores the sender's mobile and verification charge in RMGSessionManager, and every later
 * request reads the mobile back from there. A successful login must therefore come before
 * beneficiaries are listed or a transfer is made. A transfer is a nest of callbacks in which each
 * step starts only from the previous step's success.
 */
package com.solritra.rmgmoneytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * Sends money for a sender (a customer of the member): the sender logs in by mobile number, its beneficiaries
 * are listed, and a transfer to one goes after its charge is shown and the sender's OTP is given. Adding a
 * beneficiary opens RMGAddRecipient, and the list reloads when it succeeds.
 */
public class RMGMTSend extends RMGBasePage {
    /**
     * Request code for the add-beneficiary screen. onActivityResult matches it to tell that
     * screen's result apart from any other.
     */
    private static final int ADD_BENEFICIARY = 1;
    /**
     * Backed by shared preferences, so the mobile saved at login outlives this screen.
     */
    private RMGSessionManager session;
    private EditText senderMobile;
    private TextView senderInfo;
    private RecyclerView beneficiaries;
    private Button addBeneficiary;
    /**
     * Set at login and reused to rewrite the sender line with the new limit after a transfer.
     */
    private String senderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rmg_mt_send);
        setTitle(R.string.send_money);
        session = new RMGSessionManager(this);
        senderMobile = findViewById(R.id.sender_mobile);
        senderInfo = findViewById(R.id.sender_info);
        beneficiaries = findViewById(R.id.beneficiaries);
        addBeneficiary = findViewById(R.id.btn_add_beneficiary);
        beneficiaries.setLayoutManager(new LinearLayoutManager(this));
        // Stays hidden until a login succeeds, because a beneficiary is added for the logged-in
        // sender.
        addBeneficiary.setVisibility(View.GONE);
        findViewById(R.id.btn_sender_login).setOnClickListener(v -> login());
        addBeneficiary.setOnClickListener(v -> startActivityForResult(new Intent(this, RMGAddRecipient.class), ADD_BENEFICIARY));
    }

    /**
     * Returns an empty string until some login has stored a mobile.
     */
    private String sender() {
        return session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, "");
    }

    /**
     * With no connection, or with a non-zero status, the chain stops at an error dialog and done
     * never runs.
     */
    private void call(String method, String request, Consumer<JSONObject> done) {
        if (!isInternetConnected(this)) {
            showErrorDialog(this, getString(R.string.checkinternet));
            return;
        }
        BasePage.showProgressDialog(this);
        ServiceCall.post(this, method, request, resp -> {
            BasePage.closeProgressDialog();
            if (ResponseString.getStcode().equals("0")) {
                done.accept(resp);
            } else {
                showErrorDialog(this, ResponseString.getStmsg());
            }
        });
    }

    private void login() {
        String mobile = senderMobile.getText().toString().trim();
        // Requires exactly ten digits after trimming. For example, "98250" and "+919825011111"
        // both fail.
        if (!mobile.matches("\\d{10}")) {
            showErrorDialog(this, getString(R.string.plsentermobno));
            return;
        }
        call("RMG_CustomerLogin", sRequestClass.getFields("RMGCL", "CUSTOMERNO", mobile), resp -> {
            try {
                // The sender is the first row of the answer. An answer with no rows throws here,
                // before the session is touched, and the catch shows the common error.
                JSONObject s = ServiceCall.rows(resp)[0];
                session.setString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, mobile);
                session.setString(RMGSessionManager.PREFS_Verify_Charge_KEY, s.getString("VERIFYCHARGE"));
                senderName = s.getString("NAME");
                // The limit is shown after the rupee sign exactly as the server sent it.
                senderInfo.setText(senderName + "\nLimit : \u20B9 " + s.getString("LIMIT"));
                addBeneficiary.setVisibility(View.VISIBLE);
                loadBeneficiaries();
            } catch (Exception e) {
                showErrorDialog(this, getString(R.string.common_error));
            }
        });
    }

    private void loadBeneficiaries() {
        // Posts directly instead of through call, so there is no connection check, no progress
        // dialog and no status test. Whatever rows the answer carries are listed.
        ServiceCall.post(this, "RMG_GetBeneficiaries", sRequestClass.getFields("RMGGB", "CUSTOMERNO", sender()), resp -> {
            final JSONObject[] rows = ServiceCall.rows(resp);
            // Each load builds a new adapter, so the old list is replaced whole rather than
            // merged.
            beneficiaries.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.oldbeneficiary_list, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    // optString returns an empty string for a missing key, so a row with gaps
                    // still binds without throwing.
                    final JSONObject b = rows[position];
                    View row = holder.itemView;
                    ((TextView) row.findViewById(R.id.txtBeneficiaryName)).setText(b.optString("RNM"));
                    ((TextView) row.findViewById(R.id.txtBankName)).setText(b.optString("RBNM"));
                    ((TextView) row.findViewById(R.id.txtAccNo)).setText(b.optString("RACNO"));
                    ((TextView) row.findViewById(R.id.txtIFSCCode)).setText(b.optString("RIFSC"));
                    ((TextView) row.findViewById(R.id.txtBeneficiaryNo)).setText(b.optString("RMNO"));
                    ((TextView) row.findViewById(R.id.txtlasttrndate)).setText(b.optString("LTD"));
                    Button send = row.findViewById(R.id.btnadd);
                    send.setText(R.string.send);
                    // The row's own JSON goes to transfer, which later takes the recipient number
                    // from its RNO key.
                    send.setOnClickListener(v -> transfer(b));
                }

                @Override
                public int getItemCount() {
                    return rows.length;
                }
            });
        });
    }

    /** Amount, then the charge to confirm, then the sender's OTP. */
    private void transfer(final JSONObject beneficiary) {
        // The steps run in this order: amount, then RMG_GetCharge, then a confirm dialog whose
        // text adds the server's message, then RMG_SendOTP, then the OTP dialog, then
        // RMG_Transfer. Cancelling any dialog or any failed call ends the chain, and no later
        // request is sent.
        ask(getString(R.string.hint_amount), InputType.TYPE_CLASS_NUMBER, amount -> call("RMG_GetCharge",
                sRequestClass.getFields("RMGCHG", "CUSTOMERNO", sender(), "AMOUNT", amount), charge -> new AlertDialog.Builder(this)
                        .setTitle(R.string.send_money)
                        .setMessage("Send Rs " + amount + " to " + beneficiary.optString("RNM") + "?\n" + ResponseString.getStmsg())
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.send, (d, w) -> call("RMG_SendOTP",
                                sRequestClass.getFields("RMGOTP", "CUSTOMERNO", sender()), sent -> ask(getString(R.string.hint_otp),
                                        InputType.TYPE_CLASS_NUMBER, otp -> call("RMG_Transfer", sRequestClass.getFields("RMGTRN",
                                                "CUSTOMERNO", sender(), "RECPNO", beneficiary.optString("RNO"), "AMOUNT", amount, "OTP", otp),
                                                done -> {
                                                    // If the answer lacks BAL or LIMIT, the exception is
                                                    // ignored. The home refresh and the success dialog
                                                    // still run.
                                                    try {
                                                        ResponseString.setBal(done.getString("BAL"));
                                                        senderInfo.setText(senderName + "\nLimit : \u20B9 " + done.getString("LIMIT"));
                                                    } catch (Exception ignored) {
                                                        // the balance stays as it was shown
                                                    }
                                                    updateHomeUI(this);
                                                    showSuccessDialog(this, ResponseString.getStmsg());
                                                }))))
                        .show()));
    }

    /** Asks for one value in a dialog; a value goes on to next. */
    private void ask(String hint, int inputType, final Consumer<String> next) {
        final EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        new AlertDialog.Builder(this).setTitle(hint).setView(field).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_ok_button, (d, w) -> {
                    // An empty field just closes the dialog, so next never runs and the chain ends
                    // silently.
                    if (field.length() > 0) {
                        next.accept(field.getText().toString().trim());
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the add screen returns RESULT_OK. A cancelled add leaves the
        // list as it was.
        if (requestCode == ADD_BENEFICIARY && resultCode == RESULT_OK) {
            loadBeneficiaries();
        }
    }
}
