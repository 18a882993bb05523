/*
 * Detects a shake from motion sensor readings and reports it once. start registers ShakeListener
 * with the shared TaskScheduler. Each event is smoothed by a low-pass filter and its vector
 * magnitude is taken; when that magnitude lies within gravityTolerance of GRAVITY, the gravity
 * part is subtracted. When the result reaches threshold and a listener is set, detection turns off
 * and onShake receives the magnitude. reset or start turns detection back on.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.Random;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

public final class ShakeDetector {

  private static float GRAVITY = 9.81f;

  /**
   * A reading whose magnitude is within this distance of GRAVITY counts as gravity alone.
   */
  private static double gravityTolerance = 5.0;

  /**
   * 是否开启检测
   */
  private volatile boolean enabled = true;

  /**
   * 摇晃过程监听器
   */
  @Nullable
  private ShakeListener sensorListener;

  /**
   * 摇晃结果回调
   */
  @Nullable
  private ShakeCallback listener;

  /**
   * 摇晃判定阈值
   */
  private float threshold;

  /**
   * 失败回调
   */
  private final TaskScheduler.FailureCallback failCallback = new TaskScheduler.FailureCallback() {
    @Override
    public void onFailed() {
      if (listener != null) {
        listener.onShakeFailed();
      }
    }
  };

  public final class ShakeListener implements SensorEventListener {
    /**
     * 采样用随机数
     */
    private Random random;
    /**
     * 重力加速度读数
     */
    private final float[] gravityReading = new float[]{0, 0, 9.8f};
    /**
     * 是否采样
     */
    private boolean debugMode = false;

    /**
     * 滤波数据 X Y Z
     */
    private final float[] filterState = new float[]{0f, 0f, 0f};

    /**
     * 初始化
     */
    public ShakeListener() {
      DevelopMangerComponents developMangerComponents = ComponentManager.getComponent(DevelopMangerComponents.class);
      if (developMangerComponents != null) {
        debugMode = false;
      }
    }

    /**
     * 采样处理
     */
    private void maybeSample() {
      // Created only when sampling first runs.
      if (random == null) {
        random = new Random();
      }
      // About one event in a hundred (nextInt(100) == 1) also processes the stored gravity
      // reading; process filters that array in place.
      int randomNum = random.nextInt(100);
      if (randomNum != 1) {
        return;
      }
      process(gravityReading);
    }

    /**
     * 处理滤波实时重力读数
     */
    private void process(float[] nowState) {
      // Filters in place, so nowState holds the smoothed values afterwards.
      lowPassFilter(nowState);
      double mag = Math
          .abs(Math.sqrt(nowState[0] * nowState[0] + nowState[1] * nowState[1] + nowState[2] * nowState[2]));
      // Example: filtered (0, 0, 12) has magnitude 12, within 5 of 9.81, so it becomes 2.19, below
      // the default threshold of 5. (0, 0, 15) is 5.19 away, keeps 15 and fires.
      if (isNearGravity(nowState)) {
        mag = Math.abs(mag - GRAVITY);
      }
      // Any of these three conditions drops the reading without a report.
      if (!enabled || mag < threshold || listener == null) {
        return;
      }
      //单次动作 禁用以避免多次回调
      enabled = false;
      listener.onShake(mag);
    }

    /**
     * 是否是重力时刻
     */
    private static boolean isNearGravity(float[] nowState) {
      // Same magnitude as in process, compared with GRAVITY.
      double sum = Math.sqrt(nowState[0] * nowState[0] + nowState[1] * nowState[1] + nowState[2] * nowState[2]);
      double g = Math.abs(sum);
      return Math.abs(g - GRAVITY) <= gravityTolerance;
    }

    /**
     * 滤波
     */
    private void lowPassFilter(float[] nowState) {
      final float d = 0.6f; // 当前读数所占权重，其余取上一次的滤波值
      final float f = 1 - d;

      float[] lastState = filterState;

      // An all-zero state means there was no earlier reading, so the first reading fills the state
      // and passes through unfiltered.
      if (lastState[0] == 0f && lastState[1] == 0f && lastState[2] == 0f) {
        lastState[0] = nowState[0];
        lastState[1] = nowState[1];
        lastState[2] = nowState[2];
        return;
      }

      // Example: a last x of 10 and a new x of 0 give 0 × 0.6 + 10 × 0.4 = 4.
      nowState[0] = nowState[0] * d + lastState[0] * f;
      nowState[1] = nowState[1] * d + lastState[1] * f;
      nowState[2] = nowState[2] * d + lastState[2] * f;
      // The filtered reading becomes the state mixed into the next one.
      System.arraycopy(nowState, 0, lastState, 0, 3);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
      float[] values = event.values;
      // The event's values array is filtered in place.
      process(values);
      if (debugMode) {
        maybeSample();
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  }

  /**
   * A threshold of 0 or less falls back to 5.
   */
  public ShakeDetector(float threshold) {
    if (threshold <= 0) {
      this.threshold = 5.0f;
    } else {
      this.threshold = threshold;
    }
  }

  /**
   * 重置
   */
  public final synchronized void reset() {
    // Turns detection back on after a shake without registering the listener again.
    enabled = true;
  }

  /**
   * 开始
   *
   * @param context 上下文
   */
  public final void start(Context context) {
    if (context == null) {
      // Without a context, the detector only logs and does not register.
      Logger2.d(ByteStrings.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 92));
      return;
    }
    enabled = true;
    if (sensorListener == null) {
      sensorListener = new ShakeListener();
    }
    // Passes failCallback so failures reported by the scheduler reach onShakeFailed.
    TaskScheduler.getInstance().registerListener(1, 2, sensorListener, failCallback);
  }

  /**
   * 停止
   *
   * @param context 上下文
   */
  public final synchronized void stop(Context context) {
    // With no listener there is nothing to unregister; setting it to null makes the next start
    // create a new one.
    if (context == null || sensorListener == null) {
      return;
    }
    TaskScheduler.getInstance().unregisterListener(sensorListener);
    sensorListener = null;
  }

  /**
   * 设置摇晃阈值
   *
   * @param threshold 摇晃阈值
   */
  public final void setThreshold(float threshold) {
    // Unlike the constructor, keeps non-positive values as given.
    this.threshold = threshold;
  }

  /**
   * 设置回调
   *
   * @param listener 摇晃结果回调
   */
  public final void setListener(@Nullable ShakeCallback listener) {
    this.listener = listener;
  }
}
