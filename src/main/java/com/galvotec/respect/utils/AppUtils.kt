package com.galvotec.respect.utils

import android.content.Context

class AppUtils {
    companion object {
        /**
         * If the package lookup fails, the exception is logged and "N/A" is returned instead of
         * being thrown.
         */
        fun getAppVersion(context: Context): String {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName  // Gets version name like "1.2.3"
            } catch (e: Exception) {
                e.printStackTrace()
                "N/A"  // Fallback if version can't be retrieved
            }
        }
    }
}
