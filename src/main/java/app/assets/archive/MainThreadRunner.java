/*
 * Runs the action at once on the main thread; otherwise hands it to MainThread2.post2.
 */
package app.assets.archive;

import android.os.Looper;

public class MainThreadRunner {

    public static void post(Runnable action){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MainThread2.post2(action);
        }
    }
}
