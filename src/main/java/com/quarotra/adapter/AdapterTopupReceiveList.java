/*
 * Binds top-up receipt beans to RecyclerView cards, copying seven string fields of each bean into
 * the card's text views unchanged. The list is kept by reference, so the item count is whatever
 * size it has when the RecyclerView asks, and no click handling is attached.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.quarotra.databinding.CardItemTopupreceivelistBinding;

import java.util.ArrayList;

/** One card a top-up received: the order (date, amount, mode) and the top-up (date, amount, by whom, status). */
public class AdapterTopupReceiveList extends RecyclerView.Adapter<AdapterTopupReceiveList.ViewHolder> {
    private final ArrayList<TopupReceiveListGeSe> data;

    public AdapterTopupReceiveList(Context context, ArrayList<TopupReceiveListGeSe> data, int layoutResourceId) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CardItemTopupreceivelistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value is set on every bind, so a recycled card never keeps text from the receipt it
        // showed before.
        TopupReceiveListGeSe item = data.get(position);
        holder.b.oDate.setText(item.getOrderDate());
        holder.b.oAmount.setText(item.getOrderAmt());
        holder.b.pmode.setText(item.getPaymentMode());
        holder.b.tdate.setText(item.getTopupDate());
        holder.b.tamount.setText(item.getTopupAmt());
        holder.b.tby.setText(item.getTopupBy());
        holder.b.tstatus.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding gives direct access to the card's views without repeated lookups.
         */
        final CardItemTopupreceivelistBinding b;

        ViewHolder(CardItemTopupreceivelistBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
