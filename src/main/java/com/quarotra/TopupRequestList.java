/*
 * Shows the top-up requests held in a shared static list as an expandable list. Each request is a
 * group, headed by its firm name and amount, with a single detail child. The child's button opens
 * a dialog whose accept or reject button sends the decision with the order id, the order amount
 * and the typed remarks. Through send's callback the dialog then closes and the screen returns
 * home.
 */
package com.quarotra;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.TopuprequestlistBinding;
import com.quarotra.databinding.TrlChildItemBinding;
import com.quarotra.databinding.TrlCustomdialoglayoutBinding;

import java.util.ArrayList;

/**
 * The top-up requests the user's members sent it (loaded by the home tile): a request opens to its details,
 * and its button to the accept / reject dialog; accepting sends the balance.
 */
public class TopupRequestList extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopuprequestlistBinding b = TopuprequestlistBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.topuprequestlist));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The adapter reads this shared list directly, so its size and entries are whatever the
        // list holds each time the view asks.
        final ArrayList<TRLDefaultGeSe> requests = AsynctaskTopupRequestList.trlArray;
        b.expList.setAdapter(new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return requests.size();
            }

            @Override
            public int getChildrenCount(int group) {
                // Each request has exactly one child, the detail panel, which is why getChild
                // returns the group's own request.
                return 1;
            }

            @Override
            public Object getGroup(int group) {
                return requests.get(group);
            }

            @Override
            public Object getChild(int group, int child) {
                return requests.get(group);
            }

            @Override
            public long getGroupId(int group) {
                // List positions serve as ids, which is why hasStableIds reports false.
                return group;
            }

            @Override
            public long getChildId(int group, int child) {
                return child;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getGroupView(int group, boolean expanded, View row, ViewGroup parent) {
                // A fresh row is inflated on every call; the row argument is not reused.
                TextView text = (TextView) getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
                text.setText(requests.get(group).getFirmName() + " - \u20B9 " + requests.get(group).getOrderAmt());
                return text;
            }

            @Override
            public View getChildView(int group, int child, boolean last, View row, ViewGroup parent) {
                TrlChildItemBinding item = TrlChildItemBinding.inflate(getLayoutInflater(), parent, false);
                final TRLDefaultGeSe r = requests.get(group);
                item.trlOid.setText(r.getOrderId());
                item.trlMcode.setText(r.getMemberCode());
                item.trlAmount.setText(r.getOrderAmt());
                item.trlDate.setText(r.getOrderDate());
                item.trlPmode.setText(r.getPaymentMode());
                item.trlBankValue.setText(r.getBankName());
                item.trlDiscper.setText(r.getDiscPer());
                item.trlDiscrs.setText(r.getDiscRs());
                item.trlTopup.setText(r.getTopupAmt());
                item.trlWallet.setText(r.getWTN());
                item.trlRefno.setText(r.getRefNo());
                // The receipt download button is hidden here.
                item.downloadReceipt.setVisibility(View.GONE);
                // The listener captures this row's request, so the dialog always acts on the
                // request that was tapped.
                item.btntopup.setOnClickListener(v -> decide(r));
                return item.getRoot();
            }

            @Override
            public boolean isChildSelectable(int group, int child) {
                return true;
            }
        });
    }

    /** The accept / reject dialog of one request. */
    private void decide(final TRLDefaultGeSe r) {
        final Dialog dialog = new Dialog(this);
        final TrlCustomdialoglayoutBinding d = TrlCustomdialoglayoutBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        d.dialogOid.setText(r.getOrderId());
        d.tryId.setText(r.getMemberCode());
        d.tryAmnt.setText(r.getOrderAmt());
        // Both amount fields start at the order amount.
        d.topupAmnt.setText(r.getOrderAmt());
        // Accept sends "1" and reject sends "0" as ACCEPT; the remarks are read at the moment of
        // the tap.
        d.btnAccept.setOnClickListener(v -> act(dialog, r, "1", d.remarks.getText().toString()));
        d.btnReject.setOnClickListener(v -> act(dialog, r, "0", d.remarks.getText().toString()));
        dialog.show();
    }

    private void act(final Dialog dialog, TRLDefaultGeSe r, String accept, String remarks) {
        // The AMOUNT sent is the request's order amount, so a request of 500 sends "500" on both
        // accept and reject.
        send("TopupRequestAction", sRequestClass.getFields("TRLACT", "ORDERID", r.getOrderId(), "ACCEPT", accept,
                "AMOUNT", r.getOrderAmt(), "REMARKS", remarks), () -> {
            // The callback closes the dialog before leaving for home.
            dialog.dismiss();
            goHome("home");
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to the home tab.
        goHome("home");
    }
}
