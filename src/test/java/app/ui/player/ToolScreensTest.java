/*
 * Hosts each tool screen fragment in its own activity and checks what the screen does. It covers
 * the album grid's columns, size and back button; the brightness screen's window brightness; the
 * colour screen switching from blue to red; and the strobe slider's interval text. The strobe test
 * registers a camera service first and clears the view model stores at the end so the blinking
 * stops.
 */
package app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadow.api.Shadow;

import app.ui.player.model.BrightnessFragment;
import app.ui.player.model.ThemeBackgroundFragment;
import app.ui.player.model.VolumeFragment;
import app.binding.feature.service.databinding.AdManager;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Adds the fragment to a fresh activity's content area and drains the main looper, so views
     * are laid out and posted work has run before the caller inspects them.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theToolGridShowsTwoColumnsAndItsBackButtonClosesTheScreen() {
        AlbumListFragment grid = new AlbumListFragment();
        FragmentActivity activity = host(grid);

        RecyclerView list = grid.requireView().findViewById(R.id.crd);
        // The layout manager is cast to GridLayoutManager, so a different manager fails with
        // ClassCastException rather than with an assertion.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // This compares identity, not equality: the list must show the very adapter object the
        // fragment exposes.
        assertTrue(list.getAdapter() == grid.getAdapter());
        assertTrue(list.getHeight() > 0); // the grid takes the screen below the toolbar, so its cells show

        grid.requireView().findViewById(R.id.backView).performClick();
        // Finishing is checked, not destruction, so the back button only has to call finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScreenLightIsAtFullBrightnessAndTheColourLightFlipsBetweenBlueAndRed() throws Exception {
        FragmentActivity light = host(new BrightnessFragment());
        // A screenBrightness of 1f is full brightness in the window attributes, and the delta of 0
        // demands an exact match.
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);

        ThemeBackgroundFragment colour = new ThemeBackgroundFragment();
        host(colour);
        View screen = colour.requireView().findViewById(R.id.dq2);
        // The colour screen starts on blue, so the loop waits for the first change away from it.
        int first = Color.BLUE;
        int seen = first;
        // Polls up to 40 times at 50 ms, about two seconds of real time, because the change
        // depends on elapsed time and not only on looper tasks; the loop stops as soon as the
        // colour differs.
        for (int i = 0; i < 40 && seen == first; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            seen = ((ColorDrawable) screen.getBackground()).getColor();
        }
        assertNotEquals(first, seen);
        // The first colour after blue must be red, so the flip goes from blue to red.
        assertEquals(Color.RED, seen);
    }

    @Test
    public void theStrobeSliderSetsTheBlinkIntervalAndAZeroPositionGives100Ms() {
        // The strobe blinks the torch, whose camera service the app asks for under a hidden name: register it there.
        Context base = app.core.FragmentUtils.getApplication();
        while (base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(com.chi.lp.StringDecoder.decode(new byte[]{}, 0x5b),
                base.getSystemService(Context.CAMERA_SERVICE));
        // The fragment is created only after the camera service is registered, so the service is
        // in place when the hosted strobe reaches the torch.
        VolumeFragment strobe = new VolumeFragment();
        host(strobe);
        AdManager binding = strobe.getBinding();
        // The seek bar listener is called directly with progress 1200 and fromUser true; 1200
        // shows as "1.2", so the text is the progress in milliseconds divided by 1000, with one
        // decimal.
        shadowOf(binding.loading).getOnSeekBarChangeListener().onProgressChanged(binding.loading, 1200, true);
        ShadowLooper.idleMainLooper();
        assertEquals("1.2", binding.durationText.getText().toString());
        // Position 0 does not give zero: it shows "0.1", so the interval has a 100 ms floor at
        // zero.
        shadowOf(binding.loading).getOnSeekBarChangeListener().onProgressChanged(binding.loading, 0, true);
        ShadowLooper.idleMainLooper();
        assertEquals("0.1", binding.durationText.getText().toString());
        // Stop the strobe: its view model blinks the torch until cleared.
        strobe.requireActivity().getViewModelStore().clear();
        // Both the activity's and the fragment's view model stores are cleared, so the strobe
        // stops whichever of them holds its view model.
        strobe.getViewModelStore().clear();
    }
}
