/*
 * Checks that WidgetPinner.requestPinWidget returns false while the AppWidgetManager reports no
 * pin support, and true once the Robolectric shadow reports support.
 */
package app.widget.pin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pin prompt for the news widget: asked only where the launcher can pin widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPinnerTest {

    @Test
    public void pinIsRequestedWhereTheLauncherSupportsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's widget manager starts without pin support, so the first request is
        // refused.
        assertFalse(WidgetPinner.INSTANCE.requestPinWidget(app));

        // Turning the shadow flag on is the only change between the two calls.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        assertTrue(WidgetPinner.INSTANCE.requestPinWidget(app));
    }
}
