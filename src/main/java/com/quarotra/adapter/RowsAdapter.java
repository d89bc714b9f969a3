/*
 * Lets a caller build a RecyclerView list from two lambdas instead of writing an adapter class:
 * create makes a row view for a parent, bind fills it for a position. All rows share one view
 * type.
 */
package com.quarotra.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** A list of count rows: each row's view is made by create and filled by bind with its position. */
public class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int count;
    private final Function<ViewGroup, View> create;
    private final BiConsumer<View, Integer> bind;

    public RowsAdapter(int count, Function<ViewGroup, View> create, BiConsumer<View, Integer> bind) {
        this.count = count;
        this.create = create;
        this.bind = bind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the created view.
        return new RecyclerView.ViewHolder(create.apply(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind.accept(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
