/*
 * Puts a ClosingBackend into the MessageFacade and calls the bridge's onAdShow(3) as the page's
 * JavaScript would. It then checks the URL last loaded into the WebView, which is how the bridge
 * calls the page back. ClosingBackend answers every register call by dismissing at once with a
 * SessionRequest for the same trigger and owner, so the bridge's close path runs without any real
 * ad. tearDown restores a DefaultMessenger because the facade is a shared singleton.
 */
package app.ads.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.core.listener.AdEventListener;
import app.ads.core.view.AdViewBase;
import app.cache.session.lifecycle.SessionRequest;
import app.events.handler.ActionListener;
import app.events.handler.MessageBackend;
import app.messaging.bridge.DefaultMessenger;
import app.messaging.bridge.MessageFacade;

/** The page's JS calls onAdShow: the bridge plays the ad through the facade and, once it closed, calls the page back with its index. */
@RunWith(RobolectricTestRunner.class)
public class AdWebBridgeTest {

    /** A backend whose ad is shown and closed at once. */
    static class ClosingBackend implements MessageBackend {
        @Override public void init(Context context, String... triggers) { }
        /**
         * Calling onDismissed inside register makes the close happen within the show request
         * itself.
         */
        @Override public void register(LifecycleOwner owner, String trigger, ActionListener dispatcher) { dispatcher.onDismissed(new SessionRequest(trigger, owner, null, 0L, 0)); }
        @Override public void unregister(LifecycleOwner owner, String trigger, ActionListener dispatcher) { }
        @Override public void observe(LifecycleOwner owner, String trigger, AdEventListener controller, ActionListener dispatcher) { }
        /**
         * Always true, so every trigger counts as registered.
         */
        @Override public boolean isRegistered(String trigger) { return true; }
        @Override public void registerWithCallbacks(LifecycleOwner owner, String trigger, AdEventListener controller, AdViewBase view, ActionListener dispatcher) { }
    }

    @After
    public void tearDown() {
        MessageFacade.Companion.getInstance().setBackend(new DefaultMessenger());
    }

    @Test
    public void closedAdCallsThePageBackWithItsIndex() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = new WebView(owner);
        // Replaces whatever backend the facade held after the activity started.
        MessageFacade.Companion.getInstance().setBackend(new ClosingBackend());

        new AdWebBridge(owner, webView).onAdShow(3);
        // The call into the page is only seen after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        // The callback to the page is read back as the WebView's last loaded URL.
        assertEquals("#1453#160", shadowOf(webView).getLastLoadedUrl());
    }
}
