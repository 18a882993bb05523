package ads.sdk.secure

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an activity's policy values from the meta-data of its manifest entry. */
object ActivityPolicy {
    @JvmStatic
    fun getInt(activity: Activity, key: String): Int =
        try {
            activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                .metaData?.getInt(key, 0) ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
}
