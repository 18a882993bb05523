/*
 * Resolves RequestHandler instances from bindings in ModuleRegistry and orders them by binding
 * priority. getInstance builds a handler through the binding's constructor or ComponentFactory and
 * caches it strongly, weakly or not at all, as the binding's reference type says. createQueue and
 * getAllQueue collect classes, either from one binding or from the eager set built at class load,
 * and put their instances into priority queues. The caches are static and shared, and creation is
 * serialized on the class lock.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import app.core2.module.Binding;
import app.core2.module.ComponentConstructor;
import app.core2.module.ModuleRegistry;
import app.core2.util.ComponentFactory;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

public class ComponentRegistry {
    /**
     * Strong cache for reference type 2; nothing here removes entries.
     */
    public static final Map<Class<? extends RequestHandler>, RequestHandler> instances = new ArrayMap<>();
    /**
     * Weak cache for reference type 1. A key can remain after its handler is collected;
     * getInstance then builds a new handler and replaces the reference.
     */
    public static final Map<Class<? extends RequestHandler>, WeakReference<RequestHandler>> weakInstances = new ArrayMap<>();
    /**
     * Classes of eager bindings, filled once by the static initializer below.
     */
    public static final Set<Class<? extends RequestHandler>> registeredClasses = new ArraySet<>();

    /**
     * Orders handlers by descending binding priority: for priorities 10 and 3, compare returns 3 -
     * 10 = -7, so the priority-10 handler leaves the queue first. Every handler class needs a
     * binding in the module map, and getInstance adds one when it is missing.
     */
    public static class PriorityComparator implements Comparator<RequestHandler> {
        @Override
        public int compare(RequestHandler lhs, RequestHandler rhs) {
            int leftPriority = ((Binding) (ModuleRegistry.getModules().get(lhs.getClass()))).getPriority();
            int rightPriority = ((Binding) (ModuleRegistry.getModules().get(rhs.getClass()))).getPriority();
            return rightPriority - leftPriority;
        }
    }

    static {
        for (Map.Entry<Object, Binding> entry : ModuleRegistry.getModules().entrySet()) {
            Binding binding = entry.getValue();
            if (binding.isEager()) {
                // A binding may be keyed by a type name instead of a class. The name is resolved
                // to the target class of the binding stored under that name, or to null if there
                // is no such binding.
                if (entry.getKey() instanceof String) {
                    String name = (String) entry.getKey();
                    registeredClasses.add(findClassByName(name));
                } else {
                    registeredClasses.add((Class<? extends RequestHandler>) entry.getKey());
                }
            }
        }
    }

    /**
     * Double-checked lookup: the first pass reads the caches without locking, and only on a miss
     * does it take the class lock, check again and create. A binding that caches nothing yields a
     * new handler on every call.
     */
    public static RequestHandler getInstance(Class<? extends RequestHandler> clazz) {
        RequestHandler instance = instances.get(clazz);
        if (instance == null) {
            if (weakInstances.containsKey(clazz)) {
                instance = weakInstances.get(clazz).get();
            }
        }
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                instance = instances.get(clazz);
                if (instance == null) {
                    if (weakInstances.containsKey(clazz)) {
                        instance = weakInstances.get(clazz).get();
                    }
                }
                if (instance == null) {
                    Binding binding = ModuleRegistry.getModules().get(clazz);
                    if (binding == null) {
                        // A class with no binding gets a default one registered, so later lookups
                        // and PriorityComparator can find it.
                        binding = Binding.create(Binding.DEFAULT);
                        binding.configure(clazz, null, 0, false, 0);
                        ModuleRegistry.getModules().put(clazz, binding);
                    }
                    ComponentConstructor constructor = binding.getConstructor();
                    // The binding's constructor is tried first; ComponentFactory is used when
                    // there is no constructor or it returns null.
                    instance = constructor != null ? (RequestHandler) binding.getConstructor().newInstance(null) : null;
                    if (instance == null) {
                        instance = (RequestHandler) ComponentFactory.createInstance(clazz);
                    }
                    // Reference type 2 caches the instance strongly, 1 weakly; anything else is not cached.
                    if (binding.getRefType() == 2) {
                        instances.put(clazz, instance);
                    } else if (binding.getRefType() == 1) {
                        weakInstances.put(clazz, new WeakReference<>(instance));
                    }
                }
            }
        }
        return instance;
    }

    @NonNull
    public static Queue<RequestHandler> createQueue(@NonNull Binding binding) {
        Set<Class<? extends RequestHandler>> classes = new ArraySet<>();
        Class<? extends RequestHandler>[] typeClasses = binding.getClasses();
        if (typeClasses != null) {
            classes.addAll(Arrays.asList(typeClasses));
        }
        String[] typeNames = binding.getNames();
        if (typeNames != null) {
            for (String typeName : typeNames) {
                classes.add(findClassByName(typeName));
            }
        }
        // 5 is only the initial capacity. Iterating a PriorityQueue gives no set order; only poll
        // and peek follow priority.
        Queue<RequestHandler> queue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends RequestHandler> clazz : classes) {
            queue.add(ComponentRegistry.getInstance(clazz));
        }
        return queue;
    }

    @NonNull
    public static Queue<RequestHandler> getAllQueue() {
        // Works on a copy of the eager set taken at call time.
        Set<Class<? extends RequestHandler>> classes = new ArraySet<>(registeredClasses);
        Queue<RequestHandler> queue = new PriorityQueue<>(5, new PriorityComparator());
        for (Class<? extends RequestHandler> clazz : classes) {
            queue.add(ComponentRegistry.getInstance(clazz));
        }
        return queue;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends RequestHandler> findClassByName(String name) {
        Binding typeImpl = ModuleRegistry.getModules().get(name);
        return typeImpl != null ? (Class<? extends RequestHandler>) typeImpl.getTargetClass() : null;
    }
}
