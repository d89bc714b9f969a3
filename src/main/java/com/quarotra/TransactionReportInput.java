/*
 * Collects a date range, a status, an operator and, for some member types, a member code, then
 * asks the server for the matching transactions and lists them. onCreate wires every view: the
 * status spinner shows labels from one resource array, and detailStatus maps each label to an id
 * from a second array; the operator spinner shows the list from getAllOPeratorList. Both date
 * pickers write their picks into static day, month and year fields, which the search button later
 * passes to validateDate. A search is sent only when every check passes and the device is online;
 * on status code "0" the callback fills the RecyclerView, otherwise it shows the server message.
 */
package com.quarotra;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterTrnReportOperator;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterTrnReport;
import com.quarotra.adapter.AutoCompleteAdapter2;
import com.quarotra.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class TransactionReportInput extends BaseActivity {
	AutoCompleteAdapter2 adapter;
	AutoCompleteTextView ledgerMmemberView;
	/**
	 * Both dialogs are rebuilt on every tap of their date field, so each opens at the last date
	 * picked.
	 */
	private DatePickerDialog fromDatePickerDialog;
	private DatePickerDialog toDatePickerDialog;

	/**
	 * Picked dates are held as day, month numbered from 1, and year. Being static, they are shared
	 * by every instance of this screen and keep their values after it closes.
	 */
	static int fromyear;
	static int frommonth;
	static int fromday;
	static int toyear;
	static int tomonth;
	static int today;
	Calendar c;

	ImageView trnreport_btn;
	Spinner spinnerStatus;
	Spinner spinnerOperator;
	/**
	 * These are static, so they point at the views of whichever instance ran onCreate last.
	 */
	static TextView dateFromEdit;
	static TextView dateToEdit;
	String currentdate;
	String frmdate;
	String todate;
	String stusId;
	String opertorID;
	/**
	 * Stays empty until a suggestion is picked and is sent as it is. Members whose level hides the
	 * member field therefore always send an empty code.
	 */
	String selectedMcode="";
	/**
	 * Maps each status label shown in the spinner to the status id sent to the server.
	 */
	HashMap<String, String> detailStatus;
	/**
	 * The operator spinner shows this same list, so the selected spinner position indexes straight
	 * into it when searching.
	 */
	ArrayList<OperatorListGeSe> operatorOption;

	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactionreportinput);
		// The instanceof check installs the crash handler only once, so recreating the screen does
		// not replace a handler that is already an ExceptionHandler.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}

		getSupportActionBar();
		ImageView back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		Updatetollfrg(getResources().getString(R.string.trnreport));
		trnreport_btn = (ImageView) findViewById(R.id.btn_trnreport);

		detailStatus = new HashMap<String, String>();

		dateFromEdit = (TextView) findViewById(R.id.setTrnFromdate);
		dateToEdit = (TextView) findViewById(R.id.setTrnTodate);
		spinnerStatus = (Spinner) findViewById(R.id.trn_status);
		spinnerOperator = (Spinner) findViewById(R.id.trn_operator);

		// Members above retailer level can pick the member to report on
		if (Constants.membertype < Constants.rtlevel) {
			ledgerMmemberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
			ledgerMmemberView.requestFocus();
			ledgerMmemberView.setVisibility(View.VISIBLE);
			ArrayList<AutocompletetextviewGeSe> memberList= GetList(this,"");
			if (memberList != null) {
				adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, memberList);
				// Suggestions appear only after three characters have been typed.
				ledgerMmemberView.setThreshold(3);
				ledgerMmemberView.setAdapter(adapter);
			}
			ledgerMmemberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position,
										long id) {

					// The adapter's current filtered list is read by position, so the member code
					// matches the row that was tapped.
					if(adapter.getCount()>0) {
						closeKeyboard(TransactionReportInput.this);
						AutocompletetextviewGeSe beanAutoCompleteTxt = adapter.getItem(position);
						selectedMcode = beanAutoCompleteTxt.getAmcode();
					}
				}

			});
		}

		String[] statusOption = getResources().getStringArray(R.array.statusOption);
		String[] statusAry = getResources().getStringArray(R.array.statusID);

		ArrayList<String> statusOption_list = new ArrayList<String>(Arrays.asList(statusOption));

		// The two arrays are paired by index, so statusOption[2] maps to statusAry[2]; statusID
		// needs at least as many entries as statusOption.
		for (int i = 0; i < statusOption.length; i++) {
			detailStatus.put(statusOption[i], statusAry[i]);
		}

		SpinnerAdapter stateAdapter = new SpinnerAdapter(TransactionReportInput.this,
				R.layout.listview_raw, R.id.desc, statusOption_list);

		spinnerStatus.setAdapter(stateAdapter);


		operatorOption = new ArrayList<OperatorListGeSe>();
		// This returned list both feeds the spinner and is indexed at search time.
		operatorOption = getAllOPeratorList(this);
		AdapterTrnReportOperator operatorAdapter = new AdapterTrnReportOperator(TransactionReportInput.this,
				R.layout.listview_raw, operatorOption);

		spinnerOperator.setAdapter(operatorAdapter);

		// Initialize a new date instance
		this.c = Calendar.getInstance();

		// Set Current Date
		fromyear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March reads as 2 and is stored as 3. Each date dialog
		// subtracts 1 again when it opens.
		frommonth = c.get(Calendar.MONTH) + 1;
		fromday = c.get(Calendar.DAY_OF_MONTH);

		toyear = fromyear;
		tomonth = frommonth;
		today = fromday;

		// Written as day/month/year with no zero padding, so single-digit days and months stay one
		// digit.
		currentdate = fromday + "/" + frommonth + "/" + fromyear;
		dateFromEdit.setText(currentdate);
		dateToEdit.setText(currentdate);


		dateFromEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				fromDatePickerDialog = new DatePickerDialog(TransactionReportInput.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						fromday = dayOfMonth;
						frommonth = (monthOfYear + 1);
						fromyear = year;
						// A pick appends a trailing space, so this text differs from the initial
						// text, but the length checks and validateDate are unaffected.
						dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
					}
				}, fromyear, (frommonth - 1), fromday);

				fromDatePickerDialog.show();
			}

		});
		dateToEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toDatePickerDialog = new DatePickerDialog(TransactionReportInput.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						today = dayOfMonth;
						tomonth = (monthOfYear + 1);
						toyear = year;
						dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
					}
				}, toyear, (tomonth - 1), today);

				toDatePickerDialog.show();
			}
		});


		trnreport_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks run in order, and the first failure shows a toast, moves focus and stops
				// the search.
				if(dateFromEdit.getText().toString().length() == 0){
					BasePage.toastValidationMessage(TransactionReportInput.this,
							getResources().getString(R.string.selectdate), R.drawable.error);
					dateFromEdit.requestFocus();
					return;
				}

				if(dateToEdit.getText().toString().length() == 0){
					BasePage.toastValidationMessage(TransactionReportInput.this,
							getResources().getString(R.string.selectdate), R.drawable.error);
					dateToEdit.requestFocus();
					return;
				}

				// getSelectedItemPosition returns -1 (INVALID_POSITION) when nothing is selected,
				// for example when the adapter is empty.
				if( spinnerStatus.getSelectedItemPosition() < 0){
					BasePage.toastValidationMessage(TransactionReportInput.this,
							getResources().getString(R.string.plsselectstatusoption), R.drawable.error);
					spinnerStatus.requestFocus();
					return;
				}

				if( spinnerOperator.getSelectedItemPosition() < 0){
					BasePage.toastValidationMessage(TransactionReportInput.this,
							getResources().getString(R.string.plsselectoperatoroption), R.drawable.error);
					spinnerOperator.requestFocus();
					return;
				}

				String selectedState = spinnerStatus.getSelectedItem().toString();
				// The label is looked up in detailStatus, but the "All" label is always sent as
				// "-1", whatever statusID holds for it.
				stusId = detailStatus.get(selectedState);
				if (selectedState.equals("All")){
					stusId = "-1";
				}

				OperatorListGeSe bean = operatorOption.get(spinnerOperator.getSelectedItemPosition());
				opertorID = bean.getSMSCode();



				frmdate = dateFromEdit.getText().toString();
				todate = dateToEdit.getText().toString();

				// validateDate receives the static int fields, not the text. The text is only sent
				// to the server as frmdate and todate.
				boolean valid = validateDate(TransactionReportInput.this, frommonth, fromyear, fromday,
						tomonth, toyear, today, "validatebothFromToDate");
				// If validate variable is false then return from this method
				if (!valid)
					return;

				try {

					/** WebService consuming piece of codes.... **/
					if (BasePage.isInternetConnected(TransactionReportInput.this)) {
						AsynctaskTrnReports cls = new AsynctaskTrnReports(TransactionReportInput.this, new TrnReportCallback() {
							@Override
							public void run(ArrayList<TrnReportStatusGeSe> trnreportArray) {


								// Status code "0" means success. The rows are the ones this search's
								// task parsed, handed in as the callback argument.
								if (ResponseString.getStcode().equals("0")) {
									// Each successful search creates a new adapter and layout
									// manager, replacing any earlier results in the list.
									RecyclerView lv = (RecyclerView) findViewById(R.id.rv_TrnReport);
									lv.setVisibility(View.VISIBLE);

									// Bind to our listview
									AdapterTrnReport trnrepAdapter = new AdapterTrnReport(TransactionReportInput.this, trnreportArray,
											R.layout.trnreport_custom_row);
									RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TransactionReportInput.this);
									lv.setLayoutManager(mLayoutManager);
									lv.setItemAnimator(new DefaultItemAnimator());
									lv.setAdapter(trnrepAdapter);
								} else {
									BasePage.toastValidationMessage(TransactionReportInput.this,
											ResponseString.getStmsg(), R.drawable.error);
								}
							}
						}, frmdate, todate, opertorID, stusId, selectedMcode, "TRNNO", "TRNDATE", "CUSTOMERMOBILE",
								"AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID",
								"SERVICETYPE", "OPRID", "STATUSMSG");

						// The task is started with the service method name, which differs from the
						// "GetTransactionStatus" used by the status screen.
						cls.onPreExecute("GetTransactionReport");

					} else {
						BasePage.toastValidationMessage(TransactionReportInput.this,
								getResources().getString(R.string.checkinternet), R.drawable.error);
					}
				} catch (Exception e) {
					// Exceptions here are only printed, so the user sees no message.
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closing the progress dialog here stops it staying on screen after the activity leaves
		// the foreground.
		closeProgressDialog();
	}

	/**
	 * Returns to HomePage with backpage set to "report" and clears activities above it. Unlike
	 * TransactionStatus, this method does not call finish itself.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(TransactionReportInput.this, HomePage.class);
		intent.putExtra("backpage","report");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

}
