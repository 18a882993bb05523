/*
 * Abstract model of one tab that subclasses fill in with a type, tag, layout and fragment sources;
 * navigating reports the tag to analytics.
 */
package app.ui.tabs

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.analytics.report.AnalyticsReporter
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    abstract val type: Int

    /**
     * Every tab is selectable and enabled unless a subclass overrides these.
     */
    open val isSelectable: Boolean
        get() = true

    open val isEnabled: Boolean
        get() = true

    abstract val tag: String
    abstract val layoutId: Int
    abstract val fragmentStream: Observable<Fragment>
    /**
     * Starts null and is never assigned by this class itself.
     */
    var fragment: Fragment? = null

    var title: String = ""

    open val icon: Drawable?
        get() = null

    abstract fun createFragment(): Fragment

    // Reports the tab's tag to analytics.
    open fun navigate() {
        AnalyticsReporter.sendKeyedEvent(tag)
    }

}
