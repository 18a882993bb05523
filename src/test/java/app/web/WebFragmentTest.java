package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.storage.cache.MemoryCache;
import app.support.text.codec.impl.StringCipher;
import com.jcx.SharpMag.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Web pages: the page shows the address handed to it through the memory cache, with scripts on and no insecure content on a secure page. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Test
    public void theHandedAddressIsLoaded() {
        UrlHolder holder = new UrlHolder();
        holder.setUrl("https://example.org/help");
        // The cache key is hidden: the token the decoder answers is what the page asks for.
        MemoryCache.getInstance().put(StringCipher.decode(new byte[]{}, 0x52), holder);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment page = new WebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = page.requireView().findViewById(R.id.webView);
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
