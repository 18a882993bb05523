// Stand-in for the multi-type list adapter that goes with XSwipeRefreshLayout (androidx.appcompat.widget.refresh.recycler),
// a library that no registry serves: the app's multi-type adapter (app.ui.adapter.MultiTypeAdapter) whose list is
// replaced, or grown by a loaded page, and the list told of it.
package androidx.appcompat.widget.refresh.recycler;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.MultiTypeAdapter;

public class XMultiTypeAdapter extends MultiTypeAdapter {

    public List<Object> getList() {
        return getItems();
    }

    public void setList(List<?> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /** The items shown, in order. */
    public List<Object> getRealList() {
        return getItems();
    }

    public void addList(List<?> added) {
        int start = getItems().size();
        List<Object> all = new ArrayList<>(getItems());
        all.addAll(added);
        setItems(all);
        notifyItemRangeInserted(start, added.size());
    }
}
