/*
 * Registers a member at a lower level than the user. The level spinner lists the types from
 * membertype + 1 to rtlevel, states come from the local state table, and schemes come from the
 * "GetSchemeList" response. Register checks the form and sends "MemberRegistration" as name and
 * value pairs, then goes home once send's completion callback runs. Each spinner position maps
 * back to an id: the level by offset, the state through states, and the scheme through schemeIds.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.RegistrationBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Registers a member below the user: its level (group), commission scheme, details and state; the server
 * sends the new member its login by SMS.
 */
public class Registration extends BaseActivity {
    private RegistrationBinding b;
    /**
     * Runs parallel to the scheme names in sScheme, so spinner position i maps to
     * schemeIds.get(i).
     */
    private final ArrayList<String> schemeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = RegistrationBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_Registration));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ArrayList<String> levels = new ArrayList<>();
        // With membertype 2 and rtlevel 4, types 3 and 4 give "distributor, retailer"; when
        // membertype is at or above rtlevel the list is empty and registering is refused.
        for (int type = Constants.membertype + 1; type <= Constants.rtlevel; type++) {
            levels.add(type == Constants.rtlevel ? getString(R.string.retailer) : getString(R.string.distributor));
        }
        b.sGroup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, levels));
        b.sDiscount.setVisibility(View.GONE);
        final ArrayList<StateData> states = GetStateList(this, DatabaseHelper.sqtable_StateInfo);
        ArrayList<String> stateNames = new ArrayList<>();
        for (StateData state : states) {
            stateNames.add(state.getStateName());
        }
        b.sState.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stateNames));
        ServiceCall.post(this, "GetSchemeList", sRequestClass.getFields("GSCHEME"), resp -> {
            ArrayList<String> names = new ArrayList<>();
            for (JSONObject scheme : ServiceCall.rows(resp)) {
                schemeIds.add(scheme.getString("ID"));
                names.add(scheme.getString("NAME"));
            }
            b.sScheme.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        });
        b.btnRegister.setOnClickListener(v -> {
            String mobile = b.mobile.getText().toString().trim();
            // Only the first name and the firm are required here; last name, email, Aadhaar and
            // PAN are sent as typed.
            if (b.fname.length() == 0 || b.firm.length() == 0) {
                toastValidationMessage(this, getString(R.string.plsenterallfields), R.drawable.error);
            } else if (!mobile.matches("\\d{10}")) {
                toastValidationMessage(this, getString(R.string.plsentermobno), R.drawable.error);
            } else if (!b.pincode.getText().toString().matches("\\d{6}")) {
                toastValidationMessage(this, getString(R.string.pincodeformat), R.drawable.error);
            } else if (schemeIds.isEmpty() || levels.isEmpty()) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
            } else {
                send("MemberRegistration", sRequestClass.getFields("REG",
                        "MEMBERTYPE", String.valueOf(Constants.membertype + 1 + b.sGroup.getSelectedItemPosition()),
                        "FNAME", b.fname.getText().toString().trim(), "LNAME", b.lname.getText().toString().trim(),
                        "FIRM", b.firm.getText().toString().trim(), "MOBILE", mobile, "EMAIL", b.email.getText().toString().trim(),
                        "PINCODE", b.pincode.getText().toString(), "AN", b.aadharno.getText().toString().trim(),
                        "PCN", b.pancard.getText().toString().trim(),
                        "STID", states.isEmpty() ? "0" : String.valueOf(states.get(b.sState.getSelectedItemPosition()).getStateID()),
                        "SCHEME", schemeIds.get(b.sScheme.getSelectedItemPosition())), () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
