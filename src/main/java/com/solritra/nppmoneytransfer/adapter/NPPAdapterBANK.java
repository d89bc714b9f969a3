package com.solritra.nppmoneytransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solritra.nppmoneytransfer.Beans.NPPBankGatewayGeSe;

import java.util.ArrayList;

/** The bank gateway choice: each row shows a gateway's name. */
public class NPPAdapterBANK extends ArrayAdapter<NPPBankGatewayGeSe> {
    private final int layoutResourceId;

    public NPPAdapterBANK(Context context, int layoutResourceId, ArrayList<NPPBankGatewayGeSe> data) {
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
