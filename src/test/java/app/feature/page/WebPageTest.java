package app.feature.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feature.web.ui.databinding.AdError2;
import app.storage.cache.MemoryCache;
import app.util.text.codec.impl.TextDecoder;

// The web page itself (AdBase) asks ARouter for its handler by a hidden route first; ARouter refuses a path that
// does not start with '/', so the page's model and layout are driven here as the page drives them.
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aToolbarPageShowsItsRequestsTitleAndTheWebPagesModelOffersAReloadWhenALoadFails() {
        String url = "https://example.com/help";
        // what Navigator leaves for the page before it routes to it
        MemoryCache.getInstance().put(TextDecoder.decode(new byte[0], 44), new Navigator.RouteRequest(url, "Help", "", "", false));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolbarFragment toolbarPage = new ToolbarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, toolbarPage).commitNow();
        Toolbar toolbar = toolbarPage.getViewBinding().toolbar;
        assertEquals("Help", toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());

        WebViewModel model = new WebViewModel();
        AdError2 binding = AdError2.inflate(LayoutInflater.from(activity), null, false);
        binding.setLifecycleOwner(activity);
        binding.bindCore(model);
        WebView web = binding.persistent;
        model.setupWebView(web, null, null, false);
        model.setUrl(url);
        web.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, binding.fullscreen.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.fullscreen.getVisibility());

        web.loadUrl("about:blank");
        model.loadCurrentUrl(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
