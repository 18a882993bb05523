package app.flowstate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import app.ads.loader2.ManagedAdLoader;
import app.messaging.bridge.DefaultMessenger;
import app.messaging.bridge.MessageFacade;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flow gate's splash step: it runs the splash placement through the message bridge and lets the flow go on once that placement has ended. */
@RunWith(RobolectricTestRunner.class)
public class ActionGateTest {

    @After
    public void tearDown() {
        MessageFacade.Companion.getInstance().setBackend(new DefaultMessenger());
    }

    @Test
    public void openAndLoadGoesOnWhenTheSplashPlacementEnds() throws InterruptedException {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFacade.Companion.getInstance().setBackend(new ManagedAdLoader()); // the backend the app's start installs

        FlowSpec spec = new ActionGate().openAndLoad(activity).invoke();
        assertEquals(15_000L, spec.getTimeoutMs()); // no remote fetch timeout set: 15 s
        List<Boolean> seen = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(spec.getFlow()).observeForever(seen::add);
        // The placement may end on the ad SDK's load thread: wait for it (at most 5 s).
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (seen.isEmpty()) Thread.sleep(50);
        }

        assertEquals(List.of(true), seen);
    }
}
