package com.solritra.nppmoneytransfer.Beans;

import com.solritra.rmgmoneytransfer.Beans.RMGRecepientDetailGeSe;

/** One beneficiary of the NPP sender: the same fields as an RMG sender's. */
public class NPPRecepientDetailGeSe extends RMGRecepientDetailGeSe {
}
