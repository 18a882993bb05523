/*
 * Builds a zip holding one native library entry and loads it with ExtractingLoader. If the
 * checksum configured for libtk.so matches the MD5 of those bytes, the library is written directly
 * into extractDir. If it differs, load throws PluginError.LoadError with code 4008 and the archive
 * file is removed.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileDigest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtractingLoaderTest {
    /**
     * Each call makes a new temp directory holding tk.zip with the single entry
     * lib/arm64-v8a/libtk.so containing "native code".
     */
    private static File pluginArchive() throws Exception {
        File dir = Files.createTempDirectory("plugin").toFile();
        File archive = new File(dir, "tk.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libtk.so"));
            zip.write("native code".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return archive;
    }

    @Test
    public void extractsThePluginAndRefusesAFileWhoseChecksumDiffers() throws Exception {
        File archive = pluginArchive();
        ExtractingLoader loader = new ExtractingLoader("tk");
        // Writes the entry's bytes to a separate file only to compute their MD5, then deletes that
        // file and keeps just the digest.
        File expected = new File(archive.getParentFile(), "libtk.so");
        Files.write(expected.toPath(), "native code".getBytes(StandardCharsets.UTF_8));
        loader.pluginConfig.checksums.put("libtk.so", FileDigest.md5(expected));
        expected.delete();

        loader.load(RuntimeEnvironment.getApplication(), archive.getAbsolutePath());
        // The lib/arm64-v8a/ prefix of the entry is dropped, so the library sits directly in
        // extractDir.
        assertTrue(new File(loader.extractDir, "libtk.so").isFile());

        // A fresh archive, because a refused load is expected to delete the one it was given.
        File other = pluginArchive();
        ExtractingLoader refusing = new ExtractingLoader("tk");
        // 0123 differs from the digest of the entry's bytes, so extraction must be refused.
        refusing.pluginConfig.checksums.put("libtk.so", "0123");
        try {
            refusing.load(RuntimeEnvironment.getApplication(), other.getAbsolutePath());
            fail();
        } catch (PluginError.LoadError e) {
            assertEquals(4008, e.getCode());
        }
        // A refused load also deletes the source archive.
        assertFalse(other.exists());
    }
}
