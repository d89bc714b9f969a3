/*
 * Shows the members stored in the local database as a scrolling list, filters them by member code
 * as the user types, and reloads them from the server when the refresh label is tapped. Opening
 * the screen fills the list from GetList. From three typed characters on, each keystroke runs
 * fetchmlist against the child-user table. Clearing the field reloads the full list. All three
 * paths write the shared mlistArray field and then swap in a new adapter and layout manager. Back
 * navigation finishes the screen and returns to HomePage.
 */
package com.quarotra;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.crashlytics.android.Crashlytics;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterMemberList;

import java.util.ArrayList;

/**
 * Holds the member rows currently on screen in mlistArray. Every load path replaces that list with
 * a new one rather than changing it in place.
 */
public class MemberList extends BaseActivity
{
    ArrayList<MemebrListGeSe> mlistArray;
    /**
     * Created again on each fetchmlist call, so it only refers to the helper from the latest
     * search.
     */
    DatabaseHelper dh;
    RecyclerView rechargeList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist);

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {    // prevent from being wrapped more than once
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.lbl_memberlst));

        ImageView backbtn = (ImageView)findViewById(R.id.back);

        backbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();

            }
        });

        // Declared final because the anonymous click listener below reads it.
        final TextView refresh = (TextView) findViewById(R.id.refresh);

        mlistArray = new ArrayList<MemebrListGeSe>();

        // Final so the TextWatcher can read the field's current text in afterTextChanged.
        final EditText membercode=(EditText) findViewById(R.id.membercode);

        rechargeList = (RecyclerView) findViewById(R.id.listTrnReport);

        try
        {
            // If this first load throws, control jumps to the outer catch before
            // addTextChangedListener runs. Typing in the member code field then has no effect on
            // the list.
            mlistArray = GetList(this);

            AdapterMemberList objAdapter = new AdapterMemberList(this, mlistArray, R.layout.memberlist_custom_row,"memberlist");

            LinearLayoutManager llm = new LinearLayoutManager(this);
            rechargeList.setLayoutManager(llm);
            rechargeList.setItemAnimator(new DefaultItemAnimator());
            rechargeList.setAdapter(objAdapter);
            rechargeList.setVisibility(View.VISIBLE);

            membercode.addTextChangedListener(new TextWatcher()
            {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
                {
                    String text = arg0.toString();

                    Log.d("text", "" + text);

                    int textlength = text.length();

                    if (membercode != null)
                    {
                        // search the local member table once at least three characters are typed
                        if (textlength >= 3)
                        {

                            // For example, typing "ABC" (length 3) runs a query, while "AB"
                            // (length 2) leaves the current list as it is. Each further keystroke
                            // queries the table again.
                            mlistArray = fetchmlist(text,DatabaseHelper.sqtable_ChildUserInfo);

                            // A search with no matches keeps the previous adapter, so the screen
                            // still shows the last non-empty result even though mlistArray is now
                            // empty.
                            if (mlistArray.size() > 0)
                            {
                                // A new adapter and layout manager are built for each result
                                // instead of notifying the existing adapter.
                                AdapterMemberList objAdapter = new AdapterMemberList(
                                        MemberList.this, mlistArray, R.layout.memberlist_custom_row,"memberlist");

                                LinearLayoutManager llm = new LinearLayoutManager(MemberList.this);
                                rechargeList.setLayoutManager(llm);

                                rechargeList.setItemAnimator(new DefaultItemAnimator());
                                rechargeList.setAdapter(objAdapter);
                            }

                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
                {
                }

                @Override
                public void afterTextChanged(Editable arg0)
                {
                    // Only an empty field reloads the full list. Deleting back to one or two
                    // characters leaves whatever the last search showed.
                    if(membercode.getText().toString().equals(""))
                    {
                        try
                        {
                            mlistArray = GetList(MemberList.this);

                            AdapterMemberList objAdapter = new AdapterMemberList(MemberList.this, mlistArray, R.layout.memberlist_custom_row,"memberlist");

                            LinearLayoutManager llm = new LinearLayoutManager(MemberList.this);
                            rechargeList.setLayoutManager(llm);
                            rechargeList.setItemAnimator(new DefaultItemAnimator());
                            rechargeList.setAdapter(objAdapter);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            // Reload failures here are reported to Crashlytics as well as printed.
                            // The outer catch below only prints them.
                            Crashlytics.logException(e);
                        }

                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        refresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The column names and the true flag go to AsynctaskMemberList. The request is
                // started by calling onPreExecute with the operation name "GetMemberList".
                new AsynctaskMemberList(MemberList.this, new MemberListCallback() {

                    @Override
                    public void run(ArrayList<MemebrListGeSe> result) {
                        // mlistArray takes the result even when it is empty, but the adapter is
                        // only rebuilt for a non-empty result. In that case the list view keeps
                        // the adapter that holds the older list.
                        mlistArray = result;

                        if (mlistArray.size() > 0) {
                            AdapterMemberList objAdapter = new AdapterMemberList(
                                    MemberList.this, mlistArray, R.layout.memberlist_custom_row,"memberlist");

                            LinearLayoutManager llm = new LinearLayoutManager(MemberList.this);
                            rechargeList.setLayoutManager(llm);
                            rechargeList.setItemAnimator(new DefaultItemAnimator());
                            rechargeList.setAdapter(objAdapter);

                        }
                    }

                },"FIRMNAME","MEMBERNAME","MOBILENO","COMMISSION","BALANCE","MEMBERID","MEMBERCODE","DMRBAL",true).onPreExecute("GetMemberList");
            }
        });
    }

    /**
     * Finishes this screen and opens HomePage with FLAG_ACTIVITY_CLEAR_TOP and the extra
     * "backpage" set to "home", sliding the views in from the left.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        Intent backPressed =new Intent(MemberList.this,HomePage.class);
        backPressed.putExtra("backpage","home");
        backPressed.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backPressed);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

    }

    /**
     * Dismisses the progress dialog whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        closeProgressDialog();
    }

    /**
     * Asks the helper for the cursor matching the search text in the given table and turns each
     * row into a MemebrListGeSe. A null or empty cursor gives an empty list. If any step throws, a
     * toast shows the error and the rows read so far are returned.
     */
    protected ArrayList<MemebrListGeSe> fetchmlist(String SearchString, String searchtable)
    {
        dh = new DatabaseHelper(this);
        ArrayList<MemebrListGeSe> lst = null;
        try
        {
            lst = new ArrayList<MemebrListGeSe>();
            Cursor cur = dh.getmemberList(searchtable, SearchString);
            // The count check guarantees at least one row, which the do-while needs because it
            // reads before it advances.
            if (null != cur && cur.getCount() > 0)
            {
                cur.moveToFirst();
                do
                {

                    // These column names must match the cursor exactly, since getColumnIndex
                    // returns -1 for a name it does not find.
                    String MemberName = cur.getString(cur.getColumnIndex("MemberName"));
                    String MemberCode = cur.getString(cur.getColumnIndex("MemberCode"));
                    String MemberID = cur.getString(cur.getColumnIndex("MemberId"));
                    String FirmName = cur.getString(cur.getColumnIndex("FirmName"));
                    String MobileNumber = cur.getString(cur.getColumnIndex("MobileNumber"));
                    String Commision = cur.getString(cur.getColumnIndex("Commision"));
                    String Balance = cur.getString(cur.getColumnIndex("Balance"));
                    String DMRBal = cur.getString(cur.getColumnIndex("DMRBal"));

                    MemebrListGeSe inst = new MemebrListGeSe();
                    inst.setMemebrName(MemberName);
                    inst.setMemberCode(MemberCode);
                    inst.setMemberId(MemberID);
                    inst.setFirmName(FirmName);
                    inst.setMobileNo(MobileNumber);
                    inst.setCommision(Commision);
                    inst.setBalance(Balance);
                    inst.setDMRBal(DMRBal);
                    lst.add(inst);

                }
                while (cur.moveToNext());
            }
            // Closes the cursor once all rows are read.
            if (cur != null) {
                cur.close();
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this, "Bus_City_search - 3" + ex.toString(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
        return lst;
    }
}
