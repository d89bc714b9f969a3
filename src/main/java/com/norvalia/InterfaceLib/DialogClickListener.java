package com.norvalia.InterfaceLib;

/** Told when a dialog that changes the user's data has finished; ResponseString holds its outcome. */
public interface DialogClickListener {
    void onFinishEditDialog();
}
