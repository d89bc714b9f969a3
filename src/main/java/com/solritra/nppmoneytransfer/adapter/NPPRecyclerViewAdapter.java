/*
 * Reuses the DMRCMN beneficiary list's rows, footer and response parsing. It overrides the hooks
 * so that picks, verifies and deletes reach the NPP onSendListener, which the context must
 * implement. It also builds NPP beans from the server's rows.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.content.Context;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.sRequestClass;
import com.solritra.dmrcmnmoneytransfer.adapter.DMRCMNRecyclerViewAdapter;
import com.solritra.nppmoneytransfer.Beans.NPPRecepientDetailGeSe;
import com.solritra.nppmoneytransfer.Interface.onSendListener;
import com.solritra.nppmoneytransfer.NPPBasePage;
import com.solritra.nppmoneytransfer.NPPMTSend;
import com.solritra.nppmoneytransfer.NPPSessionManager;
import com.solritra.rmgmoneytransfer.Beans.RMGRecepientDetailGeSe;

import org.json.JSONObject;

/** The NPP sender's beneficiaries: the DMRCMN list, verified and deleted through the NPP service. */
public class NPPRecyclerViewAdapter extends DMRCMNRecyclerViewAdapter {
    public NPPRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * The override exists to cast to the NPP listener, because the base version casts to the
     * DMRCMN one.
     */
    @Override
    protected void select(int position) {
        ((onSendListener) context).selectRecepient(position);
    }

    @Override
    protected void verified(JSONObject resp) throws Exception {
        ((onSendListener) context).verifyRecepient(list(resp, NPPRecepientDetailGeSe::new));
    }

    /**
     * When the delete waits for an OTP (otpType 1), the list passed on is null.
     */
    @Override
    protected void deleted(String recpNo, int otpType, String otp, JSONObject resp) throws Exception {
        ((onSendListener) context).deleteRecepient(recpNo, otpType, otp, otpType == 1 ? null : list(resp, NPPRecepientDetailGeSe::new));
    }

    @Override
    protected void call(String action, RMGRecepientDetailGeSe r, ServiceCall.Listener done) {
        // Posts to DMRService.asmx as NPP_VerifyRecipient with code NVR, or as
        // NPP_DeleteBeneficiary with code NDB. Unlike the DMRCMN request, it sends no SPTP field.
        // The sender's mobile is read from the NPP session file.
        new NPPBasePage().call(context, "DMRService.asmx", action.equals("Verify") ? "NPP_VerifyRecipient" : "NPP_DeleteBeneficiary",
                sRequestClass.getFields(action.equals("Verify") ? "NVR" : "NDB", "CM", new NPPSessionManager(context)
                        .getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), "RNO", r.getRecepientNo(), "BNKPP",
                        NPPMTSend.sAPIbankname), done);
    }
}
