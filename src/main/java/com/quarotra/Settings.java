/*
 * Lists three account changes and opens a dialog for the one tapped. Each dialog reads its trimmed
 * fields and runs its checks in order, so the first failing rule picks the message. It then passes
 * that message, or null, with the request to save. save posts the change and shows the server's
 * message. Only on status "0" does it run the dialog's local update and close the dialog, so a
 * failed change leaves the dialog open with its input.
 */
package com.quarotra;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.ChangemobnoBinding;
import com.quarotra.databinding.ChangepwdBinding;
import com.quarotra.databinding.ChangesmspinBinding;
import com.quarotra.databinding.CustomdialoglayoutBinding;

/**
 * The profile tab's settings: change the password, the mobile number (which is also the login) or the SMS
 * PIN, each checked here and then saved through the server.
 */
public class Settings extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomdialoglayoutBinding binding = CustomdialoglayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.setting));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        String[] options = {getString(R.string.change_password), getString(R.string.change_mobile),
                getString(R.string.change_smspin)};
        binding.dialoglist.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        binding.dialoglist.setOnItemClickListener((parent, view, position, id) -> {
            // Positions follow the options array; any position other than 0 or 1 opens the SMS PIN
            // dialog.
            if (position == 0) {
                changePassword();
            } else if (position == 1) {
                changeMobile();
            } else {
                changeSmsPin();
            }
        });
    }

    private void changePassword() {
        final Dialog dialog = new Dialog(this);
        final ChangepwdBinding b = ChangepwdBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        b.btnPwd.setOnClickListener(v -> {
            String oldPwd = text(b.oldpwd), newPwd = text(b.newpwd), pin = text(b.smspin);
            // The rules are that all three fields are filled, the new password has at least six
            // characters, and it differs from the old one; old "abc123" with new "abc12" stops at
            // the length rule.
            String error = oldPwd.isEmpty() || newPwd.isEmpty() || pin.isEmpty() ? getString(R.string.plsenterallfields)
                    : newPwd.length() < 6 ? getString(R.string.pwdtooshort)
                    : newPwd.equals(oldPwd) ? getString(R.string.samevalue) : null;
            // The request is built even when a rule failed, but save discards it in that case.
            save(dialog, error, "ChangePassword", sRequestClass.getChangePassword(oldPwd, newPwd, pin), null);
        });
        dialog.show();
    }

    private void changeMobile() {
        final Dialog dialog = new Dialog(this);
        final ChangemobnoBinding b = ChangemobnoBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        b.btnChangemobno.setOnClickListener(v -> {
            final String oldMob = text(b.oldmobno), newMob = text(b.newmobno), pin = text(b.smspin);
            // Both numbers must be exactly ten digits before the PIN rule and the same-value rule
            // are checked.
            String error = !oldMob.matches("\\d{10}") || !newMob.matches("\\d{10}") ? getString(R.string.plsentermobno)
                    : pin.isEmpty() ? getString(R.string.plsenterallfields)
                    : newMob.equals(oldMob) ? getString(R.string.samevalue) : null;
            // On success, both the stored mobile number and the login id are set to the new
            // number.
            save(dialog, error, "ChangeMobileNo", sRequestClass.getChangeMobile(oldMob, newMob, pin), () -> {
                ResponseString.setMobno(newMob);
                ResponseString.setLoginId(newMob);
            });
        });
        dialog.show();
    }

    private void changeSmsPin() {
        final Dialog dialog = new Dialog(this);
        final ChangesmspinBinding b = ChangesmspinBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        b.btnSmspin.setOnClickListener(v -> {
            final String oldPin = text(b.oldsmspin), newPin = text(b.newsmspin);
            // Both PINs must be exactly four digits, so "12a4" or "123" fails the format rule
            // before the same-value check runs.
            String error = !oldPin.matches("\\d{4}") || !newPin.matches("\\d{4}") ? getString(R.string.pinformat)
                    : newPin.equals(oldPin) ? getString(R.string.samevalue) : null;
            save(dialog, error, "ChangeSMSPin", sRequestClass.getChangeSMSPin(oldPin, newPin),
                    () -> ResponseString.setSmspwd(newPin));
        });
        dialog.show();
    }

    /** Shows the check's error, or sends the change; the server's answer is shown either way. */
    private void save(final Dialog dialog, String error, String method, String request, final Runnable onSaved) {
        // A failed check shows its message and sends nothing; the dialog stays open.
        if (error != null) {
            toastValidationMessage(this, error, R.drawable.error);
            return;
        }
        showProgressDialog(this);
        ServiceCall.post(this, method, request, resp -> {
            closeProgressDialog();
            // Status "0" marks success; any other code shows the server's message with the error
            // icon.
            boolean saved = ResponseString.getStcode().equals("0");
            toastValidationMessage(this, ResponseString.getStmsg(), saved ? R.drawable.success : R.drawable.error);
            if (saved) {
                if (onSaved != null) {
                    onSaved.run();
                }
                dialog.dismiss();
            }
        });
    }

    private static String text(EditText field) {
        // Trims surrounding spaces, so a field holding only spaces counts as empty.
        return field.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the profile tab.
        goHome("profile");
    }
}
