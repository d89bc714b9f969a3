package com.dmgdesignuk.locationutils.easylocationutility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the EasyLocationUtility library (not served by any package registry): location updates from
 * the platform's LocationManager, and the location settings screen when no provider is on.
 */
public class EasyLocationUtility {
    private final Activity activity;
    private final LocationManager manager;
    private LocationListener listener;

    public EasyLocationUtility(Activity activity) {
        this.activity = activity;
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean permissionIsGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the settings screen itself here instead of the library's Play services prompt.
     */
    public void checkDeviceSettings(int requestCode) {
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    @SuppressLint("MissingPermission")
    public void getCurrentLocationUpdates(LocationRequestCallback callback) {
        // Here one platform provider serves, GPS if on else network, each second; the library uses
        // Play services' fused provider.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : LocationManager.NETWORK_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            callback.onFailedRequest("Location is off");
            return;
        }
        listener = callback::onLocationResult;
        manager.requestLocationUpdates(provider, 1000, 0, listener, activity.getMainLooper());
    }

    public void stopLocationUpdates() {
        if (listener != null) {
            manager.removeUpdates(listener);
            listener = null;
        }
    }
}
