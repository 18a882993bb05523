package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    @Test
    public void aDeviceLyingStillIsNoShakeButAShakeIs() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        List<Long> shakes = new ArrayList<>();
        ShakeDetector detector = new ShakeDetector(0);
        detector.setListener(new ShakeCallback() {
            public void onShake(double magnitude) {
                shakes.add(Math.round(magnitude));
            }

            public void onShakeFailed() {
            }
        });
        detector.start(context);

        for (float[] values : new float[][]{{0f, 0.1f, 9.75f}, {0.1f, 0f, 9.85f}, {0f, 0f, 9.78f}}) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build());
        }
        assertEquals("[]", shakes.toString());

        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{15f, 0f, 15f}).build());
        assertEquals(1, shakes.size());
    }
}
