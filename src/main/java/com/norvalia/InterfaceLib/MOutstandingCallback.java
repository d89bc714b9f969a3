package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.MOutstandingGeSe;

import java.util.ArrayList;

/** Called with the members' outstanding rows. */
public interface MOutstandingCallback {
    void run(ArrayList<MOutstandingGeSe> list);
}
