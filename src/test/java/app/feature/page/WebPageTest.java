/*
 * Drives the web page's pieces directly. ToolbarFragment takes its title from the route request
 * left in MemoryCache and finishes its activity from the navigation button. WebViewModel, bound to
 * an AdError2 layout, sets up a WebView and makes the binding's fullscreen view visible once a
 * load has failed. The other tests check that a tapped link stays in the WebView, and that a file
 * picked for the page travels through its host activity's result to the page's callback.
 */
package app.feature.page;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.feature.web.ui.databinding.AdError2;
import app.storage.cache.MemoryCache;
import app.util.text.codec.impl.TextDecoder;

// The web page itself (AdBase) asks ARouter for its handler by a hidden route first; ARouter refuses a path that
// does not start with '/', so the page's model and layout are driven here as the page drives them.
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aToolbarPageShowsItsRequestsTitleAndTheWebPagesModelOffersAReloadWhenALoadFails() {
        // The same URL is used for the route request, the load and the reload check, so each
        // assert can compare against it.
        String url = "https://example.com/help";
        // what Navigator leaves for the page before it routes to it
        MemoryCache.getInstance().put(TextDecoder.decode(new byte[0], 44), new Navigator.RouteRequest(url, "Help", "", "", false));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolbarFragment toolbarPage = new ToolbarFragment();
        // commitNow attaches the fragment synchronously, so its view binding exists on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, toolbarPage).commitNow();
        Toolbar toolbar = toolbarPage.getViewBinding().toolbar;
        assertEquals("Help", toolbar.getTitle().toString());
        // The navigation button is found by type among the toolbar's children; clicking it is
        // expected to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());

        WebViewModel model = new WebViewModel();
        // Inflated without a parent; setting the lifecycle owner lets the binding's LiveData
        // expressions update the views.
        AdError2 binding = AdError2.inflate(LayoutInflater.from(activity), null, false);
        binding.setLifecycleOwner(activity);
        binding.bindCore(model);
        WebView web = binding.persistent;
        // setupWebView installs the WebViewClient and WebChromeClient that the shadow returns
        // later.
        model.setupWebView(web, null, null, false);
        model.setUrl(url);
        web.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, binding.fullscreen.getVisibility());

        // Robolectric loads no real pages, so the error and finish callbacks are fed by hand, in
        // the order a failed load would deliver them.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.fullscreen.getVisibility());

        // Loading about:blank first changes the last loaded URL, so the assert proves that
        // loadCurrentUrl loaded the model's URL set earlier.
        web.loadUrl("about:blank");
        model.loadCurrentUrl(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLinkTappedInAPageLoadsInThePage() {
        WebView web = new WebView(Robolectric.buildActivity(Activity.class).get());
        new WebViewModel().setupWebView(web, null, null, false);
        // false from shouldOverrideUrlLoading means the WebView handles the link itself rather
        // than handing it to another app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next"));
    }

    @Test
    public void aFileChosenForThePageReachesThePagesCallbackThroughTheHostActivity() {
        // the page's host: it shares the page's model and hands its results on to it
        com.mirolia.home.MainActivity activity = Robolectric.buildActivity(com.mirolia.home.MainActivity.class).setup().get();
        WebView web = new WebView(activity);
        // Getting the model from the activity's ViewModelProvider gives the activity and the page
        // the same instance, which is how the result gets from one to the other.
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(WebViewModel.class)
                .setupWebView(web, null, null, false);
        List<Uri[]> chosen = new ArrayList<>();
        // true means the page took the chooser request; the callback only collects the Uri array
        // it is handed.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Pins the request code that the chooser activity is started with.
        assertEquals(36865, started.requestCode);
        Uri file = Uri.parse("content://media/external/images/1");
        // receiveResult replays the chooser's answer for that request; the single picked Uri must
        // arrive at the callback as a one-element array.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen.get(0));
    }
}
