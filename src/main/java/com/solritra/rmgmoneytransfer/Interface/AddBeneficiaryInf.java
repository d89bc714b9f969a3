package com.solritra.rmgmoneytransfer.Interface;

/** Told the details of an earlier beneficiary chosen from the list, to fill the add-beneficiary form. */
public interface AddBeneficiaryInf {
    void bankdetails(String bankname, String bankcode, String acno, String recname, String ifsc);
}
