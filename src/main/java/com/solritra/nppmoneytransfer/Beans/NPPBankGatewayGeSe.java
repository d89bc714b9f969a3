package com.solritra.nppmoneytransfer.Beans;

import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNBankGatewayGeSe;

/** One bank gateway an NPP transfer can go through: the same fields as a DMRCMN gateway's. */
public class NPPBankGatewayGeSe extends DMRCMNBankGatewayGeSe {
}
