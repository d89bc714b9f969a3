package com.solritra.nppmoneytransfer.Interface;

/** Told the details of an earlier beneficiary chosen from the list, as the RMG form is. */
public interface AddBeneficiaryInf extends com.solritra.rmgmoneytransfer.Interface.AddBeneficiaryInf {
}
