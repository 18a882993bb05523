package app.media.core;

import kotlin.jvm.JvmStatic;

/**
 * Source of tick values, reachable through {@link Holder}.
 */
public interface TickSource {
    Holder HOLDER = Holder.INSTANCE;

    long tickAt(int index);

    /** Holds the default no-op implementation. */
    final class Holder {
        public static final Holder INSTANCE = new Holder();

        private static final TickSource NO_OP = new NoOpTickSource();

        private Holder() {
        }

        /**
         * 获取 no-op 的 [TickSource].
         *
         * @return no-op 实例
         */
        public TickSource getSource() {
            return NO_OP;
        }

        /** Does nothing. */
        @JvmStatic
        public static void reset() {
        }

        /** Implementation that always returns 0. */
        public static final class NoOpTickSource implements TickSource {
            @Override
            public long tickAt(int index) {
                return 0L;
            }
        }
    }

    static TickSource instance() {
        return HOLDER.getSource();
    }


}
