/*
 * Runs DefaultInstaller.install on a PluginRequest whose host storage returns a prepared file from
 * both download methods. The installer's own listener and the host's PluginListener2 write into
 * one steps list, so each assertion sees the order of install, completion and error reports. The
 * first run passes the file's own MD5 as the checksum and must return true. The second passes a
 * different value and must return false with only the error step. steps is a field kept for the
 * whole test, so it is cleared between the runs.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.library.solder.lib.a.Installer;
import com.kwad.library.solder.lib.a.PluginHost;
import com.kwad.library.solder.lib.a.PluginInfo;
import com.kwad.library.solder.lib.a.PluginInstaller;
import com.kwad.library.solder.lib.a.PluginStorage;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.sdk.utils.FileDigest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloaded plug-ins: a file whose digest is the expected checksum goes to the install listener, another is refused. */
@RunWith(RobolectricTestRunner.class)
public class DefaultInstallerTest {
    /**
     * Shared by the installer listener and the host listener, recording events in call order.
     */
    private final List<String> steps = new ArrayList<>();

    /**
     * Builds a host whose storage reports no plug-in as available, has no saved path, and returns
     * the given file from either download overload.
     */
    private PluginHost host(File downloaded) {
        PluginStorage storage = new PluginStorage() {
            public void remove(String name, String version) {
            }

            public String getPluginPath(String name, String version) {
                return null;
            }

            public boolean isAvailable(String name, String version, int checkFlag) {
                return false;
            }

            public String save(PluginInfo info) {
                return null;
            }

            public void register(String name) {
            }

            public void prepare() {
            }

            // Both overloads return the same file, whichever one the installer calls.
            public File download(String key, boolean reusable) {
                return downloaded;
            }

            public File download(String url, int networkPolicy) {
                return downloaded;
            }
        };
        // Only onComplete and onError record anything, so the other callbacks add no steps.
        PluginListener2 listener = new PluginListener2() {
            public void onStart(com.kwad.library.solder.lib.a.PluginRequest request) {
            }

            public void onReady(com.kwad.library.solder.lib.a.PluginRequest request) {
            }

            public void onLoaded(com.kwad.library.solder.lib.a.PluginRequest request, PluginInfo info) {
            }

            public void onInstalled(com.kwad.library.solder.lib.a.PluginRequest request) {
            }

            public void onComplete(com.kwad.library.solder.lib.a.PluginRequest request) {
                steps.add("complete");
            }

            public void onCancel(com.kwad.library.solder.lib.a.PluginRequest request) {
            }

            public void onCancelled(com.kwad.library.solder.lib.a.PluginRequest request) {
            }

            public void onError(com.kwad.library.solder.lib.a.PluginRequest request, PluginError error) {
                steps.add("error");
            }
        };
        SolderConfig config = new SolderConfig();
        return new PluginHost() {
            public PluginInstaller getLoader() {
                return null;
            }

            public Installer getDownloader() {
                return null;
            }

            public PluginStorage getStorage() {
                return storage;
            }

            public SolderConfig getConfig() {
                return config;
            }

            public PluginListener2 getListener() {
                return listener;
            }
        };
    }

    private boolean install(File downloaded, String checksum) {
        // The checksum passed here is what the downloaded file's digest is checked against.
        PluginRequest request = new PluginRequest("tk", "1", "https://example.org/tk.zip", checksum, false);
        request.attachHost(host(downloaded));
        DefaultInstaller installer = new DefaultInstaller(RuntimeEnvironment.getApplication());
        // Records the installed file's name, so a successful run shows installed tk.zip before
        // complete.
        installer.setListener((req, file) -> steps.add("installed " + file.getName()));
        return installer.install(request);
    }

    @Test
    public void installsADownloadWithTheExpectedChecksumAndRefusesOneThatDiffers() throws Exception {
        // A temp file with fixed content, whose MD5 is computed at run time rather than written
        // into the test.
        File downloaded = new File(Files.createTempDirectory("plugin").toFile(), "tk.zip");
        Files.write(downloaded.toPath(), "plug-in code".getBytes(StandardCharsets.UTF_8));

        // Matching digest: install returns true, the install listener sees tk.zip, and then the
        // host listener reports complete.
        assertTrue(install(downloaded, FileDigest.md5(downloaded)));
        assertEquals(List.of("installed tk.zip", "complete"), steps);

        steps.clear();
        // 0123 differs from the file's digest, so install returns false and only error is
        // recorded, with neither installed nor complete.
        assertFalse(install(downloaded, "0123"));
        assertEquals(List.of("error"), steps);
    }
}
