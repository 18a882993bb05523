package app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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

import app.ui.player.model.BrightnessFragment;
import app.ui.player.model.ThemeBackgroundFragment;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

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
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(list.getAdapter() == grid.getAdapter());

        grid.requireView().findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScreenLightIsAtFullBrightnessAndTheColourLightFlipsBetweenBlueAndRed() throws Exception {
        FragmentActivity light = host(new BrightnessFragment());
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);

        ThemeBackgroundFragment colour = new ThemeBackgroundFragment();
        host(colour);
        View screen = colour.requireView().findViewById(R.id.dq2);
        int first = Color.BLUE;
        int seen = first;
        for (int i = 0; i < 40 && seen == first; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            seen = ((ColorDrawable) screen.getBackground()).getColor();
        }
        assertNotEquals(first, seen);
        assertEquals(Color.RED, seen);
    }
}
