/*
 * Lists newsInfo split on line breaks, one item per row in a RowsAdapter. The no-news text shows
 * instead when there are no items.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarotra.adapter.RowsAdapter;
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
        // An empty newsInfo is special-cased because splitting "" returns one empty element, which
        // would show a blank row. Text such as "a\nb" gives two rows.
        final String[] news = newsInfo.isEmpty() ? new String[0] : newsInfo.split("\n");
        binding.txtNodata.setText(R.string.nonews);
        binding.txtNodata.setVisibility(news.length == 0 ? View.VISIBLE : View.GONE);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportList.setAdapter(new RowsAdapter(news.length,
                parent -> NewstickerListItemBinding.inflate(getLayoutInflater(), parent, false).getRoot(),
                (row, i) -> NewstickerListItemBinding.bind(row).textView2.setText(news[i])));
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
