package app.core2.module;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The router's registry: every {@link Binding} under its key (a handler or service class, a registered name, or a
 * route). Routes are found by their uri less its query; services by the type they implement.
 * The tables a module's build would generate are not part of this tree, so {@link #register} adds none.
 */
public class ModuleRegistry {
    private static final Map<Object, Binding> modules = new ConcurrentHashMap<>();
    private static final Set<String> registered = ConcurrentHashMap.newKeySet();

    /** Marks a module as registered; returns false when it already was. */
    public static boolean register(String module, boolean async) {
        return registered.add(module);
    }

    @NonNull
    public static Map<Object, Binding> getModules() {
        return modules;
    }

    @NonNull
    public static Map<Object, Binding> bindings() {
        return modules;
    }

    @NonNull
    public static List<Binding> findByUri(Uri uri) {
        List<Binding> found = new ArrayList<>();
        String key = routeKey(uri);
        for (Binding binding : modules.values()) {
            if (key.equals(binding.uri)) {
                found.add(binding);
            }
        }
        return found;
    }

    @NonNull
    public static List<Binding> getBindings(Class<?> type) {
        List<Binding> found = new ArrayList<>();
        for (Binding binding : modules.values()) {
            if (binding.serviceClass == type) {
                found.add(binding);
            }
        }
        return found;
    }

    static String routeKey(Uri uri) {
        return uri == null ? "" : uri.buildUpon().clearQuery().build().toString();
    }
}
