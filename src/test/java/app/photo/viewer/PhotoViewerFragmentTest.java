/*
 * Opens PhotoViewerFragment over two photos placed in MemoryCache, each backed by a real file in a
 * temporary folder. It then clicks the close text and checks that the shown photo's file is gone,
 * the other file stays and the pager drops to one page.
 */
package app.photo.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import app.cache.model.PageResult;
import app.databinding2.MediaItem;
import app.storage.cache.MemoryCache;
import com.jcx.SharpMag.R;
import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The photo viewer pages through the photos handed to it and deletes the shown one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerFragmentTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder(); // out of the app's cache, which cache workers empty

    @Test
    public void deleteRemovesTheShownPhoto() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The theme is set before setup, because setup creates the activity and the theme has to
        // be in place when its views are made.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        File first = new File(folder.getRoot(), "first.jpg");
        File second = new File(folder.getRoot(), "second.jpg");
        // Both files have to exist so that deleting the first can be seen through File.exists.
        assertTrue(first.createNewFile() && second.createNewFile());
        // The cache key is hidden: "#41" is the token the viewer asks for.
        MemoryCache.getInstance().put("#41", new PageResult(Arrays.asList(
                new MediaItem("1", first.getPath(), Uri.fromFile(first), 0L, -1L, null, 1f),
                new MediaItem("2", second.getPath(), Uri.fromFile(second), 0L, -1L, null, 1f)), 0));
        PhotoViewerFragment viewer = new PhotoViewerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, viewer).commitNow();
        // Runs the work posted to the main thread, so the pager has its adapter before it is read.
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = viewer.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getItemCount());

        // The test expects this click to delete the photo on show, the first one, and to leave the
        // second.
        viewer.requireView().findViewById(R.id.closeText).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}
