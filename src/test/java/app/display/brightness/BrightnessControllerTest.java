package app.display.brightness;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;
import com.chi.lp.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen brightness: a level out of the maximum (255 where the system names none) goes on the window, and the system setting is zeroed. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessControllerTest {

    @Test
    public void levelGoesOnTheWindowAndTheSystemSettingIsZeroed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = StringDecoder.decode(new byte[]{}, 4);
        Settings.System.putInt(activity.getContentResolver(), key, 100);

        new BrightnessController().setScreenBrightness(activity, 51);

        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(0, Settings.System.getInt(activity.getContentResolver(), key));
    }
}
