/*
 * Calls loadSo twice, each time on the so loader of a new AdWayneInitConfig, with a recording
 * SoLoadListener. The listener must hear only one pre-update followed by one failure with
 * PluginManager.ERROR_DOWNLOAD. Meanwhile TkLoggerReporter must collect two download reports, the
 * second with downloadState 2.
 */
package com.kwad.components.offline.adwayne;

import static org.junit.Assert.assertEquals;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.library.solder.core.PluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWayneInitConfigTest {
    @Test
    public void thePlayersLibrariesLoadOnceThroughTheTemplateLoaderAndTheirFailedDownloadIsReported() {
        List<String> steps = new ArrayList<>();
        SoLoadListener listener = new SoLoadListener() {
            public void onPreUpdate() {
                steps.add("update");
            }

            public void onLoaded() {
                steps.add("loaded");
            }

            public void onFailed(int code, Throwable error) {
                steps.add("failed " + code);
            }
        };
        // Reports pile up in a shared singleton, so earlier entries are cleared before the size
        // checks.
        TkLoggerReporter.get().soDownloadReports.clear();

        new AdWayneInitConfig().soLoader().loadSo(RuntimeEnvironment.getApplication(), listener);
        // A second load from a fresh config must add nothing to steps.
        new AdWayneInitConfig().soLoader().loadSo(RuntimeEnvironment.getApplication(), listener);

        assertEquals(List.of("update", "failed " + PluginManager.ERROR_DOWNLOAD), steps);
        assertEquals(2, TkLoggerReporter.get().soDownloadReports.size());
        // Index 1 is the second of the two reports, and it must carry downloadState 2.
        assertEquals(2, TkLoggerReporter.get().soDownloadReports.get(1).optInt("downloadState"));
    }
}
