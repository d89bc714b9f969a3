/*
 * Reads a redeem code and hands it to the host activity's send helper as a REDEEM request with a
 * CODE field. The host is cast to BaseActivity for both the toast and the send, so the dialog must
 * be shown from one.
 */
package com.quarotra;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvalia.sRequestClass;

/** The redeem dialog of the home screen: a code whose amount the server adds to the wallet. */
public class CustomDialogRedeemActivity extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.redeem_dialog, container, false);
        final EditText codeField = view.findViewById(R.id.code);
        getDialog().setTitle(R.string.redeem);
        view.findViewById(R.id.btnRedeem).setOnClickListener(v -> {
            String code = codeField.getText().toString().trim();
            BaseActivity home = (BaseActivity) getActivity();
            // The check runs after trimming, so a code made only of spaces is refused here and
            // never sent.
            if (code.isEmpty()) {
                BaseActivity.toastValidationMessage(home, getString(R.string.plsentercode), R.drawable.error);
            } else {
                // dismiss is passed as the callback, so when the dialog closes is left to send.
                home.send("Redeem", sRequestClass.getFields("REDEEM", "CODE", code), this::dismiss);
            }
        });
        return view;
    }
}
