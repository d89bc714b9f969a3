package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TrnReportStatusGeSe;

import java.util.ArrayList;

/** Called with the rows of a transaction report. */
public interface TrnReportCallback {
    void run(ArrayList<TrnReportStatusGeSe> list);
}
