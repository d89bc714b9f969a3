/*
 * Binds a list of HomepageGeSe items to icon-and-label grid cells and turns a tap on a cell into
 * navigation. The click handler looks up the tapped item's name and compares it with localized
 * string resources, one after another. The first match decides the action: open another screen,
 * show a dialog, call back into the host, open an external view intent or run a network request.
 * The context passed in must be an Activity, because nearly every branch casts it. Most screen
 * branches start the target, apply the same slide transition and finish the host. The two private
 * request helpers navigate only when the shared ResponseString status code is "0".
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.app.FragmentManager;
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
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.trlCallback;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommBasePage;
import com.quarotra.ComplaintRegister;
import com.quarotra.ComplaintStatus;
import com.quarotra.CustomDialogRedeemActivity;
import com.quarotra.DMRCMNHome;
import com.quarotra.DTH;
import com.quarotra.DTHActivation_connection;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.LowBalanceMemList;
import com.quarotra.MemberList;
import com.quarotra.MemberOutstanding;
import com.quarotra.NPPHomePage;
import com.quarotra.OnlinetopupActivity;
import com.quarotra.OperatorGrid;
import com.quarotra.PayUPGActivity;
import com.quarotra.Prepaid;
import com.quarotra.Psmatm;
import com.quarotra.R;
import com.quarotra.RMGMTHomePage;
import com.quarotra.Registration;
import com.quarotra.ScanQRBarcodeActivity;
import com.quarotra.TopupRequest;
import com.quarotra.TopupRequestList;
import com.quarotra.TransactionStatus;
import com.quarotra.VoucherEntry;
import com.quarotra.VoucherReportsInput;
import com.quarotra.WalletTransfer;
import com.quarotra.memberdebit;

import java.util.ArrayList;

public class AdapterHomeIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {
    /**
     * The constructor keeps the caller's list reference rather than a copy. Changes the caller
     * makes to this list are therefore seen by getItemCount and by the click lookup once the
     * adapter is notified.
     */
    private ArrayList<HomepageGeSe> data;
    /**
     * Cast to Activity in almost every click branch, and to clearControl in the live-services
     * branch. A non-Activity context such as the application context would throw
     * ClassCastException when the item is tapped, not when the adapter is built.
     */
    private Context context;

    public AdapterHomeIcon(Context context, ArrayList<HomepageGeSe> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bind-time position is used only for the label and icon. The click handler looks the
        // item up again when the tap happens.
        HomepageGeSe curItem = data.get(position);
        holder.txtTitle.setText(curItem.getName());
        holder.imgIcon.setImageResource(curItem.getDrawableId());
        // A new listener is set on every bind. Because holders are recycled, this replaces the
        // listener left by whatever item the holder showed before.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getAdapterPosition at click time instead of the captured bind position, so
                // the name still matches the right item after rows are inserted or removed without
                // a rebind.
                String item = data.get(holder.getAdapterPosition()).getName();
                // Matching is done against resource text resolved at tap time, so it follows the
                // current locale. If two resources resolve to the same text, the earlier branch
                // wins. A name that matches no branch does nothing on tap.
                if (item.equals(context.getResources().getString(R.string.lbl_prepaid))) {
                    // Each navigation branch follows the same sequence: start the target, set the
                    // enter/exit animation, then finish the host. Finishing the host means Back
                    // from the target does not return to this grid.
                    Intent myintentpp = new Intent(context, Prepaid.class);
                    context.startActivity(myintentpp);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_dth))){
                    Intent myintentdth = new Intent(context, DTH.class);
                    context.startActivity(myintentdth);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_postpaid))){
                    Intent myintentpp = new Intent(context, OperatorGrid.class);
                    // OperatorGrid is shared by many categories and told which one to show only
                    // through the "TAG" extra. Here and in most branches that extra is the
                    // translated label text, not a fixed key.
                    myintentpp.putExtra("TAG", context.getResources().getString(R.string.lbl_postpaid));
                    context.startActivity(myintentpp);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_electricity))){
                    Intent myintentel = new Intent(context, OperatorGrid.class);
                    myintentel.putExtra("TAG", context.getResources().getString(R.string.lbl_electricity));
                    context.startActivity(myintentel);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_dthheavyrefresh))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    // Unlike the other OperatorGrid branches, this one passes a fixed literal
                    // rather than the label text. So its tag does not change with the locale.
                    myintentdr.putExtra("TAG", "dthref");
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_landline))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_landline));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_gas))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_gas));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_water))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_water));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_insurance))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_insurance));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.emicollection))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.emicollection));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_internet))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_internet));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_otherservice))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_otherservice));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_cylinderbooking))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_cylinderbooking));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_otherutility))){
                    Intent myintentdr = new Intent(context, OperatorGrid.class);
                    myintentdr.putExtra("TAG", context.getResources().getString(R.string.lbl_otherutility));
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.dth_activation))){
                    Intent myintentdr = new Intent(context, DTHActivation_connection.class);
                    context.startActivity(myintentdr);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.ecommerce))){
                    // Delegates to EcommBasePage with the host Activity. The host is neither given
                    // a transition nor finished here, so it stays on the back stack.
                    EcommBasePage.startHomeActivity((Activity) context);
                }
                else if(item.equals(context.getResources().getString(R.string.mtransfer))){
                    Intent myintentdr = new Intent(context, NPPHomePage.class);
                    // The three money-transfer screens receive activity_name "homepage" in lower
                    // case. The voucher summary and topup request branches send "Homepage" with a
                    // capital letter, so a receiver comparing case-sensitively sees two different
                    // values.
                    myintentdr.putExtra("activity_name", "homepage");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.moneytransfer2))){
                    Intent myintentdr = new Intent(context, RMGMTHomePage.class);
                    myintentdr.putExtra("activity_name", "homepage");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.moneytransfer3))){
                    Intent myintentdr = new Intent(context, DMRCMNHome.class);
                    myintentdr.putExtra("activity_name", "homepage");
                    // moneytransfer3 and moneytransfer4 open the same DMRCMNHome screen and differ
                    // only in this SPTP extra ("2" here, "5" below).
                    myintentdr.putExtra("SPTP", "2");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.moneytransfer4))){
                    Intent myintentdr = new Intent(context, DMRCMNHome.class);
                    myintentdr.putExtra("activity_name", "homepage");
                    myintentdr.putExtra("SPTP", "5");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.moneytransfer5))){
                    // moneytransfer5 opens the scanner screen directly, with the same
                    // activity_name extra as the other transfer entries.
                    Intent myintentdr = new Intent(context, ScanQRBarcodeActivity.class);
                    myintentdr.putExtra("activity_name", "homepage");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_wallet_transfer))){
                    Intent myintentdr = new Intent(context, WalletTransfer.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_Registration))){
                    Intent myintentdr = new Intent(context, Registration.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_topup))){
                    // TopupTransferFirst has no import, so it resolves from this adapter's own
                    // package.
                    Intent myintentdr = new Intent(context, TopupTransferFirst.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_voucher))){
                    Intent myintentdr = new Intent(context, VoucherEntry.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.trnstatus))){
                    Intent myintentdr = new Intent(context, TransactionStatus.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_vouchersummary))){
                    Intent myintentdr = new Intent(context, VoucherReportsInput.class);
                    // The value is "Homepage" with a capital H, matching the topup request branch
                    // but not the money-transfer branches.
                    myintentdr.putExtra("activity_name", "Homepage");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_mdebit))){
                    Intent myintentdr = new Intent(context, memberdebit.class);
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equalsIgnoreCase(context.getResources().getString(R.string.topuprequestlist))){
                    // This branch alone compares ignoring case. It does not navigate right away:
                    // TRLcallwebService opens the list only after the request reports success.
                    TRLcallwebService(context);
                }
                else if(item.equals(context.getResources().getString(R.string.topuprequest))){
                    Intent myintentdr = new Intent(context, TopupRequest.class);
                    myintentdr.putExtra("activity_name", "Homepage");
                    context.startActivity(myintentdr);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.lbl_memberlst))){
                    // A throwaway BasePage is built only to call GetList with this context. The
                    // member list screen opens only if the result is non-null and non-empty;
                    // otherwise a "member not found" toast is shown and the host stays.
                    ArrayList<MemebrListGeSe> reportList = new BasePage().GetList(context);
                    if (reportList != null && reportList.size() > 0) {
                        Intent ab = new Intent(context, MemberList.class);
                        ((Activity)context).startActivity(ab);
                        ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity)context).finish();
                    } else {
                        BasePage.toastValidationMessage(context, context.getResources().getString(R.string.membernotfound), R.drawable.error);
                    }
                }
                else if(item.equals(context.getResources().getString(R.string.txt_lowbalmemlist))){
                    Intent myintentlb = new Intent(context, LowBalanceMemList.class);
                    context.startActivity(myintentlb);
                    ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.redeem))){
                    // Shows the redeem dialog through the framework (non-support) FragmentManager
                    // of the host. The host is not finished, so closing the dialog returns to the
                    // grid.
                    FragmentManager manager = ((Activity)context).getFragmentManager();
                    CustomDialogRedeemActivity showCustom = new CustomDialogRedeemActivity();
                    showCustom.show(manager, "dialog");
                }
                else if(item.equals(context.getResources().getString(R.string.txt_live_services))){
                    ((clearControl)context).selectCall(0);
                }
                else if(item.equals(context.getResources().getString(R.string.whatsapp))){
                    // The target is a fixed URL prefix joined with ResponseString.getChatTitle().
                    // If that value is null, string concatenation appends the text "null". The
                    // host is not finished, so returning from the external view comes back to the
                    // grid.
                    String url = "https://wa.me/91"+ ResponseString.getChatTitle();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with only a data URI lets the system pick any app that handles
                    // the link.
                    i.setData(Uri.parse(url));
                    ((Activity)context).startActivity(i);
                }
                else if(item.equals(context.getResources().getString(R.string.txt_complaint))){
                    // The complaint, complaint status, add money, matm and online topup branches
                    // call startActivity through the Activity cast rather than the plain context.
                    // Otherwise they follow the same start, transition and finish sequence.
                    Intent intent = new Intent(context, ComplaintRegister.class);
                    ((Activity)context).startActivity(intent);

                    ((Activity)context ).overridePendingTransition(R.anim.pull_in_right,
                            R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_complaint_status))){
                    Intent intent = new Intent(context, ComplaintStatus.class);
                    ((Activity)context).startActivity(intent);

                    ((Activity)context ).overridePendingTransition(R.anim.pull_in_right,
                            R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.txt_add_money))){
                    Intent intent = new Intent(context, PayUPGActivity.class);
                    ((Activity)context).startActivity(intent);

                    ((Activity)context ).overridePendingTransition(R.anim.pull_in_right,
                            R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.matm))){
                    Intent intent = new Intent(context, Psmatm.class);
                    ((Activity)context).startActivity(intent);
                    ((Activity)context ).overridePendingTransition(R.anim.pull_in_right,
                            R.anim.push_out_left);
                    ((Activity)context).finish();
                }
                else if(item.equals(context.getResources().getString(R.string.onlinetopup))){
                    // Last branch of the chain; a name matching none of the branches above falls
                    // through with no action.
                    Intent intent = new Intent(context, OnlinetopupActivity.class);
                    ((Activity)context).startActivity(intent);
                    ((Activity)context ).overridePendingTransition(R.anim.pull_in_right,
                            R.anim.push_out_left);
                    ((Activity)context).finish();
                }  
            }
        });
    }

    /**
     * Starts an outstanding-balance request for the given position and, on success, opens
     * MemberOutstanding. The reportList parameter is the context used for the connectivity check,
     * the task, the intent and the toasts. The start, transition and finish in the callback go
     * through the adapter's own context field instead.
     */
    private void webServiceCalling(final Context reportList, int adapterPosition) {
        // When offline, no task is created and only the check-internet toast is shown.
        if (BasePage.isInternetConnected(reportList)) {
            AsynctaskMemberOutstanding MyAsynTask = new AsynctaskMemberOutstanding(reportList, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> result) {

                    // The callback's result list is not read here. Success is decided only by the
                    // shared static status code in ResponseString, so that value must be set
                    // before the callback runs.
                    if (ResponseString.getStcode().equals("0")) {
                        Intent ab = new Intent(reportList, MemberOutstanding.class);
                        ((Activity) context).startActivity(ab);

                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();

                    } else {
                        // On a non-"0" status, the message shown is the shared ResponseString
                        // status message, not text from this adapter.
                        BasePage.toastValidationMessage(reportList, ResponseString.getStmsg(), R.drawable.error);
                    }
                }
            }, "", adapterPosition, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING");
            // The request is begun by calling onPreExecute with the operation name
            // "GetMemberOutstanding" rather than through execute.
            MyAsynTask.onPreExecute("GetMemberOutstanding");
        } else {
            // The offline message is looked up through the adapter's context field, while the
            // toast itself is shown on the reportList parameter.
            BasePage.toastValidationMessage(reportList, context.getResources().getString(R.string.checkinternet), R.drawable.error);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is taken directly from the shared list, so it changes as soon as the
        // caller edits that list.
        return data.size();
    }

    /**
     * Caches the row's label, icon and root view so binding and click handling avoid repeated
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;

        ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in gridview_row, which onCreateViewHolder inflates. Otherwise
            // the fields are null and binding fails.
            txtTitle = itemView.findViewById(R.id.item_text);
            imgIcon = itemView.findViewById(R.id.item_image);
            // The whole row is the click target, not just the icon or the label.
            item = itemView;
        }
    }


    /**
     * Requests the topup request list and opens TopupRequestList only when the shared status code
     * is "0". An exception thrown while checking connectivity, building the task or starting it is
     * printed and reported to Crashlytics instead of reaching the click handler.
     */
    private void TRLcallwebService(final Context homePage) {
        try {
            if (BasePage.isInternetConnected(homePage)) {

                // The callback checks the shared ResponseString status, as the member-outstanding
                // request does. The returned list is not passed to the next screen through the
                // intent.
                AsynctaskTopupRequestList MyAsynTask = new AsynctaskTopupRequestList(homePage, new trlCallback() {
                    @Override
                    public void run(ArrayList<TRLDefaultGeSe> result) {

                        if (ResponseString.getStcode().equals("0")) {
                            Intent ab = new Intent(homePage, TopupRequestList.class);
                            // Unlike the other navigation paths, no overridePendingTransition is
                            // applied here, so the default animation runs before the host is
                            // finished.
                            context.startActivity(ab);
                            ((Activity) context).finish();
                        } else {
                            // On failure the host stays open and shows the status message from
                            // ResponseString.
                            BasePage.toastValidationMessage(homePage, ResponseString.getStmsg(), R.drawable.error);
                        }
                    }
                }, "FIRMNAME", "ORDERID", "ORDERAMT", "MEMBERCODE", "TOPUPAMT", "BANKNAME", "PAYMENTMODE",
                        "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN", "REFNO");
                // The task is started by calling onPreExecute with the operation name
                // "GetTopupRequestList", in the same way as the member-outstanding request.
                MyAsynTask.onPreExecute("GetTopupRequestList");
            } else {
                // When offline, the message is resolved from the homePage context passed in, and
                // no request is made.
                BasePage.toastValidationMessage(homePage, homePage.getResources().getString(R.string.checkinternet), R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reporting to Crashlytics lets failures during task setup be seen without crashing
            // the screen.
            Crashlytics.logException(e);
        }

    }


}
