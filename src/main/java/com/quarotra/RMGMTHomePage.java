/*
 * Builds a ViewPager in code, fills it from HorizontalPagerAdapter, and adds it to frameContainer;
 * back calls goHome("home").
 */
package com.quarotra;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.quarotra.databinding.RmgMtHomepageBinding;
import com.solritra.rmgmoneytransfer.adapter.HorizontalPagerAdapter;

/** Home of money transfer 2: the pages send money, transaction refund and transaction report. */
public class RMGMTHomePage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RmgMtHomepageBinding b = RmgMtHomepageBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.moneytransfer2));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ViewPager pager = new ViewPager(this);
        // A view id lets the pager's state be saved and restored along with the activity's view
        // hierarchy.
        pager.setId(R.id.rmg_pager);
        pager.setAdapter(new HorizontalPagerAdapter(this));
        b.frameContainer.addView(pager);
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
