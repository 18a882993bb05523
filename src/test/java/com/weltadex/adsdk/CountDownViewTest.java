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

  @Test
  public void countsDownFiveSecondsWithTicksThenFinishesOnce() {
    CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
    final int[] ticks = {0};
    final int[] finishes = {0};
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

    view.start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(0, finishes[0]);
    assertTrue(ticks[0] >= 3);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(1, finishes[0]);
    int ticksAtFinish = ticks[0];
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(ticksAtFinish, ticks[0]);
  }

  @Test
  public void startedWithFourSecondsLeftFinishesAfterFour() {
    CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
    final int[] finishes = {0};
    view.setCountDownTimerListener(new CountDownView.CountDownListener() {
      @Override
      public void onFinish() {
        finishes[0]++;
      }

      @Override
      public void onTick() {
      }
    });

    view.start(4000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(0, finishes[0]);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertEquals(1, finishes[0]);
  }
}
