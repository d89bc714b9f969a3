package com.solritra.rmgmoneytransfer;

public class RMGMTSend extends RMGBasePage {
    // placeholder until issue 13
}
