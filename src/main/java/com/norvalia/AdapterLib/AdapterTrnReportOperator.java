package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.R;

import java.util.ArrayList;

/** The operator choice of the transaction report filter: each row shows an operator's name. */
public class AdapterTrnReportOperator extends ArrayAdapter<OperatorListGeSe> {
    private final int layoutResourceId;

    public AdapterTrnReportOperator(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(getItem(position).getServiceName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        return getView(position, row, parent);
    }
}
