/*
 * Tracks one runtime permission for the UI and asks for it through PermissionRequester.
 * hasPermission checks it, refreshPermission posts the result into permissionGranted, and
 * requestPermission reports the outcome to a callback. requestPermission also stores false in the
 * default preference store when the permission is granted.
 */
package app.display.brightness

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.permissions.request.PermissionRequester
import app.prefs.store.MmkvPreferences
import app.util.codec.EncodedStrings
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class PermissionViewModel : BaseViewModel() {

    val brightness = MutableLiveData<Int>()
    /**
     * Null means not checked yet, so observers can tell "unknown" apart from "denied".
     */
    val permissionGranted = MutableLiveData<Boolean?>(null)

    /**
     * Check whether the permission is granted.
     */
    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(byteArrayOf(), 16)
        ) == PackageManager.PERMISSION_GRANTED

    /** Refresh the permission state unless it is already granted. */
    fun refreshPermission(context: Context) {
        // Once true, the value is kept and not re-checked.
        if (permissionGranted.value == true) return
        // postValue applies later on the main thread, so reading the value right after this call
        // may still show the old state.
        permissionGranted.postValue(hasPermission(context))
    }

    /**
     * Stores a boolean flag in the default preference store.
     */
    fun storeFlag(value: Boolean) {
        MmkvPreferences
            .getDefaultStore()
            .putBoolean(EncodedStrings.decode(byteArrayOf(), 4), value)
    }

    /**
     * Requests the permission with [PermissionRequester] and reports whether it was granted.
     */
    @SuppressLint("CheckResult")
    fun requestPermission(context: Context, callback: Consumer<Boolean>) {
        // The cast throws ClassCastException unless the context is a FragmentActivity.
        PermissionRequester(context as FragmentActivity)
            .request(StringDecoder.decode(byteArrayOf(), 16))
            .subscribe(
                { result ->
                    when {
                        result.granted -> {
                            // The flag is written before the callback runs, so the callback
                            // already sees it stored.
                            storeFlag(false)
                            callback.accept(true)
                        }

                        result.denied -> {
                            callback.accept(false)
                        }

                        else -> {
                            // Any outcome other than granted or denied is reported as false.
                            callback.accept(false)
                        }
                    }
                },
                { e ->
                    callback.accept(false)
                }
            )
    }

    companion object {
        init {
            // Runs once when the companion is initialized, and the decoded result is discarded.
            EncodedStrings.decode(byteArrayOf(), 177)
        }
    }
}
