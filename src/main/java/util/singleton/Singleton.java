/*
 * Keeps one instance per subclass in a shared static map, created by reflection on its first
 * request; the synchronized lookup means concurrent first calls produce only one.
 */
package util.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class Singleton {
    public static synchronized <E extends Singleton> Singleton getInstance(Class<E> clazz) {
        Singleton instance = null;

        if (InstanceHolder.getInstances().containsKey(clazz)) {
            instance = (Singleton) InstanceHolder.getInstances().get(clazz);
        } else {
            try {
                // Needs an accessible no-argument constructor; on failure null is returned and
                // nothing is cached, so the next call tries again.
                instance = clazz.newInstance();
                InstanceHolder.getInstances().put(clazz, instance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    public static final class InstanceHolder {

        private InstanceHolder() {
        }

        public static Map getInstances() {
            return instances;
        }

        private static Map<Class<? extends Singleton>, Singleton> instances = new HashMap();
    }
}
