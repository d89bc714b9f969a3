/*
 * Displays an array of JSON rows in a RecyclerView, one ledger row per element, filling each row's
 * five text views from same-named upper-case keys. The array is held as given, so its length fixes
 * the item count.
 */
package com.quarotra.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotra.databinding.LedgerCustomRowBinding;

import org.json.JSONObject;

/** The entries of a ledger: date, particulars, credit, debit and the balance after each. */
public class AdapterLedger extends RecyclerView.Adapter<AdapterLedger.ViewHolder> {
    private final JSONObject[] rows;

    public AdapterLedger(JSONObject[] rows) {
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LedgerCustomRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject row = rows[position];
        // optString yields an empty string for a missing key, so a row without one of these keys
        // shows that column blank instead of failing.
        holder.b.trndate.setText(row.optString("DATE"));
        holder.b.particulars.setText(row.optString("PARTICULARS"));
        holder.b.credit.setText(row.optString("CREDIT"));
        holder.b.debit.setText(row.optString("DEBIT"));
        holder.b.bal.setText(row.optString("BALANCE"));
    }

    @Override
    public int getItemCount() {
        return rows.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LedgerCustomRowBinding b;

        ViewHolder(LedgerCustomRowBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
