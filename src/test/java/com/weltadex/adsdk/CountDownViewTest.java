/*
 * Drives the countdown view on Robolectric's main looper, moving fake time forward with idleFor
 * and counting listener callbacks in one-element arrays. With start() the view must not finish
 * within three seconds, must tick at least three times by then, finish exactly once by six seconds
 * and tick no more after that. With start(4000) it must not finish by three seconds but must
 * finish by 4.1 seconds.
 */
package com.weltadex.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountDownViewTest {

  /** A view whose listener counts its ticks and finishes into the given arrays. */
  private static CountDownView countingView(final int[] ticks, final int[] finishes) {
    CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
    view.setCountDownTimerListener(new CountDownView.CountDownListener() {
      @Override
      public void onFinish() {
        finishes[0]++;
      }

      @Override
      public void onTick() {
        ticks[0]++;
      }
    });
    return view;
  }

  @Test
  public void countsDownFiveSecondsWithTicksThenFinishesOnce() {
    // Array cells serve as counters, because the anonymous listener can change a cell but cannot
    // reassign a captured local.
    final int[] ticks = {0};
    final int[] finishes = {0};
    CountDownView view = countingView(ticks, finishes);

    view.start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(0, finishes[0]);
    // A lower bound is checked, not an exact count, so the test does not depend on how ticks line
    // up with the three-second mark.
    assertTrue(ticks[0] >= 3);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // After six seconds of fake time in all, the five-second countdown must have finished exactly
    // once.
    assertEquals(1, finishes[0]);
    int ticksAtFinish = ticks[0];
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // Three more seconds must add no ticks, so the timer must not run on after its finish.
    assertEquals(ticksAtFinish, ticks[0]);
  }

  @Test
  public void startedWithFourSecondsLeftFinishesAfterFour() {
    final int[] finishes = {0};
    CountDownView view = countingView(new int[] {0}, finishes);

    view.start(4000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(0, finishes[0]);
    // This step brings fake time to 3000 + 1100 = 4100 ms after start, just past the 4000 ms
    // given.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertEquals(1, finishes[0]);
  }
}
