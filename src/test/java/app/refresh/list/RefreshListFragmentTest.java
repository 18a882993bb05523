package app.refresh.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.function.Resource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.image.widget.lifecycle.NewsItem;
import app.keyboard.AppContext;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.quanerel.FragmentHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search list: the page a word opens lists the feed's items for that word. A plain Application: the app's start
 * would put its own channel, whose auth code it reads under hidden meta-data names, over the one the test gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshListFragmentTest {

    @Before
    public void giveTheReaderItsChannel() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        NewsChannel channel = new NewsChannel("news");
        channel.setAuthCode(new NewsChannel.AuthCode("app-id", "code"));
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(channel));
    }

    @Test
    public void theWordsPageListsTheFeedItemsOfThatWord() {
        Application app = RuntimeEnvironment.getApplication();

        Intent intent = new Intent(app, FragmentHostActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 176), "torch");
        FragmentHostActivity page = Robolectric.buildActivity(FragmentHostActivity.class, intent)
                .create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("torch", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        // Not laid out: a row binds by its root's tag, a name the app hides (a token here, unlike the mapper's check).
        RecyclerView list = page.findViewById(R.id.recyclerView);
        XMultiTypeAdapter adapter = (XMultiTypeAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertTrue(((NewsItem) adapter.getRealList().get(0)).getTitle().endsWith(": torch"));
    }

    @Test
    public void theOpenPageShowsTheWordOfTheNewIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String key = StringDecoder.decode(new byte[]{}, 176);

        ActivityController<FragmentHostActivity> page = Robolectric.buildActivity(FragmentHostActivity.class,
                new Intent(app, FragmentHostActivity.class).putExtra(key, "torch")).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        page.newIntent(new Intent(app, FragmentHostActivity.class).putExtra(key, "lamp"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("lamp", ((TextView) page.get().findViewById(R.id.titleText)).getText().toString());
    }
}
