package app.assets.archive;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bitmap download: a download that fails gives no bitmap, not the one an earlier download kept. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void aFailedDownloadGivesNoBitmap() {
        ImageUtils.storeBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        assertNull(ImageUtils.downloadBitmap("http://127.0.0.1:1/none.png"));
    }
}
