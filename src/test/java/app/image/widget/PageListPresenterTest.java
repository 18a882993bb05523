/*
 * Checks the shared PageListPresenter without widget support. A widget list request is answered
 * with a failed Resource that carries no data. No widget fragment or settings fragment is made.
 */
package app.image.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.common.function.Resource;
import app.image.widget.lifecycle.NewsItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageListPresenterTest {

    @Test
    public void widgetListRequestsReportAnErrorWithoutWidgetSupport() {
        PageListPresenter presenter = PageListPresenter.get();
        AtomicReference<Resource<List<NewsItem>>> result = new AtomicReference<>();
        // The result is read with no waiting, so the callback must run before loadWidgetList
        // returns.
        presenter.loadWidgetList(0, result::set);

        assertNotNull(result.get());
        assertFalse(result.get().isSuccess());
        assertNull(result.get().getData());
        assertFalse(presenter.isWidgetSupported());
    }

    @Test
    public void noFragmentIsMadeWithoutWidgetSupport() {
        PageListPresenter presenter = PageListPresenter.get();
        // resetValue installs a new TabFragmentLoader before the two fragment requests.
        presenter.resetValue(new TabFragmentLoader());
        assertNull(presenter.createWidgetFragment("feed", "news"));
        assertNull(presenter.createSettingsFragment(0, "news"));
    }
}
