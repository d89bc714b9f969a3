package com.somesh.permissionmadeeasy.enums;

import android.Manifest;

/** Part of the PermissionMadeEasy stand-in: the permission groups the app asks for. */
public enum Permission {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    public final String[] manifestPermissions;

    Permission(String... manifestPermissions) {
        this.manifestPermissions = manifestPermissions;
    }
}
