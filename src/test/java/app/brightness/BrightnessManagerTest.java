/*
 * Sets brightness levels through BrightnessManager on the Robolectric application and reads back
 * the float stored under the decoder's settings key, once for a known level and once for an
 * unknown one.
 */
package app.brightness;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import com.chi.lp.StringDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** System brightness levels: a level is written to the system settings as its scale; unknown levels write 1.0. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessManagerTest {

    @Test
    public void levelIsWrittenAsItsScale() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String key = StringDecoder.decode(new byte[]{}, 171);

        BrightnessManager.INSTANCE.setBrightnessLevel(context, 4);
        assertEquals(1.45f, Settings.System.getFloat(context.getContentResolver(), key), 0.001f);

        // Level 9 is not a known level, so the fallback scale 1.0 must be written in place of the
        // earlier 1.45.
        BrightnessManager.INSTANCE.setBrightnessLevel(context, 9);
        assertEquals(1.0f, Settings.System.getFloat(context.getContentResolver(), key), 0.001f);
    }
}
