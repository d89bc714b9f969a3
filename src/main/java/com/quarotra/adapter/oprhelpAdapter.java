/*
 * Binds operator beans to RecyclerView rows showing the name, the customer-care number and an icon
 * whose drawable name is built from the type prefix and the service id. The list is held by
 * reference and no click handling is set.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.quarotra.R;
import com.quarotra.databinding.OprHelplistBinding;

import java.util.ArrayList;

/** The operators' customer-care numbers: icon (type prefix and operator id), name and helpline. */
public class oprhelpAdapter extends RecyclerView.Adapter<oprhelpAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<OperatorListGeSe> data;
    private final String type;

    public oprhelpAdapter(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(OprHelplistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OperatorListGeSe item = data.get(position);
        holder.binding.itemText.setText(item.getServiceName());
        holder.binding.textOprhelpnumber.setText(item.getOprcuscarno());
        // For example, type pr and service id 5 look up a drawable called pr5; when none exists
        // getIdentifier returns 0 and the placeholder image is shown.
        int icon = context.getResources().getIdentifier(type + item.getServiceId(), "drawable", context.getPackageName());
        holder.binding.itemImage.setImageResource(icon != 0 ? icon : R.drawable.imagenotavailable);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the binding lets onBindViewHolder reach the row's views directly on every
         * rebind.
         */
        final OprHelplistBinding binding;

        ViewHolder(OprHelplistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
