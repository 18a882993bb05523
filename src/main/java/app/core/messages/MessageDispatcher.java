package app.core.messages;

import android.os.Handler;
import android.os.Looper;

/** The app's one Handler on the main looper, for work posted to the main thread. */
public final class MessageDispatcher extends Handler {
    private static volatile MessageDispatcher instance;

    private MessageDispatcher() {
        super(Looper.getMainLooper());
    }

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (MessageDispatcher.class) {
                if (instance == null) {
                    instance = new MessageDispatcher();
                }
            }
        }
        return instance;
    }
}
