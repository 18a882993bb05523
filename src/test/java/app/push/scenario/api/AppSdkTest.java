/*
 * Initialises the SDK facade and checks that its first diagnostics entry carries the push
 * registration id. It then shows that events reach a listener only while it is registered.
 */
package app.push.scenario.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSdkTest {
    @Test
    public void initRegistersWithPushAndHandsEventsToListeners() {
        Context context = RuntimeEnvironment.getApplication();
        AppSdk sdk = SdkFacade.getInstance();
        sdk.init(context);
        assertTrue(sdk.isInitialized());

        // getDiagnostics is cast to a list of FlagSetting, and the test expects its first entry to
        // be enabled.
        @SuppressWarnings("unchecked")
        FlagSetting flag = ((List<FlagSetting>) sdk.getDiagnostics()).get(0);
        assertTrue(flag.isEnabled());
        assertEquals(JPushInterface.getRegistrationID(context), flag.getValue());

        List<String> seen = new ArrayList<>();
        ScenarioListener listener = (name, data) -> seen.add(name + "=" + data);
        assertTrue(sdk.addListener(listener));
        sdk.notifyEvent("wake", "1");
        sdk.removeListener(listener);
        // Sent after removal, so the expected list holds only the first event.
        sdk.notifyEvent("wake", "2");
        assertEquals(List.of("wake=1"), seen);
    }
}
