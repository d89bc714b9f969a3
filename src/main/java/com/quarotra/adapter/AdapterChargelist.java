/*
 * RecyclerView adapter that shows each charge entry as a row with a type icon, subtype, Max/Min
 * limits and charge. AdapterChargeDetails uses it inside its charge dialog. Rows have no click
 * handling, and the list is bound by reference as given.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotra.Beans.CFChargeGeSe;
import com.quarotra.R;

import java.util.List;

public class AdapterChargelist extends RecyclerView.Adapter<AdapterChargelist.MyViewHolder>
{
    private Context context;
    private List<CFChargeGeSe> serviceArray;
    private int resourceLay;

    public AdapterChargelist(Context context, List<CFChargeGeSe> serviceArray, int resource)
    {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CFChargeGeSe item = serviceArray.get(holder.getAdapterPosition());
        holder.txttype.setText(item.gettype());
        // Uses the same case-sensitive type-to-icon mapping as AdapterChargeDetails, and unknown
        // types leave the image view unchanged.
        if (item.gettype().equals("Debit Card"))
        {
            holder.image.setImageResource(R.drawable.debitcard);
        }
        if (item.gettype().equals("Net Banking"))
        {
            holder.image.setImageResource(R.drawable.netbanking);
        }
        if (item.gettype().equals("Credit Card"))
        {
            holder.image.setImageResource(R.drawable.creditcard);
        }
        if (item.gettype().equals("Wallet"))
        {
            holder.image.setImageResource(R.drawable.wallet);
        }
        if (item.gettype().equals("UPI"))
        {
            holder.image.setImageResource(R.drawable.upi);
        }

        holder.txtsubtype.setText(item.getsubtype());
        // There is no "Slab" case here, so the pair is always shown, and a getMaxamt() of "Slab"
        // appears as "Max :₹Slab" above the minimum.
        holder.txtmaxamt.setText("Max :\u20B9" + item.getMaxamt()+" \nMin :\u20B9" + item.getminamt());
        // A charge of "1.5Percentage" is shown as "Charge : 1.5%".
        String charge = item.getchgamt().replace("Percentage","%");
        holder.txtcharge.setText("Charge : " + charge);

    }



    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Item IDs are simply positions, so they change whenever rows shift.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * The row layout must contain chgtype, subtype, maxamt, chgdamt and image, or binding fails on
     * a null view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtchgtype, txttype, txtsubtype, txtminamt, txtmaxamt, txtcharge,viewcharges;
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            txttype = (TextView) view.findViewById(R.id.chgtype);
            txtsubtype = (TextView) view.findViewById(R.id.subtype);
            txtmaxamt = (TextView) view.findViewById(R.id.maxamt);
            txtcharge = (TextView) view.findViewById(R.id.chgdamt);
            viewcharges = (TextView) view.findViewById(R.id.viewcharges);
            image =  (ImageView) view.findViewById(R.id.image);
        }
    }


}
