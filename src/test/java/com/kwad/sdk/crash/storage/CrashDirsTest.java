/*
 * Checks that CrashDirs, once given an application and a base path, reports that path as its root
 * directory. The base comes from a TemporaryFolder, so each run starts with a fresh, empty
 * directory that JUnit deletes afterwards.
 */
package com.kwad.sdk.crash.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashDirsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void crashFilesGoUnderTheGivenBaseDirectory() throws Exception {
        File base = folder.newFolder("crash");

        CrashDirs.init(RuntimeEnvironment.getApplication(), base.getPath());

        // File.equals compares abstract pathnames, not the files, so the root must be built from
        // the same path string passed to init.
        assertEquals(base, CrashDirs.getRootDir());
    }
}
