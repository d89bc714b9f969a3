/*
 * Pages through money-transfer report cards, one per CardItem, and lets the user run a status
 * inquiry on a transaction or print a receipt for a successful one. Callers add items with
 * addCardItem before the pager shows them. instantiateItem inflates a card, fills it in bind and
 * records its CardView so that the CardAdapter methods can return it. The inquiry button calls
 * CheckTransaction, which posts a SOAP request, pulls the JSON out of the reply and uses its
 * status code to set the LoadingButton states and choose the result dialog.
 */
package com.solritra.rmgmoneytransfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.rmgmoneytransfer.R;
import com.solritra.rmgmoneytransfer.RMGBasePage;
import com.solritra.rmgmoneytransfer.RMGMTCardsClass.CardAdapter;
import com.solritra.rmgmoneytransfer.RMGMTCardsClass.CardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RMGMTReportAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Kept the same length as mData. A slot holds the card's view only while that page is
     * instantiated and is null otherwise.
     */
    private List<CardView> mViews;
    private List<CardItem> mData;
    /**
     * Taken from the first inflated card and reused for every later card; it stays 0 until then.
     */
    private float mBaseElevation;
    private Context mContext;

    public RMGMTReportAdapter(Context mContext) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * A null placeholder is added beside the item so that mViews.set in instantiateItem finds a
     * slot at the same index.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Returns null for a page that is not currently instantiated.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself, so the key is compared by identity.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.rmg_card_mtreport, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Only the first card sets the base. For example, a base of 4 gives every card a maximum
        // elevation of 32.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a view the pager has removed.
        mViews.set(position, null);
    }

    /**
     * Fills every card field from the item, colours the status text and wires both buttons. The
     * click handlers capture this item, so each card acts on its own transaction.
     */
    private void bind(final CardItem item, View view) {
        TextView trnid = (TextView) view.findViewById(R.id.mt_trnid);
        TextView trndate = (TextView) view.findViewById(R.id.mt_trndate);
        TextView customername = (TextView) view.findViewById(R.id.mt_cust_name);
        TextView recname = (TextView) view.findViewById(R.id.mt_rec_name);
        TextView amount = (TextView) view.findViewById(R.id.mt_amount);
        TextView bankacmode = (TextView) view.findViewById(R.id.mt_bank_ac_mode);
        TextView state = (TextView) view.findViewById(R.id.mt_status);
        TextView mt_trnfee = (TextView) view.findViewById(R.id.mt_trnfee);
        TextView utr = (TextView) view.findViewById(R.id.mt_utr);
        TextView remark = (TextView) view.findViewById(R.id.mt_remark);
        LoadingButton lb_refund = view.findViewById(R.id.loading_btn);
        LoadingButton downloadButton = view.findViewById(R.id.download_btn);

        trnid.setText(item.getTransactionID());
        trndate.setText(item.getTransactionDate());
        customername.setText(item.getCustomerName() + " (" + item.getCustomerMobileNo() + ")");
        amount.setText(item.getAmount());
        recname.setText(item.getRecipientName() + " (" + item.getRecipientMobileNo() + ")");
        bankacmode.setText(item.getBankName() + " - " + item.getAccountNo() + " - " + item.getChannel());
        state.setText(item.getStatus());
        mt_trnfee.setText(item.getTransactionFee());
        remark.setText(item.getRemarks());
        utr.setText(item.getBankRefNo());

        // Status is compared ignoring case, and an unlisted status keeps the layout's default
        // colour. Only Success makes the download button visible; every other status leaves it as
        // the layout sets it.
        if (item.getStatus().equalsIgnoreCase("PENDING")) {
            state.setTextColor(Color.BLUE);
        } else if (item.getStatus().equalsIgnoreCase("Success")) {
            downloadButton.setVisibility(View.VISIBLE);
            state.setTextColor(Color.rgb(0, 100, 0));
        } else if (item.getStatus().equalsIgnoreCase("Failed")) {
            state.setTextColor(Color.RED);
        } else if (item.getStatus().equalsIgnoreCase("Hold")) {
            state.setTextColor(Color.rgb(204, 204, 0));
        } else if (item.getStatus().equalsIgnoreCase("Refunded")) {
            state.setTextColor(Color.MAGENTA);
        } else if (item.getStatus().equalsIgnoreCase("Under Queue")) {
            state.setTextColor(Color.CYAN);
        } else if (item.getStatus().equalsIgnoreCase("Initiated")) {
            state.setTextColor(Color.rgb(200, 51, 2));
        }

        // The inquiry button is shown on every card, whatever the status.
        lb_refund.setVisibility(View.VISIBLE);
        lb_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Without a connection a toast is shown, any loading animation is cancelled
                    // and no request is sent.
                    if (BasePage.isInternetConnected(mContext)) {
                        CheckTransaction(item.getTransactionID(), lb_refund);
                    } else {
                        BasePage.toastValidationMessage(mContext, mContext.getString(R.string.checkinternet), R.drawable.error);
                        lb_refund.cancelLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RMGBasePage().doWebViewPrint(mContext, item.getBankRefNo(), item.getTransactionID(), item.getCustomerName(), item.getCustomerMobileNo(), item.getRecipientName(), item.getBankName(), item.getAccountNo(), item.getAmount(), item.getTransactionDate(), item.getStatus(), item.getChannel());
            }
        });

    }

    /**
     * Sends an RMGTINQ inquiry for one transaction id and shows the outcome on the given button:
     * loading while sending, then successful or failed. Connectivity is checked again here, and
     * when offline an error dialog is shown and the method returns before the button starts
     * loading.
     */
    private void CheckTransaction(String transactionid, LoadingButton lb_Refund) {
        try {
            if (!BasePage.isInternetConnected(mContext)) {
                new RMGBasePage().showErrorDialog(mContext, mContext.getResources().getString(R.string.checkinternet));
                return;
            }
            lb_Refund.startLoading();
            String strrequest = sRequestClass.getNTDRefundRequest("RMGTINQ", transactionid, "");
            // The request string is wrapped in a SOAP envelope for the RMG_TransactionInquiry
            // operation and posted as raw bytes to DMRService.asmx under the configured base URL.
            String soapmsg = new BasePage().soapRequestdata(strrequest, "RMG_TransactionInquiry");

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapmsg.getBytes())
                    .setTag("RMG_TransactionInquiry")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    // The JSON payload is embedded inside the SOAP envelope
                                    int fStartIndex = response.indexOf("{");
                                    // For a reply of the form prefix{"MRRESP":{...}}suffix, the
                                    // cut runs from the first { to the last }, with +1 because the
                                    // end index of substring is exclusive. A reply with no brace
                                    // makes substring throw, and the catch below handles it.
                                    int fEndIndex = response.lastIndexOf("}");
                                    response = response.substring(fStartIndex, fEndIndex + 1);

                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject mrresObj = jsonObject.getJSONObject("MRRESP");
                                    // An STCODE of 0 counts as success. Any other code shows the
                                    // server's STMSG in an error dialog.
                                    if (mrresObj.getInt("STCODE") == 0) {
                                        lb_Refund.loadingSuccessful();
                                        // After 3000 ms the button returns to its initial state.
                                        // The failed branches leave it in the failed state.
                                        lb_Refund.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                lb_Refund.reset();
                                            }
                                        }, 3000);
                                        new RMGBasePage().showSuccessDialog(mContext, mrresObj.getString("STMSG"));
                                    } else {
                                        lb_Refund.loadingFailed();
                                        new RMGBasePage().showErrorDialog(mContext, mrresObj.getString("STMSG"));
                                    }
                                } catch (Exception e) {
                                    // Any parse failure, including a missing MRRESP or STCODE,
                                    // ends with a failed button and the generic error message.
                                    e.printStackTrace();
                                    lb_Refund.loadingFailed();
                                    new RMGBasePage().showErrorDialog(mContext, mContext.getResources().getString(R.string.common_error));
                                }
                            } else {
                                lb_Refund.loadingFailed();
                                new RMGBasePage().showErrorDialog(mContext, mContext.getResources().getString(R.string.common_error));
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // With a non-zero error code, the code, body and detail are all
                            // logged; with code 0 only the detail is logged. Either way the button
                            // fails and the generic error dialog is shown.
                            if (anError.getErrorCode() != 0) {
                                Log.d("DevLog", "onError errorCode : " + anError.getErrorCode());
                                Log.d("DevLog", "onError errorBody : " + anError.getErrorBody());
                                Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("DevLog", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            lb_Refund.loadingFailed();
                            new RMGBasePage().showErrorDialog(mContext, mContext.getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed, and the
            // button is left in whatever state it reached.
            e.printStackTrace();
        }
    }

}
