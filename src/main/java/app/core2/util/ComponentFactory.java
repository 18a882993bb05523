/*
 * Builds an instance of a class by reflection and returns null instead of throwing when the class
 * is null or construction fails.
 */
package app.core2.util;

import java.lang.reflect.Constructor;

/**
 * Builds a registered class by reflection: the constructor that takes the given arguments, else the no-argument one.
 */
public class ComponentFactory {

    public static Object createInstance(Class<?> clazz) {
        return create(clazz);
    }

    public static Object create(Class<?> clazz, Object... args) {
        if (clazz == null) return null;
        try {
            if (args != null && args.length > 0) {
                // Uses the first declared constructor with as many parameters as there are
                // arguments. Parameter types are not compared, so a type mismatch throws and ends
                // in the null below.
                for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                    if (constructor.getParameterTypes().length == args.length) {
                        constructor.setAccessible(true);
                        return constructor.newInstance(args);
                    }
                }
            }
            // Reached when there are no arguments; setAccessible lets private constructors run.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            // Logs the error text with the class name as its argument.
            DebugLog.getInstance().error(e.toString(), clazz.getName());
            return null;
        }
    }
}
