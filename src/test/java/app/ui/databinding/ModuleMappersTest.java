/*
 * Inflates several layouts through DataBindingUtil and checks which generated binding class each
 * one maps to, which shows that the module mappers are registered. It then binds a TimeViewModel
 * to the content card and checks that a LiveData change reaches the card's status text. The
 * bindings need an activity context, and the card needs a lifecycle owner before its
 * LiveData-backed views will update.
 */
package app.ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.timer.model.TimeViewModel;
import app.ui.databinding.content.ContentBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class ModuleMappersTest {

    @Test
    public void layoutsAreBoundThroughTheModuleMappersAndTheClockCardShowsTheModelsTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // R.layout.e9x must resolve to ContentBindingImpl, because the cast below depends on it;
        // passing false for attachToParent keeps the throwaway FrameLayout from holding the view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.e9x,
                new FrameLayout(activity), false);
        assertTrue(binding instanceof ContentBindingImpl);
        ContentBindingImpl card = (ContentBindingImpl) binding;
        // reached only through the feature module's mapper and the registries it depends on
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ur8, new FrameLayout(activity), false)
                instanceof app.binding.ui.databinding.ItemOneBinding);
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bzt, new FrameLayout(activity), false)
                instanceof app.binding.feature.mapper.databinding.ViewBindingOne);
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.s0o, new FrameLayout(activity), false)
                instanceof app.databinding.main.layout.Layout1Binding);
        // the feed module's mapper (app.init.AdHelper): a three-image card with its views
        ViewDataBinding feedCard = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.tka, new FrameLayout(activity), false);
        assertTrue(feedCard instanceof app.ui.adapter2.Session);
        assertNotNull(((app.ui.adapter2.Session) feedCard).persistent);

        TimeViewModel time = new TimeViewModel();
        // Without a lifecycle owner the binding does not observe LiveData, so the later setValue
        // would never reach statusText.
        card.setLifecycleOwner(activity);
        card.setItem(time);
        // setValue is allowed here because the Robolectric test thread is the main looper thread.
        time.getCurrentTime().setValue("12:30");
        // Binding updates are posted, so the looper is drained before the text is read, and the
        // value "12:30" then shows unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12:30", card.statusText.getText().toString());
        // titleText is only checked for having some background drawable, not a particular one.
        assertNotNull(card.titleText.getBackground());
    }
}
