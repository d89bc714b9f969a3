package com.solritra.rmgmoneytransfer;

public class RMGMTRefund extends RMGBasePage {
    // placeholder until issue 13
}
