/*
 * Detects screen capture in two ways that both set one static flag: a listener for newly added
 * displays, and a file observer on a screenshot folder under shared pictures or DCIM. start2
 * registers the listener and then watches the folder for ten seconds on a new thread. The listener
 * and observers only ever write true, and getCaptureDetected reads the flag.
 */
package app.device.check;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;

import java.io.File;

import app.common.core.base.text.StringDecoder;

public class ScreenCaptureMonitor {

    private static boolean captureDetected = false;

    /**
     * Returns null when the screenshot folder cannot be listed. start2 still passes that null on
     * to watchBriefly, whose catch then ends the watch at once.
     */
    private static FileObserver createScreenshotObserver() {
        // Falls back to DCIM when the pictures directory cannot be listed.
        File rawFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File root = Environment.getExternalStoragePublicDirectory(rawFile.listFiles() != null ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DCIM);
        final File sharedScreenshotDir = new File(root, ByteStrings.decode(new byte[]{}, 152));
        if (sharedScreenshotDir.listFiles() == null) {
           // directory missing or not readable
            Logger2.logInfo(ByteStrings.decode(new byte[]{}, 139));
            return null;
        }
        // The FileObserver constructor that takes a File exists only from API 29, so older levels
        // pass the path string. Both observers log every event but flag a capture only on MODIFY.
        if (Build.VERSION.SDK_INT >= 29) {
            Logger2.logInfo(ByteStrings.decode(new byte[]{}, 226));
            return new FileObserver(sharedScreenshotDir) {
                @Override
                public void onEvent(int event, @Nullable String path) {
                    Logger2.logInfo(StringDecoder.decode(new byte[]{}, 189));
                    if (event == FileObserver.MODIFY) {
                        ScreenCaptureMonitor.setCaptureDetected(true);
                    }
                }
            };
        } else {
            Logger2.logInfo(StringDecoder.decode(new byte[]{}, 204));
            return new FileObserver(sharedScreenshotDir.getAbsolutePath()) {
                @Override
                public void onEvent(int event, @Nullable String path) {
                    Logger2.logInfo(ByteStrings.decode(new byte[]{}, 131));
                    if (event == FileObserver.MODIFY) {
                        ScreenCaptureMonitor.setCaptureDetected(true);
                    }
                }
            };
        }
    }

    /**
     * Returns its argument, so a caller can set the flag and test it in one expression.
     */
    public static boolean setCaptureDetected(boolean flag) {
        captureDetected = flag;
        return flag;
    }

    /**
     * Blocks the calling thread for ten seconds. Any exception, including an interrupt during the
     * sleep, is swallowed and skips stopWatching.
     */
    private static void watchBriefly(FileObserver observer) {
        try {
            observer.startWatching();
            Thread.sleep(10000L); // watch for ten seconds
            observer.stopWatching();
        } catch (Exception e) {
        }
    }

    private static void registerDisplayCallback(Context context) {
        Handler mainHandler = new Handler(context.getMainLooper());
        DisplayManager dm = (DisplayManager) context.getSystemService( StringDecoder.decode(new byte[]{}, 0x54));
        dm.registerDisplayListener(new DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                // Display id 0 is the default display, so any other added display, such as a
                // virtual or external one, sets the flag. The callbacks run on the main looper
                // through the handler.
                if (displayId != 0) {
                    ScreenCaptureMonitor.setCaptureDetected(true);
                }
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
            }
        }, mainHandler);
    }

    /**
     * The display listener is registered on every call and never unregistered, so repeated calls
     * add more listeners. The folder watch runs on its own thread, so this method returns at once.
     */
    public static void start2(Context context) {
        registerDisplayCallback(context);
        final FileObserver observer = ScreenCaptureMonitor.createScreenshotObserver();
        new Thread(() -> {
            watchBriefly(observer);
        }).start();
    }

    public static boolean getCaptureDetected() {
        return captureDetected;
    }
}
