/*
 * Checks that a function class registered in the module registry for the Invoker service comes
 * back from InstanceProvider as a proxy. The proxy must work as a HashSet member, which needs
 * consistent hashCode and equals, and must pass calls on to the function. The registration is
 * removed after each test.
 */
package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;

/** A function registered as an Invoker comes back as a proxy that calls it. */
@RunWith(RobolectricTestRunner.class)
public class InstanceProviderTest {

    /**
     * Doubles its input, so the value returned through the proxy shows that the call reached this
     * class.
     */
    public static class Twice implements Invoker.Function12<Integer, Integer> {
        @Override
        public Integer call(Integer value) {
            return value * 2;
        }
    }

    @After
    public void unregister() {
        // The registry map is static, so the binding is removed to keep it from reaching other
        // tests.
        ModuleRegistry.getModules().remove(Twice.class);
    }

    @Test
    public void theInvokerProxyCanBeKeptInASet() {
        Binding binding = Binding.create(Binding.SCOPE_PROVIDER);
        binding.serviceClass = Invoker.class;
        // Binds the Twice class to the Invoker service; the other arguments are left at null, zero
        // and false.
        binding.configure(Twice.class, null, 0, false, 0);
        ModuleRegistry.getModules().put(Twice.class, binding);
        Invoker invoker = new InstanceProvider<>(Invoker.class).get();

        Set<Invoker> invokers = new HashSet<>();
        invokers.add(invoker);

        // contains finds the entry only if the proxy's hashCode and equals are consistent on
        // repeated calls.
        assertTrue(invokers.contains(invoker));
        // Calling with 3 must return 3 × 2 = 6 from Twice.
        assertEquals(Integer.valueOf(6), invoker.call(3));
    }
}
