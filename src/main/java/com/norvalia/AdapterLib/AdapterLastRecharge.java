/*
 * Binds each recent-recharge record to a reused list row: transaction fields, a colour-coded
 * status, discount fields, a complaint button, a receipt button and an operator icon. getView()
 * inflates the row once and caches its views in a listHolder kept as the row's tag, then rewrites
 * every field on each call because rows are recycled. The icon is resolved in order: a bundled
 * drawable, then a cached JPEG under the external base directory, then a placeholder plus a
 * download request through BasePage. The tempfile field is shared scratch state, overwritten by
 * every getView() call.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.CustomComplaintDialog;
import com.norvalia.R;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdapterLastRecharge extends ArrayAdapter<LastRechargeGeSe> {
    private Context context;
    private int layoutResourceId;
    /**
     * Holds the same list passed to super, so getView() reads records by position from the list
     * the adapter manages.
     */
    private ArrayList<LastRechargeGeSe> data = new ArrayList<LastRechargeGeSe>();
    /**
     * Caches the row's view lookups; it is stored as the row tag so a recycled row skips
     * findViewById().
     */
    static class listHolder {
        ImageView imgComplaint,imgIcon,imgDownload;
        TextView txtTrnNo, txtMobNo, txtTrnDate, txtAmount, txtStatus, txtoprid, txtDiscR, txtDiscP,txtcustnm;
        LinearLayout discount_layout,llcustla;
    }
    private BasePage baseP;
    /**
     * extBaseDir is set once in the constructor and is the root of the cached icon files; tempfile
     * is rebuilt on every getView() call.
     */
    private File tempfile,extBaseDir;
    /**
     * The context must be an Activity, because getView() and the complaint click cast it to get a
     * layout inflater and a fragment manager.
     */
    public AdapterLastRecharge(Context context, int layoutResourceId,
                               ArrayList<LastRechargeGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        baseP = new BasePage();
        extBaseDir=baseP.GetExternalStorage();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        listHolder holder = null;

        // A null row means nothing can be recycled, so the layout is inflated and its views are
        // looked up once; otherwise the cached holder is reused.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.imgComplaint = (ImageView) row.findViewById(R.id.cmplnt_image);
            holder.imgIcon = (ImageView) row.findViewById(R.id.opr_image);
            holder.txtTrnNo = (TextView) row.findViewById(R.id.trnNo);
            holder.txtMobNo = (TextView) row.findViewById(R.id.trn_mobNo);
            holder.txtTrnDate = (TextView) row.findViewById(R.id.txt_trndate);
            holder.txtAmount = (TextView) row.findViewById(R.id.trnamount);
            holder.txtStatus = (TextView) row.findViewById(R.id.trnstatus);
            holder.txtoprid = (TextView) row.findViewById(R.id.oprid);
            holder.txtDiscR = (TextView) row.findViewById(R.id.disc_R);
            holder.txtDiscP = (TextView) row.findViewById(R.id.disc_P);
            holder.imgDownload = (ImageView) row.findViewById(R.id.downloadrecip);
            holder.discount_layout = (LinearLayout) row.findViewById(R.id.disc_layout);
            holder.txtcustnm = (TextView) row.findViewById(R.id.custnm);
            holder.llcustla = (LinearLayout) row.findViewById(R.id.cust_layout);

            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }

        // When the configured service URL contains any of these four host strings, the discount
        // block is hidden for the row.
        if(CommonSettingGeSe.getURL().contains("www.client-a.example") || CommonSettingGeSe.getURL().contains("www.client-b.example") || CommonSettingGeSe.getURL().contains("www.client-c.example")
                || CommonSettingGeSe.getURL().contains("www.client-d.example")){
            holder.discount_layout.setVisibility(View.GONE);
        }

        final LastRechargeGeSe list = data.get(position);
        holder.txtTrnNo.setText(list.getTrnNo());
        holder.txtTrnDate.setText(list.getLTrnDate());
        holder.txtMobNo.setText(list.getCustomerno());
        // Amounts get an "Rs : " prefix and the discount percentage a "%" suffix, so an amount
        // "50" shows as "Rs : 50".
        holder.txtAmount.setText("Rs : " + list.getAmount());
        holder.txtoprid.setText(list.getOperatorId());
        holder.txtDiscR.setText("Rs : " + list.getRTDiscountR());
        holder.txtDiscP.setText(list.getRTDiscountP() + "%");

        // getStatus() must not be null. Matching ignores case, so "success" and "SUCCESS" get the
        // same colour. A status outside this list takes the row's plain text colour.
        if(list.getStatus().equalsIgnoreCase("PENDING"))
        {
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(list.getStatus());
        }
        else if(list.getStatus().equalsIgnoreCase("Success"))
        {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(list.getStatus());
        }
        else if(list.getStatus().equalsIgnoreCase("Failed"))
        {
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(list.getStatus());
        }
        else if(list.getStatus().equalsIgnoreCase("Hold"))
        {
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(list.getStatus());
        }
        else if(list.getStatus().equalsIgnoreCase("Refunded"))
        {
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(list.getStatus());
        }
        else if(list.getStatus().equalsIgnoreCase("Under Queue"))
        {
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(list.getStatus());
        }
        else
        {
            // Copying the mobile-number colours resets a recycled row that may still carry another
            // status's colour.
            holder.txtStatus.setTextColor(holder.txtMobNo.getTextColors());
            holder.txtStatus.setText(list.getStatus());
        }

        // The complaint button is shown only for successful recharges; GONE also frees its space
        // in the layout.
        if(list.getStatus().equalsIgnoreCase("Success")) {
            holder.imgComplaint.setVisibility(View.VISIBLE);
        }
        else
            {
                holder.imgComplaint.setVisibility(View.GONE);
            }

        // The listener is replaced on every bind, so position always refers to the record
        // currently shown; the dialog gets that record's transaction and customer numbers, and any
        // failure is logged to Crashlytics instead of crashing.
        holder.imgComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentManager fragmentManager = ((Activity) context).getFragmentManager();

                    CustomComplaintDialog FragmentTwo = new CustomComplaintDialog(context, data.get(position).getTrnNo(), data.get(position).getCustomerno());
                    FragmentTwo.show(fragmentManager, "dialog");
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        });

        // The receipt action passes the captured record's fields to BasePage.doWebViewPrint(),
        // with an empty string in one argument slot.
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    baseP.doWebViewPrint(context, list.getTrnNo(), list.getLTrnDate(), list.getServiceName(), list.getCustomerno(), list.getStatus(),
                            list.getAmount(), "", list.getOperatorId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        });

        // A Java switch on a null String throws NullPointerException, so getServiceType() must not
        // be null here.
        final String serviceType = list.getServiceType();
        String drawablePrefix;

        // Drawable name prefix per service type
        switch (serviceType) {

            case "1":
                drawablePrefix = "pr";
                break;

            case "2":
                drawablePrefix = "d";
                break;

            case "3":
                drawablePrefix = "po";
                break;

            default:
                drawablePrefix = "0";
                break;

        }

        String tempStr;

        // Builds the drawable name and the cached file path; for example, service type "1" with
        // image operator "7" gives "pr7" and <base>/<app name>/pr7.jpg, while an unlisted type
        // gives "0" and a file named after getServiceId().
        switch (drawablePrefix) {
            case "pr":
                tempStr = "pr" + list.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempStr + ".jpg");
                break;

            case "po":
                tempStr = "po" + list.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempStr + ".jpg");
                break;

            case "d":
                tempStr = "d" + list.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempStr + ".jpg");
                break;

            default:
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + list.getServiceId() + ".jpg");
                tempStr = "0";
                break;
        }

        // getIdentifier() returns 0 when no drawable has that name, so a bundled icon always wins
        // over a cached file.
        int resID = context.getResources().getIdentifier(tempStr , "drawable", context.getPackageName());
        if (resID != 0) {

            Picasso.get().load(resID).fit()
                    .placeholder(R.drawable.imagenotavailable)
                    .error(R.drawable.imagenotavailable)
                    .into(holder.imgIcon);

        } else {


            // The file is expected to have been stored by an earlier download request for the same
            // name.
            if (tempfile.exists()) {

                Picasso.get().load(tempfile).fit()
                        .placeholder(R.drawable.imagenotavailable)
                        .error(R.drawable.imagenotavailable)
                        .into(holder.imgIcon);
            }
            else {

                try {

                    // This branch shows the placeholder without requesting a download.
                    if(!tempStr.equalsIgnoreCase("imagenotavailable"))
                    {
                        // This path requests the download and shows the placeholder meanwhile, not
                        // the icon of the record this recycled row showed before.
                        Picasso.get().load(R.drawable.imagenotavailable).into(holder.imgIcon);
                        baseP.requestForImageDownload(context, list.getServiceId(), tempStr, "269");
                    }
                    else
                    {
                        Picasso.get().load(R.drawable.imagenotavailable).fit()
                                .placeholder(R.drawable.imagenotavailable)
                                .error(R.drawable.imagenotavailable)
                                .into(holder.imgIcon);
                    }
                } catch (Exception ex) {
                    // Errors from loading or from the download request are only printed, and the
                    // row keeps whatever icon it already had.
                    ex.printStackTrace();
                }
            }
        }

        // A missing or "-" service type hides the customer-name views and clears the name.
        if(list.getServiceType() == null || list.getServiceType().equals("-")) {

            holder.txtcustnm.setVisibility(View.GONE);
            holder.llcustla.setVisibility(View.GONE);
            holder.txtcustnm.setText("-");
        }
        else if(Integer.parseInt(list.getServiceType()) > Integer.parseInt(this.context.getResources().getString(R.string.postpaidserviceid))){

            // For service types numerically above the postpaidserviceid string resource, a name
            // other than "-" is written to the hidden name view; Integer.parseInt throws
            // NumberFormatException if either value is not numeric.
            if(!list.getCustomernm().equals("-")){
                holder.txtcustnm.setText(list.getCustomernm());
                holder.txtcustnm.setVisibility(View.GONE);
                holder.llcustla.setVisibility(View.GONE);
            }
        }
        else
        {
            // Service types at or below the postpaid threshold get the same hidden, "-" name state
            // as a missing type.
            holder.txtcustnm.setVisibility(View.GONE);
            holder.llcustla.setVisibility(View.GONE);
            holder.txtcustnm.setText("-");
        }

        // The same row instance is returned so the ListView can recycle it on a later call.
        return row;
    }
}
