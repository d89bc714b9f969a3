/*
 * A transaction status screen with back navigation and a menu chosen by member type. onCreate
 * looks up the ListView, but no adapter is set on it in this class.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.Constants;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.adapter.AdapterTrnReport;

public class TransactionStatusReport extends BaseActivity {
	ListView lv;
	AdapterTrnReport adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactionreport);
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}


		getSupportActionBar();

		Updatetollfrg(getResources().getString(R.string.trnstatus));
		ImageView back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		lv = (ListView) findViewById(R.id.listTrnReport);


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		// Members at or above rtlevel get menu_rt, and all others get menu_signout.
		if(Constants.membertype>=Constants.rtlevel){
			inflater.inflate(R.menu.menu_rt, menu);
		}
		else{
			inflater.inflate(R.menu.menu_signout, menu);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Ids not listed fall through, yet the method still returns true, marking every item as
		// handled.
		switch (id) {
			case R.id.action_signout:
				logout(TransactionStatusReport.this);
				break;
			case R.id.action_recharge_status:
				lastRechargeStatus(this);
				break;
		}


		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		closeProgressDialog();
	}

	public void onBackPressed() {

		// Back leads to TransactionStatus, clears activities above it and finishes this screen.
		Intent intent = new Intent(TransactionStatusReport.this, TransactionStatus.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
		this.finish();
	}

}
