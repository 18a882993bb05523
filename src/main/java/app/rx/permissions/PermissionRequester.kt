/*
 * Checks each permission against the fragment's activity and launches one multiple-permission
 * request for those not yet granted, through the activity result registry.
 */
package app.rx.permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

/**
 * Asks for runtime permissions on behalf of [fragment]: emits whether all of them are granted, then completes.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        // With nothing missing, the Observable emits true at once and registers no launcher.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        // The random suffix gives each subscription its own registry key.
        val key = PermissionRequester::class.java.name + "#" + UUID.randomUUID()
        // The callback emits true only if the result covers every missing permission and all are
        // granted, so an empty map from a cancelled dialog gives false.
        val launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            emitter.onNext(result.size == missing.size && result.values.all { it })
            emitter.onComplete()
        }
        // This runs on dispose and also after onComplete, since the emitter disposes itself once
        // it completes.
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }
}
