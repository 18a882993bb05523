package app.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ads.banner.cache.ActionType;
import app.cache.session.lifecycle.MediaDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
