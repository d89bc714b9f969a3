/*
 * Lets the user pick a date range and a status, then fetches the top-up records received in that
 * range and shows them in a RecyclerView. The range is kept in static day, month and year fields:
 * onCreate sets both ends to today, onDateSet overwrites them from the range picker, and the
 * submit handler reads them to build the request. Submit sends a request only when validateDate
 * accepts the range and the connection check passes. The callback then binds the results or shows
 * the server message.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupReceiveList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.quarotra.adapter.AdapterTopupReceiveList;

import java.util.ArrayList;
import java.util.Calendar;

public class TopupReceiveList extends BaseActivity  implements DatePickerDialog.OnDateSetListener{

    Spinner sp_status;
    /**
     * Static, so the chosen end date is shared by every instance of this screen and stays until
     * onCreate or onDateSet overwrites it; months are stored 1-based.
     */
    private static int today, tomonth, toyear;
    TextView dateFromEdit;
    Button btn_ledgersubmit;
    String[] mtStatus = {"All Status", "Accepted", "Rejected", "Pending" };
    /**
     * Static start-of-range fields, set the same way as the end fields and read by the submit
     * handler when it builds the from date.
     */
    private static int fromday, frommonth, fromyear ;
    AutoCompleteTextView  memberView;
    RecyclerView rechargeList;
    String backpage;
    ArrayList<TopupReceiveListGeSe> ledger;
    String currentdate, date, date1;
    Calendar cal;
    Boolean alertdialog=false;

    static int i=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelist);

        // The crash handler is installed only when the current default is not already one, so
        // re-creating this screen does not replace a handler that is already in place.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof com.quarotra.CrashingReport.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.quarotra.CrashingReport.ExceptionHandler(TopupReceiveList.this));
        }

        getSupportActionBar();
        String mtitle=getResources().getString(R.string.topuprcv);
        Updatetollfrg(mtitle);

        Intent intent = getIntent();
        backpage = intent.getStringExtra("backpage");

        ImageView mback=(ImageView)findViewById(R.id.back);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        sp_status = (Spinner)findViewById(R.id.trStatus);
        dateFromEdit = (TextView)findViewById(R.id.FromToDate);
        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
        memberView.setVisibility(View.GONE);
        btn_ledgersubmit=(Button)findViewById(R.id.btn_ledgerSubmit);
        rechargeList=(RecyclerView)findViewById(R.id.listTrnReport);

        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added; onDateSet applies the same shift, so both
        // sources store months the same way.
        frommonth = cal.get(Calendar.MONTH)+1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Both ends start at today, and the parts are joined without zero padding, so day 5 of
        // Calendar month 2 shows as 5/3 followed by the year, on each side of the dash.
        currentdate=fromday+"/"+frommonth+"/"+fromyear+" - "+today+"/"+tomonth+"/"+toyear;
        dateFromEdit.setText(currentdate);

        final ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.report_status_row, mtStatus);
        sp_status.setAdapter(adapter);

        dateFromEdit.setOnClickListener(new TextView.OnClickListener(){

            @Override
            public void onClick(View view) {

                // The picker opens on the date captured in cal when the screen was created, not on
                // the range currently selected.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        TopupReceiveList.this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                );

                datePickerDialog.setAutoHighlight(true);

                // The transition overlap setters exist only from Lollipop on, so they are skipped
                // on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    datePickerDialog.setAllowEnterTransitionOverlap(true);
                    datePickerDialog.setAllowReturnTransitionOverlap(true);
                }
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");


            }
        });

        btn_ledgersubmit.setOnClickListener(new Button.OnClickListener(){

            @Override
            public void onClick(View view) {

                // The request uses the same unpadded day/month/year form as the on-screen text,
                // built from the static fields at the moment of the tap.
                date=fromday+"/"+frommonth+"/"+fromyear;
                date1=today+"/"+tomonth+"/"+toyear;

                // Map the spinner position to the status code sent to the server; "All Status" stays -1
                int sTatus=-1;
                int id=sp_status.getSelectedItemPosition();
                // For example, choosing Rejected at position 2 sends 9, and Pending at position 3
                // sends 0, so 0 is a real filter and not a default.
                switch(id)
                {
                    case  1:
                        sTatus=1;
                        break;
                    case  2:
                        sTatus=9;
                        break;
                    case  3:
                        sTatus=0;
                        break;
                }

                // The request is sent only when validateDate returns true for this from and to
                // range; otherwise the tap does nothing here.
                if (TopupReceiveList.this.validateDate(TopupReceiveList.this, TopupReceiveList.frommonth,
                        TopupReceiveList.fromyear, TopupReceiveList.fromday, TopupReceiveList.tomonth,
                        TopupReceiveList.toyear, TopupReceiveList.today, "validatebothFromToDate")) {
                    try {
                        if (BasePage.isInternetConnected(TopupReceiveList.this)) {


                            // The task receives the two dates, the status code and the column
                            // names, and the callback below runs with its results.
                            AsynctaskTopupReceiveList asynctaskTopupReceiveList = new AsynctaskTopupReceiveList(
                                    TopupReceiveList.this, new TopupReceiveCallback() {
                                @Override
                                public void run(ArrayList<TopupReceiveListGeSe> topupReceiveListGeSe) {
                                    // A status code of "0" counts as success; any other code shows
                                    // the server's message as an error toast and leaves the list
                                    // as it was.
                                    if (ResponseString.getStcode().equals("0")) {

                                        // The adapter, layout manager and animator are created
                                        // fresh for each successful response, so each submit
                                        // replaces the previous list contents.
                                        final AdapterTopupReceiveList adapter = new AdapterTopupReceiveList(TopupReceiveList.this,
                                                AsynctaskTopupReceiveList.listArray, R.layout.card_item_topupreceivelist);
                                        final LinearLayoutManager layoutManager = new LinearLayoutManager(TopupReceiveList.this);
                                        rechargeList.setLayoutManager(layoutManager);
                                        rechargeList.setItemAnimator(new DefaultItemAnimator());
                                        rechargeList.setAdapter(adapter);
                                        rechargeList.setVisibility(View.VISIBLE);

                                    } else {
                                        BasePage.toastValidationMessage(TopupReceiveList.this, ResponseString.getStmsg(), R.drawable.error);
                                    }
                                }
                            },TopupReceiveList.this.date, TopupReceiveList.this.date1, sTatus, "ORDERDATE", "ORDERAMT",
                                    "PAYMENTMODE", "TOPUPDATE", "TOPUPAMT", "TOPUPBY", "STATUS");
                            // The request is started by calling onPreExecute directly with the
                            // method name, not through execute.
                            asynctaskTopupReceiveList.onPreExecute("GetTopupReceiveList");

                        } else {

                            BasePage.toastValidationMessage(TopupReceiveList.this,
                                    TopupReceiveList.this.getResources().getString(R.string.checkinternet), R.drawable.error);
                        }

                    } catch (Exception e) {
                        // Any exception while checking the connection or building the task is only
                        // printed, so the screen stays open with no message.
                        e.printStackTrace();
                    }

                }


            }


        });


    }

    /**
     * Back goes to HomePage with CLEAR_TOP and a backpage of "report", without calling super, so
     * the default handler does not finish this screen.
     */
    @Override
    public void onBackPressed() {

        Intent myIntent = new Intent(this, HomePage.class);

        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("backpage", "report");

        startActivity(myIntent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }

    protected void onPause() {

        super.onPause();
        // Closes the inherited progress dialog when the screen leaves the foreground, so a dialog
        // from a pending request is not left open.
        closeProgressDialog();
    }


    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd){
        // The picker reports 0-based months for both ends, so one is added to each; because the
        // fields are static, this new range is what the next submit sends.
        fromday = day;
        frommonth = month+1;
        fromyear = year;
        today = dayOfMonthEnd;
        tomonth = monthOfYearEnd+1;
        toyear = yearEnd;
        String dateRange=fromday+"/"+frommonth+"/"+fromyear+" - "+today+"/"+tomonth+"/"+toyear;
        dateFromEdit.setText(dateRange);
    }

}
