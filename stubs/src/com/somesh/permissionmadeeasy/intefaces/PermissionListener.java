package com.somesh.permissionmadeeasy.intefaces;

import java.util.ArrayList;

/** Part of the PermissionMadeEasy stand-in: told which permissions were granted or denied. */
public interface PermissionListener {
    void onPermissionsGranted(int requestCode, ArrayList<String> grantedPermissions);

    void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissions);
}
