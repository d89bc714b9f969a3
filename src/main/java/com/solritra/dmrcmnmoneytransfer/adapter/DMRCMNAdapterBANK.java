/*
 * Hands a list of bank gateway beans to the shared name-row adapter. This class only supplies the
 * text each row shows, which is the gateway's name.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.content.Context;

import com.norvalia.AdapterLib.AdapterNameRow;
import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNBankGatewayGeSe;

import java.util.ArrayList;

/** The bank gateway choice: each row shows a gateway's name. */
public class DMRCMNAdapterBANK extends AdapterNameRow<DMRCMNBankGatewayGeSe> {
    public DMRCMNAdapterBANK(Context context, int layoutResourceId, ArrayList<DMRCMNBankGatewayGeSe> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    protected String name(DMRCMNBankGatewayGeSe item) {
        return item.getGatewayName();
    }
}
