/*
 * Shows transaction report rows, one TrnReportStatusGeSe per row, and wires each row's buttons.
 * onBindViewHolder fills the text fields, then looks for the operator icon as a bundled drawable,
 * then as a cached file on external storage, and otherwise asks BasePage to download it while a
 * placeholder shows. It then colours the status, shows or hides the customer name, the complaint
 * button and the firm name row, and attaches handlers that print a receipt, share the details as
 * plain text, or open a complaint dialog. The icon name, file and storage directory are fields
 * that every bind and every download click overwrite.
 */
package com.quarotra.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.CustomComplaintDialog;
import com.quarotra.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class AdapterTrnReport extends RecyclerView.Adapter<AdapterTrnReport.MyViewHolder> {

	private List<TrnReportStatusGeSe> serviceArray;
	private Context context;
	private int resourceLay;
	/**
	 * Set again on every bind and read later by the download click to build icon paths.
	 */
	private File extBaseDir;
	File tempfile;
	String imagepathe="";

	/**
	 * Drawable name of the operator icon for whichever row was bound or clicked last; all rows
	 * share it, so it is only meaningful right after the switch that sets it.
	 */
	String edited_serviceid;
	private BasePage baseP = new BasePage();

	/**
	 * The layout id given here is inflated for every row, and the list is kept by reference, so
	 * later changes to it show up after a notify call.
	 */
	public AdapterTrnReport(Context mContext, List<TrnReportStatusGeSe> srviList, int resource_lay) {
		this.serviceArray = srviList;
		this.context = mContext;
		this.resourceLay = resource_lay;

	}

	/**
	 * Caches the row's views once, so binding does not search the layout again; being static, it
	 * holds no reference to the adapter.
	 */
	static class MyViewHolder extends RecyclerView.ViewHolder {
		TextView txtTrnNo, txtMobNo, txtTrnDate, txtAmount, txtStatus, txtoprid, txtDiscR,
				txtDiscP, txtcustnm, txtoprname, txtfirmname;
		TableRow tbfirmname;
		ImageView imgComplaint, imgIcon, imgdownload, imgshare;

		MyViewHolder(View itemView) {
			super(itemView);

			imgComplaint = itemView.findViewById(R.id.cmplnt_image);
			imgIcon = itemView.findViewById(R.id.opr_image);
			imgdownload=itemView.findViewById(R.id.downloadrecip);

			txtTrnNo = itemView.findViewById(R.id.trnNo);
			txtMobNo = itemView.findViewById(R.id.trn_mobNo);
			txtTrnDate = itemView.findViewById(R.id.txt_trndate);
			txtAmount = itemView.findViewById(R.id.trnamount);
			txtStatus = itemView.findViewById(R.id.trnstatus);
			txtoprid = itemView.findViewById(R.id.oprid);
			txtDiscR = itemView.findViewById(R.id.disc_R);
			txtDiscP = itemView.findViewById(R.id.disc_P);
			txtcustnm = itemView.findViewById(R.id.custnm);
			txtoprname = itemView.findViewById(R.id.txt_oprname);
			txtfirmname = itemView.findViewById(R.id.txtfirmname);
			tbfirmname=itemView.findViewById(R.id.tb_frimname);
			imgshare=itemView.findViewById(R.id.img_shre);



		}
	}

	@NonNull
	@Override
	public AdapterTrnReport.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view1 = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
		return new AdapterTrnReport.MyViewHolder(view1);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		// Reads the item through the holder's current adapter position rather than the position
		// argument.
		final TrnReportStatusGeSe tempsrviItem = serviceArray.get(holder.getAdapterPosition());

		holder.txtTrnNo.setText(tempsrviItem.getTrnNo());
		holder.txtTrnDate.setText(tempsrviItem.getTrnDate());
		holder.txtMobNo.setText(tempsrviItem.getCustomerMob());
		// Amounts get a "Rs : " prefix and the percent discount a "%" suffix, e.g. amount 50 shows
		// "Rs : 50".
		holder.txtAmount.setText("Rs : " + tempsrviItem.getAmount());
		holder.txtoprid.setText(tempsrviItem.getOPRID());
		holder.txtDiscR.setText("Rs : " + tempsrviItem.getRTDiscountR());
		holder.txtDiscP.setText(tempsrviItem.getRTDiscountP() + "%");
		holder.txtoprname.setText(tempsrviItem.getService());
		holder.txtfirmname.setText(tempsrviItem.getFirmname());

		// The switch below builds cached icon paths under this directory plus the app name folder.
		extBaseDir=baseP.GetExternalStorage();

		// Operator icon name is built from the service type and operator id
		switch (tempsrviItem.getServiceType())
		{
			// Example: type "1" with OPRI 7 gives the name "pr7", looked up first as drawable pr7
			// and then as <dir>/<app name>/pr7.jpg; types "2" and "3" use the prefixes "d" and
			// "po".
			case "1":
				edited_serviceid="pr"+tempsrviItem.getOPRI();
				tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");
				break;
			case "2":
				edited_serviceid="d"+tempsrviItem.getOPRI();
				tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");

				break;
			case "3":
				edited_serviceid="po"+tempsrviItem.getOPRI();
				tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");
				break;
			// Any other type sets the name to "0" and names the cached file after the service id,
			// so the icon is found by service rather than by operator.
			default:
				edited_serviceid="0";
				tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempsrviItem.getServiceId() + ".jpg");
				break;
		}
		// getIdentifier returns 0 when no drawable has that name, which sends the lookup to the
		// cached file.
		int imageid=context.getResources().getIdentifier(edited_serviceid, "drawable", context.getPackageName());
		if(imageid != 0)
		{
			Picasso.get()
					.load(imageid)
					.fit()
					.placeholder(R.drawable.imagenotavailable)
					.error(R.drawable.imagenotavailable)
					.into(holder.imgIcon);
		}
		else
		{
			if (tempfile.exists()) {
				Picasso.get()
						.load(tempfile)
						.fit()
						.placeholder(R.drawable.imagenotavailable)
						.error(R.drawable.imagenotavailable)
						.into(holder.imgIcon);

			}
			else
			{
				// No bundled or cached icon: request a download with the service id and built
				// name, then show the placeholder; if the request throws, the stack trace is
				// printed and the icon view keeps its previous image.
				try
				{
					baseP.requestForImageDownload(context,tempsrviItem.getServiceId(),edited_serviceid,"269");
					Picasso.get()
							.load(R.drawable.imagenotavailable)
							.fit()
							.placeholder(R.drawable.imagenotavailable)
							.error(R.drawable.imagenotavailable)
							.into(holder.imgIcon);

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}


		// Matching is case-insensitive, e.g. "success" shows in dark green rgb(0,100,0); unmatched
		// text keeps whatever colour the view already has.
		if (tempsrviItem.getStatusText().equalsIgnoreCase("PENDING"))
		{
			holder.txtStatus.setTextColor(Color.BLUE);
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else if (tempsrviItem.getStatusText().equalsIgnoreCase("Success"))
		{
			holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else if (tempsrviItem.getStatusText().equalsIgnoreCase("Failed"))
		{
			holder.txtStatus.setTextColor(Color.RED);
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else if (tempsrviItem.getStatusText().equalsIgnoreCase("Hold"))
		{
			holder.txtStatus.setTextColor(Color.YELLOW);
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else if (tempsrviItem.getStatusText().equalsIgnoreCase("Refunded"))
		{
			holder.txtStatus.setTextColor(Color.MAGENTA);
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else if (tempsrviItem.getStatusText().equalsIgnoreCase("Under Queue"))
		{
			holder.txtStatus.setTextColor(Color.CYAN);
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		else {
			holder.txtStatus.setText(tempsrviItem.getStatusText());
		}
		// An empty service type leaves the customer name view untouched; otherwise both the type
		// and the postpaidserviceid string must parse as integers, or parseInt throws.
		if (tempsrviItem.getServiceType().equals("") || tempsrviItem.getServiceType()
				== null) {

		} else
		{
			if (Integer.parseInt(tempsrviItem.getServiceType()) > Integer
					.parseInt(context.getResources().getString(R.string.postpaidserviceid)))
			{
				// A customer name of "-" means none: the text is still set but the view is hidden.
				if (tempsrviItem.getCustomernm().equals("-"))
				{
					holder.txtcustnm.setText(tempsrviItem.getCustomernm());
					holder.txtcustnm.setVisibility(View.GONE);
				}
				else
				{
					holder.txtcustnm.setText(tempsrviItem.getCustomernm());
					holder.txtcustnm.setVisibility(View.VISIBLE);


				}

			} else {
				if (tempsrviItem.getCustomernm().equals("-"))
				{
					holder.txtcustnm.setText(tempsrviItem.getCustomernm());
					holder.txtcustnm.setVisibility(View.GONE);
				}
				else
				{
					holder.txtcustnm.setText(tempsrviItem.getCustomernm());
					holder.txtcustnm.setVisibility(View.VISIBLE);

				}
			}
		}

		// The complaint button appears only for successful transactions; the download button is
		// shown for every status.
		if (tempsrviItem.getStatusText().equalsIgnoreCase("Success"))
		{
			holder.imgComplaint.setVisibility(View.VISIBLE);
			holder.imgdownload.setVisibility(View.VISIBLE);

		}
		else
		{
			holder.imgComplaint.setVisibility(View.GONE);
			holder.imgdownload.setVisibility(View.VISIBLE);

		}
		// For member types "1" and "2", the firm name row is shown when the name is not empty and
		// hidden when it is.
		if (ResponseString.getMemberType().equals("1")
				|| ResponseString.getMemberType().equals("2")) {
			// The firm name text is already set above, so this only decides visibility; for other
			// member types the row keeps whatever visibility the layout or an earlier bind gave
			// it.
			if (!(tempsrviItem.getFirmname().equals(""))) {
				holder.tbfirmname.setVisibility(View.VISIBLE);
			} else {
				holder.tbfirmname.setVisibility(View.GONE);
			}

			holder.txtfirmname.setText(tempsrviItem.getFirmname());

		}

		// Recomputes this row's icon name and file before printing, because the shared fields may
		// hold another row's values by the time of the click, then passes the transaction details
		// to BasePage.doWebViewPrint.
		holder.imgdownload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

						switch (tempsrviItem.getServiceType())
						{
							case "1":
								edited_serviceid="pr"+tempsrviItem.getOPRI();
								tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");
								imagepathe="file:///android_asset/images/"+edited_serviceid+".png";
								break;
							case "2":
								edited_serviceid="d"+tempsrviItem.getOPRI();
								tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");
								imagepathe="file:///android_asset/images/"+edited_serviceid+".png";

								break;
							case "3":
								edited_serviceid="po"+tempsrviItem.getOPRI();
								tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + edited_serviceid + ".jpg");
								imagepathe="file:///android_asset/images/"+edited_serviceid+".png";

								break;
							// For other service types the click also makes this row's customer
							// name visible.
							default:
								edited_serviceid="0";
								tempfile=new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempsrviItem.getServiceId() + ".jpg");
								imagepathe="file://"+extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + tempsrviItem.getServiceId() + ".jpg";
								holder.txtcustnm.setText(tempsrviItem.getCustomernm());
								holder.txtcustnm.setVisibility(View.VISIBLE);

								break;
						}

						baseP.doWebViewPrint(context,tempsrviItem.getTrnNo(), tempsrviItem.getTrnDate(), tempsrviItem.getService(), tempsrviItem.getCustomerMob(), tempsrviItem.getStatusText(),
								tempsrviItem.getAmount(), tempsrviItem.getCustomernm(), tempsrviItem.getOPRID());


			}

		});

		// Builds a summary from the item at the holder's current position, one labelled field per
		// line, e.g. " Trn No : 123" then " Operator : ...", and offers it through the system
		// share chooser.
		holder.imgshare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String shareBody = " Trn No : " + serviceArray.get(holder.getAdapterPosition()).getTrnNo() + "\n Operator : " + serviceArray.get(holder.getAdapterPosition()).getService() +
						"\n Mobile No : " + serviceArray.get(holder.getAdapterPosition()).getCustomerMob() + "\n Trn ID : " + serviceArray.get(holder.getAdapterPosition()).getOPRID() +
						"\n Amount : " + serviceArray.get(holder.getAdapterPosition()).getAmount() + "\n Status : " + serviceArray.get(holder.getAdapterPosition()).getStatusText() +
						"\n Date : " + serviceArray.get(holder.getAdapterPosition()).getTrnDate();
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sharingIntent.setType("text/plain");
				Intent shareIntent = Intent.createChooser(sharingIntent, null);
				context.startActivity(shareIntent);



			}

		});

		// Uses the position captured at bind time and needs the context to be an Activity for its
		// FragmentManager; any exception, including a failed cast, is printed and no dialog opens.
		holder.imgComplaint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {
					FragmentManager manager = ((Activity) context).getFragmentManager();
					CustomComplaintDialog dialog = new CustomComplaintDialog(context,serviceArray.get(position).getTrnNo(),serviceArray.get(position).getCustomerMob());
					dialog.show(manager, "dialog");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public int getItemCount() {
		return serviceArray.size();
	}
}
