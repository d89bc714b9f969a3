/*
 * Loads the bank list into a spinner, keeping the JSON rows in banks at the same index as their
 * names so a selection maps back to its row. Submitting validates the form and then posts the
 * beneficiary; the response either finishes at once or asks for an OTP, whose submission leads to
 * the same success dialog. Every request carries the sender's mobile from the session plus the
 * service and bank fields of the send screen.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.Constants;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adds a beneficiary for the logged-in DMRCMN sender: its bank from the server's list (which fills the IFSC),
 * account number, name and mobile. When the server asks, the sender's OTP confirms it. The send screen reloads
 * the list on RESULT_OK.
 */
public class DMRCMNAddRecipient extends DMRCMNBasePage {
    private final ArrayList<JSONObject> banks = new ArrayList<>();
    private Spinner bank;
    private EditText acno, ifsc, name, mobile;
    private String sender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmrcmn_addrecepients);
        setTitle(R.string.add_beneficiary);
        sender = new DMRCMNBSessionManager(this).getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "");
        bank = findViewById(R.id.bank);
        acno = findViewById(R.id.acno);
        ifsc = findViewById(R.id.ifsc);
        name = findViewById(R.id.rec_name);
        mobile = findViewById(R.id.rec_mobno);
        call(this, "AppService.asmx", "DMRCMN_GetBankList", request("DMRGBL"), resp -> {
            ArrayList<String> names = new ArrayList<>();
            // banks and the spinner's names are filled in the same loop, so index i of one matches
            // index i of the other.
            for (JSONObject b : ServiceCall.rows(resp)) {
                banks.add(b);
                names.add(b.getString("BANKNAME"));
            }
            bank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        });
        bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a bank overwrites the IFSC box with that bank's master IFSC, so edits
                // to the box are lost when the bank changes.
                ifsc.setText(banks.get(position).optString("MASTERIFSC"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(v -> add());
    }

    /** The sender's request through the service and gateway of the send screen, with the given fields. */
    private String request(String reqType, String... fields) {
        // The fixed CM, SPTP and BNKPP name-value pairs come first and the call's own pairs
        // follow, all passed to getFields as one flat array.
        ArrayList<String> all = new ArrayList<>(Arrays.asList("CM", sender, "SPTP", Constants.SPTP, "BNKPP", DMRCMNBMTSend.sAPIbankname));
        all.addAll(Arrays.asList(fields));
        return sRequestClass.getFields(reqType, all.toArray(new String[0]));
    }

    private void add() {
        // A spinner with no items reports a negative position, which catches a failed or empty
        // bank list.
        if (bank.getSelectedItemPosition() < 0) {
            showErrorDialog(this, getString(R.string.plsselectbank));
        } else if (acno.getText().toString().trim().isEmpty() || name.getText().toString().trim().isEmpty()) {
            showErrorDialog(this, "Kindly Enter Account No. and Name");
        } else if (!mobile.getText().toString().matches("\\d{10}")) {
            showErrorDialog(this, getString(R.string.plsentermobno));
        } else if (ifsc.getText().toString().trim().length() != 11) {
            showErrorDialog(this, "Kindly Enter Valid IFSC");
        } else {
            // The IFSC is sent trimmed and upper-cased, and BANKID comes from the row at the
            // selected position.
            call(this, "AppService.asmx", "DMRCMN_AddBeneficiary", request("DMRAB", "RNM", name.getText().toString().trim(), "RMNO",
                    mobile.getText().toString(), "RACNO", acno.getText().toString().trim(), "RIFSC",
                    ifsc.getText().toString().trim().toUpperCase(), "BANKID", banks.get(bank.getSelectedItemPosition())
                            .optString("BANKID")), resp -> {
                // optInt gives 0 when OTPREQ is missing, so only an explicit 1 asks for the OTP;
                // RNO is passed back with the OTP.
                if (resp.optInt("OTPREQ") == 1) {
                    askOtp(resp.getString("RNO"));
                } else {
                    added();
                }
            });
        }
    }

    private void askOtp(String recpNo) {
        final EditText otp = new EditText(this);
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setTitle("Add Beneficiary OTP").setView(otp).setCancelable(false)
                .setNegativeButton(R.string.dialog_no_button, null)
                .setPositiveButton(R.string.dialog_ok_button, (d, w) -> call(this, "AppService.asmx", "DMRCMN_SubmitABOTP",
                        request("DMRSABO", "RNO", recpNo, "OTP", otp.getText().toString()), resp -> added())).show();
    }

    private void added() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setIcon(R.drawable.ic_success)
                .setMessage("Beneficiary added successfully").setCancelable(false)
                .setPositiveButton(R.string.dialog_ok_button, (d, w) -> {
                    // RESULT_OK is set before finishing so that the calling screen receives it.
                    setResult(RESULT_OK);
                    finish();
                }).show();
    }
}
