/*
 * ArrayAdapter that fills a complaint row from each ComplaintStatusGeSe with its ID, type, date,
 * description, reply and a status coloured by value. Rows are recycled through convertView, and a
 * listHolder kept as the view's tag means the six TextViews are looked up only when a row is first
 * inflated. The context passed in must be an Activity, because inflation goes through its layout
 * inflater.
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.ComplaintStatusGeSe;
import com.quarotra.R;

import java.util.ArrayList;

public class AdapterComplaintStatus extends ArrayAdapter<ComplaintStatusGeSe>
{
    ArrayList<ComplaintStatusGeSe> data = new ArrayList<ComplaintStatusGeSe>();
    int layoutResourceId;
    Context context;

    /**
     * data is also handed to ArrayAdapter, so both read the same list and changes to it affect the
     * count and rows.
     */
    public AdapterComplaintStatus(Context context, int layoutResourceId, ArrayList<ComplaintStatusGeSe> data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        listHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // attached. Otherwise the stored holder is reused and only the texts are reset.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.cid = (TextView) row.findViewById(R.id.c_id);
            holder.ctype = (TextView) row.findViewById(R.id.c_type);
            holder.cdate = (TextView) row.findViewById(R.id.cdate);
            holder.description = (TextView) row.findViewById(R.id.description);
            holder.status = (TextView) row.findViewById(R.id.status);
            holder.reply = (TextView) row.findViewById(R.id.reply);
            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }
        ComplaintStatusGeSe new_DTR = data.get(position);
        holder.cid.setText(new_DTR.getCid());
        holder.ctype.setText(new_DTR.getCtype());
        // The description and reply get a fixed prefix with no space after the colon, so a reply
        // "Resolved" shows as "Reply :Resolved".
        holder.description.setText("Description :" + new_DTR.getCdescription());
        holder.cdate.setText(new_DTR.getCdate());
        holder.reply.setText("Reply :" + new_DTR.getReply());
        // Status is matched ignoring case, and the text is shown as received. Any status outside
        // these three sets the text in the row's plain color.
        if (new_DTR.getCstatus().equalsIgnoreCase("PENDING")) {
            holder.status.setTextColor(Color.BLUE);
            holder.status.setText(new_DTR.getCstatus());
        } else if (new_DTR.getCstatus().equalsIgnoreCase("COMPLETED")) {
            holder.status.setTextColor(Color.GREEN);
            holder.status.setText(new_DTR.getCstatus());
        } else if (new_DTR.getCstatus().equalsIgnoreCase("REJECTED")) {
            holder.status.setTextColor(Color.RED);
            holder.status.setText(new_DTR.getCstatus());
        } else {
            // The fallback copies cid's colours, so a recycled row does not keep the previous
            // row's status colour.
            holder.status.setTextColor(holder.cid.getTextColors());
            holder.status.setText(new_DTR.getCstatus());
        }
        return row;
    }
    /**
     * One holder is created per inflated row and is kept in that row's tag.
     */
    static class listHolder
    {
        TextView cid,ctype,description,cdate,reply,status;
    }
}
