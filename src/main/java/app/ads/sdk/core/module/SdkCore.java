package app.ads.sdk.core.module;

import android.app.Application;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.assets.archive.Logger2;
import app.core.service.common.registry.AdOpenCallback;

/** The SDK core's start: it plugs the modules the service maps register into AdManagerHolder. */
public final class SdkCore {
    /** The service maps of the modules, loaded by name: a module left out of the build is skipped. */
    static final String[] SERVICE_MAPS = {
            "com.ad.kuaishou.ComponentMap",
            "com.velraria.info.LauncherServiceMap",
            "com.talvonix.zzz.SdkServiceMap",
            "com.zalvitix.ComponentRegistry",
            "com.galritix.extension.ComponentRegistry",
            "com.talvonix.widget.WidgetServiceMap",
            "app.device.info.PayServiceMap",
    };

    private SdkCore() {
    }

    public static final class SdkInitializer {
        private SdkInitializer() {
        }

        /** Each holder field takes the first module a service map registers for the field's type. */
        public static void init(Application app) {
            for (String name : SERVICE_MAPS) {
                try {
                    AdOpenCallback map = (AdOpenCallback) Class.forName(name).getDeclaredConstructor().newInstance();
                    plug(map.getMap());
                } catch (ReflectiveOperationException | LinkageError e) {
                    Logger2.debug("SdkCore", name + ": " + e);
                }
            }
        }

        static void plug(HashMap<Class, SparseArray<Object>> services) throws IllegalAccessException {
            for (Map.Entry<Class, SparseArray<Object>> entry : services.entrySet()) {
                SparseArray<Object> modules = entry.getValue();
                for (Field field : AdManagerHolder.class.getFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == entry.getKey() && modules.size() > 0) {
                        field.set(null, modules.valueAt(0));
                    }
                }
            }
        }
    }
}
