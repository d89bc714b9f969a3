package com.solritra.nppmoneytransfer.adapter;

import android.content.Context;

import com.solritra.nppmoneytransfer.Beans.NPPOLDRecepientDetailGeSe;
import com.solritra.nppmoneytransfer.Interface.AddBeneficiaryInf;

import java.util.List;

/** The earlier beneficiaries of the NPP form, shown as the RMG form shows them. */
public class OldBeneficiaryAdapter extends com.solritra.rmgmoneytransfer.adapter.OldBeneficiaryAdapter {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OldBeneficiaryAdapter(Context ctx, List<NPPOLDRecepientDetailGeSe> beneficiaryList, int resourceLayout,
                                 AddBeneficiaryInf addBeneficiary) {
        super(ctx, (List) beneficiaryList, resourceLayout, addBeneficiary);
    }
}
