/*
 * Runs three full-page ad hosts. Each is started through its companion method, the intent that
 * call queued is taken from the shadow application, and the activity is built from that intent
 * with the request extra added. Results reach the test either through the callback given to the
 * start method or, for the splash, through a mediator added to the analytics client. JUnit makes a
 * new instance for each test, so the results list starts empty every time.
 */
package com.zalratec.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.chi.lp.StringDecoder;
import com.talvonix.ads.AdLaunchActivity;
import com.z.t.AdSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.ads.core.types.TaggedValue;
import app.cache.session.lifecycle.AdActionType;
import app.cache.session.lifecycle.SessionRequest;
import app.common.function.Consumer2;
import analytics.tracking.AppClient;

/**
 * The full-page ad hosts. Each reads what it was started with under another hidden key than its start
 * writes (the keys are tokens here, so they differ): the tests put it under the key the page reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PageViewerActivityTest {
    /**
     * Every start call and activity in these tests uses the Robolectric test application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Results are collected in arrival order, so the index checks below rely on the order in which
     * they are delivered.
     */
    private final List<TaggedValue<SessionRequest>> results = new ArrayList<>();

    @Test
    public void pageViewerLoadsItsAdAndHandsTheResultToItsCaller() {
        PageViewerActivity.PageRequest request = new PageViewerActivity.PageRequest("p4_page", true, false, null, null, 0);
        PageViewerActivity.Companion.startActivity(app, request, results::add);
        // A second start with the same key while the first is pending must be refused with an
        // error result.
        PageViewerActivity.Companion.startActivity(app, request, results::add);
        assertEquals(AdActionType.error, results.remove(0).getTarget()); // one page a key at a time

        // The queued start intent is taken, and the request is put on it under the key the page
        // reads.
        Intent started = shadowOf(app).getNextStartedActivity().putExtra(StringDecoder.decode(new byte[0], 218), request);
        Robolectric.buildActivity(PageViewerActivity.class, started).setup();
        // One second of main-looper time lets the asynchronous load and its failure callback run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // no ad network answers here: the placement reports a failure, which reaches the caller
        assertEquals("p4_page", results.get(0).getValue().getKey());
        // The caller must receive the failure itself, not just a result.
        assertEquals(AdActionType.FAILED, results.get(0).getTarget());
    }

    @Test
    public void launchPageHandsTheResultToItsCaller() {
        AdLaunchActivity.LaunchRequest request = new AdLaunchActivity.LaunchRequest("p4_launch", true, false, null, null, 0);
        AdLaunchActivity.Companion.startActivity(app, request, results::add);
        Intent started = shadowOf(app).getNextStartedActivity().putExtra(StringDecoder.decode(new byte[0], 227), request);
        Robolectric.buildActivity(AdLaunchActivity.class, started).setup();
        // No looper idling is needed here: the result must already be delivered once setup
        // returns.
        assertEquals("p4_launch", results.get(0).getValue().getKey());
    }

    @Test
    public void splashRequestsEachOfItsPlacements() {
        Consumer2<TaggedValue<SessionRequest>> mediator = results::add;
        // The mediator receives each placement request the splash makes, in order.
        AppClient.get().getMediators().add(mediator);
        try {
            AdSplashActivity.Companion.startActivity(app, new String[] {"a", "b"});
            Intent started = shadowOf(app).getNextStartedActivity()
                    .putExtra(StringDecoder.decode(new byte[0], 240), new String[] {"a", "b"});
            // The splash start must have queued an explicit intent for the splash activity.
            assertTrue(started.getComponent().getClassName().endsWith("AdSplashActivity"));
            Robolectric.buildActivity(AdSplashActivity.class, started).setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("a", results.get(0).getValue().getKey());
            // Placements are requested in the order of the array, so "a" comes first and "b"
            // second.
            assertEquals("b", results.get(1).getValue().getKey());
        } finally {
            // Removed in finally because the client is shared and its mediator list would
            // otherwise keep this one for later tests.
            AppClient.get().getMediators().remove(mediator);
        }
    }
}
