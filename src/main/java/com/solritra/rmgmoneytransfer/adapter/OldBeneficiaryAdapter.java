/*
 * Lists previously used beneficiaries in a RecyclerView and lets the user pick one to add. Each
 * row shows bank, mobile, account number, name, IFSC code, last transaction date and status. Its
 * add button forwards five of those fields to the AddBeneficiaryInf callback given at
 * construction. The caller chooses the row layout, and that layout must contain every view id
 * MyViewHolder looks up.
 */
package com.solritra.rmgmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.rmgmoneytransfer.Beans.RMGOLDRecepientDetailGeSe;
import com.solritra.rmgmoneytransfer.Interface.AddBeneficiaryInf;
import com.solritra.rmgmoneytransfer.R;

import java.util.List;

public class OldBeneficiaryAdapter extends RecyclerView.Adapter<OldBeneficiaryAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show up after the
     * caller notifies the adapter.
     */
    private List<RMGOLDRecepientDetailGeSe> beneficiaryArray;
    private Context context;
    private int resourceLay;
    private AddBeneficiaryInf addBeneficiaryInf;

    public OldBeneficiaryAdapter(Context ctx, List<RMGOLDRecepientDetailGeSe> beneficiaryList, int ResourceLayout,AddBeneficiaryInf addBeneficiary) {

        beneficiaryArray = beneficiaryList;
        context = ctx;
        resourceLay = ResourceLayout;
        addBeneficiaryInf = addBeneficiary;


    }

    @Override
    public OldBeneficiaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean is looked up by the holder's adapter position, not by the position argument.
        RMGOLDRecepientDetailGeSe beneficiary = beneficiaryArray.get(holder.getAdapterPosition());
        holder.txtBankName.setText(beneficiary.getRecepientBank());
        holder.txtBeneficiaryNo.setText(beneficiary.getRecepientMob());
        holder.txtAccountNo.setText(beneficiary.getRecepientAcNo());
        holder.txtBeneficiaryName.setText(beneficiary.getRecepientName());
        holder.txtIFSCCode.setText(beneficiary.getRecepientIFSC());
        holder.txtltd.setText(beneficiary.getLsttrndate());
        holder.txtVerified.setText(beneficiary.getAPIStatus());
        // The listener captures the bean bound now, and a rebind replaces it, so a recycled row
        // reports the beneficiary it currently shows.
        holder.btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments go in the order bank, mobile, account number, name and IFSC; the date
                // and status are not passed.
                addBeneficiaryInf.bankdetails(beneficiary.getRecepientBank(),beneficiary.getRecepientMob(),beneficiary.getRecepientAcNo(),beneficiary.getRecepientName(),beneficiary.getRecepientIFSC());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beneficiaryArray.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtBankName;
        TextView txtBeneficiaryName;
        TextView txtIFSCCode;
        TextView txtAccountNo;
        TextView txtBeneficiaryNo;
        TextView txtltd;
        TextView txtVerified;
        Button btnadd;


        /**
         * Every lookup must resolve in the caller's layout, since onBindViewHolder sets text on
         * each field without null checks.
         */
        MyViewHolder(View view) {
            super(view);

            txtBankName = (TextView) view.findViewById(R.id.txtBankName);
            txtAccountNo = (TextView) view.findViewById(R.id.txtAccNo);
            txtBeneficiaryName = (TextView) view.findViewById(R.id.txtBeneficiaryName);
            txtBeneficiaryNo = (TextView) view.findViewById(R.id.txtBeneficiaryNo);
            txtIFSCCode = (TextView) view.findViewById(R.id.txtIFSCCode);
            txtVerified = (TextView) view.findViewById(R.id.txtVerified);
            txtltd = (TextView) view.findViewById(R.id.txtlasttrndate);
            btnadd = (Button) view.findViewById(R.id.btnadd);
        }
    }
}
