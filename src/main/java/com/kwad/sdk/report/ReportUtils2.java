/*
 * Shared helpers for the report package. A single-thread executor runs Task objects in submission
 * order on non-daemon threads, named from a decoded prefix plus a counter. There are also
 * null-tolerant list, close and disconnect helpers, a rounded reciprocal for probabilities, and
 * tag and message builders that feed LogFacade.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;

import app.log.LogFacade;
import runtime.strings.codec.text.cipher.StringCipher;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportUtils2 {
  /**
   * Starts at 1 and goes up by one for each thread the factory creates; with a one-thread pool it
   * advances again only when the worker is replaced.
   */
  private final static AtomicInteger threadCounter = new AtomicInteger(1);
  /**
   * Core and maximum size of 1 with an unbounded LinkedBlockingQueue means tasks are never
   * rejected for lack of capacity and run one at a time in FIFO order.
   */
  private static final ExecutorService executor =
      new ThreadPoolExecutor(1, 1,
          0L, TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<Runnable>(),
          new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {
              ThreadGroup group = Thread.currentThread()
                  .getThreadGroup();
              String msg = StringCipher.decode(new byte[]{}, 226) + threadCounter.getAndIncrement();
              Thread thread = new Thread(group, r, msg, 0L);
              // A new thread inherits daemon status from the thread that creates it, so the worker
              // is forced to non-daemon.
              if (thread.isDaemon())
                thread.setDaemon(false);

              return thread;
            }
          });

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final static boolean isEmpty(@Nullable List<?> list) {
    return list == null || list.isEmpty();
  }

  public static AtomicInteger getThreadCounter() {
    return threadCounter;
  }

  public static void execute(Task task) {
    // execute accepts the Task directly, so Task must be a Runnable.
    executor.execute(task);
  }

  public static void logDebug() {

  }

  public static void logError() {

  }

  public static void logWithTag(String tag, String msg) {
    LogFacade.debugLegacy(buildTag(tag), buildMessage(msg));
  }

  public static double reciprocal(double probability) {
    // Both values go through Double.toString, so the division uses their decimal form rather than
    // binary artifacts. The result has scale 0 with HALF_UP rounding, so 1/0.4 = 2.5 gives 3. A
    // probability of 0 throws ArithmeticException.
    BigDecimal divide = new BigDecimal(Double.toString(1d)).
        divide(new BigDecimal(Double.toString(probability)), 0, RoundingMode.HALF_UP);

    return divide.doubleValue();
  }


  public static void closeQuietly(Closeable closeable) {
    // Null is ignored, and any error thrown by close is swallowed.
    if (closeable == null) return;

    try {
      closeable.close();
    } catch (Throwable t) {
    }
  }

  public static void disconnect2(URLConnection conn) {
    try {
      // Only HttpURLConnection is disconnected; other connections and null fail the instanceof
      // test and are left alone, and errors are swallowed.
      if (conn instanceof HttpURLConnection) {
        ((HttpURLConnection) conn).disconnect();
      }
    } catch (Throwable e) {
    }
  }

  private static String buildMessage(String message) {
    // The result is the message followed by a decoded separator and an empty suffix.
    return message + StringCipher.decode(new byte[]{}, 184) +
        emptySuffix();
  }

  private static String emptySuffix() {
    return "";
  }

  private static String buildTag(String tag) {
    // The tag gets a decoded prefix in front of it.
    return new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(tag).toString();
  }
}
