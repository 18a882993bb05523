package testing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric answers a bound service with a null ComponentName, which Room's invalidation client refuses (a
 * NullPointerException on the main looper). The app's first activity reaches Room (the module initializers' cold
 * start), so whichever test creates the first activity met it. As a device with no such service would, this host
 * (robolectric.properties) refuses to bind Room's invalidation service, for every test and the start command.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class RoomServiceHostShadow extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        ComponentName component = service.getComponent();
        if (component != null && component.getClassName().equals("androidx.room.MultiInstanceInvalidationService")) {
            return false;
        }
        return super.bindService(service, connection, flags);
    }
}
