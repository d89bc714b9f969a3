/*
 * Builds its screen in code as a bare ViewPager, then asks the server for the transfer report.
 * Each returned row becomes a CardItem, and the items go into the pager's adapter. A status code
 * other than "0" replaces the pager with a text view showing the server's message, so no cards are
 * built.
 */
package com.solritra.rmgmoneytransfer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.solritra.rmgmoneytransfer.RMGMTCardsClass.CardItem;
import com.solritra.rmgmoneytransfer.adapter.RMGMTReportAdapter;

import org.json.JSONObject;

/** The user's money transfers as cards, each with its inquiry and, once successful, its receipt. */
public class RMGMTReport extends RMGBasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewPager pager = new ViewPager(this);
        // A view created in code has no id. The pager needs one for Android to save and restore
        // its state, such as the current page.
        pager.setId(R.id.rmg_pager);
        setContentView(pager);
        setTitle(R.string.transaction_report);
        showProgressDialog(this);
        ServiceCall.post(this, "RMG_TransactionReport", sRequestClass.getProof("RMGTREP"), resp -> {
            closeProgressDialog();
            // The progress dialog is closed before this check, so it closes on failure as well as
            // on success.
            if (!ResponseString.getStcode().equals("0")) {
                TextView none = new TextView(this);
                none.setText(ResponseString.getStmsg());
                setContentView(none);
                return;
            }
            RMGMTReportAdapter cards = new RMGMTReportAdapter(this);
            // Cards keep the order of the server's rows, so the first row is the first page.
            for (JSONObject t : ServiceCall.rows(resp)) {
                CardItem item = new CardItem();
                item.setTransactionID(t.getString("TRNID"));
                item.setTransactionDate(t.getString("TRNDATE"));
                item.setCustomerName(t.getString("CUSTNAME"));
                item.setCustomerMobileNo(t.getString("CUSTMOB"));
                item.setAmount(t.getString("AMOUNT"));
                item.setRecipientName(t.getString("RECNAME"));
                item.setRecipientMobileNo(t.getString("RECMOB"));
                item.setBankName(t.getString("BANKNAME"));
                item.setAccountNo(t.getString("ACNO"));
                item.setChannel(t.getString("CHANNEL"));
                item.setStatus(t.getString("STATUS"));
                item.setTransactionFee(t.getString("FEE"));
                item.setRemarks(t.getString("REMARKS"));
                item.setBankRefNo(t.getString("UTR"));
                cards.addCardItem(item);
            }
            // The adapter is attached only after every row is added, so the pager never shows a
            // partly filled list.
            pager.setAdapter(cards);
        });
    }
}
