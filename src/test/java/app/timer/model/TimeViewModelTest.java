/*
 * Checks that TimeViewModel's current time starts out set and is set again when the broadcast its
 * receiver registered for arrives.
 */
package app.timer.model;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import app.text.codec.strings.cipher.TextDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimeViewModelTest {

    @Test
    public void clockUpdatesWhenTheTimeBroadcastItRegisteredForArrives() {
        Application app = RuntimeEnvironment.getApplication();
        TimeViewModel model = new TimeViewModel();
        assertNotNull(model.getCurrentTime().getValue());

        model.registerTimeReceiver(app);
        // Clearing the value first means a non-null value afterwards can only come from the
        // receiver.
        model.getCurrentTime().setValue(null);
        app.sendBroadcast(new Intent(TextDecoder.decode(new byte[0], 54)));
        // Robolectric delivers the broadcast on the main looper, so idling runs the receiver
        // before the check.
        ShadowLooper.idleMainLooper();

        assertNotNull(model.getCurrentTime().getValue());
    }
}
