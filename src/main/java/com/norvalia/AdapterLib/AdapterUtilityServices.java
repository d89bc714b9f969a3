/*
 * Shows each utility service as a list row with its name and icon. getView() inflates a row once,
 * caches its two views in a listHolder stored as the tag, and rebinds them on every call. The icon
 * comes from a drawable named "u" plus the service id, falling back to a cached JPEG, then to a
 * placeholder; unlike the recharge list, it never requests a download.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdapterUtilityServices extends ArrayAdapter<OperatorListGeSe> {
    Context context;
    int layoutResourceId;
    ArrayList<OperatorListGeSe> data = null;
    BasePage baseP;
    File tempfile,extBaseDir;

    /**
     * The context must be an Activity, because getView() casts it to get a layout inflater.
     */
    public AdapterUtilityServices(Context context, int layoutResourceId,
                         ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        baseP = new BasePage();
        extBaseDir=baseP.GetExternalStorage();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        listHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.imgIcon = (ImageView) row.findViewById(R.id.img);
            holder.txtTitle = (TextView) row.findViewById(R.id.heading);

            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }

        OperatorListGeSe list = data.get(position);
        holder.txtTitle.setText(list.getServiceName());
        // tempfile is a field overwritten on each call; for service id "12" it points to
        // <base>/<app name>/12.jpg.
        tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + list.getServiceId() + ".jpg");
        // getIdentifier() returns 0 when no drawable named, for example, "u12" exists, which sends
        // the lookup to the cached file.
        int resID = context.getResources().getIdentifier("u"+list.getServiceId(), "drawable", context.getPackageName());
        if (resID != 0) {
            Picasso.get().load(resID).fit()
                    .placeholder(R.drawable.imagenotavailable)
                    .error(R.drawable.imagenotavailable)
                    .into(holder.imgIcon);
        } else {

            if (tempfile.exists()) {

                Picasso.get().load(tempfile).fit()
                        .placeholder(R.drawable.imagenotavailable)
                        .error(R.drawable.imagenotavailable)
                        .into(holder.imgIcon);
            } else {

                // The placeholder is loaded explicitly so a recycled row does not keep the
                // previous service's icon.
                Picasso.get().load(R.drawable.imagenotavailable).fit()
                        .placeholder(R.drawable.imagenotavailable)
                        .error(R.drawable.imagenotavailable)
                        .into(holder.imgIcon);
            }
        }

        return row;
    }

    static class listHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }
}
