/*
 * Sets the SDK's init-finished LiveData to false before the fragment is shown, then subscribes to
 * the result that showIn returns. After the main looper runs, the subscriber has heard -3 once and
 * no fragment remains at android.R.id.content.
 */
package app.ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.core.SdkManager;

/** The overlay ad answers -3 (failed) and removes itself when the ad SDK is not ready. */
@RunWith(RobolectricTestRunner.class)
public class AdOverlayFragmentTest {

    @Test
    public void notReadySdkFailsTheOverlay() {
        // Set before showIn, so the fragment finds a not-ready SDK when it checks.
        SdkManager.INSTANCE.getInitFinishedLiveData().setValue(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();

        AdOverlayFragment.newInstance().showIn(activity.getSupportFragmentManager()).subscribe(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // A single -3: the fragment reports failure once and posts no other result.
        assertEquals("[-3]", results.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
