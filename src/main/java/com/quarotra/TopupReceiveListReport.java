/*
 * Sets up the top-up receive report screen: it installs the crash handler, sets the toolbar title,
 * hides the outstanding layout and looks up the report ListView. Back navigation returns to
 * TopupReceiveList.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quarotra.adapter.AdapterTopupReceiveList;

public class TopupReceiveListReport extends BaseActivity {

    ListView lv;
    LinearLayout ll;
    AdapterTopupReceiveList  adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelistreport);

        // The crash handler is installed only when the default is not already one, the same check
        // the list screen uses.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof com.quarotra.CrashingReport.ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.quarotra.CrashingReport.ExceptionHandler(TopupReceiveListReport.this));
        }

        getSupportActionBar();

        String mtitle=getResources().getString(R.string.topuprcv);
        Updatetollfrg(mtitle);

        ImageView mback=(ImageView)findViewById(R.id.back);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        ll = (LinearLayout)findViewById(R.id.outstandinglayout);
        ll.setVisibility(View.GONE);

        lv = (ListView)findViewById(R.id.listTopupReceiveReport);

    }

    @Override
    public void onBackPressed() {
        // Finishing first removes this screen. CLEAR_TOP then brings forward an existing
        // TopupReceiveList and clears the screens above it, instead of stacking a new copy.
        finish();
        Intent myIntent = new Intent(this, TopupReceiveList.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(myIntent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    protected void onPause() {

        super.onPause();

        // Closes the inherited progress dialog so that none stays showing after this screen is
        // paused.
        closeProgressDialog();
    }
}
