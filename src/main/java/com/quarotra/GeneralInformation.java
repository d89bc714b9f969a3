/*
 * Lists three service categories (prepaid, DTH and postpaid) and, when one is picked, opens a
 * slide-in dialog listing operators with their help details. onCreate builds the category rows
 * with their icon names and hands them to AdapterGenInfoList. That adapter's selectCall callback
 * passes a position to roofer_dialog. roofer_dialog fetches operators through OperatorList, using
 * that position as the service id, and maps the same position to a short help type for
 * oprhelpAdapter. Back navigation goes to HomePage instead of simply closing this screen.
 */
package com.quarotra;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.quarotra.Beans.listview_data;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.adapter.AdapterGenInfoList;
import com.quarotra.adapter.oprhelpAdapter;

import java.util.ArrayList;

public class GeneralInformation extends BaseActivity {

    RecyclerView reportList;

    ArrayList<OperatorListGeSe> OprList;

    ArrayList<listview_data> reportArray;
    String prepaid;
    String postpaid;
    String dth;
    String ichelpline;
    String whatsapp;
    String postpaidsertypr;
    String dthsertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information);

        // The instanceof check keeps an ExceptionHandler that is already installed, so recreating
        // this activity does not replace it with a new one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
        {
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(GeneralInformation.this));
        }

        getSupportActionBar();
        String title = getResources().getString(R.string.genralinfo);
        Updatetollfrg(title);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        reportList = (RecyclerView) findViewById(R.id.report_recycler_view);

        reportArray = new ArrayList<listview_data>();

        prepaid = getResources().getString(R.string.lbl_prepaid);
        postpaid = getResources().getString(R.string.lbl_postpaid);
        dth = getResources().getString(R.string.lbl_dth);

        // Row order matters here, because roofer_dialog treats the reported positions 1, 2 and 3
        // as prepaid, DTH and postpaid. Prepaid and postpaid share the ic_prepaid icon name.
        listview_data obj = new listview_data(0, "");
        obj.setName(prepaid);
        obj.setSERVICEID("ic_prepaid");
        reportArray.add(obj);

        obj = new listview_data(0, "");
        obj.setName(dth);
        obj.setSERVICEID("ic_dthactivation");
        reportArray.add(obj);

        obj = new listview_data(0, "");
        obj.setName(postpaid);
        obj.setSERVICEID("ic_prepaid");
        reportArray.add(obj);

        AdapterGenInfoList adapterGenInfoList = new AdapterGenInfoList(this, reportArray, new clearControl() {
            @Override
            public void selectCall(int pos) {
                roofer_dialog(pos);
            }

            @Override
            public void onClearControl() {

            }
        });
        reportList.setLayoutManager(new LinearLayoutManager(GeneralInformation.this));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adapterGenInfoList);
    }

    void roofer_dialog(int pos)
    {
        final Dialog dialog1 = new Dialog(GeneralInformation.this, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_cushelp);
        // Being cancelable, the dialog closes on back press or an outside touch.
        dialog1.setCancelable(true);

        RecyclerView report_helplist = dialog1.findViewById(R.id.report_helplist);
        OprList = new ArrayList<OperatorListGeSe>();

        // The position doubles as the service id string for the OperatorGrid lookup, so position 2
        // becomes "2".
        String cnvrtservice=String.valueOf(pos);
        OprList = OperatorList(this, cnvrtservice, "", "OperatorGrid");
        // Help type code passed to the adapter: prepaid, DTH or postpaid
        String type = "";
        // Any position other than 1, 2 or 3 leaves the type as an empty string.
        if (pos == 1) {
            type = "pr";
        } else if (pos == 2) {
            type = "d";
        } else if (pos == 3) {
            type = "po";
        }

        oprhelpAdapter storelistAdapter = new oprhelpAdapter(GeneralInformation.this, R.layout.opr_helplist, OprList, type);
        report_helplist.setLayoutManager(new LinearLayoutManager(this));
        report_helplist.setItemAnimator(new DefaultItemAnimator());
        report_helplist.setAdapter(storelistAdapter);

        dialog1.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. If HomePage is already in the task, CLEAR_TOP removes
        // the activities above it, and the "backpage" extra carries the value "support" to
        // HomePage.
        Intent _intent = new Intent(GeneralInformation.this, HomePage.class);
        _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        _intent.putExtra("backpage","support");
        startActivity(_intent);
    }
}
