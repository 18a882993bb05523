/*
 * Static shortcuts post runnables, at once or after a delay in milliseconds, to one shared Handler
 * taken from MessageDispatcher.getInstance().
 */
package app.assets.archive;

import android.os.Handler;

import app.core.messages.MessageDispatcher;

public class CacheEntry {
    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

    public static void postDelayed2(Runnable runnable, long j) {
        HandlerHolder.getHandler().postDelayed(runnable, j);
    }

    public static void post2(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    /**
     * The handler field is set when HandlerHolder is first initialized, on the first getHandler
     * call, not when CacheEntry loads.
     */
    public static class HandlerHolder {
        private static final Handler handler = MessageDispatcher.getInstance();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return handler;
        }
    }
}
