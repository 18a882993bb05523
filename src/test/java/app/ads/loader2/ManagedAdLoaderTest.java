package app.ads.loader2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.session.lifecycle.SessionRequest;
import app.events.handler.EventLogger;
import app.messaging.bridge.DefaultMessenger;
import app.messaging.bridge.MessageFacade;
import com.module.setup.AppInitializer;

/** The module start makes the callback-builder loader the facade's backend: a show with no ad ready ends in the caller's failure callback. */
@RunWith(RobolectricTestRunner.class)
public class ManagedAdLoaderTest {

    @After
    public void tearDown() {
        MessageFacade.Companion.getInstance().setBackend(new DefaultMessenger());
    }

    @Test
    public void showWithNoAdReadyReportsFailure() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFacade facade = MessageFacade.Companion.getInstance();
        new AppInitializer().onAppForeground(RuntimeEnvironment.getApplication(), true);
        List<String> failed = new ArrayList<>();

        assertEquals(false, facade.isRegistered("unit"));
        facade.subscribe(owner, "unit", new EventLogger() {
            @Override public void onUpdate(SessionRequest request) { failed.add(request.getKey()); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("unit"), failed);
    }
}
