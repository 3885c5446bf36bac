/*
 * requestPermissions reads the permissions this package declares, keeps those that are dangerous
 * and not yet granted, and asks for all of them in one system request. The answer arrives in the
 * activity's onRequestPermissionsResult under REQUEST_CODE; nothing in this class reads it.
 */
package com.pridatec.mclibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for the dangerous permissions the manifest requests and that are not granted yet.
 */
public class RuntimePermissionsManager {
    private static final int REQUEST_CODE = 0x7c10;
    private final Activity activity;

    public RuntimePermissionsManager(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions() {
        // Before API 23, permissions are granted at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        PackageManager pm = activity.getPackageManager();
        String[] requested;
        try {
            requested = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        List<String> missing = new ArrayList<>();
        // requestedPermissions is null for a package that declares none.
        for (String permission : requested == null ? new String[0] : requested) {
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                // The mask keeps only the base level, since flag bits can be combined into
                // protectionLevel.
                if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not a permission this device knows
            }
        }
        // No request is made when everything is already granted.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
