/*
 * Forwards a status code and event flag to the item selected in ReaderConfig, adding the variant
 * currently selected in CatalogLoader as its category.
 */
package app.lifecycle.dispatch2;

import app.catalog.loader.CatalogLoader;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.PageSection;

public final class ReminderNotifier {

    public static final ReminderNotifier instance = new ReminderNotifier();

    private ReminderNotifier() { }

    /** 把状态连同当前选中的分类转发给当前选中条目；没有选中条目时不做处理。 */
    public final void notifyStatus(int status, boolean hasEvent) {
        PageSection item = ReaderConfig.getInstance().getSelectedItem();
        if (item != null) {
            // The variant is looked up only when a selected item exists.
            String category = CatalogLoader.Companion.getInstance().getSelectedVariant();
            item.notifyStatus(status, category, hasEvent);
        }
    }
}
