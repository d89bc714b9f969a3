package com.somesh.permissionmadeeasy.helper;

/** Stand-in for the PermissionMadeEasy library (not served by any package registry): the app only declares fields of it. */
public class PermissionHelper {
}
