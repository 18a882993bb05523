package app.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;

import ad.overlay.AdItem;
import ads.banner.cache.ActionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad callbacks become session actions: an error while the ad is on show is dropped, and a released session hears no more. */
@RunWith(RobolectricTestRunner.class)
public class SessionNotifierTest {

    @Test
    public void callbacksBecomeActionsUntilReleased() {
        List<ActionType> heard = new ArrayList<>();
        SessionNotifier notifier = new SessionNotifier("p") {
            @Override
            public void onEvent(ActionType action, String data) {
                heard.add(action);
            }
        };
        AdItem ad = new AdItem();
        notifier.onAdError(ad, null);
        notifier.onAdShown(ad);
        notifier.onAdError(ad, null);
        notifier.onAdClicked(ad);
        notifier.release();
        notifier.onAdDismissed(ad);

        assertEquals(Arrays.asList(ActionType.ERROR, ActionType.SHOWN, ActionType.CLICKED), heard);
    }
}
