/*
 * Binds two overlays in turn into one CardViewHolder and checks that the second bind undoes what
 * the first left behind. In one test, a destroyed overlay must not leave the cell hidden. In the
 * other, the image shown for the first overlay must not stay visible when the second overlay has
 * none.
 */
package app.ui.adapter2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.core.types.AbstractOverlayView;
import app.ads.core.types.AdInitListener;
import app.cache.session.lifecycle.MediaDescriptor;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad cell shows the overlay it is bound to, whatever the overlay it showed before. */
@RunWith(RobolectricTestRunner.class)
public class ContentHolderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The click listener does nothing. JUnit makes a new test instance for each test, so each test
     * starts with its own adapter and cell.
     */
    private final CardAdapter adapter = new CardAdapter(result -> { });
    // Inflated by its layout id: the cell's tag is a token the module mapper files under another layout.
    private final RecyclerView.ViewHolder holder = adapter.new CardViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.x9k, new FrameLayout(context), false).getRoot());

    /**
     * Builds an overlay with an empty render and inits it with a feed descriptor and listener
     * data. The listener's last argument is the image, and null means the overlay has none.
     */
    private AbstractOverlayView overlay(Bitmap image) {
        AbstractOverlayView overlay = new AbstractOverlayView(context) {
            @Override
            public void render() {
            }
        };
        overlay.init(new MediaDescriptor("feed", "3", "home"),
                new AdInitListener("#15", "Title", "Text", new View(context), 0, null, "Open", "", image));
        return overlay;
    }

    @Test
    public void aCellThatHeldADestroyedOverlayShowsTheLiveOne() {
        AbstractOverlayView destroyed = overlay(null);
        destroyed.destroy();
        // The destroyed overlay is bound first so the cell carries whatever state binding a
        // destroyed overlay sets.
        adapter.onBindViewHolder(holder, destroyed);

        adapter.onBindViewHolder(holder, overlay(null));

        // A visible itemView shows that binding the live overlay reset the visibility the
        // destroyed one left.
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    @Test
    public void aLiveOverlayWithoutAnImageHidesTheImageOfTheOneBefore() {
        // A 1×1 ARGB bitmap is the smallest real image, enough to make the first bind show the
        // preview.
        adapter.onBindViewHolder(holder, overlay(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));

        adapter.onBindViewHolder(holder, overlay(null));

        // The preview is GONE after the second bind, so binding an overlay without an image clears
        // the previous one's preview.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.previewImage).getVisibility());
    }
}
