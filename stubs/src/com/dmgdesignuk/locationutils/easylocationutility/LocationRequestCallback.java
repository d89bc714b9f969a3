package com.dmgdesignuk.locationutils.easylocationutility;

import android.location.Location;

/** Part of the EasyLocationUtility stand-in: gets each location fix, or why none came. */
public interface LocationRequestCallback {
    void onLocationResult(Location location);

    void onFailedRequest(String result);
}
