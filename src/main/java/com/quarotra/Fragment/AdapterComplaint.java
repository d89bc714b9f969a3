/*
 * Shows listview_data items as rows with an icon and a title, and turns a tap into navigation. On
 * a tap, the row's name is compared with the bankdetails and genralinfo string resources. A match
 * starts the matching activity, plays a slide transition and finishes the host; any other name
 * does nothing. Because the context is cast to Activity, it must be one.
 */
package com.quarotra.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotra.BankDetailsActivity;
import com.quarotra.Beans.listview_data;
import com.quarotra.GeneralInformation;
import com.quarotra.R;

import java.util.ArrayList;

class AdapterComplaint extends RecyclerView.Adapter<AdapterComplaint.ViewHolder> {
    private ArrayList<listview_data> data;
    private Context context;

    /**
     * The list is stored by reference, so the caller's later edits appear once the adapter is
     * notified.
     */
    AdapterComplaint(Context context, ArrayList<listview_data> data) {
        this.context =context;
        this.data = data;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder,int position) {
        final listview_data item = data.get(position);
        holder.txtTitle.setText(item.getName());
        holder.imgIcon.setImageResource(item.getPhoto());


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // right item is used even after rows shift.
                String section_name = data.get(holder.getAdapterPosition()).getName();
                // Routing compares the shown text with the same string resources used to build the
                // rows, so translated titles still match.
                if(section_name.equals(context.getResources().getString(R.string.bankdetails))) {
                    // The casts need an Activity context. Finishing after the transition removes
                    // the host, so Back from the new screen does not return to it.
                    Intent bankdetail = new Intent(context, BankDetailsActivity.class);
                    ((Activity) context).startActivity(bankdetail);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }else if(section_name.equals(context.getResources().getString(R.string.genralinfo))){
                    Intent generalinfo = new Intent(context, GeneralInformation.class);
                    context.startActivity(generalinfo);
                   ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();

                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds each view once per inflated row, so binding only sets the text, the image and the
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;


        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            item=itemView;

        }
    }
}
