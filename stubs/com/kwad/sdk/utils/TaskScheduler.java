// Stand-in for the ad SDK's sensor registration: type 1 is the accelerometer, type 2 the gyroscope;
// a device without that sensor gets the failure callback.
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

public final class TaskScheduler {
    public interface FailureCallback {
        void onFailed();
    }

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    private static SensorManager manager() {
        Context c = ServiceProvider.getContext();
        return c == null ? null : (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(int type, int delay, SensorEventListener listener, FailureCallback failure) {
        SensorManager m = manager();
        Sensor sensor = m == null ? null : m.getDefaultSensor(type == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        if (sensor == null || !m.registerListener(listener, sensor, delay)) {
            if (failure != null) {
                failure.onFailed();
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager m = manager();
        if (m != null) {
            m.unregisterListener(listener);
        }
    }
}
