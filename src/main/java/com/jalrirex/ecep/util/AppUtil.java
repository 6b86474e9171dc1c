/*
 * Reads this app's own version name from PackageManager. It returns null when the package name is
 * empty or the package info is null. It also returns null when NameNotFoundException is thrown,
 * which is only printed.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppUtil {

    public static String getAppVersionName(Context context){
        String versionName = null;
        String packageName = context.getPackageName();
        if(!TextUtils.isEmpty(packageName)){
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
                if(packageInfo!=null){
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }
}
