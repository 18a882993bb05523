/*
 * Checks the order of listener calls MessageFacade makes through the DefaultMessenger backend for
 * one key. observe with an owner and a key calls six of the listener's methods in a fixed order
 * and leaves the key registered; unsubscribe calls the other four. Recorder implements all ten
 * ActionListener methods and records each method's name with the request's key, so the test checks
 * both which methods ran and in what order.
 */
package app.messaging.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.cache.session.lifecycle.SessionRequest;
import app.events.handler.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's message bridge: each trigger reaches the backend, which answers through the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class MessageFacadeTest {

    /**
     * Every callback appends its own name and the request's key, so a call with the wrong key, a
     * missing call or a call out of order changes the list.
     */
    static class Recorder implements ActionListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onVersion(SessionRequest r) { seen.add("version " + r.getKey()); }
        @Override public void onParams(SessionRequest r) { seen.add("params " + r.getKey()); }
        @Override public void onRetry(SessionRequest r) { seen.add("retry " + r.getKey()); }
        @Override public void onConfig(SessionRequest r) { seen.add("config " + r.getKey()); }
        @Override public void onLabel(SessionRequest r) { seen.add("label " + r.getKey()); }
        @Override public void onCached(SessionRequest r) { seen.add("cached " + r.getKey()); }
        @Override public void onKey(SessionRequest r) { seen.add("key " + r.getKey()); }
        @Override public void onResult(SessionRequest r) { seen.add("result " + r.getKey()); }
        @Override public void onPending(SessionRequest r) { seen.add("pending " + r.getKey()); }
        @Override public void onSource(SessionRequest r) { seen.add("source " + r.getKey()); }
    }

    @Test
    public void triggersReachTheDefaultBackendWhichAnswersTheListener() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFacade facade = MessageFacade.Companion.getInstance();
        facade.setBackend(new DefaultMessenger()); // the activity's start made the module start's loader the backend
        Recorder recorder = new Recorder();

        // observe should call the six methods listed below for "splash", in that order.
        facade.observe(owner, "splash", recorder);
        assertEquals(Arrays.asList("version splash", "params splash", "retry splash", "config splash",
                "label splash", "cached splash"), recorder.seen);
        assertTrue(facade.isRegistered("splash"));

        // The list is cleared so that the next check sees only what unsubscribe calls.
        recorder.seen.clear();
        facade.unsubscribe(owner, "splash", recorder);
        // unsubscribe calls the four remaining methods and none of observe's six again.
        assertEquals(Arrays.asList("key splash", "result splash", "pending splash", "source splash"), recorder.seen);
    }
}
