/*
 * Builds a DTH activation in two steps. On creation, the operator spinner is filled from the local
 * operator list, and one GetDTHActivationDetails call fills the box type, language and connection
 * spinners, storing their lists in Constants. Changing operator or box type reloads offers for
 * that pair, and picking an offer stores its id and shows its details. Submit opens a customer
 * dialog whose checked fields, with the stored ids, become a DTHActivation request. Choices pass
 * between steps only through Constants fields, read back by spinner position.
 */
package com.quarotra;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ActivationDetails;
import com.norvalia.BeansLib.DTHOffer;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.SPAdapterRecharge;
import com.quarotra.databinding.DthactivationConnectionBinding;
import com.quarotra.databinding.DthactivationCustomerBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A new DTH connection: operator, box type, language and connection, then the operator's offer for that box;
 * Next asks for the customer's details (dthactivation_customer) and sends the activation request.
 */
public class DTHActivation_connection extends BaseActivity {
    /**
     * Bound once in onCreate; loadOffers and next read the spinners through it.
     */
    private DthactivationConnectionBinding b;
    /**
     * Kept so a spinner position can be turned back into a service id. The spinner adapter is
     * built from this same list, so indexes match.
     */
    private ArrayList<OperatorListGeSe> operators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DthactivationConnectionBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.dth_activation));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Customer details are entered in a separate dialog, so that part of this layout stays
        // hidden. The offer panel appears only once an offer is selected.
        findViewById(R.id.customerFields).setVisibility(View.GONE);
        b.offerLayout.setVisibility(View.GONE);
        operators = OperatorList(this, getString(R.string.dthserviceid), "d", "DTHActivation");
        b.oprList.setAdapter(new SPAdapterRecharge(this, R.layout.spinner_item_row, operators, "d"));
        showProgressDialog(this);
        ServiceCall.post(this, "GetDTHActivationDetails", sRequestClass.getDTHActivationDetails(), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // Only the first row is used; it holds the three arrays boxTypes, languages and
            // connections.
            JSONObject lists = ServiceCall.rows(resp)[0];
            // Each spinner gets its adapter here, and the matching list goes to Constants.
            // loadOffers checks bglArray for null before using it.
            Constants.bglArray = choices(lists.getJSONArray("boxTypes"), b.boxType);
            Constants.lglArray = choices(lists.getJSONArray("languages"), b.languange);
            Constants.ctlArray = choices(lists.getJSONArray("connections"), b.connectionType);
        });
        // One listener serves both operator and box type, because the offers depend on the pair.
        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadOffers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        b.oprList.setOnItemSelectedListener(reload);
        b.boxType.setOnItemSelectedListener(reload);
        b.offerPack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes Constants.offerArray directly. This holds because
                // loadOffers fills offerArray and the spinner's names in the same loop.
                DTHOffer offer = Constants.offerArray.get(position);
                Constants.dthactivation_offerId = offer.getOfferId();
                b.offer.setText(offer.getOfferName());
                // Amount and discount are shown as sent, behind a currency sign; no arithmetic is
                // done on them.
                b.oamount.setText("\u20B9 " + offer.getAmount());
                b.odisc.setText("Discount \u20B9 " + offer.getDiscount());
                b.offerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        b.btnSubmit.setOnClickListener(v -> next());
    }

    /**
     * Turns an array of ID/NAME objects into ActivationDetails and fills the spinner with the
     * names in the same order, so selected position i is list element i. For example,
     * [{ID:"7",NAME:"HD"}] shows "HD", and list.get(0).getId() gives "7". Throws if a key is
     * missing.
     */
    private ArrayList<ActivationDetails> choices(JSONArray rows, Spinner spinner) throws Exception {
        ArrayList<ActivationDetails> list = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            ActivationDetails choice = new ActivationDetails();
            choice.setId(rows.getJSONObject(i).getString("ID"));
            choice.setName(rows.getJSONObject(i).getString("NAME"));
            list.add(choice);
            names.add(choice.getName());
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        return list;
    }

    /** The offers of the chosen operator for the chosen box type. */
    private void loadOffers() {
        int operator = b.oprList.getSelectedItemPosition();
        // Operator position 0 never loads offers, and nothing happens before the details response
        // has set bglArray, so early selection events are ignored.
        if (operator <= 0 || Constants.bglArray == null) {
            return;
        }
        Constants.dthactivation_serviceid = operators.get(operator).getServiceId();
        Constants.dthactivation_boxtypeId = Constants.bglArray.get(b.boxType.getSelectedItemPosition()).getId();
        // Clearing the offer id and hiding the panel makes next refuse to go on until an offer
        // from the new list is picked.
        Constants.dthactivation_offerId = "";
        b.offerLayout.setVisibility(View.GONE);
        ServiceCall.post(this, "GetDTHOffers", sRequestClass.getDTHOffers(Constants.dthactivation_serviceid,
                Constants.dthactivation_boxtypeId, "", ""), resp -> {
            // A fresh list replaces the old one instead of being cleared in place, so offers from
            // the previous operator or box type are dropped.
            Constants.offerArray = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (JSONObject row : ServiceCall.rows(resp)) {
                DTHOffer offer = new DTHOffer();
                offer.setOfferId(row.getString("OFFERID"));
                offer.setOfferName(row.getString("NAME"));
                offer.setAmount(row.getString("AMOUNT"));
                offer.setDiscount(row.getString("DISCOUNT"));
                Constants.offerArray.add(offer);
                names.add(offer.getOfferName());
            }
            b.offerPack.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            // The response status is not checked here; an empty result only shows the server
            // message in a toast.
            if (names.isEmpty()) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
            }
        });
    }

    private void next() {
        // This is the only gate on the first step. It relies on loadOffers clearing the id and the
        // offer listener setting it.
        if (Constants.dthactivation_offerId.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsselectoffer), R.drawable.error);
            return;
        }
        // Language and connection ids are read only now, by position in the lists stored by
        // choices.
        Constants.dthactivation_languangeId = Constants.lglArray.get(b.languange.getSelectedItemPosition()).getId();
        Constants.dthactivation_connectionId = Constants.ctlArray.get(b.connectionType.getSelectedItemPosition()).getId();
        Constants.dthactivation_totalConnection = Constants.dthactivation_connectionId;
        final Dialog dialog = new Dialog(this);
        final DthactivationCustomerBinding c = DthactivationCustomerBinding.inflate(getLayoutInflater());
        dialog.setContentView(c.getRoot());
        c.editproFirm.setText(b.offer.getText());
        // States come from the local state table, and names are added in list order so the spinner
        // position indexes states.
        final ArrayList<StateData> states = GetStateList(this, DatabaseHelper.sqtable_StateInfo);
        ArrayList<String> names = new ArrayList<>();
        for (StateData state : states) {
            names.add(state.getStateName());
        }
        c.state.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        c.btnSubmit.setOnClickListener(v -> {
            String first = c.fname.getText().toString().trim(), mobile = c.mobile.getText().toString().trim();
            String pincode = c.pincode.getText().toString().trim();
            // Checks run in order and stop at the first failure. First name, address and city must
            // be non-empty, mobile must be exactly ten digits ("98765" fails), and pincode exactly
            // six. Last name and email are optional and sent trimmed.
            if (first.isEmpty() || c.address.length() == 0 || c.city.length() == 0) {
                toastValidationMessage(this, getString(R.string.plsenterallfields), R.drawable.error);
            } else if (!mobile.matches("\\d{10}")) {
                toastValidationMessage(this, getString(R.string.plsentermobno), R.drawable.error);
            } else if (!pincode.matches("\\d{6}")) {
                toastValidationMessage(this, getString(R.string.pincodeformat), R.drawable.error);
            } else {
                // With no states stored, 0 is sent as the state id instead of indexing an empty
                // list.
                int stateId = states.isEmpty() ? 0 : states.get(c.state.getSelectedItemPosition()).getStateID();
                activate(dialog, sRequestClass.getDTHActivation(Constants.dthactivation_offerId,
                        Constants.dthactivation_totalConnection, first, c.lname.getText().toString().trim(), mobile,
                        c.email.getText().toString().trim(), c.address.getText().toString().trim(),
                        c.city.getText().toString().trim(), pincode, stateId));
            }
        });
        dialog.show();
    }

    /**
     * On failure the customer dialog stays open, so the details can be corrected and sent again.
     */
    private void activate(final Dialog dialog, String request) {
        showProgressDialog(this);
        ServiceCall.post(this, "DTHActivation", request, resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // On success the dialog closes and the new balance from BAL is stored before the
            // alert.
            dialog.dismiss();
            ResponseString.setBal(resp.getString("BAL"));
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setIcon(R.drawable.success)
                    .setMessage(ResponseString.getStmsg()).setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok_button, (d, w) -> {
                        updateHomeUI(this);
                        onBackPressed();
                    }).show();
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
