package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/** Called with the transactions that match a status search. */
public interface TrnStatusCallback {
    void run(ArrayList<TrnReportStatusGeSe> list);
}
