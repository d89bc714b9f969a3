/*
 * Lists child members with low balances in a RecyclerView and lets the user search the members by
 * typing into a text box. onCreate installs the crash handler, sets up the toolbar and back
 * button, then loads the list and attaches the search listener. Searching replaces the adapter
 * once the text reaches three characters and there are matches. Clearing the box reloads the
 * low-balance list. GetLowBalnceList and fetchmlist both turn cursor rows into MemebrListGeSe
 * beans with the same eight columns, and the back action always returns to HomePage.
 */
package com.quarotra;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterMemberList;

import java.util.ArrayList;

public class LowBalanceMemList extends BaseActivity {

    ArrayList<MemebrListGeSe> mlistArray;
    RecyclerView memberList;
    DatabaseHelper dh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.low_balance_mem_list);
        // The crash handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening this screen does not wrap one handler inside another.
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(oldHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    LowBalanceMemList.this));
        }

        getSupportActionBar();
        String View_LowBalMemberList = getResources().getString(R.string.txt_lowbalmemlist);
        Updatetollfrg(View_LowBalMemberList);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mlistArray = new ArrayList<>();
        memberList = (RecyclerView) findViewById(R.id.listTrnReport);
        final EditText membercode = (EditText) findViewById(R.id.membercode);


        // If GetList throws, the search listener below is never attached, but the low-balance load
        // in the next try block still runs.
        try {
            mlistArray = GetList(this);

            AdapterMemberList adapMemberList = new AdapterMemberList(LowBalanceMemList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");
            RecyclerView.LayoutManager autoLog = new LinearLayoutManager(this);
            memberList.setLayoutManager(autoLog);
            memberList.setItemAnimator(new DefaultItemAnimator());
            memberList.setAdapter(adapMemberList);
            memberList.setVisibility(View.VISIBLE);

            membercode.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String Text = s.toString();
                    Log.d("text", Text + "");
                    int textlength = Text.length();
                    if (membercode != null) {
                        // Fewer than three characters leaves the current list as it is. For
                        // example, "AB" does nothing and "ABC" runs the search. A search with no
                        // matches also keeps the old adapter, not an empty list.
                        if (textlength >= 3) {
                            // The table name is passed as the second argument, so inside
                            // fetchmlist the parameter named membername holds the table and
                            // membercode holds the typed text.
                            mlistArray = fetchmlist(Text, DatabaseHelper.sqtable_ChildUserInfo);
                            if (mlistArray.size() > 0) {
                                AdapterMemberList membAdapter = new AdapterMemberList(LowBalanceMemList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");
                                RecyclerView.LayoutManager autoLog = new LinearLayoutManager(LowBalanceMemList.this);
                                memberList.setLayoutManager(autoLog);
                                memberList.setItemAnimator(new DefaultItemAnimator());
                                memberList.setAdapter(membAdapter);
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                // When user changed the Text
                @Override
                public void afterTextChanged(Editable s) {
                    //when search text box is empty then it reloads the whole list
                    if (membercode.getText().toString().equals("")) {
                        // Clearing the search box reloads the low-balance list.
                        try {
                            mlistArray = GetLowBalnceList(LowBalanceMemList.this);

                            AdapterMemberList adapMemberList = new AdapterMemberList(LowBalanceMemList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");

                            RecyclerView.LayoutManager autoLog = new LinearLayoutManager(LowBalanceMemList.this);
                            memberList.setLayoutManager(autoLog);
                            memberList.setItemAnimator(new DefaultItemAnimator());
                            memberList.setAdapter(adapMemberList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the first try block and replaces its adapter, so the screen first shows the
        // low-balance list rather than the one from GetList.
        try {
            mlistArray = GetLowBalnceList(this);

            AdapterMemberList adapMemberList = new AdapterMemberList(LowBalanceMemList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");
            RecyclerView.LayoutManager autoLog = new LinearLayoutManager(this);
            memberList.setLayoutManager(autoLog);
            memberList.setItemAnimator(new DefaultItemAnimator());
            memberList.setAdapter(adapMemberList);
            memberList.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads every row the low-balance query returns into a new list, one bean per row. A cursor
     * with no rows gives an empty list. A null cursor is only logged and also gives an empty list.
     */
    public ArrayList<MemebrListGeSe> GetLowBalnceList(Context ctx)
    {
        ArrayList<MemebrListGeSe> mlistArray = new ArrayList<MemebrListGeSe>();
        DatabaseHelper dh = new DatabaseHelper(ctx);
        Cursor cur = dh.getLowBalanceMemberList(DatabaseHelper.sqtable_ChildUserInfo);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 for a missing column, and getString then fails. So
                    // the query must return all eight of these column names.
                    String MemberName = cur.getString(cur.getColumnIndex("MemberName"));
                    String MemberCode = cur.getString(cur.getColumnIndex("MemberCode"));
                    String MemberId = cur.getString(cur.getColumnIndex("MemberId"));
                    String FirmName = cur.getString(cur.getColumnIndex("FirmName"));
                    String MobileNo = cur.getString(cur.getColumnIndex("MobileNumber"));
                    String Commision = cur.getString(cur.getColumnIndex("Commision"));
                    String Balance = cur.getString(cur.getColumnIndex("Balance"));
                    String DMRBal = cur.getString(cur.getColumnIndex("DMRBal"));
                    MemebrListGeSe objBindMl = new MemebrListGeSe();
                    objBindMl.setMemebrName(MemberName);
                    objBindMl.setMemberCode(MemberCode);
                    objBindMl.setMemberId(MemberId);
                    objBindMl.setFirmName(FirmName);
                    objBindMl.setMobileNo(MobileNo);
                    objBindMl.setCommision(Commision);
                    objBindMl.setBalance(Balance);
                    objBindMl.setDMRBal(DMRBal);
                    mlistArray.add(objBindMl);

                } while (cur.moveToNext());
            }
            // The cursor is closed only after the loop has read every row.
            cur.close();
        } else
        {
            Log.d("Cursor null", "Cursor null");
        }

        return mlistArray;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes activities above an existing HomePage instead of stacking a new copy
        // on top. The "backpage" extra tells HomePage where the user came from.
        Intent ishome = new Intent(this, HomePage.class);
        ishome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ishome.putExtra("backpage", "home");
        startActivity(ishome);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Asks the database for members that match the typed text in the given table and maps each row
     * to a bean. It returns an empty list when the cursor is null or has no rows.
     */
    protected ArrayList<MemebrListGeSe> fetchmlist(String membercode, String membername) {
        dh = new DatabaseHelper(this);
        ArrayList<MemebrListGeSe> mlistArray = null;
        try {
            mlistArray = new ArrayList<MemebrListGeSe>();
            Cursor mul = dh.getmemberList(membername, membercode);
            // Checking getCount first makes sure moveToFirst lands on a real row before the
            // do-while reads it.
            if (mul != null && mul.getCount() > 0) {
                mul.moveToFirst();
                do {
                    String MemberName = mul.getString(mul.getColumnIndex("MemberName"));
                    String MemberCode = mul.getString(mul.getColumnIndex("MemberCode"));
                    String MemberId = mul.getString(mul.getColumnIndex("MemberId"));
                    String FirmName = mul.getString(mul.getColumnIndex("FirmName"));
                    String MobileNo = mul.getString(mul.getColumnIndex("MobileNumber"));
                    String Commision = mul.getString(mul.getColumnIndex("Commision"));
                    String Balance = mul.getString(mul.getColumnIndex("Balance"));
                    String DMRBal = mul.getString(mul.getColumnIndex("DMRBal"));
                    MemebrListGeSe objBind = new MemebrListGeSe();
                    objBind.setMemebrName(MemberName);
                    objBind.setMemberCode(MemberCode);
                    objBind.setMemberId(MemberId);
                    objBind.setFirmName(FirmName);
                    objBind.setMobileNo(MobileNo);
                    objBind.setCommision(Commision);
                    objBind.setBalance(Balance);
                    objBind.setDMRBal(DMRBal);
                    mlistArray.add(objBind);
                } while (mul.moveToNext());
            }
            if (mul != null) {
                mul.close();
            }
        } catch (Exception se) {
            // On a failure the exception text is shown in a long toast, and the list returned
            // holds whatever rows were read before the failure.
            Toast.makeText(this, "Bus_City_search - 3" + se.toString(),
                    Toast.LENGTH_LONG).show();
            se.printStackTrace();
        }
        return mlistArray;
    }

}
