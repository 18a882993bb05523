package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.download.DownloadControllerBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdClassLoader;
import com.ss.android.download.api.download.DownloadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import vendor.proto.value.set.builder.impl.AdHelper;

/** The SDK's download and mediation glue: calls by int type reach the app's objects, values go back by key. */
@RunWith(RobolectricTestRunner.class)
public class PangleGlueTest {
    /**
     * Static because the loader is given only Adapter's class name, so the test holds no instance
     * to read from; entries stay for the life of the class.
     */
    static final List<SparseArray<Object>> adapterCalls = new ArrayList<>();

    /**
     * Public, static, and with an implicit no-arg constructor, so the class can be reached by name
     * alone.
     */
    public static class Adapter implements Function<SparseArray<Object>, Void> {
        public Void apply(SparseArray<Object> params) {
            adapterCalls.add(params);
            return null;
        }
    }

    @Test
    public void downloadBridgeSetsAndReadsTheController() {
        List<String> calls = new ArrayList<>();
        DownloadController controller = (DownloadController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DownloadController.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Answers 2 for int methods and false for boolean ones, so values() has a
                    // known number to read back; every other return is null.
                    return method.getReturnType() == int.class ? 2 : method.getReturnType() == boolean.class ? false : null;
                });
        SparseArray<Object> call = new SparseArray<>();
        // Key -99999987 holds the call type 223311 and key 223320 the argument; the bridge is
        // expected to turn this into setDownloadMode(3).
        call.put(-99999987, 223311);
        call.put(223320, 3);

        new DownloadControllerBridge(controller).apply(call);
        assertEquals("setDownloadMode[3]", calls.get(0));
        // A fresh bridge reads through values(): key 223300 should yield 2, the proxy's int
        // answer.
        assertEquals(2, new DownloadControllerBridge(controller).values().intValue(223300));
    }

    @Test
    public void mediationLoaderChecksAndStartsTheNamedAdapter() {
        MediationAdClassLoader loader = MediationAdClassLoader.getInstance();
        // Call 8229, with the class name under key 8010, answers TRUE for a loadable class and
        // FALSE for a name that does not exist.
        assertEquals(Boolean.TRUE, loader.call(8229, AdHelper.create().putString(8010, Adapter.class.getName()).build(), Boolean.class));
        assertEquals(Boolean.FALSE, loader.call(8229, AdHelper.create().putString(8010, "no.such.Adapter").build(), Boolean.class));

        Context context = RuntimeEnvironment.getApplication();
        loader.call(8106, AdHelper.create().putString(8010, Adapter.class.getName()).putObject(8009, context).build(), Void.class);
        assertSame(context, adapterCalls.get(0).get(8009));
        // The adapter receives the context from key 8009 unchanged, and 8241 under key -99999987.
        assertEquals(8241, adapterCalls.get(0).get(-99999987));
    }
}
