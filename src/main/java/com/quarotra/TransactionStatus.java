/*
 * Looks up transactions by either a transaction number or a customer mobile number, never both,
 * and lists what is found. The button handler validates the two fields, checks connectivity and
 * starts AsynctaskTrnStatus with the entered values. On status code "0" its callback clears both
 * fields and binds the rows to a RecyclerView; on any other code it shows a fixed not-found
 * message.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTrnStatus;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnStatusCallback;
import com.crashlytics.android.Crashlytics;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterTrnReport;

import java.util.ArrayList;

public class TransactionStatus extends BaseActivity {

	EditText trnno;
	EditText custmob;
	Button trnstatus_btn;
	RecyclerView lv;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactionstatus);
		// The instanceof check installs the crash handler only once, leaving an existing
		// ExceptionHandler in place.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}

		getSupportActionBar();

		Updatetollfrg(getResources().getString(R.string.trnstatus));

		ImageView back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		trnno = (EditText) findViewById(R.id.trnno);
		custmob = (EditText) findViewById(R.id.trn_custMob);
		trnstatus_btn = (Button) findViewById(R.id.btn_trnstatus);

		trnstatus_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// For example, a transaction number of "12" with an empty mobile passes. Both fields
			// filled, or both empty, stops with a different message for each case.
			String trnno_value = trnno.getText().toString();
			String custmob_value = custmob.getText().toString();
			// Exactly one of transaction number or customer mobile must be given
			if (trnno_value.length() > 0 && custmob_value.length() > 0) {
				BasePage.toastValidationMessage(TransactionStatus.this,
						getResources().getString(R.string.plsenterone), R.drawable.error);
				return;
			}
			if (trnno_value.length() == 0 && custmob_value.length() == 0) {
				BasePage.toastValidationMessage(TransactionStatus.this,
						getResources().getString(R.string.plsenteranyone), R.drawable.error);
				return;
			}
			try {

				/** WebService consuming piece of codes.... **/
				if (BasePage.isInternetConnected(TransactionStatus.this)) {
					// The field text is read again here, giving the same values that were just
					// validated.
					AsynctaskTrnStatus cls = new AsynctaskTrnStatus(TransactionStatus.this, new TrnStatusCallback() {
						@Override
						public void run(ArrayList<TrnReportStatusGeSe> trnreportArray) {

									if (ResponseString.getStcode().equals("0")) {
										// The inputs are cleared only on success, so after a
										// failure the user can correct what they typed.
										trnno.setText("");
										custmob.setText("");
										lv = (RecyclerView) findViewById(R.id.listTrnReport);
										closeKeyboard(TransactionStatus.this);

										// Bind to our listview
										AdapterTrnReport trnrepAdapter = new AdapterTrnReport(TransactionStatus.this, AsynctaskTrnStatus.trnreportArray,
												R.layout.trnreport_custom_row);
										RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TransactionStatus.this);
										lv.setLayoutManager(mLayoutManager);
										lv.setItemAnimator(new DefaultItemAnimator());
										lv.setAdapter(trnrepAdapter);
									} else {
										// A fixed not-found string is shown instead of the
										// server's own message, unlike the report screen.
										BasePage.toastValidationMessage(TransactionStatus.this,
												getResources().getString(R.string.trnnotfound),
												R.drawable.error);
									}
								}
						}, trnno.getText().toString(),
							custmob.getText().toString(), "TRNNO", "TRNDATE", "CUSTOMERMOBILE",
							"AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID",
							"SERVICETYPE", "OPRID");

					cls.onPreExecute("GetTransactionStatus");

				} else {
					BasePage.toastValidationMessage(TransactionStatus.this,
							getResources().getString(R.string.checkinternet),
							R.drawable.error);

				}
			} catch (Exception e) {
				e.printStackTrace();
				// Besides printing the stack trace, the exception is reported to Crashlytics.
				Crashlytics.logException(e);
			}
		}
	});
	}

	@Override
	protected void onPause() {
		super.onPause();
		closeProgressDialog();
	}

	public void onBackPressed() {
		Intent intent = new Intent(TransactionStatus.this, HomePage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("backpage","report");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		// Finishing here removes this screen from the back stack after HomePage starts.
		this.finish();

	}

}
