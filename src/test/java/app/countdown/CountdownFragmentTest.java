package app.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.strings.StringCipher;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The countdown page: after a second it counts 3-2-1-0 a second apart, then closes with 999. */
@RunWith(RobolectricTestRunner.class)
public class CountdownFragmentTest {

    @Test
    public void countsDownThenClosesWithItsResult() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        CountdownFragment dialog = new CountdownFragment();

        TestObserver<Integer> results = dialog.showForResult(activity.getSupportFragmentManager(), "countdown").test();
        ShadowLooper.idleMainLooper();
        View count = dialog.requireView().findViewById(R.id.countLayout);
        assertEquals(View.GONE, count.getVisibility());

        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.introLayout).getVisibility());
        assertEquals(StringCipher.decode(new byte[]{}, 165) + 1 + StringDecoder.decode(new byte[]{}, 86),
                ((TextView) count.findViewById(R.id.countText)).getText().toString());
        results.assertNoValues();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        results.assertValue(999);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("countdown"));
    }
}
