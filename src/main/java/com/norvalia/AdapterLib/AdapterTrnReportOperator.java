package com.norvalia.AdapterLib;

import android.content.Context;

import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/** The operator choice of the transaction report filter: each row shows an operator's name. */
public class AdapterTrnReportOperator extends AdapterNameRow<OperatorListGeSe> {
    public AdapterTrnReportOperator(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    protected String name(OperatorListGeSe item) {
        return item.getServiceName();
    }
}
