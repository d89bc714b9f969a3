/*
 * Listener with two callbacks; AdapterGenInfoList calls selectCall with a numeric service ID.
 */
package com.quarotra.Interfaces;

public interface clearControl
{
    void onClearControl();
    void selectCall(int pid);
}
