/*
 * Builds the reports tab as a vertical list of labelled rows handed to AdapterReportList.
 * onCreateView first reads the labels from resources and then refreshes the shared
 * Constants.membertype and Constants.rtlevel from the string values in ResponseString. It compares
 * the two: a member type at or above the level gets one fixed menu, and anything lower gets
 * another. Row order in reportArray is the display order, and the same two Constants fields also
 * decide HomeFragment's title.
 */
package com.quarotra.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.quarotra.Beans.listview_data;
import com.quarotra.R;
import com.quarotra.adapter.AdapterReportList;

import java.util.ArrayList;

public class ReportFragment extends Fragment
{
    RecyclerView reportList;
    ArrayList<listview_data> reportArray;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar();
        reportList = view.findViewById(R.id.report_recycler_view);
        reportArray = new ArrayList<>();
        // Labels are resolved up front even though each branch uses only some of them.
        // outstandingReport, mOutstanding and topuplistRpt appear only in the lower-level list,
        // while trnMinistatement, offLineReport, prodorderStatus, matmreport and scanpayreport
        // appear only in the other.
        String paymentReport = getActivity().getResources().getString(R.string.lbl_myledger);
        String outstandingReport = getActivity().getResources().getString(R.string.lbl_memberledger);
        String rcvReport = getActivity().getResources().getString(R.string.topuprcv);
        String topuplistRpt = getActivity().getResources().getString(R.string.topuplist);
        String rechargeReport = getActivity().getResources().getString(R.string.trnreport);
        String trnMinistatement = getActivity().getResources().getString(R.string.ministatement);
        String mOutstanding = getActivity().getResources().getString(R.string.moutstanding);
        String srvDiscMatrix = getActivity().getResources().getString(R.string.discount_matrix);
        String offLineReport = getActivity().getResources().getString(R.string.offlineservices);
        String prodorderStatus = getActivity().getResources().getString(R.string.prod_ord_status);
        String rptDiscLedger = getActivity().getResources().getString(R.string.lbl_memberdiscledger);
        String transectionstatus = getActivity().getResources().getString(R.string.transactionstatus);
        String earningrept = getActivity().getResources().getString(R.string.earning_report);
        String mtransferrept = getActivity().getResources().getString(R.string.mtransfer_rept);
        String mtransferrept2 = getActivity().getResources().getString(R.string.mtransfer_rept2);
        String mtransferrept3 = getActivity().getResources().getString(R.string.mtransfer_report_3);
        String mtransferrept4 = getActivity().getResources().getString(R.string.mtransfer_report_4);
        String matmreport = getActivity().getResources().getString(R.string.matm_report);
        String scanpayreport = getActivity().getResources().getString(R.string.scanpayreport);

        try{
            // Both strings must be non-empty for either field to change; otherwise the previous
            // values stay. For example, "7" and "5" set membertype to 7 and rtlevel to 5, and
            // because 7 >= 5 the first menu is built.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                // The two parses run in order. If the member type parses but the level does not,
                // membertype is updated while rtlevel keeps its old value.
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        }catch (NumberFormatException e)
        {
            // A non-numeric value is printed and logged to Crashlytics as a non-fatal exception.
            // Building the list then carries on with whatever the fields held before.
            e.printStackTrace(); //not an Integer
            Crashlytics.logException(e);
        }

        // At or above the level, the list has fourteen fixed rows, from transaction status through
        // the matm report, with the scan-pay row possibly added at the end.
        if (Constants.membertype >= Constants.rtlevel) {
            listview_data lv = new listview_data(0, "");
            lv.setName(transectionstatus);
            lv.setSERVICEID("ic_transctionstatus");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(rechargeReport);
            lv.setSERVICEID("ic_rechargereport");
            reportArray.add(lv);

            listview_data lvMstatemnt = new listview_data(0, "");
            lvMstatemnt.setName(trnMinistatement);
            lvMstatemnt.setSERVICEID("ic_topuprev");
            reportArray.add(lvMstatemnt);

            listview_data lvRcv = new listview_data(0, "");
            lvRcv.setName(rcvReport);
            lvRcv.setSERVICEID("ic_topuprev");
            reportArray.add(lvRcv);

            lv = new listview_data(0, "");
            lv.setName(paymentReport);
            lv.setSERVICEID("ic_ledger");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(offLineReport);
            lv.setSERVICEID("ic_rechargereport");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(prodorderStatus);
            lv.setSERVICEID("ic_ecommerce");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(srvDiscMatrix);
            lv.setSERVICEID("ic_discount_matrix");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(earningrept);
            lv.setSERVICEID("ic_earning_report");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(mtransferrept);
            lv.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(mtransferrept2);
            lv.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(mtransferrept3);
            lv.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(mtransferrept4);
            lv.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(matmreport);
            lv.setSERVICEID("ic_matmreport");
            reportArray.add(lv);

            // The scan-pay row is left out only when getMobno() equals this exact literal; any
            // other value adds it as the fifteenth row.
            if(!ResponseString.getMobno().equals("0000000000")){
                lv = new listview_data(0, "");
                lv.setName(scanpayreport);
                lv.setSERVICEID("ic_qrcode");
                reportArray.add(lv);
            }
        } else {
            listview_data lv = new listview_data(0, "");
            lv.setName(transectionstatus);
            lv.setSERVICEID("ic_transctionstatus");
            reportArray.add(lv);

            lv = new listview_data(0, "");
            lv.setName(rechargeReport);
            lv.setSERVICEID("ic_rechargereport");
            reportArray.add(lv);

            listview_data lv2 = new listview_data(0, "");
            lv2.setName(paymentReport);
            lv2.setSERVICEID("ic_ledger");
            reportArray.add(lv2);

            listview_data lv3 = new listview_data(0, rcvReport);
            lv3.setName(rcvReport);
            lv3.setSERVICEID("ic_topuprev");
            reportArray.add(lv3);

            listview_data lv4 = new listview_data(0, "");
            lv4.setName(outstandingReport);
            lv4.setSERVICEID("ic_ledger");
            reportArray.add(lv4);

            listview_data lv5 = new listview_data(0, "");
            lv5.setName(mOutstanding);
            lv5.setSERVICEID("ic_topuprev");
            reportArray.add(lv5);

            listview_data lv6 = new listview_data(0, "");
            lv6.setName(topuplistRpt);
            lv6.setSERVICEID("ic_wallet");
            reportArray.add(lv6);

            listview_data lv7 = new listview_data(0, "");
            lv7.setName(srvDiscMatrix);
            lv7.setSERVICEID("ic_discount_matrix");
            reportArray.add(lv7);

            listview_data lv8 = new listview_data(0, "");
            lv8.setName(earningrept);
            lv8.setSERVICEID("ic_earning_report");
            reportArray.add(lv8);

            listview_data lv9 = new listview_data(0, "");
            lv9.setName(mtransferrept);
            lv9.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv9);

            listview_data lv10 = new listview_data(0, "");
            lv10.setName(mtransferrept3);
            lv10.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv10);

            listview_data lv11 = new listview_data(0, "");
            lv11.setName(mtransferrept2);
            lv11.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv11);

            listview_data lv12 = new listview_data(0, "");
            lv12.setName(mtransferrept4);
            lv12.setSERVICEID("ic_mtransfer_report");
            reportArray.add(lv12);
        }

        // The adapter gets the finished list and no rows are added afterwards, so a change of
        // member type shows only after the view is recreated.
        AdapterReportList adapter = new AdapterReportList(getContext(), reportArray);
        reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
