package com.e.to;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.sdk.core.EventReporter;
import app.core.init.ModuleManager;
import app.tracking.hooks.ActivityTrackerTest.TrackedActivity;

/** The start-up module loaded by name: once the app comes to the foreground, clicks on tracked activities are recorded. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void foregroundRegistersTheActivityTracker() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.getInstance().dispatchForeground(app, true);
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EventReporter.INSTANCE.getEvents().clear();

        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();

        int clicks = 0; // work an earlier test left running may report beside it
        for (EventReporter.Event event : EventReporter.INSTANCE.getEvents().toArray(new EventReporter.Event[0])) {
            if (event.getName().equals("view_click")) clicks++;
        }
        assertEquals(1, clicks);
    }
}
