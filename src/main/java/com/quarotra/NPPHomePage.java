/*
 * Reuses the shared money transfer home layout and adds a single Send Money button in code, which
 * opens the NPP send screen. Back leaves for the home screen.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.quarotra.databinding.ActivityDmrcmnMtransferHomeBinding;
import com.solritra.nppmoneytransfer.NPPMTSend;

/** Home of money transfer (NPP), laid out as the other money transfers' home: Send Money opens its send screen. */
public class NPPHomePage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDmrcmnMtransferHomeBinding b = ActivityDmrcmnMtransferHomeBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.mtransfer));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        Button send = new Button(this);
        send.setText(R.string.send_money);
        send.setOnClickListener(v -> startActivity(new Intent(this, NPPMTSend.class)));
        // The button is the only view this screen adds, placed into frameContainer in code.
        b.frameContainer.addView(send);
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
