/*
 * Shows members' outstanding amounts as a total and a list, and reloads both when the user picks
 * the regular or the DMR category. When the screen opens, it displays whatever
 * AsynctaskMemberOutstanding's static totalOutStanding and outstandingArray already hold.
 * Selecting a radio button calls webServiceCalling with category 1 or 2. That method runs
 * AsynctaskMemberOutstanding, and on status code "0" reads the same static fields again to refresh
 * the views. Back navigation returns to HomePage with the "report" page flag.
 */
package com.quarotra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.crashlytics.android.Crashlytics;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterMOutstanding;

import java.util.ArrayList;

public class MemberOutstanding extends BaseActivity
{
    TextView moutstanding;
    ListView lv;
    RadioButton rd_reguler, rd_dmr;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberoutstanding);

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {    // prevent from being wrapped more than once
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.moutstanding));

        ImageView backbtn = (ImageView)findViewById(R.id.back);

        backbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        rd_reguler = (RadioButton) findViewById(R.id.rd_raguler);
        rd_dmr = (RadioButton) findViewById(R.id.rd_dmr);

        // onCheckedChanged also fires for a button being unchecked. The isChecked test makes only
        // the newly selected button send a request.
        rd_reguler.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    // Category 1 is the regular category.
                    webServiceCalling(MemberOutstanding.this,1);
                }
            }
        });

        rd_dmr.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    // Category 2 is the DMR category.
                    webServiceCalling(MemberOutstanding.this,2);
                }
            }
        });

        moutstanding = (TextView) findViewById(R.id.txt_ttloutstanding);

        // No request is made when the screen opens, so this total comes from whatever an earlier
        // AsynctaskMemberOutstanding run left in the static field.
        moutstanding.setText(AsynctaskMemberOutstanding.totalOutStanding);

        lv = (ListView) findViewById(R.id.listMoutstanding);

        try
        {
            // Any failure building the list is caught and sent to Crashlytics, leaving the list
            // empty.
            AdapterMOutstanding adapter =new AdapterMOutstanding(this,R.layout.moutstanding_custom_layout, AsynctaskMemberOutstanding.outstandingArray);

            lv.setAdapter(adapter);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Like MemberList's back handling, but it passes "report" as the "backpage" extra.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        Intent backPressed =new Intent(MemberOutstanding.this,HomePage.class);
        backPressed.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backPressed.putExtra("backpage","report");
        startActivity(backPressed);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Dismisses the progress dialog when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        closeProgressDialog();
    }

    /**
     * Checks connectivity first and shows the check-internet message without sending a request
     * when offline. Otherwise it fetches the outstanding data for the given category.
     */
    private void webServiceCalling(final Context context, int catagory) {
        if (BasePage.isInternetConnected(context)) {
            // The task gets an empty string, the category and the column names, and is started by
            // calling onPreExecute with "GetMemberOutstanding".
            new AsynctaskMemberOutstanding(context, new MOutstandingCallback() {

                @Override
                public void run(ArrayList<MOutstandingGeSe> result) {
                    // The dialog is closed before the status is checked, so it goes away on both
                    // success and failure.
                    BasePage.closeProgressDialog();
                    // Only status code "0" refreshes the views. The refresh reads
                    // AsynctaskMemberOutstanding's static fields rather than the result argument.
                    if(ResponseString.getStcode().equals("0"))
                    {
                        try
                        {


                            moutstanding.setText(AsynctaskMemberOutstanding.totalOutStanding);

                            AdapterMOutstanding adapter =new AdapterMOutstanding(MemberOutstanding.this,R.layout.moutstanding_custom_layout, AsynctaskMemberOutstanding.outstandingArray);

                            lv.setAdapter(adapter);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                    else
                    {
                        // Any other status shows the server's message with the error icon and
                        // keeps the current list.
                        BasePage.toastValidationMessage(context,
                                ResponseString.getStmsg(), R.drawable.error);
                    }


                }
            }, "", catagory, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");
        } else {
            BasePage.toastValidationMessage(context,
                    getResources().getString(R.string.checkinternet), R.drawable.error);
        }
    }
}
