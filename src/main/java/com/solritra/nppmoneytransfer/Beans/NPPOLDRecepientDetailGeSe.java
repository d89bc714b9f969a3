package com.solritra.nppmoneytransfer.Beans;

import com.solritra.rmgmoneytransfer.Beans.RMGOLDRecepientDetailGeSe;

/** One earlier beneficiary found by account number: the same fields as the RMG search's. */
public class NPPOLDRecepientDetailGeSe extends RMGOLDRecepientDetailGeSe {
}
