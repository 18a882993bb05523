/*
 * Checks that ActivityHooks, registered with a rule naming the plain Activity class, counts the
 * created activities of that class in preferences. Robolectric's create drives onCreate, and the
 * count is read back from the decoded preferences file under the class name, with 0 as the
 * default.
 */
package com.kwad.sdk.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kwad.sdk.utils.Prefs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.strings.text.decoder.core.ByteStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ActivityHooksTest {
    @Test
    public void countsTheCreatedActivitiesThatARuleNames() {
        FuncConfig.ActivityRule rule = new FuncConfig.ActivityRule();
        rule.className = Activity.class.getName();
        FuncConfig config = new FuncConfig();
        config.activityRules = Collections.singletonList(rule);
        ActivityHooks.register(config);

        // Only create is run, so exactly one creation is expected in the count.
        Robolectric.buildActivity(Activity.class).create();

        assertEquals(1, Prefs.getInt(ByteStringDecoder.decode(new byte[0], 80), Activity.class.getName(), 0));
    }
}
