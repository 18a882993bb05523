/*
 * Allows a single type in the task manager and marks an item of that type ready at a placement and
 * position. It then sends the ready state through the logger's singleton and reads the queued
 * entry back through the task manager's highest-priority lookup.
 */
package ads.banner.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import ad.overlay.AdItem;
import analytics.tracking.TaskManager;

/** An ad that turns ready on an eligible placement is queued for that placement's task. */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void readyAdIsQueuedForItsPlacementTask() {
        // setAllowedTypes returns the manager itself, so its result is kept for the checks below;
        // a mutable list is passed in.
        TaskManager tasks = TaskManager.getInstance().setAllowedTypes(new ArrayList<>(Collections.singletonList("#15")));
        AdItem item = new AdItem("#15", "feed", "feed_slot", "csj");
        item.setPlacement("home#218");
        item.setPosition(3);
        item.onAdReady();

        EventLogger.Companion.get().onAdStatusChanged(item, AdItem.STATE_READY);

        // Both the placement string and the position 3 must carry through to the queued entry.
        assertEquals("home#218", tasks.findHighestPriority("#15").getRow().getLocation());
        assertEquals(3, tasks.findHighestPriority("#15").getPosition());
    }
}
