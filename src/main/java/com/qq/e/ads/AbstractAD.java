/*
 * Base for ad loaders that validate their input and check SDK initialization and the manifest.
 * They then fetch the plugin factory on a background executor and build the ad back on the main
 * thread. Results reach subclasses through onAdReady, or through onError with a numeric code, and
 * dispatchError delivers on the main thread. The volatile flags record progress: loadRequested is
 * set when startLoad begins, fetchStarted once the manifest check passes, and loadFinished when
 * creation completes or fails.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import runtime.text.codec.core.core.StringCipher;

public abstract class AbstractAD<T> {
  /**
   * Set at the start of startLoad, even when the SDK is not initialized and an error follows.
   */
  public volatile boolean loadRequested;
  /**
   * Set only after the manifest check passes, so isReady means a fetch was dispatched, not that
   * the ad is built.
   */
  public volatile boolean fetchStarted = false;
  public volatile boolean loadFinished = false;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public T adObject;
  /**
   * Static, so only the first qualifying checkLoaded call across all instances in the process
   * records a start time.
   */
  public static final AtomicBoolean firstLoadFlag = new AtomicBoolean(true);
  /**
   * -1 means unset; reportLoadTime reports only when this value is positive.
   */
  public volatile long loadedAtMillis = -1;

  /**
   * Invalid input reports 2001 and skips loading; otherwise the load goes ahead with an empty
   * third id.
   */
  public final void loadAd(Context context, String str) {
    if (context == null || TextUtils.isEmpty(str)) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 80));
      dispatchError(2001);
      return;
    }
    startLoad(context, str, "");
  }

  public final void loadAdWithIds(Context context, String str, String str2) {
    if (context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
      GDTLogger.e(StringCipher.decode(new byte[]{}, 243));
      dispatchError(2001);
      return;
    }
    startLoad(context, str, str2);
  }

  /**
   * 判定是否就绪
   */
  public final boolean isReady() {
    return this.loadRequested && this.fetchStarted;
  }

  public final boolean checkLoaded() {
    // Records a time only when the load is unfinished and this call wins the one-time flag. For
    // example, the first such call stores the current elapsed time, and later calls change
    // nothing.
    if (!this.loadFinished && firstLoadFlag.compareAndSet(true, false)) {
      loadedAtMillis = SystemClock.elapsedRealtime();
    }
    return this.loadFinished;
  }

  public final void startLoad(Context context, String str, String str2) {
    this.loadRequested = true;
    // An uninitialized SDK reports 2003 and nothing is fetched.
    if (com.qq.e.comm.managers.SdkManager.getInstance().isInitialized()) {
      fetchAd(context, com.qq.e.comm.managers.SdkManager.getInstance().getAppId(), str, str2);
      return;
    }
    dispatchError(2003);
  }

  public abstract T createAd(Context context, POFactory pOFactory, String str, String str2, String str3);

  public abstract void onAdReady(T t);

  public abstract void onError(int i);

  public final void fetchAd(final Context activity, final String str, final String str2, final String str3) {
    // A failed manifest check reports 4002 and leaves fetchStarted false.
    if (!ManifestChecker.checkManifest(activity)) {
      GDTLogger.e(StringCipher.decode(new byte[]{}, 66));
      dispatchError(4002);
      return;
    }
    this.fetchStarted = true;
    // The factory is looked up off the main thread, while createAd and the callbacks run on the
    // main thread through mainHandler.
    com.qq.e.comm.managers.SdkManager.executor.execute(new Runnable() {
      public void run() {
        try {
          final POFactory pOFactory = com.qq.e.comm.managers.SdkManager.getInstance().getPlugin().getPOFactory();
          mainHandler.post(new Runnable() {
            public void run() {
              try {
                if (pOFactory != null) {
                  adObject = createAd(activity, pOFactory, str, str2, str3);
                  // loadFinished is set before the null check, so both the success and the failure
                  // paths mark completion.
                  AbstractAD.this.loadFinished = true;
                  // A null ad gives 200103 and a null factory gives 200102. An exception while
                  // creating gives 2001, and an exception while getting the factory gives 200102.
                  if (adObject == null) {
                    dispatchError(200103);
                    return;
                  } else {
                    reportLoadTime();
                    onAdReady(adObject);
                    return;
                  }
                }
                loadFinished = true;
                dispatchError(200102);
              } catch (Throwable th) {
                GDTLogger.e(StringCipher.decode(new byte[]{}, 18), th);
                loadFinished = true;
                dispatchError(2001);
              }
            }
          });
        } catch (Throwable th) {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 141), th);
          loadFinished = true;
          dispatchError(200102);
        }
      }
    });
  }

  /**
   * Calls onError directly on the main thread and posts it otherwise, so subclasses always handle
   * errors on the main thread.
   */
  public final void dispatchError(final int i) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      onError(i);
    } else {
      this.mainHandler.post(new Runnable() {
        public void run() {
          onError(i);
        }
      });
    }
  }

  /**
   * Stores the elapsed milliseconds since the recorded checkLoaded time. For example, a time
   * recorded at 5000 and reported at 5800 stores 800; failures while storing are ignored.
   */
  public final void reportLoadTime() {
    if (loadedAtMillis > 0) {
      try {
        GlobalSetting.getSettings().putOpt(StringCipher.decode(new byte[]{}, 208), Long.valueOf(SystemClock.elapsedRealtime() - loadedAtMillis));
      } catch (Throwable unused) {
      }
    }
  }

  /**
   * Sets loadFinished on the given instance and returns the same value.
   */
  public static boolean setLoaded(AbstractAD abstractAD, boolean z) {
    abstractAD.loadFinished = z;
    return z;
  }

  public static Handler getMainHandler(AbstractAD abstractAD) {
    return abstractAD.mainHandler;
  }

  public static void reportLoadTimeOf(AbstractAD abstractAD) {
    abstractAD.reportLoadTime();
  }

  public final void logMessage(String str) {
    GDTLogger.e(getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 101) + str + StringDecoder.decode(new byte[]{}, 137));
  }
}
