package com.solritra.rmgmoneytransfer;

public class RMGMTReport extends RMGBasePage {
    // placeholder until issue 13
}
