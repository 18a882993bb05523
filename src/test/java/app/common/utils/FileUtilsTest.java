/*
 * Checks FileUtils' file helpers on a temporary folder: copying a 3000-byte file, summing the
 * sizes of a folder's files, emptying the folder without deleting it, and reporting false when the
 * copy source is missing.
 */
package app.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesMeasuresAndEmptiesAFolder() throws Exception {
        File dir = tmp.newFolder("cache");
        File src = new File(dir, "a.bin");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(new byte[3000]);
        }
        File dest = new File(dir, "b.bin");

        assertTrue(FileUtils.INSTANCE.copyFile(src.getPath(), dest.getPath()));
        assertEquals(3000, dest.length());
        // Both files count: 3000 bytes for the source plus 3000 for the copy.
        assertEquals(6000, FileUtils.INSTANCE.getSize(dir));

        assertTrue(FileUtils.INSTANCE.deleteFilesIn(dir));
        assertEquals(0, FileUtils.INSTANCE.getSize(dir));
        // deleteFilesIn removes only the contents; the folder itself must remain.
        assertTrue(dir.exists());
    }

    @Test
    public void copyOfAMissingFileFails() {
        assertFalse(FileUtils.INSTANCE.copyFile(new File(tmp.getRoot(), "none").getPath(),
                new File(tmp.getRoot(), "out").getPath()));
    }
}
