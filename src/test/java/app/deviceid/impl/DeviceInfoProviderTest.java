/*
 * Checks DeviceInfoProvider before and after init. Before init it already answers an account id
 * equal to a decoded constant, and the app's package name. After init and a drained main looper,
 * it answers DeviceInfo's device id, the phone id from the shadowed TelephonyManager as its build
 * type, and a login state. That state is true when an oaid is present, whether AdSdkManager has it
 * before init or the provider is given it later. SessionStore's session data is shared between
 * tests, so the second test clears it first.
 */
package app.deviceid.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.lifecycle.MutableLiveData;

import app.ads.manager.AdSdkManager;
import app.network.api.model.SpreadResponse;
import app.user.session.SessionStore;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device identity: the provider answers placeholders until started, then the device's ids and flags. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @Test
    public void answersTheDeviceOnceStartedAndFlagsAPairedPhone() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadowed TelephonyManager hands out this id; after init the provider is expected to
        // answer it from getBuildType.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        DeviceInfoProvider provider = new DeviceInfoProvider();
        // Checked before init, so neither value depends on the device lookup that init performs.
        assertEquals(StringDecoder.decode(new byte[]{}, 128), provider.getAccountId());
        assertEquals(app.getPackageName(), provider.getPackageName());

        // Set before init, so the provider already finds an oaid when it starts.
        AdSdkManager.getManager().setOaid("oaid-1");
        provider.init(app);
        // Draining the main looper runs whatever init left queued there; the asserts below read
        // the provider only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceInfo.getDeviceId(), provider.getDeviceId());
        assertEquals("356938035643809", provider.getBuildType());
        assertTrue(provider.getLoginState().getValue());
    }

    @Test
    public void flagsAPhonePairedAfterTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // No oaid this time, and the session is cleared below, so nothing is expected to flag the
        // phone at start.
        AdSdkManager.getManager().setOaid(null);
        // a premium session, published by an earlier test, would flag the phone by itself
        ((MutableLiveData<SpreadResponse>) SessionStore.INSTANCE.getSessionData()).setValue(null);
        DeviceInfoProvider provider = new DeviceInfoProvider();
        provider.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotEquals against TRUE accepts both false and a LiveData that still holds null.
        assertNotEquals(Boolean.TRUE, provider.getLoginState().getValue());

        // The oaid now reaches the provider itself after start, and the looper is drained again
        // before the state is read.
        provider.setOaid("oaid-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, provider.getLoginState().getValue());
    }

    @Test
    public void aBuildWithoutAVersionNameAnswersAnEmptyVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable PackageInfo lets the test clear the version name; getAppVersion
        // then answers an empty string rather than null, with no init needed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = null;
        assertEquals("", new DeviceInfoProvider().getAppVersion());
    }
}
