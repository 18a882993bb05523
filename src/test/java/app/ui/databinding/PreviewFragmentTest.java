package app.ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.support.report.DateUtil;
import app.text.codec.strings.cipher.TextDecoder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clock card: its status line shows the current time and follows the time-tick broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {

    @Test
    public void clockCardShowsTheTime() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreviewFragment fragment = new PreviewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        String shown = fragment.getBinding().statusText.getText().toString();
        assertEquals(fragment.getViewModel().getCurrentTime().getValue(), shown);
        assertEquals(DateUtil.INSTANCE.formatMillis(System.currentTimeMillis(), TextDecoder.decode(new byte[]{}, 83)), shown);
        assertNotNull(fragment.getChildFragmentManager().findFragmentById(fragment.getBinding().container.getId()));

        // A time tick re-formats the time with the tick's pattern, and the card shows it.
        activity.sendBroadcast(new Intent(TextDecoder.decode(new byte[]{}, 54)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DateUtil.INSTANCE.formatMillis(System.currentTimeMillis(), TextDecoder.decode(new byte[]{}, 52)),
                fragment.getBinding().statusText.getText().toString());
    }
}
