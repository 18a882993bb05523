/*
 * Resolves implementations of a requested type from the bindings ModuleRegistry holds for it. The
 * constructor keeps only provider-scoped bindings, sorted by priority. get returns the object of
 * the first binding whose name equals tag and whose predicate accepts target, while getAll
 * collects every match. Objects not stored on a binding are built by instantiate, which shares
 * static strong and weak caches keyed by target class across all providers. When customFactory is
 * set, get defers entirely to a ProviderFactory, and Invoker requests that resolve to a function
 * object are wrapped in a dynamic proxy.
 */
package provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core2.AppConfig;
import app.core2.AppCore;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import app.core2.util.ComponentFactory;
import app.core2.util.DebugLog;
import codec.StringDecoder;

public class InstanceProvider<T> {

    /**
     * Shared by every InstanceProvider regardless of its type; holds objects of cache type 2
     * bindings keyed by target class, and nothing in this class removes entries.
     */
    public static final Map<Class<?>, Object> singletonCache = new ConcurrentHashMap<>();
    /**
     * Objects of cache type 1 bindings; a lookup yields null once the referent is collected, and
     * instantiate then builds and stores a new one.
     */
    public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

    public final Class<T> type;
    /**
     * Fallback returned by get, and logged as an error, when no binding yields an object; it stays
     * null unless a caller assigns it.
     */
    public @Nullable T instance;
    /**
     * Provider-scoped bindings for type, copied once at construction and ordered highest priority
     * first, so bindings registered later are not seen by this object.
     */
    public final List<Binding> bindings = new ArrayList<>();

    /**
     * When non-null, get skips the bindings and passes this, lifecycle, type, tag, target and the
     * arguments to a ProviderFactory; getAll ignores it.
     */
    public AppConfig customFactory;
    public Lifecycle lifecycle;
    /**
     * Compared with each binding's name in matches; setTag keeps it non-null so the equals call
     * cannot throw.
     */
    public @NonNull String tag = "";
    /**
     * Handed to each binding's predicate and to ProviderFactory, letting a binding apply only for
     * certain requesting objects.
     */
    public Object target;

    public static class PriorityComparator implements Comparator<Binding> {
        @Override
        public int compare(Binding b1, Binding b2) {
            // Descending order: with b1 at priority 5 and b2 at priority 1 the result is 1 - 5 =
            // -4, so the priority 5 binding sorts first.
            return b2.getPriority() - b1.getPriority();
        }
    }

    public InstanceProvider(Class<T> clazz) {
        this.type = clazz;
        for (Binding b : ModuleRegistry.getBindings(clazz)) {
            if (b.getScope() == Binding.SCOPE_PROVIDER) {
                bindings.add(b);
            }
        }
        // Sorting here lets get return the highest-priority match by stopping at the first one;
        // equal priorities keep registry order because Collections.sort is stable.
        Collections.sort(bindings, new PriorityComparator());
    }

