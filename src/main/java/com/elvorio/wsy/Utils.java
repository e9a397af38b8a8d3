/*
 * Reads the app's own version name from the package manager, and gives an empty string when the
 * lookup throws NameNotFoundException.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    public static String getVersionName(Context _context) {
        try {
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }
}
