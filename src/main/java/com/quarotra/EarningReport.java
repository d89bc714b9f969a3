/*
 * Shows per-day earnings as a table built in code, with totals of amount, commission and charge
 * underneath. onCreate loads an initial range straight away. Picking a range in the date dialog
 * calls onDateSet, which formats both ends and calls the same load. Every refresh therefore goes
 * through load and replaces the previous table.
 */
package com.quarotra;

import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.EarningReportLayoutBinding;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Calendar;

/** Commission earned per day over a date range, with the totals; a tap on the range picks another. */
public class EarningReport extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    private EarningReportLayoutBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = EarningReportLayoutBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.earning_report));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.fromDate.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                    .show(getFragmentManager(), "range");
        });
        // The first load runs without any user action, over the range that today(true) and
        // today(false) return.
        load(today(true), today(false));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day, int yearEnd, int monthEnd, int dayEnd) {
        // The picker's months start at 0, hence the +1. A range from month 2, day 5 to month 2,
        // day 9 of year y gives 5/3/y and 9/3/y, day first, with no zero padding.
        load(day + "/" + (month + 1) + "/" + year, dayEnd + "/" + (monthEnd + 1) + "/" + yearEnd);
    }

    private void load(String from, String to) {
        b.fromDate.setText(from + " - " + to);
        showProgressDialog(this);
        ServiceCall.post(this, "GetEarningReport", sRequestClass.getReport("EARNING", from, to, ""), resp -> {
            closeProgressDialog();
            TableLayout table = new TableLayout(this);
            table.addView(row("Date", "Amount", "Commission"));
            // The totals are BigDecimal, so decimal strings such as 10.10 and 0.20 add to exactly
            // 10.30. Each AMOUNT, DISCOUNT and CHARGE value must parse as a decimal number.
            BigDecimal amount = BigDecimal.ZERO, discount = BigDecimal.ZERO, charge = BigDecimal.ZERO;
            for (JSONObject day : ServiceCall.rows(resp)) {
                // The DISCOUNT value is shown under the Commission heading. CHARGE is only added
                // to its total and never appears per day.
                table.addView(row(day.getString("DATE"), day.getString("AMOUNT"), day.getString("DISCOUNT")));
                amount = amount.add(new BigDecimal(day.getString("AMOUNT")));
                discount = discount.add(new BigDecimal(day.getString("DISCOUNT")));
                charge = charge.add(new BigDecimal(day.getString("CHARGE")));
            }
            // The old table is removed before the new one is added, so repeated loads do not stack
            // tables.
            b.earningTable.removeAllViews();
            b.earningTable.addView(table);
            b.totalAmount.setText(amount.toPlainString());
            b.totalDiscount.setText(discount.toPlainString());
            b.totalCharge.setText(charge.toPlainString());
            // The status is checked only after the table and totals are drawn, so on a non-zero
            // code the header and any returned rows still show, followed by the server's message.
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
            }
        });
    }

    /**
     * Builds one row with one padded TextView per cell, in the order given. The header row is
     * built by the same helper.
     */
    private TableRow row(String... cells) {
        TableRow row = new TableRow(this);
        for (String cell : cells) {
            TextView text = new TextView(this);
            text.setPadding(8, 8, 8, 8);
            text.setText(cell);
            row.addView(text);
        }
        return row;
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
