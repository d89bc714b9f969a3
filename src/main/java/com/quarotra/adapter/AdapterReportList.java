/*
 * Turns a list of named entries into tappable rows and routes each tap by comparing the row's name
 * with string resources. open tries the special cases first (member outstanding, which fetches
 * data before moving on, the shop home, rate, share and the three money-transfer reports), then
 * falls back to target for a plain screen class. Most navigation goes through start, which also
 * finishes the current screen, so the context must be an Activity.
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.ecommerce.modulelib.EcommBasePage;
import com.quarotra.DiscountMatrix;
import com.quarotra.EarningReport;
import com.quarotra.KYCUpload;
import com.quarotra.MatmReport;
import com.quarotra.MemberLedger;
import com.quarotra.MemberOutstanding;
import com.quarotra.MoneyTransferReport;
import com.quarotra.MyLedger;
import com.quarotra.OfflineServices;
import com.quarotra.OnlineKYC;
import com.quarotra.R;
import com.quarotra.ScanPayReport;
import com.quarotra.Settings;
import com.quarotra.TopupReceiveList;
import com.quarotra.TopupRequestList;
import com.quarotra.TransactionReportInput;
import com.quarotra.TransactionStatus;
import com.quarotra.Beans.listview_data;
import com.solritra.rmgmoneytransfer.RMGMTReport;

import java.util.ArrayList;

/**
 * The list of the Reports and Profile tabs. A row shows its name and the icon its SERVICEID names; a tap
 * opens the screen that the name stands for, as AdapterHomeIcon does for the home tiles.
 */
public class AdapterReportList extends RecyclerView.Adapter<AdapterReportList.ViewHolder> {
    private final Context context;
    private final ArrayList<listview_data> data;

    public AdapterReportList(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        listview_data item = data.get(position);
        holder.txtTitle.setText(item.getName());
        // getIdentifier returns 0 when no drawable has the SERVICEID as its name, and the
        // placeholder image is used then.
        int icon = context.getResources().getIdentifier(item.getSERVICEID(), "drawable", context.getPackageName());
        holder.imgIcon.setImageResource(icon != 0 ? icon : R.drawable.imagenotavailable);
        // The name is looked up at click time through the holder's current position, so a recycled
        // holder opens the entry it now shows.
        holder.itemView.setOnClickListener(v -> open(data.get(holder.getAdapterPosition()).getName()));
    }

    private void open(String name) {
        if (is(name, R.string.moutstanding)) {
            // The outstanding data is fetched first; the screen opens only when the shared
            // response status is "0", otherwise the server's message is shown as an error toast
            // and the user stays here.
            new AsynctaskMemberOutstanding(context, result -> {
                if (ResponseString.getStcode().equals("0")) {
                    start(MemberOutstanding.class);
                } else {
                    BasePage.toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                }
            }, "", 1, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING")
                    .onPreExecute("GetMemberOutstanding");
        } else if (is(name, R.string.prod_ord_status)) {
            EcommBasePage.startHomeActivity((Activity) context);
        } else if (is(name, R.string.rateus)) {
            // Opens the store listing for this app's own package; unlike start, this keeps the
            // current screen open.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } else if (is(name, R.string.shareapp)) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            // The row's own name doubles as the chooser title.
            context.startActivity(Intent.createChooser(share, name));
        } else if (is(name, R.string.mtransfer_rept) || is(name, R.string.mtransfer_report_3) || is(name, R.string.mtransfer_report_4)) {
            // The three report entries open one screen and differ only in the SPTP extra: NPP for
            // mtransfer_rept, 2 for mtransfer_report_3, and 5 for anything else reaching this
            // branch, which is mtransfer_report_4.
            start(new Intent(context, MoneyTransferReport.class).putExtra("SPTP", is(name, R.string.mtransfer_rept) ? "NPP"
                    : is(name, R.string.mtransfer_report_3) ? "2" : "5"));
        } else {
            Class<?> target = target(name);
            // A name matching no known label gets null, and the tap then does nothing.
            if (target != null) {
                start(target);
            }
        }
    }

    /**
     * Maps a label to its screen class, checking in order and returning the first match;
     * ministatement and lbl_myledger both lead to MyLedger.
     */
    private Class<?> target(String name) {
        if (is(name, R.string.transactionstatus)) return TransactionStatus.class;
        if (is(name, R.string.trnreport)) return TransactionReportInput.class;
        if (is(name, R.string.ministatement) || is(name, R.string.lbl_myledger)) return MyLedger.class;
        if (is(name, R.string.topuprcv)) return TopupReceiveList.class;
        if (is(name, R.string.lbl_memberledger)) return MemberLedger.class;
        if (is(name, R.string.topuplist)) return TopupRequestList.class;
        if (is(name, R.string.offlineservices)) return OfflineServices.class;
        if (is(name, R.string.discount_matrix)) return DiscountMatrix.class;
        if (is(name, R.string.earning_report)) return EarningReport.class;
        if (is(name, R.string.mtransfer_rept2)) return RMGMTReport.class;
        if (is(name, R.string.matm_report)) return MatmReport.class;
        if (is(name, R.string.scanpayreport)) return ScanPayReport.class;
        if (is(name, R.string.kyc_upload)) return KYCUpload.class;
        if (is(name, R.string.online_kyc_upload)) return OnlineKYC.class;
        if (is(name, R.string.setting)) return Settings.class;
        return null;
    }

    private boolean is(String name, int label) {
        // Compares against the resource text in the current locale, so the row names must come
        // from the same resources; the match is exact and case-sensitive.
        return name.equals(context.getResources().getString(label));
    }

    private void start(Class<?> target) {
        start(new Intent(context, target));
    }

    /**
     * Starts the target with a slide-in transition and finishes this screen, so Back from the
     * target does not return here; both casts fail if the context is not an Activity.
     */
    private void start(Intent intent) {
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        ((Activity) context).finish();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final ImageView imgIcon;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgIcon = itemView.findViewById(R.id.imgIcon);
        }
    }
}
