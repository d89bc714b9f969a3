package com.solritra.nppmoneytransfer;

import com.norvalia.BasePage;

/** Base of the NPP money-transfer screens. */
public class NPPBasePage extends BasePage {
    public NPPBasePage() {
        super();
    }
}
