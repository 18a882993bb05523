/*
 * Drives the news pages fragments inside Robolectric activities. The first test serves tab and
 * story responses from a MockWebServer and sets up the app context, the app delegate and the API
 * base URL. It then waits until PagesFragment has built one pager page and one tab per channel,
 * until each tab's PageListFragment shows that channel's stories, and until a row click starts
 * WebPageActivity. The other tests check a ContentFragment that shows a single list, and two
 * PagesFragments in one activity that list their own labels without the network. The first and
 * third tests restore the base URL and ReaderConfig's earlier result in finally blocks.
 */
package app.main.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.AppHolder;
import app.common.function.Resource;
import app.di.context.AppDelegate;
import app.feed.pagelist.PageListFragment;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.keyboard.AppContext;
import app.model.compat.ContentFragment;
import app.util.codec.ObfuscatedHelper;
import app.util.text.codec.TextDecoder;
import com.google.gson.Gson;
import com.jcx.SharpMag.R;
import com.selnobex.ui.WebPageActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import testing.ApiBaseUrl;

/** The news pages: the channel labels load and each becomes a tab whose list shows the channel's stories, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagesFragmentTest {

    @Test
    public void eachChannelIsATabWhoseListShowsItsStories() throws Exception {
        String on = TextDecoder.decode(new byte[]{}, 240); // the hidden "on" status, as a token
        MockWebServer server = new MockWebServer();
        // One dispatcher serves both kinds of call: a request whose vgtype is getTab gets two
        // channel labels, and any other request gets two stories whose first title names the ctype
        // it asked for, so the two tabs' lists can be told apart.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("getTab".equals(request.getRequestUrl().queryParameter("vgtype"))) {
                    return new MockResponse().setBody("{\"errno\":0,\"data\":[{\"name\":\"Garden\",\"c\":\"g7\",\"status\":\"" + on
                            + "\"},{\"name\":\"Boats\",\"c\":\"b9\",\"status\":\"" + on + "\"}]}");
                }
                String channel = request.getRequestUrl().queryParameter("ctype");
                return new MockResponse().setBody("{\"errno\":0,\"data\":{\"res\":[{\"t\":\"First of " + channel
                        + "\",\"u\":\"https://example.com/1\"},{\"t\":\"Second\",\"u\":\"https://example.com/2\"}]}}");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        // what the app's start does: the app-wide component is handed to AppHolder (the API setting is read through it)
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override public Application getApplication() { return app; }
            @Override public Gson getGson() { return new Gson(); }
        });
        // Points the API at the mock server's /feed/ path; ApiBaseUrl.forget in the finally block
        // undoes this.
        ApiBaseUrl.set(app, server.url("/feed/").toString());
        // Publishes a channel result so the pages have one to read when they start; "msg" is
        // passed as given.
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(new NewsChannel("msg")));
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PagesFragment fragment = PagesFragment.Companion.newInstance(0, "news");
            // commitNow attaches the fragment at once, so its binding exists before the polling
            // below starts.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            // The supplier returns null until the pager has an adapter, so waitFor keeps idling
            // the looper and sleeping while the tab response arrives.
            waitFor(() -> fragment.getBinding().viewPager.getAdapter());
            // The response has two channels, which gives two pager pages and two tabs, and the
            // progress bar is hidden once they are in.
            assertEquals(2, fragment.getBinding().viewPager.getAdapter().getCount());
            assertEquals(2, fragment.getBinding().tabLayout.getTabCount());
            assertEquals(View.GONE, fragment.getBinding().progressBar.getVisibility());

            // each tab's list asks for its own channel's stories and lays its rows out
            waitFor(() -> "First of g7".equals(firstTitle(fragment, 0)) && "First of b9".equals(firstTitle(fragment, 1)) ? true : null);
            assertEquals("First of g7", firstTitle(fragment, 0));
            assertEquals("First of b9", firstTitle(fragment, 1));

            // Clicking the title of the first row in the first list should start WebPageActivity,
            // and Robolectric records the intent instead of launching it.
            firstRow(fragment, 0).findViewById(R.id.title).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            // These run even when an assertion fails, so neither the base URL override nor the
            // server outlives this test.
            ApiBaseUrl.forget();
            server.shutdown();
        }
    }

    @Test
    public void aSingleListPageShowsTheListInPlaceOfTheTabs() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(new NewsChannel("msg")));
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ContentFragment page = ContentFragment.Companion.newInstance(1, "news");
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling the main looper lets work queued by the commit run before the child fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        boolean showsAList = page.getChildFragmentManager().findFragmentById(R.id.fgv) instanceof PageListFragment;
        activity.pause().stop().destroy(); // the channel's result is app-wide: the page stops observing it
        assertTrue(showsAList);
    }

    @Test
    public void twoPagesInOneActivityEachShowTheirOwnChannels() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Keeps the current result so that the finally block can put it back.
        Resource<NewsChannel> before = ReaderConfig.get().getResultLiveData().getValue();
        // the channel whose labels the app lists itself: 11 on page 0, 8 on page 2
        ReaderConfig.get().getResultLiveData().setValue(Resource.success(new NewsChannel(ObfuscatedHelper.decode(new byte[]{}, 126))));
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LinearLayout root = new LinearLayout(activity);
            FrameLayout first = new FrameLayout(activity);
            FrameLayout second = new FrameLayout(activity);
            // Each container needs its own id so that each add in the transaction can target it.
            first.setId(View.generateViewId());
            second.setId(View.generateViewId());
            root.addView(first);
            root.addView(second);
            activity.setContentView(root);
            PagesFragment news = PagesFragment.Companion.newInstance(0, "news");
            PagesFragment video = PagesFragment.Companion.newInstance(2, "video");
            activity.getSupportFragmentManager().beginTransaction()
                    .add(first.getId(), news).add(second.getId(), video).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            // Each page's adapter count is checked separately, so a page that picked up the other
            // page's labels fails one of these.
            assertEquals(11, news.getBinding().viewPager.getAdapter().getCount());
            assertEquals(8, video.getBinding().viewPager.getAdapter().getCount());
        } finally {
            ReaderConfig.get().getResultLiveData().setValue(before);
        }
    }

    /**
     * Gathers the PageListFragments in the order the child fragment manager returns them and takes
     * the one at index tab. Returns null while there are not that many lists yet or the chosen
     * list has no laid-out rows.
     */
    private static View firstRow(PagesFragment pages, int tab) {
        List<PageListFragment> lists = new ArrayList<>();
        for (Fragment child : pages.getChildFragmentManager().getFragments()) {
            if (child instanceof PageListFragment) lists.add((PageListFragment) child);
        }
        RecyclerView rows = lists.size() > tab ? lists.get(tab).getBinding().recyclerView : null;
        return rows != null && rows.getChildCount() > 0 ? rows.getChildAt(0) : null;
    }

    private static String firstTitle(PagesFragment pages, int tab) {
        View row = firstRow(pages, tab);
        // Returns null while the row is missing, which lets firstTitle be used directly in a
        // waitFor condition.
        return row == null ? null : ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Polls up to 300 times; each round advances 10 ms of main-looper time and sleeps 10 ms of
     * real time so that background work such as the network calls can finish, about three seconds
     * in all. It returns the supplier's last value, which may still be null, so callers assert on
     * the result afterwards.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 300 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return found.get();
    }
}
