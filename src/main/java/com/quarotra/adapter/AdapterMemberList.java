/*
 * Binds a list of member beans to RecyclerView cards and wires each card's transfer button to
 * start the top-up transfer screen with that member's code as the membercode extra. The list is
 * held by reference, so the item count follows its current size, and the context must be able to
 * start activities.
 */
package com.quarotra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.quarotra.TopupTransfer;
import com.quarotra.databinding.MemberlistCustomRowBinding;

import java.util.ArrayList;

/**
 * One card a child member: firm, name, code, mobile, balances and commission; its transfer button opens
 * the top-up transfer for that member.
 */
public class AdapterMemberList extends RecyclerView.Adapter<AdapterMemberList.ViewHolder> {
    private final Context context;
    private final ArrayList<MemebrListGeSe> data;

    public AdapterMemberList(Context context, ArrayList<MemebrListGeSe> data, int layoutResourceId, String mode) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(MemberlistCustomRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MemebrListGeSe m = data.get(position);
        holder.b.firmname.setText(m.getFirmName());
        holder.b.membername.setText(m.getMemebrName());
        holder.b.membercode.setText(m.getMemberCode());
        holder.b.mobNo.setText(m.getMobileNo());
        holder.b.balance.setText(m.getBalance());
        holder.b.dmrBal.setText(m.getDMRBal());
        holder.b.discount.setText(m.getCommision());
        // A new listener is set on every bind, replacing the one left from the row this holder
        // showed before recycling.
        holder.b.topuptrans.setOnClickListener(v -> {
            Intent intent = new Intent(context, TopupTransfer.class);
            // The position is read from the holder at click time, not captured at bind, so the
            // code sent belongs to the row shown when tapped even if items moved since.
            intent.putExtra("membercode", data.get(holder.getAdapterPosition()).getMemberCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MemberlistCustomRowBinding b;

        ViewHolder(MemberlistCustomRowBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
