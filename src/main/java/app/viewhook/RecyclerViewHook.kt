package app.viewhook

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

/** Records each scroll of a list once it comes to rest. */
class RecyclerViewHook : ViewHook<RecyclerView>(RecyclerView::class.java) {

    override fun hook(activity: Activity, view: RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) report("view_scroll", activity, recyclerView)
            }
        })
    }
}
