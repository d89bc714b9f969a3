/*
 * Callback that reports a chosen remitter's id and name.
 */
package com.quarotra;

public interface TrlReq {
	void onItemClick(String remitterid, String remittername);
}
