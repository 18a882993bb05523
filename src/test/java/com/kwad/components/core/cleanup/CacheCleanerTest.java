/*
 * Checks that the cache cleaner keeps only the newest of the cache files matching a prefix +
 * number + suffix pattern in a directory under the app's data dir, and leaves other files there
 * alone. Three files are given the same old modification time, then one matching file is made
 * newer. The cleaner is run with the current time, and the older match must be gone while the
 * newest and the unrelated file remain.
 */
package com.kwad.components.core.cleanup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chi.lp.ByteStrings;
import com.chi.lp.StringDecoder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {
    @Test
    public void keepsTheNewestCacheFileAndDeletesOlderOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 39));
        dir.mkdirs();
        String prefix = ByteStrings.decode(new byte[]{}, 238);
        String suffix = StringDecoder.decode(new byte[]{}, 27);
        File old = new File(dir, prefix + "1" + suffix);
        File newest = new File(dir, prefix + "2" + suffix);
        File other = new File(dir, "other");
        // Every file starts with the same time of 1,000,000 ms, so only the bump below sets them
        // apart.
        for (File f : new File[]{old, newest, other}) {
            f.createNewFile();
            f.setLastModified(1_000_000L);
        }
        // At 2,000,000 ms this file is the newer of the two matching files, so it is the one kept.
        newest.setLastModified(2_000_000L);

        CacheCleaner.clearOldFiles(CacheCleaner.getInstance(), context, System.currentTimeMillis());

        assertFalse(old.exists());
        assertTrue(newest.exists());
        // The name "other" does not follow the pattern, so the cleaner does not touch it.
        assertTrue(other.exists());
    }
}
