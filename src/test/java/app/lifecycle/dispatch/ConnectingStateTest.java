/*
 * Drives ConnectingState through two paths, with onEvent overridden to record each ActionType it
 * emits. onTimeout must emit TIMEOUT then CLOSE and leave the state at CLOSE, not connected.
 * onAdShown must emit nothing while AdManager holds a loaded AdItem for the placement and AdBridge
 * has the state as its listener. It must emit RETRY once that listener is removed.
 */
package app.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ads.banner.cache.ActionType;
import app.cache.session.lifecycle.MediaDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A connecting session that times out moves to timeout, then close; it is connected only while the bridge holds its ad. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingStateTest {

    @Test
    public void timeoutMovesToTimeoutThenClose() {
        List<ActionType> heard = new ArrayList<>();
        ConnectingState state = new ConnectingState(new MediaDescriptor("p", "3", "home")) {
            @Override
            public void onEvent(ActionType action, String text) {
                heard.add(action);
            }
        };
        state.onTimeout();

        assertEquals(Arrays.asList(ActionType.TIMEOUT, ActionType.CLOSE), heard);
        assertEquals(ActionType.CLOSE, state.currentState());
        assertFalse(state.isConnected());
    }

    @Test
    public void aShownAdIsRetriedOnlyWithoutItsReadyAdOrListener() {
        List<ActionType> heard = new ArrayList<>();
        ConnectingState state = new ConnectingState(new MediaDescriptor("ready", "3", "home")) {
            @Override
            public void onEvent(ActionType action, String text) {
                heard.add(action);
            }
        };
        AdItem ad = new AdItem("#15", "ready", "slot", "net");
        // Reflection marks the item loaded without a real load, and it goes into AdManager's
        // latest map under ready, the placement id the descriptor carries.
        ReflectionHelpers.setField(ad, "state", AdItem.STATE_LOADED);
        Map<String, AdItem> latest = ReflectionHelpers.getField(AdManager.getInstance(), "latest");
        latest.put("ready", ad);
        AdBridge.getBridge().setStatusListener("ready", state);

        // With both the loaded ad and the listener in place, showing emits no event.
        state.onAdShown(null);
        assertEquals(List.of(), heard);

        AdBridge.getBridge().setStatusListener("ready", null);
        state.onAdShown(null);
        // Removed so the shared AdManager does not hand this item to other tests.
        latest.remove("ready");
        assertEquals(List.of(ActionType.RETRY), heard);
    }
}
