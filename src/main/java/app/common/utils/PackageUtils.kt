/*
 * Wraps PackageManager queries for version names and codes, labels, icons, enabled state and
 * archive info, either for this app or for any named package. The lookups by package name fetch a
 * PackageInfo and pass it to the matching PackageInfo-based method. A missing package comes back
 * as an empty string, zero, null or false rather than as an exception.
 */
package app.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {

    fun getVersionName(context: Context, packageName: String): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionNameFromInfo(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val packages = context.packageManager.getInstalledPackages(0)
        return packages.filter { packageInfo ->
            val applicationInfo = packageInfo?.applicationInfo
            // A package is kept only if it has application info, is not this app unless
            // includeSelf is set, and does not have bit 0x00000001 (ApplicationInfo.FLAG_SYSTEM)
            // in its flags unless includeSystem is set; for example, flags 0x81 have that bit set,
            // so the package is dropped by default.
            applicationInfo != null &&
                    (includeSelf || packageInfo.packageName != context.packageName) &&
                    (includeSystem || (applicationInfo.flags and 0x00000001) == 0)
        }
    }

    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            packageInfo.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getVersionNameFromInfo(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName ?: ""
    }

    fun getVersionCodeForPackage(context: Context, packageName: String): Long {
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // This is reached only after the package was not found, so 0 means it is not installed.
        return 0L
    }

    /**
     * Whether the package is enabled; false if it cannot be looked up
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        // From API 28, longVersionCode holds versionCodeMajor in its upper 32 bits and versionCode
        // in its lower bits; older releases offer only the int versionCode, which is widened here.
        return if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        return try {
            packageInfo.applicationInfo!!.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Label of own app
     */
    fun getOwnAppLabel(context: Context): CharSequence {
        return getAppLabelForPackage(context, context.packageName)
    }

    fun getAppIconForPackage(context: Context, packageName: String): Drawable? {
        return try {
            getAppIcon(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getOwnVersionCode(context: Context): Long {
        return getVersionCodeForPackage(context, context.packageName)
    }

    fun getOwnVersionName(context: Context): String {
        return getVersionName(context, context.packageName)
    }

    fun getArchiveInfo(context: Context, packageName: String): PackageInfo? {
        // The packageName argument is used as an archive path for getPackageArchiveInfo. That call
        // runs only when FileUtils.existsAsFile returns true; otherwise, or if the call throws,
        // the result is null.
        return if (FileUtils.existsAsFile(packageName)) {
            try {
                context.packageManager?.getPackageArchiveInfo(packageName, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * getOwnAppLabel also relies on this method; a package that is not found yields an empty label
     * instead of an exception.
     */
    fun getAppLabelForPackage(context: Context, packageName: String): CharSequence {
        return try {
            getAppLabel(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
