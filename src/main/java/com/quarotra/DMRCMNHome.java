package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.norvalia.Constants;
import com.quarotra.databinding.ActivityDmrcmnMtransferHomeBinding;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

/**
 * Home of money transfers 3 and 4, one service with two providers: the tile's SPTP ("2" or "5") is kept in
 * Constants.SPTP, where the send screen and its requests read it, and Send Money opens that screen.
 */
public class DMRCMNHome extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDmrcmnMtransferHomeBinding b = ActivityDmrcmnMtransferHomeBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Constants.SPTP = getIntent().getStringExtra("SPTP");
        Updatetollfrg(getString(Constants.SPTP.equals("2") ? R.string.moneytransfer3 : R.string.moneytransfer4));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        Button send = new Button(this);
        send.setText(R.string.send_money);
        send.setOnClickListener(v -> startActivity(new Intent(this, DMRCMNBMTSend.class)));
        b.frameContainer.addView(send);
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
