/*
 * Checks that the host activity shows a fragment handed to it through the shared memory cache
 * under a fixed key. The fragment must be placed in the content area and be resumed once setup
 * ends.
 */
package com.velraria.info;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.cache.MemoryCache;
import app.strings.codec.impl.core.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {
    private static final String KEY = StringDecoder.decode(new byte[0], 8); // the key the host reads

    @After
    public void clear() {
        // The cache is a process-wide singleton, so the entry is removed after each test to keep
        // the fragment from reaching later tests.
        MemoryCache.getInstance().remove(KEY);
    }

    @Test
    public void showsTheFragmentHandedOverInTheInstanceCache() {
        Fragment fragment = new Fragment();
        MemoryCache.getInstance().put(KEY, fragment);

        // The activity is built without an intent; it finds the fragment only through the cache
        // entry put above.
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();

        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        // Setup runs create, start and resume, so the hosted fragment must reach the resumed state
        // too.
        assertTrue(fragment.isResumed());
    }
}
