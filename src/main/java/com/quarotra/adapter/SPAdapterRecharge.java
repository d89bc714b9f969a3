/*
 * Renders operator beans in a spinner, in both the closed field and the open list, by binding the
 * name and a drawable looked up by name.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.quarotra.R;
import com.quarotra.databinding.SpinnerItemRowBinding;

import java.util.ArrayList;

/**
 * The operator spinner of the recharge screens: each row shows the operator's name and its icon, the
 * drawable named by the prefix ("pr", "d", "po") and the operator's id.
 */
public class SPAdapterRecharge extends ArrayAdapter<OperatorListGeSe> {
    private final String prefix;

    public SPAdapterRecharge(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String prefix) {
        super(context, layoutResourceId, data);
        this.prefix = prefix;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        SpinnerItemRowBinding binding = row == null
                ? SpinnerItemRowBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : SpinnerItemRowBinding.bind(row);
        OperatorListGeSe item = getItem(position);
        binding.spinnerOperator.setText(item.getServiceName());
        // The drawable name is the prefix followed by the service id, e.g. prefix pr and id 12
        // look up pr12; getIdentifier gives 0 when no such drawable exists, and the placeholder is
        // used.
        int icon = getContext().getResources().getIdentifier(prefix + item.getServiceId(), "drawable",
                getContext().getPackageName());
        binding.spinnerimageIcon.setImageResource(icon != 0 ? icon : R.drawable.imagenotavailable);
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        // Sharing getView makes the dropdown rows look exactly like the selected row.
        return getView(position, row, parent);
    }
}
