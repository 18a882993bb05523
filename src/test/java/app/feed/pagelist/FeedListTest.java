package app.feed.pagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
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
import kotlin.coroutines.Continuation;

/** The news list: an ad span every N items, and a channel's articles turned into feed items. */
@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    @Test
    public void insertsAnAdSpanAfterEveryPageOfItems() {
        ReaderConfig config = ReaderConfig.get();
        config.setPreloadEnabled(false);
        config.setColumnCount(2);
        config.setPrefetchCount(3);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) items.add("item" + i);

        List<Object> list = new ItemRepository(new NoData()).insertAds(RuntimeEnvironment.getApplication(), true, items);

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
        article.setTags("pic");
        NewsLabel label = new NewsLabel("News", "1022");
        ItemSection section = new ItemSection("News");

        section.bindItems(label, Collections.singletonList(article));

        NewsItem item = section.getItems().get(0);
        assertEquals("Title", item.getTitle());
        assertEquals("https://example.org/a", item.getJumpUrl());
        assertEquals(1, item.getType());
        assertSame(label, section.getSegment());
    }

    private static class NoData implements ItemDataSource {
        @Override public Object fetchItems(int page, Continuation<? super Resource<? extends List<NewsLabel>>> c) { return null; }
        @Override public Object fetchItem(NewsLabel label, Continuation<? super Section> c) { return null; }
        @Override public Object fetchPageData(String id, NewsLabel label, int page, Continuation<? super Resource<? extends Section>> c) { return null; }
    }
}
