/*
 * RecyclerView adapter that lists one summary row per payment type from serviceArray, each with an
 * icon, limits and charge. Tapping a row gathers every entry in totalchargeArray of the same type
 * and shows them in a dialog driven by AdapterChargelist. Rows whose getCount() is above 1 hide
 * the charge text and show the view-charges label instead. Both lists are kept by reference, so
 * the caller must notify the adapter after changing them.
 */
package com.quarotra.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotra.Beans.CFChargeGeSe;
import com.quarotra.R;

import java.util.ArrayList;

public class AdapterChargeDetails extends RecyclerView.Adapter<AdapterChargeDetails.MyViewHolder>
{
    private Context context;
    private ArrayList<CFChargeGeSe> serviceArray,totalchargeArray;
    private int resourceLay;
    private ArrayList<CFChargeGeSe> cArray;
    Boolean typeExists = false;

    /**
     * resource is the row layout inflated for every item, and it must contain the IDs that
     * MyViewHolder looks up.
     */
    public AdapterChargeDetails(Context context, ArrayList<CFChargeGeSe> serviceArray, int resource,ArrayList<CFChargeGeSe> totalchargeArray)
    {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
        this.totalchargeArray = totalchargeArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        CFChargeGeSe item;
        item = serviceArray.get(holder.getAdapterPosition());

        holder.txttype.setText(item.gettype());

        // A type with several charge entries cannot show a single charge, so only the view-charges
        // label appears and tapping the row opens the full list.
        if(item.getCount() > 1)
        {
            holder.txtcharge.setVisibility(View.GONE);
            holder.viewcharges.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txtcharge.setVisibility(View.VISIBLE);
            holder.viewcharges.setVisibility(View.GONE);
        }
        // Icons are chosen by exact, case-sensitive label, and a type matching none of the five
        // labels leaves the image view as it was.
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
        // Summary rows always show "ALL" as the subtype, while AdapterChargelist shows the real
        // subtype inside the dialog.
        holder.txtsubtype.setText("ALL");
        // When getMaxamt() is "Slab", that word is shown in place of the Max/Min pair and the
        // type, limit and charge texts turn white.
        if(item.getMaxamt().equals("Slab"))
        {
            holder.txtmaxamt.setText(item.getMaxamt());

            holder.txtmaxamt.setTextColor(Color.WHITE);
            holder.txttype.setTextColor(Color.WHITE);
            holder.txtcharge.setTextColor(Color.WHITE);
        }else
        {
            // For example, max "5000" and min "100" display as "Max :₹5000 \nMin :₹100" on two
            // lines, in the row's plain text colour.
            holder.txtmaxamt.setTextColor(holder.txtsubtype.getTextColors());
            holder.txttype.setTextColor(holder.txtsubtype.getTextColors());
            holder.txtcharge.setTextColor(holder.txtsubtype.getTextColors());
            holder.txtmaxamt.setText("Max :\u20B9" + item.getMaxamt()+" \nMin :\u20B9" + item.getminamt());
        }

        // Only the word "Percentage" is rewritten, so "2Percentage" shows as "Charge : 2%" and
        // "Flat 10" shows unchanged.
        String charge = item.getchgamt().replace("Percentage","%");
        holder.txtcharge.setText("Charge : " + charge);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            // Each row's listener keeps its own list and clears it on every tap, so repeated taps
            // do not pile up entries. item is the type captured when the listener is created at
            // bind time.
            ArrayList<CFChargeGeSe> cArray = new ArrayList<>();
            final String item = serviceArray.get(holder.getAdapterPosition()).gettype();
            @Override
            public void onClick(View v)
            {
                // When no detailed charges are loaded, a tap does nothing.
                if(totalchargeArray.size() > 0)
                {
                    cArray.clear();
                    for (int i = 0; i < totalchargeArray.size(); i++)
                    {
                        if (totalchargeArray.get(i).gettype().equals(item))
                        {
                            cArray.add(totalchargeArray.get(i));
                        }
                    }
                    // The dialog gets every entry whose type equals the row's, in totalchargeArray
                    // order. For a "UPI" row with three UPI entries among eight, it lists those
                    // three.
                    chargelist_dialog(cArray,item);
                }
            }
        });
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
     * Views are looked up once per inflated row, and a layout missing any of these IDs leaves a
     * null field that fails when the row is bound.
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

    /**
     * Builds a new dialog on each call, showing pArray under chargetype's name and icon. It closes
     * from the close icon or, because it is cancelable, on back.
     */
    void chargelist_dialog(ArrayList<CFChargeGeSe> pArray,String chargetype)
    {
        final Dialog dialog_operator = new Dialog(context,R.style.NewDialog);
        // Android requires window features to be requested before setContentView.
        dialog_operator.requestWindowFeature(1);
        // With no dimming and a transparent window background, only the inflated layout's own
        // drawing shows.
        dialog_operator.getWindow().setDimAmount(0.0f);
        dialog_operator.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_operator.setContentView(R.layout.product_charge_list_layout);
        dialog_operator.setCancelable(true);

        RecyclerView recyclerView = (RecyclerView) dialog_operator.findViewById(R.id.product_recyclerview);
        TextView tv_cardname = (TextView) dialog_operator.findViewById(R.id.tv_cardname);
        ImageView img_close = (ImageView) dialog_operator.findViewById(R.id.img_close);
        ImageView img_card = (ImageView) dialog_operator.findViewById(R.id.img_card);

        // Icons use the same exact-label choice as the rows, and other types keep the layout's
        // default image.
        if (chargetype.equals("Debit Card"))
        {
            img_card.setImageResource(R.drawable.debitcard);
        }
        if (chargetype.equals("Net Banking"))
        {
            img_card.setImageResource(R.drawable.netbanking);
        }
        if (chargetype.equals("Credit Card"))
        {
            img_card.setImageResource(R.drawable.creditcard);
        }
        if (chargetype.equals("Wallet"))
        {
            img_card.setImageResource(R.drawable.wallet);
        }
        if (chargetype.equals("UPI"))
        {
            img_card.setImageResource(R.drawable.upi);
        }

        tv_cardname.setText(chargetype);

        img_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog_operator.dismiss();
            }
        });

        // Each dialog gets its own AdapterChargelist over pArray, laid out vertically by
        // LinearLayoutManager.
        AdapterChargelist adapter1 = new AdapterChargelist(context,pArray,R.layout.list_charge_details_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter1);
        dialog_operator.show();
    }

}
