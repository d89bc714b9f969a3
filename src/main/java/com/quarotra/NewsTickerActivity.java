package com.quarotra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotra.databinding.NewstickerListItemBinding;
import com.quarotra.databinding.ReportListDialogBinding;

/** The news, one item a row, from newsInfo; Back returns to the home screen. */
public class NewsTickerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportListDialogBinding binding = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.news));
        final String[] news = newsInfo.isEmpty() ? new String[0] : newsInfo.split("\n");
        binding.txtNodata.setText(R.string.nonews);
        binding.txtNodata.setVisibility(news.length == 0 ? View.VISIBLE : View.GONE);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(NewstickerListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                NewstickerListItemBinding.bind(holder.itemView).textView2.setText(news[position]);
            }

            @Override
            public int getItemCount() {
                return news.length;
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
