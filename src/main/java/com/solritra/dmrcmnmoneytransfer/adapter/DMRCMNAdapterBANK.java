package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNBankGatewayGeSe;

import java.util.ArrayList;

/** The bank gateway choice: each row shows a gateway's name. */
public class DMRCMNAdapterBANK extends ArrayAdapter<DMRCMNBankGatewayGeSe> {
    private final int layoutResourceId;

    public DMRCMNAdapterBANK(Context context, int layoutResourceId, ArrayList<DMRCMNBankGatewayGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row).setText(getItem(position).getGatewayName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        return getView(position, row, parent);
    }
}
