/*
 * RecyclerView adapter for a menu list in which each listview_data row shows its name and, when
 * its SERVICEID names a drawable, an icon. Tapping a row whose name equals the prepaid, DTH or
 * postpaid label passes the matching numeric service ID from string resources to the clearControl
 * listener's selectCall, and other rows ignore taps. Two helper methods fetch member outstanding
 * or member list data through async tasks. On success they open the matching screen and finish the
 * current Activity, so the context they use must be an Activity.
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.crashlytics.android.Crashlytics;
import com.quarotra.Beans.listview_data;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.MemberList;
import com.quarotra.MemberOutstanding;
import com.quarotra.R;

import java.util.ArrayList;

public class AdapterGenInfoList extends RecyclerView.Adapter<AdapterGenInfoList.ViewHolder>
{
    private ArrayList<listview_data> data;
    private Context context;
    /**
     * The field has the same name as its interface type, so inside this class clearControl refers
     * to the field.
     */
    private final clearControl clearControl;

    public AdapterGenInfoList(Context context, ArrayList<listview_data> data,clearControl listener)
    {
        this.context = context;
        this.data = data;
        this.clearControl = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        listview_data item = data.get(position);
        holder.txtTitle.setText(item.getName());
        // getIdentifier looks the drawable up by name at bind time and returns 0 when none exists.
        // For a SERVICEID of "ic_dth" it resolves R.drawable.ic_dth if that drawable is present.
        int resId = context.getResources().getIdentifier(item.getSERVICEID(), "drawable", context.getPackageName());

        // Only SERVICEID values containing "ic_" are used as drawable names, so any other row
        // shows no icon, as the layout gives it.
        if (item.getSERVICEID().contains("ic_")) {
            holder.imgIcon.setImageResource(resId);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous row's icon.
            holder.imgIcon.setImageDrawable(null);
        }
        holder.item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The name is read again from the current adapter position when tapped, so it
                // follows the row's present data.
                String name = data.get(holder.getAdapterPosition()).getName();

                // Names are compared exactly with the label strings, including case.
                if(name.equals(context.getResources().getString(R.string.lbl_prepaid)))
                {
                    try
                    {
                        // The service ID resource must parse as an int. Any exception here,
                        // including one thrown inside selectCall, is logged to Crashlytics and no
                        // selection is reported.
                        clearControl.selectCall(Integer.parseInt(context.getResources().getString(R.string.prepaidserviceid)));
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
                else if(name.equals(context.getResources().getString(R.string.lbl_dth)))
                {
                    try
                    {
                        clearControl.selectCall(Integer.parseInt(context.getResources().getString(R.string.dthserviceid)));
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
                else if(name.equals(context.getResources().getString(R.string.lbl_postpaid)))
                {
                    try
                    {
                        clearControl.selectCall(Integer.parseInt(context.getResources().getString(R.string.postpaidserviceid)));
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        });
    }

    /**
     * Fetches member outstanding data for serviceId when online, and otherwise shows the
     * check-internet toast. Success is judged by ResponseString's status code being "0", not by
     * result, and on success MemberOutstanding replaces the current Activity with a slide
     * transition.
     */
    private void webServiceCalling(final Context reportContext, int serviceId)
    {
        if (BasePage.isInternetConnected(reportContext))
        {
            AsynctaskMemberOutstanding vExeuteWebService = new AsynctaskMemberOutstanding(
                    reportContext, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> result) {
                    if (ResponseString.getStcode().equals("0")) {
                        // The intent is built on reportContext but started from context, which
                        // must be an Activity for the cast to succeed.
                        Intent intended = new Intent(reportContext,MemberOutstanding.class);
                        ((Activity) context).startActivity(intended);
                        ((Activity) context).overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else {
                        // On any status other than "0", the message from ResponseString.getStmsg()
                        // is shown as an error toast.
                        BasePage.toastValidationMessage(
                                reportContext, ResponseString.getStmsg(), R.drawable.error);
                    }
                }
            }, "", serviceId, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING");
            vExeuteWebService.onPreExecute("GetMemberOutstanding");
        }
        else
        {
            BasePage.toastValidationMessage(reportContext,
                    context.getResources().getString(R.string.checkinternet), R.drawable.error);
        }
    }

    /**
     * Loads the member list when online. Success here means the callback's list is non-empty, and
     * then MemberList replaces the current Activity, while an empty result shows ResponseString's
     * message instead.
     */
    private void webServicememberCalling(final Context reportContext)
    {
        if (BasePage.isInternetConnected(reportContext))
        {
            AsynctaskMemberList vExeuteWebService = new AsynctaskMemberList(
                    reportContext, new MemberListCallback()
            {
                @Override
                public void run(ArrayList<MemebrListGeSe> result) {
                    if(result.size() > 0) {
                        Intent intended = new Intent(context,MemberList.class);
                        ((Activity) context).startActivity(intended);
                        ((Activity) context).overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else {
                        BasePage.toastValidationMessage(
                                reportContext, ResponseString.getStmsg(), R.drawable.error);
                    }
                }
            }, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL", true);
            vExeuteWebService.onPreExecute("GetMemberList");
        }
        else
        {
            BasePage.toastValidationMessage(reportContext,
                    context.getResources().getString(R.string.checkinternet), R.drawable.error);
        }
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * Holds the row views, and item is the whole row, which receives the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtTitle;
        ImageView imgIcon;
        View item;

        ViewHolder(View itemView)
        {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            item = itemView;
        }
    }
}
