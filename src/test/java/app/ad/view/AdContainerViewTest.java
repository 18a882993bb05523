package app.ad.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad container is its own root view: its root background is the container's background. */
@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {

    @Test
    public void rootBackgroundColourPaintsTheContainer() {
        AdContainerView container = new AdContainerView(RuntimeEnvironment.getApplication());

        container.setRootViewBg(Color.RED);

        assertEquals(Color.RED, ((ColorDrawable) container.getBackground()).getColor());
    }
}
