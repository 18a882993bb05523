/*
 * Tests the device-info call that a web page makes through the bridge handler. The test seeds the
 * Android ID in Robolectric's secure settings, calls the handler through its callback and checks
 * the reply. The ask helper reads reply[0] right after handleJsCall returns, so it only sees a
 * reply given during that call; a later reply would leave it null.
 */
package com.kwad.sdk.core.webview.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;

import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHandlerTest {
    private static DeviceInfoHandler.DeviceInfo ask() {
        // A one-slot array lets the anonymous callback store the reply, because a captured local
        // must be effectively final.
        Object[] reply = new Object[1];
        new DeviceInfoHandler().handleJsCall("{}", new ResponseCallback() {
            public void onSuccess(Object data) {
                reply[0] = data;
            }

            // Errors are dropped, so a failed call returns null here and fails the caller with a
            // NullPointerException on the first field read.
            public void onError(int code, String msg) {
            }
        });
        return (DeviceInfoHandler.DeviceInfo) reply[0];
    }

    /** The page gets the device's ids, and the install id it gets stays the same. */
    @Test
    public void pageGetsTheDeviceIdsAndAStableInstallId() {
        // Seeds the Android ID the handler reads through the content resolver; the test expects
        // deviceId to equal it as well.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        DeviceInfoHandler.DeviceInfo first = ask();
        assertEquals("a1b2c3", first.androidId);
        assertEquals("a1b2c3", first.deviceId);
        assertFalse(first.uuid.isEmpty());
        // A second call must return the same uuid, so the id is kept between calls and not made
        // fresh each time.
        assertEquals(first.uuid, ask().uuid);
    }
}
