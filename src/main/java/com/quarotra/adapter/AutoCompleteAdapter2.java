/*
 * Backs an AutoCompleteTextView with member suggestions. The full list is copied once into all,
 * while the adapter's shown list is a separate copy that the filter clears and refills with the
 * matches; picking a suggestion puts its member code into the text box.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.quarotra.databinding.AutocompletetextviewLayoutBinding;

import java.util.ArrayList;

/** Member suggestions (firm, member code, mobile) filtered by what the user types. */
public class AutoCompleteAdapter2 extends ArrayAdapter<AutocompletetextviewGeSe> {
    private final ArrayList<AutocompletetextviewGeSe> all;

    public AutoCompleteAdapter2(Context context, int layoutResourceId, ArrayList<AutocompletetextviewGeSe> data) {
        // Two separate copies keep the filter from emptying the master list when it clears the
        // shown items, and leave the caller's list untouched.
        super(context, layoutResourceId, new ArrayList<>(data));
        all = new ArrayList<>(data);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        AutocompletetextviewLayoutBinding binding = row == null
                ? AutocompletetextviewLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : AutocompletetextviewLayoutBinding.bind(row);
        AutocompletetextviewGeSe item = getItem(position);
        binding.aFirm.setText(item.getAfirm());
        binding.aMcode.setText(item.getAmcode());
        binding.aMobno.setText(item.getAmobno());
        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                ArrayList<AutocompletetextviewGeSe> found = new ArrayList<>();
                // A null or empty query matches every member, since any string contains the empty
                // string; firm and code are compared case-insensitively, the mobile number as
                // typed.
                String t = text == null ? "" : text.toString().toLowerCase();
                for (AutocompletetextviewGeSe a : all) {
                    if (a.getAfirm().toLowerCase().contains(t) || a.getAmcode().toLowerCase().contains(t)
                            || a.getAmobno().contains(t)) {
                        found.add(a);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Runs on the UI thread: the shown list is replaced by the matches and the
                // dropdown is told to redraw.
                clear();
                addAll((ArrayList<AutocompletetextviewGeSe>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                // Choosing a suggestion writes only its member code into the text box, not the
                // firm or mobile.
                return ((AutocompletetextviewGeSe) result).getAmcode();
            }
        };
    }
}
