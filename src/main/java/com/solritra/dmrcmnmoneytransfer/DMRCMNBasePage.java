package com.solritra.dmrcmnmoneytransfer;

import com.norvalia.BasePage;

/** Base of the DMRCMN money-transfer screens. */
public class DMRCMNBasePage extends BasePage {
    public DMRCMNBasePage() {
        super();
    }
}
