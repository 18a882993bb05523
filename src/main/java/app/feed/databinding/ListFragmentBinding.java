/*
 * Binds the list page layout by looking up its views by id once in the constructor, with no
 * bindings array. The empty view is an included layout, so it is wrapped in EmptyLayout and its
 * container is found inside that include's root. There are no variables or observed fields, so
 * each binding hook is empty or answers false.
 */
package app.feed.databinding;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

// Binding of layout list_fragment (app.feed.pagelist.PageListFragment): the refreshable list and its empty view.
public class ListFragmentBinding extends ViewDataBinding {
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyLayout;

    public ListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // If the emptyLayout id is absent, findViewById returns null and EmptyLayout's own lookup
        // throws here.
        this.emptyLayout = new EmptyLayout(root.findViewById(R.id.emptyLayout));
    }

    /** The included empty view: its container, which shows the retry text. */
    public static class EmptyLayout {
        public final View emptyContainer;

        EmptyLayout(View root) {
            this.emptyContainer = root.findViewById(R.id.emptyContainer);
        }
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
