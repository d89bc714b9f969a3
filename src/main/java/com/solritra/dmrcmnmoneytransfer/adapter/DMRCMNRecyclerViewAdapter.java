/*
 * Shows the sender's beneficiaries as rows, with an optional progress-bar footer after the last
 * one. setItems appends to the held list and does not replace it, so a reload needs removeItems
 * first. Row taps and the verify and delete buttons go through the protected hooks select, call,
 * verified and deleted. These hooks cast the context to onSendListener, so the context must
 * implement it. NPPRecyclerViewAdapter overrides the same hooks to use its own service and beans.
 * The static list method turns the server's response rows into beans.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.Constants;
import com.norvalia.sRequestClass;
import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNRecepientDetailGeSe;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBSessionManager;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.Interface.onSendListener;
import com.solritra.dmrcmnmoneytransfer.R;
import com.solritra.rmgmoneytransfer.Beans.RMGRecepientDetailGeSe;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The sender's beneficiaries. A tap on one sends money to it; its buttons verify its account or delete it
 * through the server, and the send screen gets the list the server gives back. NPP's list is this one with
 * its own service, beans and listener.
 */
public class DMRCMNRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Palette for the name text. setColor picks an entry by index modulo the array length, so any
     * non-negative value is in range.
     */
    private static final int[] COLORS = {R.color.colorPrimary, R.color.google_blue, R.color.google_green, R.color.google_red,
            R.color.google_yellow};
    protected final Context context;
    /**
     * Typed as the base bean, so the NPP subclass can show its own beans in the same list.
     */
    private final ArrayList<RMGRecepientDetailGeSe> items = new ArrayList<>();
    /**
     * When true, one extra position after the items shows the progress footer.
     */
    private boolean footer;
    private int color;

    public DMRCMNRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the held list. An empty list leaves the items unchanged but still refreshes the
     * view.
     */
    public void setItems(ArrayList<? extends RMGRecepientDetailGeSe> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addFooter() {
        footer = true;
        notifyDataSetChanged();
    }

    public void removeFooter() {
        footer = false;
        notifyDataSetChanged();
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a beneficiary row. Any position past the items can only be the footer, which
        // is type 1.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + (footer ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer's view is a bare ProgressBar created in code, with no layout file.
        View row = viewType == 0 ? LayoutInflater.from(context).inflate(R.layout.dmrcmn_recepient_row, parent, false)
                : new ProgressBar(context);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (position >= items.size()) {
            return;
        }
        final RMGRecepientDetailGeSe r = items.get(position);
        TextView name = holder.itemView.findViewById(R.id.recp_name);
        name.setText(r.getRecepientName() + " - " + r.getRecepientMob());
        // For example, color 6 gives 6 % 5 = 1, which selects google_blue.
        name.setTextColor(ContextCompat.getColor(context, COLORS[color % COLORS.length]));
        ((TextView) holder.itemView.findViewById(R.id.recp_bank)).setText(r.getRecepientBank() + " - " + r.getRecepientAcNo()
                + " - " + r.getRecepientIFSC());
        // The verify button shows only when APIStatus is 0.
        holder.itemView.findViewById(R.id.btn_verify).setVisibility(r.getAPIStatus() == 0 ? View.VISIBLE : View.GONE);
        // The click reads the holder's current adapter position rather than the bound one, so the
        // position stays correct after rows shift.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        holder.itemView.findViewById(R.id.btn_verify).setOnClickListener(v -> call("Verify", r, this::verified));
        // An OTPREQ of 1 in the delete response means the deletion waits for an OTP. It is passed
        // on as otpType 1 with the response's OTP field. Any other value passes 0, and deleted
        // then rebuilds the remaining list.
        holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(v -> call("Delete", r, resp -> deleted(r.getRecepientNo(),
                resp.optInt("OTPREQ") == 1 ? 1 : 0, resp.optString("OTP"), resp)));
    }

    protected void select(int position) {
        ((onSendListener) context).selectRecepient(position);
    }

    protected void verified(JSONObject resp) throws Exception {
        ((onSendListener) context).verifyRecepient(list(resp, DMRCMNRecepientDetailGeSe::new));
    }

    /** otpType 1: the deletion waits for the sender's OTP; else resp holds the beneficiaries left. */
    protected void deleted(String recpNo, int otpType, String otp, JSONObject resp) throws Exception {
        ((onSendListener) context).deleteRecepient(recpNo, otpType, otp, otpType == 1 ? null : list(resp, DMRCMNRecepientDetailGeSe::new));
    }

    /** The verify or delete request ("Verify", "Delete") about the beneficiary. */
    protected void call(String action, RMGRecepientDetailGeSe r, ServiceCall.Listener done) {
        // The service method becomes DMRCMN_VerifyBeneficiary or DMRCMN_DeleteBeneficiary. Any
        // action other than "Verify" sends the DMRDB request code. The sender's mobile comes from
        // the session and is an empty string if none is stored.
        new DMRCMNBasePage().call(context, "AppService.asmx", "DMRCMN_" + action + "Beneficiary", sRequestClass.getFields(
                action.equals("Verify") ? "DMRVB" : "DMRDB", "CM", new DMRCMNBSessionManager(context).getString(
                        DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, ""), "RNO", r.getRecepientNo(), "SPTP", Constants.SPTP,
                "BNKPP", DMRCMNBMTSend.sAPIbankname), done);
    }

    /**
     * Builds one bean per response row using the given constructor. getString and getInt throw if
     * a row lacks a field, so a single bad row fails the whole list.
     */
    protected static <B extends RMGRecepientDetailGeSe> ArrayList<B> list(JSONObject resp, Supplier<B> bean) throws Exception {
        ArrayList<B> list = new ArrayList<>();
        for (JSONObject o : ServiceCall.rows(resp)) {
            B r = bean.get();
            r.setRecepientNo(o.getString("RNO"));
            r.setRecepientId(o.getString("RID"));
            r.setRecepientName(o.getString("RNM"));
            r.setRecepientMob(o.getString("RMNO"));
            r.setRecepientBank(o.getString("RBNM"));
            r.setRecepientIFSC(o.getString("RIFSC"));
            r.setRecepientAcNo(o.getString("RACNO"));
            r.setAPIStatus(o.getInt("ASTATUS"));
            list.add(r);
        }
        return list;
    }
}
