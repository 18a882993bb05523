/*
 * Calls ObiwanOfflineComponent.initObiwan under both values of webViewCacheSwitch. Switched on, it
 * must log init start, download start, download failure and an error carrying
 * Solder.ERROR_DOWNLOAD to CommercialLogger, in that order. Switched off, it must delete the
 * plug-in directory that the test creates under the app's ksad_plugins dir.
 */
package com.kwad.components.offline.obiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.commercial.CommercialLogger;
import com.kwad.library.solder.entry.Solder;
import com.kwad.sdk.core.config.SdkConfigItems;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObiwanOfflineComponentTest {
    @Test
    public void anEnabledComponentAsksForItsPlugInAndReportsItsFailedDownloadADisabledOneIsUninstalled() {
        Context context = RuntimeEnvironment.getApplication();
        // Every expected event line ends with this tag.
        String tag = StringDecoder.decode(new byte[]{}, 163);
        // EVENTS is shared static state, cleared so only this run's entries are compared.
        CommercialLogger.EVENTS.clear();
        SdkConfigItems.webViewCacheSwitch.setValue(true);

        ObiwanOfflineComponent.initObiwan(context);

        assertEquals(Arrays.asList("initStart " + tag, "downloadStart " + tag,
                "downloadFail " + Solder.ERROR_DOWNLOAD + " " + tag, "error " + Solder.ERROR_DOWNLOAD + " " + tag),
                CommercialLogger.EVENTS);

        File installed = new File(context.getDir("ksad_plugins", Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 156));
        // The lib subdirectory makes the installed directory non-empty, so the check below shows
        // the removal takes its contents too.
        assertTrue(new File(installed, "lib").mkdirs());
        SdkConfigItems.webViewCacheSwitch.setValue(false);
        ObiwanOfflineComponent.initObiwan(context);
        assertFalse(installed.exists());
    }
}
