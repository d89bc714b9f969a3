package com.dmgdesignuk.locationutils.easylocationutility;

/** Stand-in for the EasyLocationUtility library (not served by any package registry): the app only declares fields of it. */
public class EasyLocationUtility {
}
