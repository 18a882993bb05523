package app.image.widget;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.common.function.Consumer2;
import app.common.function.Resource;
import app.image.widget.lifecycle.NewsItem;
import app.image.widget.lifecycle.NewsLabel;

/**
 * Results from the list and recent calls arrive through a Consumer2 callback wrapped in Resource.
 * The two legacy-widget checks are marked deprecated with kotlin.Deprecated.
 */
public interface WidgetManager {
    /**
     * Get the list of widgets
     * @param flags request flags
     * @param callback callback to receive the widget list
     */
    void loadWidgetList(int flags, Consumer2<Resource<List<NewsItem>>> callback);
    
    /**
     * Get all widgets
     * @param callback callback to receive the widget list
     */
    void loadAllWidgets(Consumer2<Resource<List<NewsItem>>> callback);
    
    /**
     * Checks if the user has any legacy widgets
     * @return true if the user has legacy widgets
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasLegacyWidget();
    
    /**
     * Checks if the launcher has legacy widget support
     * @return true if the launcher has legacy widget support
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean hasLegacyWidgetSupport();
    
    /**
     * Check widget permission
     * @param callback callback to receive the permission status
     */
    void checkWidgetPermission(Consumer2<Boolean> callback);
    
    /**
     * Check if widget is supported
     * @return true if widget is supported
     */
    boolean isWidgetSupported();
    
    /**
     * Get recent widgets
     * @param flags request flags
     * @param callback callback to receive the recent widgets
     */
    void loadRecentWidgets(int flags, Consumer2<Resource<List<NewsLabel>>> callback);

    /**
     * Builds a fragment for the widget named by a package and a class name.
     */
    Fragment createWidgetFragment(String pkg, String cls);

    /**
     * Delivers a Resource holding a NewsItem list, the same callback shape as loadWidgetList and
     * loadAllWidgets.
     */
    void bindWidgetAction(NewsLabel info, int actionType, Consumer2<Resource<List<NewsItem>>> callback);
    
    /**
     * Create the settings fragment
     * @param flags request flags
     * @param componentName component name of the widget
     * @return fragment for widget settings
     */
    Fragment createSettingsFragment(int flags, String componentName);
}
