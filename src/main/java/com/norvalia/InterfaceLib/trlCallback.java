package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TRLDefaultGeSe;

import java.util.ArrayList;

/** Called with the top-up request list. */
public interface trlCallback {
    void run(ArrayList<TRLDefaultGeSe> list);
}
