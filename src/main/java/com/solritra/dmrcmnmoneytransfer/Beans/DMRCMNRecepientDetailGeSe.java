package com.solritra.dmrcmnmoneytransfer.Beans;

import com.solritra.rmgmoneytransfer.Beans.RMGRecepientDetailGeSe;

/** One beneficiary of the DMRCMN sender: the same fields as an RMG sender's. */
public class DMRCMNRecepientDetailGeSe extends RMGRecepientDetailGeSe {
}
