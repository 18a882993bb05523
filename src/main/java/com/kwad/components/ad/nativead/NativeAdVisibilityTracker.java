/*
 * Process-wide singleton that links device motion to native ad views. Views register with an
 * AngleListener and are held weakly. A shake detector, created on the first registration, reports
 * a value that goes to at most one view, the visible one nearest the screen's vertical center, and
 * the detector is reset 500 ms later. A separate rotation detector, created on the first rotate
 * registration, passes its message to the first live MessageListener. Both registries are
 * CopyOnWriteArrayLists so sensor callbacks can iterate while entries change, and the static get*
 * helpers let the anonymous callbacks reach private state.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotationCallback;
import com.kwad.sdk.core.sensor.RotationDetector;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.ViewVisibilityUtils;
import com.kwad.sdk.view.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.runtime.internal.impl.StringDecoder;

public final class NativeAdVisibilityTracker {
    /**
     * Shared by every caller of tryAcquire. It starts at 0, so the first call succeeds once the
     * device has been up for more than 500 ms.
     */
    private static long lastCallTime;
    /**
     * Created lazily by the first addTrackedView; while it is null, screenHeight has not been
     * measured yet.
     */
    private ShakeDetector sensor;
    /**
     * Created lazily by the first addRotateListener; later calls only update its rotate info.
     */
    private RotationDetector rotateSensor;
    /**
     * Real screen height measured once, at the first addTrackedView, and reused for every
     * closest-view calculation; it is not measured again afterwards.
     */
    private int screenHeight;
    /**
     * Views to notify on shake. Each entry holds its view weakly, so a collected view is skipped
     * rather than kept alive.
     */
    private CopyOnWriteArrayList<TrackedView> trackedViews = new CopyOnWriteArrayList();
    /**
     * Rotation subscribers in registration order, which decides who receives a rotation message.
     */
    private CopyOnWriteArrayList<ListenerEntry> rotateListeners = new CopyOnWriteArrayList();

    public interface AngleListener {
        public abstract void onAngleChanged(double d);
    }

    public interface MessageListener {
        public abstract void onMessage(String str);
    }

    /**
     * Pairs a rotation MessageListener with the Context it was registered with. On removal,
     * entries are matched by listener identity.
     */
    public static final class ListenerEntry {
        private MessageListener listener;
        private Context mContext;

        public ListenerEntry(MessageListener messageListener, Context context) {
            this.listener = messageListener;
            this.mContext = context;
        }

        public static MessageListener getListener(ListenerEntry listenerEntry) {
            return listenerEntry.listener;
        }
    }

    public static final class SingletonHolder {
        private static final NativeAdVisibilityTracker instance = new NativeAdVisibilityTracker();

        public static NativeAdVisibilityTracker getInstance() {
            return instance;
        }
    }

    /**
     * Only the view is weakly held; the listener is a strong reference and lives as long as the
     * entry.
     */
    public static final class TrackedView {
        private final AngleListener listener;
        private final WeakReference<View> viewRef;

        public TrackedView(AngleListener angleListener, View view) {
            this.viewRef = new WeakReference(view);
            this.listener = angleListener;
        }

        public static AngleListener getListener(TrackedView trackedView) {
            return trackedView.listener;
        }

        public static WeakReference getViewRef(TrackedView trackedView) {
            return trackedView.viewRef;
        }
    }

    public static CopyOnWriteArrayList getTrackedViews(NativeAdVisibilityTracker nativeAdVisibilityTracker) {
        return nativeAdVisibilityTracker.trackedViews;
    }

    public static ShakeDetector getSensor(NativeAdVisibilityTracker nativeAdVisibilityTracker) {
        return nativeAdVisibilityTracker.sensor;
    }

    // Returns true at most once per 500 ms.
    public static synchronized boolean tryAcquire() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, calls at 1000, 1400 and 1501 ms return true, false and true. A gap of
        // exactly 500 ms returns false because the test is strictly greater.
        if (!(elapsedRealtime - lastCallTime > 500L)) {
            return false;
        }
        lastCallTime = elapsedRealtime;
        return true;
    }

    public static CopyOnWriteArrayList getRotateListeners(NativeAdVisibilityTracker nativeAdVisibilityTracker) {
        return nativeAdVisibilityTracker.rotateListeners;
    }

    /**
     * Entry point from the shake callback into the private closest-view selection.
     */
    public static void dispatchAngle(NativeAdVisibilityTracker nativeAdVisibilityTracker, double d) {
        nativeAdVisibilityTracker.notifyClosestView(d);
    }

    public static NativeAdVisibilityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A null view, or one with no Context, is ignored. The threshold f only takes effect on the
     * first accepted call, when the detector is built; later values are ignored.
     */
    public final void addTrackedView(float f, View view, AngleListener angleListener) {
        if (view != null && view.getContext() != null) {
            if (this.sensor == null) {
                this.screenHeight = ViewUtils.getRealScreenHeight(view.getContext());
                // This must run before the add below, because initSensor replaces trackedViews
                // with a new empty list and would drop an entry added first.
                initSensor(f, view.getContext());
            }
            // The same listener may be added several times; each add creates a separate entry.
            this.trackedViews.add(new TrackedView(angleListener, view));
        }
    }

    /**
     * Removes every entry whose listener is the same object (identity, not equals). Removing
     * inside the loop works because the iterator walks a snapshot.
     */
    public final void removeTrackedView(AngleListener angleListener) {
        for (TrackedView trackedView : this.trackedViews) {
            if (TrackedView.getListener(trackedView) == angleListener) {
                this.trackedViews.remove(trackedView);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 166), new StringBuilder(StringDecoder.decode(new byte[]{}, 198)).append(this.trackedViews.size()).toString());
    }

    /**
     * Builds the shake detector, wires its callback, then sets the threshold and starts listening
     * with the given Context.
     */
    private void initSensor(float f, Context context) {
        this.sensor = new ShakeDetector(f);
        this.trackedViews = new CopyOnWriteArrayList();
        this.sensor.setListener(new ShakeCallback() {
            @Override
            public final void onShake(double d) {
                if (NativeAdVisibilityTracker.getTrackedViews(NativeAdVisibilityTracker.this) != null) {
                    NativeAdVisibilityTracker.dispatchAngle(NativeAdVisibilityTracker.this, d);
                    // Resets the detector 500 ms after each dispatch.
                    ThreadUtils.runDelayed(new Task() {
                        @Override
                        public final void doTask() {
                            Logger2.d(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 115));
                            NativeAdVisibilityTracker.getSensor(NativeAdVisibilityTracker.this).reset();
                        }
                    }, null, 500L);
                }
            }

            @Override
            public final void onShakeFailed() {
            }
        });
        this.sensor.setThreshold(f);
        this.sensor.start(context);
    }

    /**
     * On later calls, updateRotateInfo replaces the detector's settings with the new rotate info.
     * The listener is appended in either case.
     */
    public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, MessageListener messageListener) {
        if (this.rotateSensor == null) {
            initRotateSensor(rotateInfo, context);
        } else {
            this.rotateSensor.updateRotateInfo(rotateInfo);
        }
        this.rotateListeners.add(new ListenerEntry(messageListener, context));
    }

    /**
     * Uses the same identity-based removal as removeTrackedView and also skips null entries.
     */
    public final void removeRotateListener(MessageListener messageListener) {
        for (ListenerEntry listenerEntry : this.rotateListeners) {
            if (listenerEntry != null && ListenerEntry.getListener(listenerEntry) == messageListener) {
                this.rotateListeners.remove(listenerEntry);
            }
        }
        Logger2.d(TextDecoder.decode(new byte[]{}, 65), new StringBuilder(StringDecoder.decode(new byte[]{}, 20)).append(this.rotateListeners.size()).toString());
    }

    /**
     * Creates the rotation detector and starts it immediately; onRotationFailed does nothing.
     */
    private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        this.rotateSensor = new RotationDetector(rotateInfo);
        this.rotateSensor.setCallback(new RotationCallback() {
            // Only the first registered listener receives the event.
            @Override
            public final void onRotationDetected(String str) {
                if (NativeAdVisibilityTracker.getRotateListeners(NativeAdVisibilityTracker.this) != null) {
                    for (Object item : NativeAdVisibilityTracker.getRotateListeners(NativeAdVisibilityTracker.this)) {
                        ListenerEntry listenerEntry = (ListenerEntry) item;
                        if (listenerEntry != null && ListenerEntry.getListener(listenerEntry) != null) {
                            ListenerEntry.getListener(listenerEntry).onMessage(str);
                            return;
                        }
                    }
                }
            }

            @Override
            public final void onRotationFailed() {
            }
        });
        this.rotateSensor.start(context);
    }

    /**
     * Starts an existing rotation detector again. It does nothing before the first
     * addRotateListener, and any Throwable is reported instead of thrown.
     */
    public final void startRotateSensor(Context context) {
        try {
            if (this.rotateSensor != null) {
                RotationDetector rotationDetector = this.rotateSensor;
                rotationDetector.start(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Uses the same null guard and error reporting as startRotateSensor.
     */
    public final void stopRotateSensor(Context context) {
        try {
            if (this.rotateSensor != null) {
                this.rotateSensor.stop(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    // Notifies the visible view whose top or bottom edge lies closest to the vertical screen center.
    private void notifyClosestView(double d) {
        CopyOnWriteArrayList<TrackedView> copyOnWriteArrayList = this.trackedViews;
        // The config ratio is turned into a whole percentage before being passed to isViewVisible,
        // e.g. 0.5f becomes 50.
        int i = (int) (ConfigManager2.getVisibleRatio() * 100.0f);
        if (!copyOnWriteArrayList.isEmpty()) {
            // Holds the smallest edge distance so far. trackedView is the best match, and
            // trackedView2 is the latest view whose distance equalled the best at the time it was
            // seen.
            int i2 = Integer.MAX_VALUE;
            TrackedView trackedView = null;
            TrackedView trackedView2 = null;
            for (TrackedView trackedView3 : copyOnWriteArrayList) {
                WeakReference viewRef = TrackedView.getViewRef(trackedView3);
                // Views that have already been collected are skipped.
                if (viewRef != null && viewRef.get() != null) {
                    Rect rect = new Rect();
                    if (((View) viewRef.get()).getGlobalVisibleRect(rect) && ViewVisibilityUtils.isViewVisible((View) viewRef.get(), i)) {
                        int i3 = this.screenHeight / 2;
                        // The distance is the nearer of the two edges. For example, screenHeight
                        // 2000 gives a center of 1000, and a view spanning 800 to 1300 scores
                        // min(200, 300) = 200.
                        int min = Math.min(Math.abs(rect.top - i3), Math.abs(rect.bottom - i3));
                        if (min < i2) {
                            i2 = min;
                            trackedView = trackedView3;
                        } else if (min == i2) {
                            trackedView2 = trackedView3;
                        }
                    }
                }
            }
            if (trackedView != null) {
                // On a tie, the view lower on the screen wins.
                if (trackedView2 != null) {
                    Rect rect2 = new Rect();
                    ((View) TrackedView.getViewRef(trackedView).get()).getGlobalVisibleRect(rect2);
                    Rect rect3 = new Rect();
                    ((View) TrackedView.getViewRef(trackedView2).get()).getGlobalVisibleRect(rect3);
                    // A larger top means the view starts lower on screen, so the second candidate
                    // replaces the first only when it starts below it.
                    if (rect2.top < rect3.top) {
                        trackedView = trackedView2;
                    }
                }
                // The listener receives the detector's value unchanged, and no other tracked view
                // is notified.
                TrackedView.getListener(trackedView).onAngleChanged(d);
            }
        }
    }
}
