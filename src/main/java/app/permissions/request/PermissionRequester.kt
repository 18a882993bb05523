/*
 * Each subscription checks the permissions again and asks only for the missing ones. It does so
 * through a launcher registered in the activity's result registry under a fresh key, and the
 * result callback emits and completes.
 */
package app.permissions.request

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * Asks [activity] for runtime permissions and emits one [PermissionResult] for them all, then completes.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    /** [granted]: every permission is granted; [denied]: refused, but the system may ask again. */
    class PermissionResult(val granted: Boolean, val denied: Boolean)

    fun request(vararg permissions: String): Observable<PermissionResult> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        /**
         * This also covers an empty permission list, which counts as granted.
         */
        if (missing.isEmpty()) {
            emitter.onNext(PermissionResult(granted = true, denied = false))
            emitter.onComplete()
            return@create
        }
        /**
         * The random suffix keeps two requests made at once from sharing a key.
         */
        val key = PermissionRequester::class.java.name + "#" + UUID.randomUUID()
        val launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.size == missing.size && result.values.all { it }
            val askAgain = missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            // A dismissed dialog yields an empty map, so granted is false. Denied is set only when
            // not granted and a rationale would show for at least one missing permission.
            emitter.onNext(PermissionResult(granted, !granted && askAgain))
            emitter.onComplete()
        }
        /**
         * Disposing the subscription unregisters the launcher.
         */
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }
}
