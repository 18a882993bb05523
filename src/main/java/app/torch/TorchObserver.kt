/*
 * Ties the camera torch to a lifecycle owner. The constructor adds this observer. onCreate casts a
 * system service to CameraManager and registers a torch callback. onDestroy switches the torch off
 * and then unregisters the callback. The callback writes torchOn and torchState, while turnOn and
 * turnOff only send a request, so toggle acts on the state the camera last reported.
 */
package app.torch

import android.hardware.camera2.CameraManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.FragmentUtils
import app.databinding.livedata.VersionedLiveData
import app.support.text.codec.impl.StringCipher
import com.chi.lp.StringDecoder

class TorchObserver(owner: LifecycleOwner) : DefaultLifecycleObserver {
    /**
     * Assigned in onCreate, so any call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraManager: CameraManager

    private val app = FragmentUtils.getApplication()
    val torchState = VersionedLiveData<Boolean>()

    var torchOn = false
        set(value) {
            field = value
        }

    // Created before the observer is added, since adding it may call onCreate right away.
    private val torchCallback = object : CameraManager.TorchCallback() {
        // cameraId is ignored, so torchOn follows whichever camera reported last, not only the one
        // switched here.
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            torchOn = enabled
            torchState.value = enabled
        }
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        cameraManager = app.getSystemService(StringDecoder.decode(byteArrayOf(), 0x5b)) as CameraManager
        // A null handler delivers the callbacks on the calling thread's looper.
        cameraManager.registerTorchCallback(torchCallback, null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Runs while the callback is still registered and torchOn still reflects the reported
        // state.
        turnOff()
        unregisterCallback()
    }

    fun unregisterCallback() {
        cameraManager.unregisterTorchCallback(torchCallback)
    }

    fun toggle() {
        if (torchOn) turnOff() else turnOn()
    }

    fun turnOn() {
        // If the reported state already matches, no request is sent. A failed setTorchMode is only
        // printed, so torchOn keeps its old value.
        if (torchOn) {
            return
        }
        try {
            cameraManager.setTorchMode(StringCipher.decode(byteArrayOf(), 0x2d), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun turnOff() {
        if (!torchOn) {
            return
        }
        try {
            cameraManager.setTorchMode(StringCipher.decode(byteArrayOf(), 0x2d), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
