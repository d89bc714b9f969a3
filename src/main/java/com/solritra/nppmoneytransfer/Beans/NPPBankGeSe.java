package com.solritra.nppmoneytransfer.Beans;

import com.solritra.rmgmoneytransfer.Beans.RMGBankGeSe;

/** One bank of the NPP bank list: the same fields as the RMG bank list's. */
public class NPPBankGeSe extends RMGBankGeSe {
}
