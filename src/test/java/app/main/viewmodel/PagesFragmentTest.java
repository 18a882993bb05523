package app.main.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.common.function.Resource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.keyboard.AppContext;
import app.util.codec.ObfuscatedHelper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The news pages: the channel labels load and each becomes a tab with its list page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagesFragmentTest {

    @Test
    public void showsATabAndAPageForEachChannel() throws Exception {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        NewsChannel channel = new NewsChannel(ObfuscatedHelper.decode(new byte[]{}, 126));
        channel.setAuthCode(new NewsChannel.AuthCode("app-id", "code"));
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(channel));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PagesFragment fragment = PagesFragment.Companion.newInstance(0, "news");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        for (int i = 0; i < 200 && fragment.getBinding().viewPager.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        int pages = fragment.getBinding().viewPager.getAdapter().getCount();
        assertTrue(pages > 0);
        assertEquals(pages, fragment.getBinding().tabLayout.getTabCount());
        assertEquals(android.view.View.GONE, fragment.getBinding().progressBar.getVisibility());
    }
}
