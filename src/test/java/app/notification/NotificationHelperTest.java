/*
 * Shows a progress notification and then a download one for another URL through
 * NotificationHelper, renames the second with updateTitle, and reads it back from the shadow
 * NotificationManager under the id the helper derives by hashing its URL bytes.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContextWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    /**
     * Clears the helper's static instance before and after each test, so getInstance builds a new
     * helper from the context that test passes.
     */
    @Before
    @After
    public void forgetHelper() {
        ReflectionHelpers.setStaticField(NotificationHelper.class, "instance", null);
    }

    @Test
    public void aPlainNotificationAfterAProgressOneTakesItsNewTitle() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // the helper names its service by a hidden string
        NotificationHelper helper = NotificationHelper.getInstance(new ContextWrapper(app) {
            // Answers every service name with the one manager, so whatever the helper asks for, it
            // posts where the shadow can read it.
            @Override
            public Object getSystemService(String name) {
                return manager;
            }
        });

        helper.show("a", "", "http://host/a.apk", 0, NotificationHelper.TYPE_PROGRESS);
        helper.show("b", "", "http://host/b.apk", 0, NotificationHelper.TYPE_DOWNLOAD);
        helper.updateTitle("c", "http://host/b.apk");

        Notification shown = shadowOf(manager).getNotification((int) helper.hash("http://host/b.apk".getBytes()));
        assertEquals("c", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
