package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.TopupReceiveListGeSe;

import java.util.ArrayList;

/** Called with the top-ups received. */
public interface TopupReceiveCallback {
    void run(ArrayList<TopupReceiveListGeSe> list);
}
