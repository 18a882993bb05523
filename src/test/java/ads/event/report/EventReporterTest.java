/*
 * Starts the key-value store and the analytics adapter on the test application and gives the
 * adapter one page event. It then reads what the callback wrapper recorded as sent, both before
 * and after the adapter's onDestroy. The event must be held until then, and the batch sent must
 * contain both the event's own field and the common name field.
 */
package ads.event.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.galritix.analytics.AnalyticsAdapter;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.common.text.codec.impl.StringDecoder;
import app.analytics.AdCallbackWrapper;

/** The report job: an event given to the analytics plug-in is queued with the common fields and sent as a batch when the activity goes. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void queuedEventIsSentWhenTheActivityGoes() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AnalyticsAdapter adapter = new AnalyticsAdapter();
        adapter.init(RuntimeEnvironment.getApplication());
        adapter.event(RuntimeEnvironment.getApplication(), "open_page", "home");
        String open = "\"open_page\":\"home\"";
        // The field name is decoded at run time; the check only needs that field to carry the
        // event name as its value.
        String nameField = "\"" + StringDecoder.decode(new byte[]{}, 234) + "\":\"open_page\"";
        // Before onDestroy nothing sent contains the event, so it is still queued.
        assertTrue(AdCallbackWrapper.getTitleText().sent.stream().noneMatch(s -> s.contains(open)));

        // An activity that was only built, never started, is enough, since only the adapter's
        // destroy handling is needed to trigger the send.
        adapter.onDestroy(Robolectric.buildActivity(Activity.class).get());

        assertTrue(AdCallbackWrapper.getTitleText().sent.stream().anyMatch(s -> s.contains(open) && s.contains(nameField)));
    }
}
