/*
 * A builder gathers the activity, request code, listener and each chosen group's manifest
 * permissions; requestPermissions asks the system only for those not yet granted, or calls
 * onPermissionsGranted directly when none are missing.
 */
package com.somesh.permissionmadeeasy.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.somesh.permissionmadeeasy.enums.Permission;
import com.somesh.permissionmadeeasy.intefaces.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the PermissionMadeEasy library (not served by any package registry): asks the system for the
 * permissions not yet granted, and tells the listener at once when all of them already are.
 */
public class PermissionHelper {
    private final Builder b;

    private PermissionHelper(Builder b) {
        this.b = b;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public void requestPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : b.permissions) {
            if (ContextCompat.checkSelfPermission(b.activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            b.listener.onPermissionsGranted(b.requestCode, b.permissions);
        } else {
            ActivityCompat.requestPermissions(b.activity, missing.toArray(new String[0]), b.requestCode);
        }
    }

    public static class Builder {
        private Activity activity;
        private int requestCode;
        private PermissionListener listener;
        private final ArrayList<String> permissions = new ArrayList<>();

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setPermissionResultCallback(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder askFor(Permission... groups) {
            for (Permission g : groups) {
                permissions.addAll(Arrays.asList(g.manifestPermissions));
            }
            return this;
        }

        public Builder rationalMessage(String message) {
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }
}
