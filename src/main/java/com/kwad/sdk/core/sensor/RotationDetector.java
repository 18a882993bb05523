/*
 * Detects a device rotation past per-axis angle thresholds by adding up gyroscope rates into
 * angles. start resets the state and registers GyroListener with the shared TaskScheduler. Each
 * sensor event adds rate times elapsed time to the angles, keeps the largest-magnitude angle per
 * axis, and checks the thresholds in rotateInfo. The first axis to pass its threshold turns
 * detection off and sends the peak angles to the callback once. reset or start turns it back on,
 * and stop unregisters the listener.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.Arrays;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

public final class RotationDetector {

  /**
   * 峰值
   */
  private double[] maxAngles = new double[]{0.0, 0.0, 0.0};

  /**
   * 当前角度
   */
  private double[] angles = new double[]{0.0, 0.0, 0.0};

  /**
   * Converts sensor timestamps from nanoseconds to seconds.
   */
  private double nsToSec = 1.0f / 1000000000.0f;

  /**
   * 0 means there was no earlier event, so the next event only records its time.
   */
  private long lastTimestamp = 0;

  /**
   * 是否开启检测
   */
  private volatile boolean enabled = true;

  /**
   * 角度变化监听器
   */
  @Nullable
  private GyroListener gyroListener;

  /**
   * 角度变化回调
   */
  @Nullable
  private RotationCallback callback;

  /**
   * 动作信息
   */
  private AdMatrixInfo.RotateInfo rotateInfo;

  /**
   * 失败回调
   */
  private final TaskScheduler.FailureCallback failCallback = new TaskScheduler.FailureCallback() {
    @Override
    public void onFailed() {
      // Passes a failure reported by the scheduler to the rotation callback, if one is set.
      if (callback != null) {
        callback.onRotationFailed();
      }
    }
  };

  /**
   * Clears angles and peaks so a new detection starts from zero.
   */
  private void resetState() {
    Arrays.fill(maxAngles, 0.0);
    Arrays.fill(angles, 0.0);
    lastTimestamp = 0;
  }

  /**
   * Keeps the signed value with the largest magnitude per axis; angles of -40 then 30 keep -40.
   */
  private void updateMaxAngles() {
    if (!enabled) {
      return;
    }
    if (Math.abs(angles[0]) > Math.abs(maxAngles[0])) {
      maxAngles[0] = angles[0];
    }
    if (Math.abs(angles[1]) > Math.abs(maxAngles[1])) {
      maxAngles[1] = angles[1];
    }
    if (Math.abs(angles[2]) > Math.abs(maxAngles[2])) {
      maxAngles[2] = angles[2];
    }
  }

  /**
   * Does nothing while turned off, or when rules or callback are missing.
   */
  private void checkRotation() {
    if (!enabled) {
      return;
    }
    if (rotateInfo == null) {
      return;
    }
    if (callback == null) {
      return;
    }

    // Stops at the first axis that passes, checking x, then y, then z.
    if (exceedsThreshold(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction) ||
        exceedsThreshold(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction) ||
        exceedsThreshold(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
      // Turned off before the callback so later events cannot report again until reset or start.
      enabled = false;
      callback.onRotationDetected(buildResult());
    }
  }

  /**
   * A threshold of 0 or less turns that axis off. Example: an angle of -35 with threshold 30
   * passes for direction 1 but not for direction 2; any other direction accepts both signs.
   */
  private boolean exceedsThreshold(int index, double threshold, int direction) {
    if (threshold <= 0) {
      return false;
    }
    if (Math.abs(angles[index]) < threshold) {
      return false;
    }
    // 方向为1时不接受正向转动，为2时不接受负向转动
    return !(angles[index] > 0 && direction == 1) &&
        !(angles[index] < 0 && direction == 2);
  }

  /**
   * Joins the three peak angles with constant separators.
   */
  private String buildResult() {
    return new StringBuilder(ByteStrings.decode(new byte[]{}, 70)).append(maxAngles[0]).append(StringDecoder.decode(new byte[]{}, 144)).append(
        maxAngles[1]).append(ByteStrings.decode(new byte[]{}, 35)).append(maxAngles[2]).append(ByteStrings.decode(new byte[]{}, 66)).toString();
  }

  /**
   * Inner class that updates the enclosing detector's angles and timestamp.
   */
  public final class GyroListener implements SensorEventListener {
    private GyroListener() {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
      float[] v = sensorEvent.values;
      float vX = v[0];
      float vY = v[1];
      float vZ = v[2];
      // Example: a rate of 1.0 rad/s over 20 ms (dT 0.02 s) adds Math.toDegrees(0.02), about 1.15
      // degrees.
      if (lastTimestamp != 0) {
        final double dT = (sensorEvent.timestamp - lastTimestamp) * nsToSec;
        angles[0] += Math.toDegrees(vX * dT);
        angles[1] += Math.toDegrees(vY * dT);
        angles[2] += Math.toDegrees(vZ * dT);
        updateMaxAngles();
        checkRotation();
      }
      // Stored on every event, including the first, so each step is measured from the previous
      // event.
      lastTimestamp = sensorEvent.timestamp;
    }
  }

  public RotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
    this.rotateInfo = rotateInfo;
  }

  /**
   * 设置规则数据
   *
   * @param rotateInfo 动作信息
   */
  public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
    // Takes effect on the next sensor event; updateRotateInfo does the same.
    this.rotateInfo = rotateInfo;
  }

  /**
   * 重置
   */
  public final synchronized void reset() {
    // Clears the totals and turns detection back on after a detection, without registering again.
    resetState();
    enabled = true;
  }

  /**
   * 更新
   *
   * @param rotateInfo 模板
   */
  public final void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
    this.rotateInfo = rotateInfo;
  }

  /**
   * 开始
   *
   * @param context 上下文
   */
  public final void start(Context context) {
    if (context == null) {
      return;
    }
    // Each start begins from zero angles with detection turned on.
    resetState();
    enabled = true;
    // An existing listener is reused; stop sets it to null so the next start creates a new one.
    if (gyroListener == null) {
      gyroListener = new GyroListener();
    }
    // Passes failCallback so failures reported by the scheduler reach onRotationFailed.
    TaskScheduler.getInstance().registerListener(2, 2, gyroListener, failCallback);
  }

  /**
   * 停止
   *
   * @param context 上下文
   */
  public final synchronized void stop(Context context) {
    // With no listener there is nothing to unregister.
    if (context == null || gyroListener == null) {
      return;
    }
    TaskScheduler.getInstance().unregisterListener(gyroListener);
    gyroListener = null;
  }

  /**
   * 设置回调
   *
   * @param callback 回调
   */
  public final void setCallback(@Nullable RotationCallback callback) {
    this.callback = callback;
  }
}
