/*
 * Covers three paths of the news list. ItemRepository.insertAds places Span entries into a plain
 * list, spaced by ReaderConfig's column and prefetch counts. ItemSection.bindItems turns a
 * channel's Articles into NewsItems and keeps the channel's label. PageListFragment, given a
 * ListViewModel whose source fails the page fetch, still shows the section fetched on its own.
 * ReaderConfig.get() is shared state, so each test sets the values it relies on.
 */
package app.feed.pagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.function.Resource;
import app.feed.cpu.bridge.Article;
import app.feed.cpu.bridge.ItemSection;
import app.feed.cpu.bridge.Section;
import app.feed.cpu.bridge.Span;
import app.feed.cpu.data.ItemDataSource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsItem;
import app.image.widget.lifecycle.NewsLabel;
import app.main.viewmodel.ListViewModel;
import kotlin.coroutines.Continuation;

/** The news list: an ad span every N items, a channel's articles turned into feed items, and the fallback of a failed refresh. */
@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    @Test
    public void insertsAnAdSpanAfterEveryPageOfItems() {
        ReaderConfig config = ReaderConfig.get();
        // Preload is off here and on in the failed-refresh test, so both tests set it explicitly.
        config.setPreloadEnabled(false);
        config.setColumnCount(2);
        config.setPrefetchCount(3);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) items.add("item" + i);

        List<Object> list = new ItemRepository(new NoData()).insertAds(RuntimeEnvironment.getApplication(), true, items);

        // With 8 items, column count 2 and prefetch count 3, the spans land at index 2 and 6:
        // items 0 and 1, a span, items 2 to 4, a span, then items 5 to 7, for 10 entries in all.
        assertEquals(10, list.size());
        assertTrue(list.get(2) instanceof Span);
        assertTrue(list.get(6) instanceof Span);
        assertEquals("item2", list.get(3));
    }

    @Test
    public void channelArticlesBecomeItemsOfTheSection() {
        Article article = new Article();
        article.setTitle("Title");
        article.setUrl("https://example.org/a");
        // Tagged pic; the item built from this article is asserted to have type 1.
        article.setTags("pic");
        NewsLabel label = new NewsLabel("News", "1022");
        ItemSection section = new ItemSection("News");

        // bindItems is expected to build one NewsItem for the single article, using its title and
        // URL as the item's title and jump URL, and to keep the label as the section's segment.
        section.bindItems(label, Collections.singletonList(article));

        NewsItem item = section.getItems().get(0);
        assertEquals("Title", item.getTitle());
        assertEquals("https://example.org/a", item.getJumpUrl());
        assertEquals(1, item.getType());
        assertSame(label, section.getSegment());
    }

    @Test
    public void aFailedRefreshShowsTheSingleSectionFetchedInstead() {
        ReaderConfig.get().setPreloadEnabled(true);
        Article article = new Article();
        article.setTitle("Title");
        ItemSection section = new ItemSection("News");
        section.bindItems(new NewsLabel("News", "1022"), Collections.singletonList(article));
        // Only the single-section fetch succeeds. The page fetch hands back an error Resource at
        // once, without suspending, so the fragment's refresh fails and it must fall back.
        ItemDataSource source = new NoData() {
            @Override public Object fetchItem(NewsLabel label, Continuation<? super Section> c) { return section; }
            @Override public Object fetchPageData(String id, NewsLabel label, int page, Continuation<? super Resource<? extends Section>> c) { return Resource.error("offline"); }
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The ListViewModel over the fake source is created in the activity's store before the
        // fragment is added.
        new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) { return (T) new ListViewModel(source); }
        }).get(ListViewModel.class);

        // Channel id 1022 matches the id of the label the fallback section was bound with.
        PageListFragment list = PageListFragment.Companion.newInstance("1022", null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // After the failed refresh the adapter holds one item, and the empty layout stays hidden.
        assertEquals(1, list.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getBinding().emptyLayout.emptyContainer.getVisibility());
    }

    /**
     * Each method returns null at once, the way a Java implementation answers these suspend
     * functions; tests override only the calls they need.
     */
    private static class NoData implements ItemDataSource {
        @Override public Object fetchItems(int page, Continuation<? super Resource<? extends List<NewsLabel>>> c) { return null; }
        @Override public Object fetchItem(NewsLabel label, Continuation<? super Section> c) { return null; }
        @Override public Object fetchPageData(String id, NewsLabel label, int page, Continuation<? super Resource<? extends Section>> c) { return null; }
    }
}
