/*
 * Hands a list of NPP bank gateway beans to the shared name-row adapter. This class only supplies
 * the text each row shows, which is the gateway's name.
 */
package com.solritra.nppmoneytransfer.adapter;

import android.content.Context;

import com.norvalia.AdapterLib.AdapterNameRow;
import com.solritra.nppmoneytransfer.Beans.NPPBankGatewayGeSe;

import java.util.ArrayList;

/** The bank gateway choice: each row shows a gateway's name. */
public class NPPAdapterBANK extends AdapterNameRow<NPPBankGatewayGeSe> {
    public NPPAdapterBANK(Context context, int layoutResourceId, ArrayList<NPPBankGatewayGeSe> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    protected String name(NPPBankGatewayGeSe item) {
        return item.getGatewayName();
    }
}
