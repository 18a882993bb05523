package app.core2.module;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.didi.drouter.annotation.Service;

import app.ads.core.lifecycle.SharePanel;
import app.ads.core.lifecycle.SharePanelImpl;
import app.binding.feature.service.DefaultService;
import app.databinding2.ServiceInfoProvider;
import app.router.service.RouterServiceImpl;
import app.settings.ui.DefaultConfigService;

/**
 * The router's registry: every {@link Binding} under its key (a handler or service class, a registered name, or a
 * route). Routes are found by their uri less its query; services by the type they implement.
 * The tables a module's build would generate are not part of this tree, so {@link #register} adds none; the services
 * that the app looks up through the service locator are registered when this class loads.
 */
public class ModuleRegistry {
    private static final Map<Object, Binding> modules = new ConcurrentHashMap<>();
    private static final Set<String> registered = ConcurrentHashMap.newKeySet();

    static {
        registerService(SharePanel.class, SharePanelImpl.class, 2);
        registerService(DefaultConfigService.class);
        registerService(RouterServiceImpl.class);
        registerService(DefaultService.class);
        registerService(ServiceInfoProvider.class);
    }

    /** Marks a module as registered; returns false when it already was. */
    public static boolean register(String module, boolean async) {
        return registered.add(module);
    }

    /** Registers an {@link Service} class under the type its annotation names, cached as it says. */
    static void registerService(Class<?> implementation) {
        Service service = implementation.getAnnotation(Service.class);
        registerService(service.function()[0], implementation, service.cache());
    }

    static void registerService(Class<?> service, Class<?> implementation, int cache) {
        Binding binding = Binding.create(Binding.SCOPE_PROVIDER);
        binding.serviceClass = service;
        binding.configure(implementation, null, 0, false, cache);
        modules.put(implementation, binding);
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
