/*
 * Lazily creates one shared background Handler on its own HandlerThread, then uses it to post a
 * delayed task that ends a request's session with a fixed end state. The finish runs inside
 * AdError2.execute once the request's delay has passed.
 */
package app.activityresult;

import android.os.Handler;
import android.os.HandlerThread;

import com.chi.lp.ByteStrings;

import app.util.AdError2;
import app.core2.util.DebugLog;
import base.text.codec.strings.decoder.StringDecoder;

public class BackgroundHandler {

    /**
     * 线程回调
     */
    public static Handler handler;

    /**
     * Double-checked locking: the outer null check skips the lock once the handler exists, and the
     * inner check stops two threads that both saw null from starting two HandlerThreads.
     */
    public static void ensureHandler() {
        if (handler == null) {
            synchronized (BackgroundHandler.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, 209));
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    public static void scheduleTimeout(final UriRequest request, ViewTarget session) {
        final long timeout = request.createdAt;
        // A zero or negative value schedules nothing, so no timeout is posted for this request.
        if (timeout > 0) {
            ensureHandler();
            DebugLog.get().d(StringDecoder.decode(new byte[] {}, 34), request.getTag(), timeout);
            // The value is used as a delay in milliseconds. finishSession is static synchronized,
            // so this finish is serialized with every other finish, close and record.
            handler.postDelayed(() -> AdError2.execute(() -> SessionManager.finishSession(request, ByteStrings.decode(new byte[] {}, 178))), timeout);
        }
    }
}
