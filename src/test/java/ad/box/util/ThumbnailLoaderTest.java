/*
 * Checks that ThumbnailLoader copies the size of a native ad content's bitmap into its item's
 * extras as decimal strings: a 30×20 bitmap gives "30" and "20" under two keys.
 */
package ad.box.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdItem;
import app.ad.view.AdClickTypes;

/** A native ad whose image is already loaded gets that image's size in its item's extras. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailLoaderTest {

    @Test
    public void loadedImageSizeGoesToTheItemExtras() {
        AdItem item = new AdItem("#15", "feed", "feed_slot", "csj");
        // loadThumbnail is given only the item, so it must reach this content and its bitmap
        // through that item.
        AdClickTypes content = new AdClickTypes(RuntimeEnvironment.getApplication(), item) { };
        content.setBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));

        ThumbnailLoader.loadThumbnail(item);

        assertEquals("30", item.getExtras().get("#111"));
        assertEquals("20", item.getExtras().get("#97"));
    }
}
