/*
 * Builds a native ad record with a title, text, action label and media view, and asks template A
 * to create its view inside a plain FrameLayout. It then reads the template's views back by id.
 * The checks show the text is copied into the title and action views, while the media view itself
 * is moved into the media container.
 */
package ads.nativead.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.core.types.AdInitListener;

/** Template A draws a native ad's title, action and media into its own views of layout x9k. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTemplateHolderATest {

    @Test
    public void adIsDrawnIntoTheTemplateViews() {
        Context context = RuntimeEnvironment.getApplication();
        View media = new View(context);
        // The remaining arguments are left zero, empty or null; only the title, action and media
        // are checked.
        AdInitListener item = new AdInitListener("#15", "Title", "Text", media, 0, null, "Open", "", null);

        View root = new NativeAdTemplateHolderA().createView(context, new FrameLayout(context), item);

        assertEquals("Title", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("Open", ((TextView) root.findViewById(R.id.actionButton)).getText().toString());
        // assertSame compares identity, so the media view must be added as it is rather than
        // copied.
        assertSame(root.findViewById(R.id.mediaContainer), (ViewGroup) media.getParent());
    }
}
