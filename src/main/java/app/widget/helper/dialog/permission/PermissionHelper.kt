/*
 * Asks for one runtime permission and reports its status once through onResult, skipping the
 * prompt when the system has no runtime permissions or the permission is already held.
 */
package app.widget.helper.dialog.permission

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.widget.common.permission.model.state.enums.PermissionStatus

/** Asks for one runtime permission and answers with its [PermissionStatus]. */
object PermissionHelper {
    @JvmStatic
    fun request(activity: FragmentActivity, permission: String, onResult: (PermissionStatus) -> Unit) {
        when {
            // Below Android 6.0 there is no runtime prompt, so the answer is IGNORED at once.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> onResult(PermissionStatus.IGNORED)
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
                onResult(PermissionStatus.GRANTED)
            else -> activity.activityResultRegistry.register(
                "permission:$permission", ActivityResultContracts.RequestPermission()
            ) { granted ->
                onResult(when {
                    granted -> PermissionStatus.GRANTED
                    // After a refusal, an offered rationale means the user can be asked again
                    // (DENIED); no rationale means the system won't ask again (DENIED_FOREVER).
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionStatus.DENIED
                    else -> PermissionStatus.DENIED_FOREVER
                })
            }.launch(permission)
        }
    }
}
