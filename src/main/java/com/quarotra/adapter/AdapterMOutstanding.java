/*
 * Feeds a list view from an ArrayAdapter of outstanding beans; getView binds each bean's six text
 * values onto one row layout, inflated or reused.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.BeansLib.MOutstandingGeSe;
import com.quarotra.databinding.MoutstandingCustomLayoutBinding;

import java.util.ArrayList;

/** One row a member: firm, code, refills, receipts, debits and what is outstanding. */
public class AdapterMOutstanding extends ArrayAdapter<MOutstandingGeSe> {
    public AdapterMOutstanding(Context context, int layoutResourceId, ArrayList<MOutstandingGeSe> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is re-bound instead of inflated again, which assumes every row handed
        // back was built from this same layout.
        MoutstandingCustomLayoutBinding b = row == null
                ? MoutstandingCustomLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : MoutstandingCustomLayoutBinding.bind(row);
        MOutstandingGeSe item = getItem(position);
        // The six setters take the bean's strings as they are; no formatting or currency sign is
        // added here.
        b.firm.setText(item.getFirmName());
        b.mcode.setText(item.getMemberCode());
        b.refillValue.setText(item.getRefill());
        b.receivedValue.setText(item.getReceived());
        b.debitvalue.setText(item.getDebit());
        b.outstandingValue.setText(item.getOutstanding());
        return b.getRoot();
    }
}
