/*
 * Checks permissions against the Application held by Utils, so Utils.init must have run first.
 */
package com.fennovel.jmsmartutils.system;

import android.content.pm.PackageManager;

import com.fennovel.jmsmartutils.Utils;

/**
 * 描述: 权限检查
 */
public class JMPermissions {

    /**
     * 所有权限都已授予应用时返回 true
     */
    public static boolean isGranted(String... permissions) {
        // With no permissions passed, the loop is skipped and the result is true.
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
