package com.solritra.nppmoneytransfer.utils;

/** Reads an RD service's PID data, as the DMRCMN screens do. */
public class XmlUtils extends com.solritra.dmrcmnmoneytransfer.utils.XmlUtils {
}
