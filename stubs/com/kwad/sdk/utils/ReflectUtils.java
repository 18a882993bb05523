// Stand-in for the ad SDK's reflection helpers: fields and methods by name, searched up the class chain.
package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> c, String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** A String target names a class whose static field is read. */
    public static Object getField(Object target, String name) {
        try {
            if (target instanceof String) {
                return findField(Class.forName((String) target), name).get(null);
            }
            return findField(target.getClass(), name).get(target);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object readField(Object target, String name) {
        return getField(target, name);
    }

    public static void setField(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (Throwable ignored) {
        }
    }

    public static void writeField(Object target, String name, Object value) {
        setField(target, name, value);
    }

    /** A Class target calls a static method. */
    public static Object callMethod(Object target, String name, Object... args) {
        try {
            Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
            return findMethod(c, name, args).invoke(target instanceof Class ? null : target, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    public static Object callStaticMethod(Class<?> c, String name, Object... args) {
        return callMethod(c, name, args);
    }

    public static Object invokeStaticMethod(String className, String name, Object... args) {
        Class<?> c = classForName(className);
        return c == null ? null : callMethod(c, name, args);
    }

    public static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean classExists(String name) {
        return classForName(name) != null;
    }

    public static Class<?> loadClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object newInstanceWithArgs(Class<?> c, Object... args) {
        try {
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                if (k.getParameterTypes().length == args.length) {
                    k.setAccessible(true);
                    return k.newInstance(args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static Object newInstanceByName(String className, Object... args) {
        Class<?> c = classForName(className);
        return c == null ? null : newInstanceWithArgs(c, args);
    }

    public static Context getAppContext() {
        return (Context) invokeStaticMethod("android.app.ActivityThread", "currentApplication");
    }
}
