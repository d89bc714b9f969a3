/*
 * Backs a three-page horizontal pager of menu cards, each built from a fixed icon and label in
 * LIBRARIES. instantiateItem inflates the item layout and fills it through Utils.setupItem. It
 * then wires a click that opens the send, refund or report screen matching the page position. The
 * inflated view itself serves as the page key for isViewFromObject and destroyItem.
 */
package com.solritra.rmgmoneytransfer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.solritra.rmgmoneytransfer.R;
import com.solritra.rmgmoneytransfer.RMGMTRefund;
import com.solritra.rmgmoneytransfer.RMGMTReport;
import com.solritra.rmgmoneytransfer.RMGMTSend;
import com.solritra.rmgmoneytransfer.utils.Utils;

public class HorizontalPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Order matters: indexes 0, 1 and 2 map to the screens started by the click handler in
     * instantiateItem.
     */
    private final Utils.LibraryObject[] LIBRARIES = new Utils.LibraryObject[]{
            new Utils.LibraryObject(R.drawable.ic_send_money, "Send Money"),
            new Utils.LibraryObject(R.drawable.ic_transaction_refund, "Transaction Refund"),
            new Utils.LibraryObject(R.drawable.ic_transaction_report, "Transaction Report")

    };

    public HorizontalPagerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return LIBRARIES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = mLayoutInflater.inflate(R.layout.item, container, false);

        Utils.setupItem(view, LIBRARIES[position]);

        // The context is cast to Activity to start each screen, so this adapter must be built with
        // an Activity context.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Intent intent = new Intent(mContext, RMGMTSend.class);
                    ((Activity) mContext).startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(mContext, RMGMTRefund.class);
                    ((Activity) mContext).startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(mContext, RMGMTReport.class);
                    ((Activity) mContext).startActivity(intent);
                }

            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the page object, so equality with the view
        // identifies the page.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
        // instead of keeping the existing views.
        return POSITION_NONE;
    }
}
