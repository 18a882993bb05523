/*
 * Exposes an id and a name, plus static fallback helpers for implementers that have no values.
 */
package app.binding.feature.core.model;

/**
 * 可识别的
 */
public interface Identifiable {
    Object getId();

    String getName();

    final class Defaults {
        /**
         * Each helper ignores its argument and returns the same constant.
         */
        public static Object defaultId(Identifiable o) {
            return "";
        }

        public static Object defaultName(Identifiable o) {
            return "";
        }

        public static Object defaultType(Identifiable o) {
            return "";
        }
    }
}
