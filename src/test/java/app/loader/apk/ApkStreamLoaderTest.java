/*
 * Writes a zip file with a single entry into a temporary folder, points an ApkModel at it with an
 * entry name, and runs ApkStreamLoader's fetcher directly with a callback that records the
 * outcome. When the entry exists, its exact bytes come back as text. When the name is not in the
 * archive, the load ends in a Resources.NotFoundException passed to onLoadFailed.
 */
package app.loader.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The APK loaders: Glide reads one entry of an APK file as a stream. */
@RunWith(RobolectricTestRunner.class)
public class ApkStreamLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects the fetcher's outcome: on success the stream's content as UTF-8 text, otherwise the
     * exception from either a failed load or a read error.
     */
    private static class Result implements DataFetcher.DataCallback<InputStream> {
        String data;
        Exception failure;

        @Override
        public void onDataReady(InputStream stream) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The stream is drained inside the callback because load() calls cleanup as soon
                // as loadData returns.
                data = out.toString("UTF-8");
            } catch (Exception e) {
                failure = e;
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            failure = e;
        }
    }

    private Result load(String entryName) throws Exception {
        // newFile throws if the name already exists, so load can run only once per test; each test
        // gets its own temporary folder.
        File apk = folder.newFile("app.apk");
        // Try-with-resources closes the zip so that its central directory is written before
        // ApkModel opens the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("res/drawable/icon.png"));
            zip.write("icon-bytes".getBytes(StandardCharsets.UTF_8));
        }
        ApkModel model = ApkModel.fromPath(apk.getPath());
        model.setEntryName(entryName);
        // The fetcher is built directly, bypassing Glide's model loader and request pipeline.
        ApkStreamLoader.ApkStreamFetcher fetcher = new ApkStreamLoader.ApkStreamFetcher(model);
        Result result = new Result();
        fetcher.loadData(Priority.NORMAL, result);
        // By this point the callback has already consumed the stream.
        fetcher.cleanup();
        return result;
    }

    @Test
    public void anEntryOfTheApkIsStreamed() throws Exception {
        assertEquals("icon-bytes", load("res/drawable/icon.png").data);
    }

    @Test
    public void aMissingEntryFailsTheLoad() throws Exception {
        assertTrue(load("res/drawable/none.png").failure instanceof Resources.NotFoundException);
    }
}
