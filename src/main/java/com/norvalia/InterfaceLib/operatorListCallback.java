package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.OperatorListGeSe;

import java.util.ArrayList;

/** Called with the operator list once GetServiceList ends. */
public interface operatorListCallback {
    void run(ArrayList<OperatorListGeSe> list);
}
