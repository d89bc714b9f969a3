/*
 * Shows menu titles, each with an icon, and opens OperatorGrid for the tapped title. page_type
 * chooses between two icon orders and decides whether the TAG passed on gets a "tollfree" suffix.
 * onBindViewHolder matches each title against the list's first eight or ten entries to pick a
 * bundled drawable, and otherwise loads <dir>/<app name>/<title>.jpg from external storage or
 * shows a placeholder. imageid, tempfile and edited_oprid are shared fields that every bind
 * overwrites.
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.quarotra.OperatorGrid;
import com.quarotra.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdapterUtilityMenu extends RecyclerView.Adapter<AdapterUtilityMenu.MyViewHolder> {

    Context context;
    int layoutResourceId;
    String title;
    int imageid;
    String page_type;
    ArrayList<String> data = null;
    private File extBaseDir;
    File tempfile;
    String edited_oprid;
    private BasePage baseP;

    /**
     * The external storage directory is resolved once here and reused by every bind.
     */
    public AdapterUtilityMenu(Context context, int layoutResourceId,
                              ArrayList<String> data,String page_type) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.page_type = page_type;
        baseP=new BasePage();
        extBaseDir = baseP.GetExternalStorage();
    }

    @NonNull
    @Override
    public AdapterUtilityMenu.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new AdapterUtilityMenu.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterUtilityMenu.MyViewHolder holder, int position) {

        final String competition = data.get(position);



        holder.txtTitle.setText(competition);

        // The cached file is named after the title itself, e.g. the title "Gas" gives <dir>/<app
        // name>/Gas.jpg.
        tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + competition + ".jpg");
        edited_oprid=competition;
        // Reset so that a title matching no entry does not reuse the drawable id left by the
        // previous row.
        imageid = 0;

        // Icons are picked by the item's place in the menu list
        if(!page_type.equals(context.getResources().getString(R.string.genralinfo)))
        {

            // The chain stops at the first entry equal to the title, so a list shorter than eight
            // is never read past its end. A repeated title gets the icon of its first occurrence,
            // and items at index eight or later keep imageid 0 and fall through to the file
            // lookup.
            if (edited_oprid.equals(data.get(0)))  {
                imageid = context.getResources().getIdentifier("electricity", "drawable", context.getPackageName());
            } else if (edited_oprid.equals(data.get(1))) {
                imageid = context.getResources().getIdentifier("gas", "drawable", context.getPackageName());
            } else if (edited_oprid.equals(data.get(2))) {
                imageid = context.getResources().getIdentifier("emi", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(3))) {
                imageid = context.getResources().getIdentifier("ic_wireless_internet", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(4))) {
                imageid = context.getResources().getIdentifier("insurance", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(5))) {
                imageid = context.getResources().getIdentifier("water", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(6))) {
                imageid = context.getResources().getIdentifier("landline", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(7))) {
                imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
            }
        }
        else {
            // Same matching for the general info page, with the icons moved two places down behind
            // prepaid and DTH and the first ten entries covered.
            if (edited_oprid.equals(data.get(0)))  {
                imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
            } else if (edited_oprid.equals(data.get(1))) {
                imageid = context.getResources().getIdentifier("ic_dth", "drawable", context.getPackageName());
            } else if (edited_oprid.equals(data.get(2))) {
                imageid = context.getResources().getIdentifier("electricity", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(3))) {
                imageid = context.getResources().getIdentifier("gas", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(4))) {
                imageid = context.getResources().getIdentifier("emi", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(5))) {
                imageid = context.getResources().getIdentifier("ic_wireless_internet", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(6))) {
                imageid = context.getResources().getIdentifier("insurance", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(7))) {
                imageid = context.getResources().getIdentifier("water", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(8))) {
                imageid = context.getResources().getIdentifier("landline", "drawable", context.getPackageName());
            }
            else if (edited_oprid.equals(data.get(9))) {
                imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
            }
        }

         // Bundled drawables and cached files alike are scaled to fit inside 80 by 80 pixels
         // without cropping.
         if(imageid != 0)
        {
            Picasso.get()
                    .load(imageid)
                    .resize(80,80)
                    .centerInside()
                    .placeholder(R.drawable.imagenotavailable)
                    .error(R.drawable.imagenotavailable)
                    .into(holder.imageItem);


        }
        else
        {
            if (tempfile.exists()) {
                Picasso.get()
                        .load(tempfile)
                        .resize(80,80)
                        .centerInside()
                        .placeholder(R.drawable.imagenotavailable)
                        .error(R.drawable.imagenotavailable)
                        .into(holder.imageItem);

            }
            else {
                // With no icon found, the placeholder is shown; a failure here is only printed.
                try
                {
                    Picasso.get()
                            .load(R.drawable.imagenotavailable)
                            .resize(80,80)
                            .centerInside()
                            .placeholder(R.drawable.imagenotavailable)
                            .error(R.drawable.imagenotavailable)
                            .into(holder.imageItem);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }



// Tapping starts OperatorGrid with the title as TAG, e.g. "Gas", or "Gastollfree" on the general
// info page. The slide transition casts the context to Activity, which throws for any other
// context.
holder.linearLayout.setOnClickListener(new OnClickListener() {
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(context, OperatorGrid.class);
        if (!page_type.equals(context.getResources().getString(R.string.genralinfo))) {
            intent.putExtra("TAG", competition);
        }
        else {
            intent.putExtra("TAG",competition+"tollfree");

        }
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
});
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * A non-static inner holder, so each instance keeps a reference to the adapter; it caches the
     * row's root layout, title and image views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView txtTitle;
        ImageView imageItem;

        MyViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.rootLayout);
            txtTitle = view.findViewById(R.id.item_text);
            imageItem = view.findViewById(R.id.item_image);

        }

    }
}