    /**
     * Unlike get, returns every matching binding's object in priority order, skips nulls from
     * failed creation, ignores customFactory and applies no Invoker proxy; an empty list means
     * nothing matched.
     */
    public @NonNull List<T> getAll(Object... args) {
        List<T> result = new ArrayList<>();
        if (type != null) {
            for (Binding binding : bindings) {
                if (matches(binding.getName(), binding.getPredicate())) {
                    Object obj = null;
                    if (binding.isInstance()) {
                        obj = binding.getInstance();
                    } else {
                        obj = instantiate(binding, args);
                    }
                    if (obj != null) {
                        result.add((T) obj);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A binding applies only when its name equals tag exactly (a null name never does) and its
     * predicate is absent or accepts target.
     */
    public final boolean matches(String dependencyName, Predicate<Object> predicate) {
        return tag.equals(dependencyName) &&
                (predicate == null || predicate.test(this.target));
    }

    /**
     * Returns a cached object for the binding's target class if one exists, otherwise creates one;
     * null when the binding has no target class or creation yields nothing.
     */
    public final @Nullable Object instantiate(Binding binding, Object... dependencyArgs) {
        Class<?> targetClass = binding.getTargetClass();
        if (targetClass == null) return null;

        // Unlocked fast path; a weak entry whose referent was collected reads as null and falls
        // through to creation.
        Object obj = singletonCache.get(targetClass);
        if (obj == null && weakCache.containsKey(targetClass)) obj = weakCache.get(targetClass).get();
        if (obj == null) {
            // Re-checks both caches under a class-wide lock so two threads that miss at once do
            // not both create and cache an object.
            synchronized (InstanceProvider.class) {
                obj = singletonCache.get(targetClass);
                if (obj == null && weakCache.containsKey(targetClass)) obj = weakCache.get(targetClass).get();
                if (obj == null) {
                    // The provider class is used only for a call with no arguments; passing
                    // arguments, or null as the varargs array, goes straight to ComponentFactory
                    // with them.
                    if (dependencyArgs != null && dependencyArgs.length == 0 && binding.getProviderClass() != null) {
                        obj = binding.getProviderClass().newInstance(null);
                    }
                    if (obj == null) obj = ComponentFactory.create(targetClass, dependencyArgs);
                    // Bindings with any other cache type store nothing, so each call creates a new
                    // object.
                    if (obj != null) {
                        // cache type 2 keeps a strong reference, 1 a weak one
                        if (binding.getCacheType() == 2) {
                            singletonCache.put(targetClass, obj);
                        } else if (binding.getCacheType() == 1) {
                            weakCache.put(targetClass, new WeakReference<>(obj));
                        }
                    }
                }
            }
        }
        return obj;
    }

    /**
     * Resolution order is customFactory, then bindings in priority order, then the instance field;
     * a binding whose creation returns null is skipped in favor of the next match.
     */
    public T get(Object... dependencyArgs) {
        if (customFactory != null) {
            // Looks up the factory through another provider for ProviderFactory itself, which uses
            // its own bindings and an unnamed tag; if that yields null, get returns null rather
            // than the fallback instance.
            ProviderFactory pf = AppCore.getProvider(ProviderFactory.class).get();
            if (pf == null) return null;
            else {
                return (T) pf.provide(customFactory, lifecycle, type, tag, target, dependencyArgs);
            }
        }

        for (Binding binding : bindings) {
            if (matches(binding.getName(), binding.getPredicate())) {
                // Stored instances are returned as is, never cached or proxied.
                if (binding.isInstance()) {
                    DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 121), type.getSimpleName(), binding.getInstance().getClass().getName());
                    return (T) binding.getInstance();
                } else {
                    Object instance = instantiate(binding, dependencyArgs);
                    if (instance != null) {
                        // Only requests for Invoker itself are proxied: a function object cannot
                        // be cast to Invoker, so the proxy implements Invoker and forwards call to
                        // it by argument count.
                        if (type == Invoker.class && ProxyHandler.isFunctional(instance)) {
                            DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 97), type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) Proxy.newProxyInstance(
                                    InstanceProvider.class.getClassLoader(),
                                    new Class<?>[]{type},
                                    new ProxyHandler(instance)
                            );
                        } else {
                            DebugLog.getInstance().log(StringDecoder.decode(new byte[]{}, 23), type.getSimpleName(), instance.getClass().getSimpleName());
                            return (T) instance;
                        }
                    }
                }
            }
        }

        // Reached when no binding matched or every match produced null.
        DebugLog.getInstance().error(StringDecoder.decode(new byte[]{}, 190), type.getSimpleName(), this.instance != null ? this.instance.getClass().getName() : null);
        return this.instance;
    }

    public void setTag(String tag) {
        // Null becomes the empty default, so matches never calls equals on null.
        this.tag = tag == null ? "" : tag;
    }

    /**
     * Adapts a fixed-arity or varargs function object to Invoker's single varargs call method.
     */
    public static class ProxyHandler implements InvocationHandler {
        public Object target;

        public ProxyHandler(Object target) {
            this.target = target;
        }

        /**
         * True for an object implementing any of the seven function interfaces nested in Invoker.
         */
        public static boolean isFunctional(Object obj) {
            return obj instanceof Invoker.Function02 ||
                    obj instanceof Invoker.Function12 ||
                    obj instanceof Invoker.Function22 ||
                    obj instanceof Invoker.Function32 ||
                    obj instanceof Invoker.Function4 ||
                    obj instanceof Invoker.Function5 ||
                    obj instanceof Invoker.VarargsFunction;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object methods are not forwarded: equals and hashCode use proxy identity, and
            // anything else, such as toString, returns the target's string form.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return String.valueOf(target);
                }
            }
            // args[0] holds the varargs array passed to Invoker.call
            Object[] params = (Object[]) args[0];
            // A caller passing null as the whole array, as in call((Object[]) null), is treated as
            // one null argument, so a Function12 target receives null.
            if (params == null) {
                params = new Object[]{null};
            }
            // Dispatch picks the first interface whose arity equals the argument count: call("a",
            // "b") on a Function22 target runs call(a, b), while the same call on a Function12
            // target falls to the varargs branch or returns null.
            if (target instanceof Invoker.Function02 && params.length == 0) {
                return ((Invoker.Function02<?>) target).call();
            } else if (target instanceof Invoker.Function12 && params.length == 1) {
                return ((Invoker.Function12) target).call(params[0]);
            } else if (target instanceof Invoker.Function22 && params.length == 2) {
                return ((Invoker.Function22) target).call(params[0], params[1]);
            } else if (target instanceof Invoker.Function32 && params.length == 3) {
                return ((Invoker.Function32) target).call(params[0], params[1], params[2]);
            } else if (target instanceof Invoker.Function4 && params.length == 4) {
                return ((Invoker.Function4) target).call(params[0], params[1], params[2], params[3]);
            } else if (target instanceof Invoker.Function5 && params.length == 5) {
                return ((Invoker.Function5) target).call(params[0], params[1], params[2], params[3], params[4]);
            } else if (target instanceof Invoker.VarargsFunction) {
                return ((Invoker.VarargsFunction<?>) target).call(params);
            } else {
                // An arity mismatch with no varargs fallback logs a warning and yields null
                // instead of throwing.
                DebugLog.getInstance().warn(StringDecoder.decode(new byte[]{}, 99), target.getClass().getSimpleName(), params.length);
                return null;
            }
        }
    }
}
