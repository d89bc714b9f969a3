/*
 * Lets the member edit their stored profile. onCreate fills the fields from the session values in
 * ResponseString and fills the state spinner from the local state table. save validates the input
 * and posts it. On success it writes the same values back into ResponseString, so other screens
 * see them without a reload. Spinner positions line up one-to-one with the states list, and save
 * relies on this to turn the selection back into a state id.
 */
package com.quarotra;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.EditprofileBinding;

import java.util.ArrayList;

/** The member's own details: names, address, pincode, Aadhaar, PAN and state, saved through the server. */
public class EditProfile extends BaseActivity {
    private EditprofileBinding b;
    /**
     * Kept in the same order as the spinner's entries, so a spinner position indexes this list
     * directly.
     */
    private ArrayList<StateData> states;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = EditprofileBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getResources().getString(R.string.edit_profile));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.editproFirm.setText(ResponseString.getFirm());
        b.editproFname.setText(ResponseString.getFirstName());
        b.editproLname.setText(ResponseString.getLastName());
        b.editproAddress1.setText(ResponseString.getFirmAddress());
        b.pincode.setText(ResponseString.getPincode());
        b.aadharno.setText(ResponseString.getAadharNo());
        b.pancard.setText(ResponseString.getPanCardNo());
        states = GetStateList(this, DatabaseHelper.sqtable_StateInfo);
        ArrayList<String> names = new ArrayList<>();
        for (StateData state : states) {
            names.add(state.getStateName());
        }
        b.sState.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // Selects the entry whose int state id equals the stored one. With no match, the spinner
        // stays on its first entry.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getStateID() == ResponseString.getStateID()) {
                b.sState.setSelection(i);
            }
        }
        b.btnEditpro.setOnClickListener(v -> save());
    }

    private void save() {
        final String first = b.editproFname.getText().toString().trim();
        final String last = b.editproLname.getText().toString().trim();
        final String address = b.editproAddress1.getText().toString().trim();
        final String pincode = b.pincode.getText().toString().trim();
        final String aadhar = b.aadharno.getText().toString().trim();
        final String pan = b.pancard.getText().toString().trim().toUpperCase();
        // The firm name is shown but never sent. First name, last name and address are required.
        if (first.isEmpty() || last.isEmpty() || address.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsenterallfields), R.drawable.error);
            return;
        }
        // The pincode is mandatory and must be exactly six digits: 110001 passes, while 11001 and
        // 1100O1 fail.
        if (!pincode.matches("\\d{6}")) {
            toastValidationMessage(this, getString(R.string.pincodeformat), R.drawable.error);
            return;
        }
        // Aadhaar and PAN may be left empty, but a value that is given must match. Aadhaar needs
        // twelve digits. PAN needs five letters, four digits and one letter; it was uppercased
        // above, so abcde1234f passes as ABCDE1234F.
        if (!aadhar.isEmpty() && !aadhar.matches("\\d{12}")) {
            toastValidationMessage(this, getString(R.string.aadharformat), R.drawable.error);
            return;
        }
        if (!pan.isEmpty() && !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            toastValidationMessage(this, getString(R.string.panformat), R.drawable.error);
            return;
        }
        // With no states loaded there is nothing to select, so the stored state id is sent instead
        // of indexing an empty list.
        final int stateId = states.isEmpty() ? ResponseString.getStateID()
                : states.get(b.sState.getSelectedItemPosition()).getStateID();
        showProgressDialog(this);
        ServiceCall.post(this, "UpdateProfile", sRequestClass.getUpdateProfile(first, last, address, pincode, aadhar, pan,
                stateId), resp -> {
            closeProgressDialog();
            // The server's message is toasted either way, and only its icon depends on the status.
            boolean saved = ResponseString.getStcode().equals("0");
            toastValidationMessage(this, ResponseString.getStmsg(), saved ? R.drawable.success : R.drawable.error);
            // The session values change only on success, and they take the trimmed values that
            // were actually sent.
            if (saved) {
                ResponseString.setFirstName(first);
                ResponseString.setLastName(last);
                ResponseString.setFirmAddress(address);
                ResponseString.setPincode(pincode);
                ResponseString.setAadharNo(aadhar);
                ResponseString.setPanCardNo(pan);
                ResponseString.setStateID(stateId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("profile");
    }
}
