package app.flowstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;
import ads.sdk.core.SdkManager;
import app.ads.loader2.ManagedAdLoader;
import app.messaging.bridge.DefaultMessenger;
import app.messaging.bridge.MessageFacade;
import app.refresh.scheduler.RefreshManager;
import app.vpn.status.StatusMonitor;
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

    private final Observer<Boolean> follow = value -> { };
    private boolean refreshWasEnabled = true;

    @After
    public void tearDown() {
        StatusMonitor.INSTANCE.getStateLiveData().removeObserver(follow);
        RefreshManager.INSTANCE.setEnabled(refreshWasEnabled);
        MessageFacade.Companion.getInstance().setBackend(new DefaultMessenger());
    }

    @Test
    public void openAndLoadGoesOnWhenTheRestrictedSplashPlacementEnds() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFacade.Companion.getInstance().setBackend(new ManagedAdLoader()); // the backend the app's start installs
        // The gate's own refresh step, as the app's start runs it: with no remote refresh interval the refresh is on.
        // Observed, StatusMonitor's state follows it (an earlier test may have left a value set by hand): the SDK is restricted.
        refreshWasEnabled = RefreshManager.INSTANCE.isEnabled();
        RefreshManager.INSTANCE.refresh();
        StatusMonitor.INSTANCE.getStateLiveData().observeForever(follow);
        assertTrue(SdkManager.INSTANCE.isMonitorActive());

        FlowSpec spec = new ActionGate().openAndLoad(activity).invoke();
        assertEquals(15_000L, spec.getTimeoutMs()); // no remote fetch timeout set: 15 s
        List<Boolean> seen = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(spec.getFlow()).observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), seen); // the restricted placement failed at once, and the flow went on
    }
}
