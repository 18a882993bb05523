/*
 * Drives TorchObserver against Robolectric's camera service. The test files the CameraManager
 * under the service name the app decodes, and adds a camera under the id the app decodes. It then
 * toggles the torch with the owner resumed, reading the shadow's torch mode after each toggle.
 * Finally it leaves the torch on and destroys the owner to see it turned off.
 */
package app.torch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core.AppHolder;
import app.core.FragmentUtils;
import app.support.text.codec.impl.StringCipher;
import com.chi.lp.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadow.api.Shadow;

/** The torch: the observer switches the camera's torch mode on and off with its owner's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class TorchObserverTest {

    @Test
    public void toggleSwitchesTheTorchAndDestroyTurnsItOff() {
        AppHolder.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        // The application the app holds is set once a process: the first test's in a full run.
        Application app = FragmentUtils.getApplication();
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The service name is hidden: the token the decoder answers is what the app asks for.
        Context base = app;
        // Unwrapping walks down to the ContextImpl beneath the application, whose shadow can
        // register a system service under any name.
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ShadowContextImpl context = Shadow.extract(base);
        // The same CameraManager instance is registered under the decoded name, so the app's
        // lookup and the test's shadow share one list of cameras.
        context.setSystemService(StringDecoder.decode(new byte[]{}, 0x5b), cameraManager);
        String cameraId = StringCipher.decode(new byte[]{}, 0x2d);
        ShadowCameraManager shadowCameraManager = shadowOf(cameraManager);
        // The camera gets empty characteristics under the decoded id. Torch mode is tracked per
        // id, so the checks below read the mode for the camera the app switches.
        shadowCameraManager.addCamera(cameraId, Shadow.newInstanceOf(CameraCharacteristics.class));

        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe builds a LifecycleRegistry that skips the main-thread check the default
            // factory enforces.
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        TorchObserver torch = new TorchObserver(owner);
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);

        torch.toggle();
        // Idling the main looper after each toggle lets any work posted there run before the torch
        // mode is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowCameraManager.getTorchMode(cameraId));
        assertTrue(torch.getTorchOn());

        torch.toggle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(shadowCameraManager.getTorchMode(cameraId));

        // The third toggle turns the torch back on, so the final false comes from the DESTROYED
        // state and not from a toggle.
        torch.toggle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        assertFalse(shadowCameraManager.getTorchMode(cameraId));
    }
}
