package com.galritix.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.elvarix.push.PushWakeActivity;
import com.jcx.SharpMag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sdk.ad.config.AdInfo2;

@RunWith(RobolectricTestRunner.class)
public class TransitActivityTest {

    @After
    public void reset() {
        AdInfo2.targetClass = null;
        TransitActivity.setLaunching(false);
    }

    @Test
    public void playsTheRedPacketFromItsAssetsThenOpensTheTargetWithTheLaunchExtras() {
        LottieTask.EXECUTOR = Runnable::run;
        // a device with animations on (Lottie skips to the end without firing its end when they are off)
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        AdInfo2.targetClass = PushWakeActivity.class;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TransitActivity.class)
                .putExtra("launchType", "widget_launch").putExtra("showType", "homepage");
        TransitActivity activity = Robolectric.buildActivity(TransitActivity.class, start).setup().get();
        LottieAnimationView animation = activity.findViewById(R.id.iqc);
        assertNotNull(animation.getComposition());
        // Robolectric reports the window as not visible, so ImageView keeps the animation's drawable hidden and Lottie
        // waits to play; on a device the shown view's drawable is visible: made so at each step, as the framework would
        animation.getDrawable().setVisible(true, false);
        assertTrue(animation.isAnimating());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            animation.getDrawable().setVisible(true, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushWakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("redpack", next.getStringExtra("mid_type"));
        assertEquals("widget_launch", next.getStringExtra("launchType"));
        assertEquals("homepage", next.getStringExtra("showType"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
