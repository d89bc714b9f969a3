/*
 * Adds money through a payment gateway. On start it posts "GetPGCharges", builds the charge list,
 * and collects the distinct payment types. Pay Now checks the amount and asks for one of those
 * types; pay then posts "PG_Transaction" and opens the returned URL in a custom tab. The types
 * list is filled only by the charges callback, so until that callback runs, the type dialog has
 * nothing to offer.
 */
package com.quarotra;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.Beans.CFChargeGeSe;
import com.quarotra.adapter.AdapterChargeDetails;
import com.quarotra.databinding.ActivityOnlineTopupBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Add money through the payment gateway: the gateway's charges by payment type, then the amount and the type;
 * the gateway's page takes the payment, and the wallet is credited the amount less the charge.
 */
public class PayUPGActivity extends BaseActivity {
    private ActivityOnlineTopupBinding b;
    /**
     * Distinct TYPE values in the order they first appear in the charges response; the chooser
     * dialog's indexes map straight into this list.
     */
    private final ArrayList<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityOnlineTopupBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_add_money));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.rlReviewOrder.setVisibility(View.GONE);
        b.listChargedetails.setLayoutManager(new LinearLayoutManager(this));
        ServiceCall.post(this, "GetPGCharges", sRequestClass.getFields("PGCHG"), resp -> {
            ArrayList<CFChargeGeSe> all = new ArrayList<>();
            // Only the first row of each TYPE becomes the group's entry, in response order, and
            // its count rises by one for every row of that type: types UPI, CARD, UPI raise UPI's
            // count twice and CARD's once.
            LinkedHashMap<String, CFChargeGeSe> byType = new LinkedHashMap<>();
            for (JSONObject row : ServiceCall.rows(resp)) {
                CFChargeGeSe charge = new CFChargeGeSe();
                charge.settype(row.getString("TYPE"));
                charge.setsubtype(row.getString("SUBTYPE"));
                charge.setminamt(row.getString("MINAMT"));
                charge.setmaxamt(row.getString("MAXAMT"));
                charge.setchgtype(row.getString("CHGTYPE"));
                // Percentage charges get " Percentage" appended to the amount text: CHGAMT "1.5"
                // with CHGTYPE "Percentage" becomes "1.5 Percentage", while flat charges keep the
                // bare number.
                charge.setchgamt(row.getString("CHGAMT") + (row.getString("CHGTYPE").equals("Percentage") ? " Percentage" : ""));
                all.add(charge);
                if (!byType.containsKey(charge.gettype())) {
                    byType.put(charge.gettype(), charge);
                }
                byType.get(charge.gettype()).setCount(byType.get(charge.gettype()).getCount() + 1);
            }
            types.addAll(byType.keySet());
            // The adapter receives the one-per-type entries together with the full list of
            // charges.
            b.listChargedetails.setAdapter(new AdapterChargeDetails(this, new ArrayList<>(byType.values()),
                    R.layout.payucharge_details_item, all));
        });
        b.payNowButton.setOnClickListener(v -> {
            final String amount = b.amountEt.getText().toString().trim();
            // The amount must be digits with an optional one or two decimals and be at least 10:
            // "10" and "10.5" pass, while "9.99", "10.", ".5" and "10.123" fail.
            if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) < 10) {
                toastValidationMessage(this, getString(R.string.minamount), R.drawable.error);
                return;
            }
            new AlertDialog.Builder(this).setTitle(R.string.paymenttype)
                    .setItems(types.toArray(new String[0]), (d, which) -> pay(amount, types.get(which))).show();
        });
    }

    private void pay(String amount, String type) {
        showProgressDialog(this);
        ServiceCall.post(this, "PG_Transaction", sRequestClass.getFields("PGTRN", "AMOUNT", amount, "TYPE", type), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // On success, the first row carries ORDID and URL.
            JSONObject order = ServiceCall.rows(resp)[0];
            new UpiTrnGese().setOprid(order.getString("ORDID"));
            // The gateway page opens in a custom tab through OnlinetopupActivity's helper, using a
            // default CustomTabsIntent.
            OnlinetopupActivity.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(order.getString("URL")));
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
