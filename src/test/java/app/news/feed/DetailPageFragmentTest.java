package app.news.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import app.common.function.Resource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.keyboard.AppContext;
import app.lifecycle.dispatch2.DpSdkManager;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news page: it waits on the news SDK's start, and asks it to start three times at most when it fails. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageFragmentTest {

    @Test
    public void pageWaitsWhileTheNewsSdkCannotStartAndStopsAskingAfterThreeTries() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(new NewsChannel("news")));
        List<Boolean> starts = new ArrayList<>();
        DpSdkManager.INSTANCE.getInitStatus().observeForever(starts::add);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailPageFragment page = DetailPageFragment.PageFactory.create(1, "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // No settings file (its name is hidden) lets the SDK start: the page keeps its progress view.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.fullscreen).getVisibility());
        assertEquals(3, starts.size());
        assertEquals(Boolean.FALSE, starts.get(2));
    }
}
