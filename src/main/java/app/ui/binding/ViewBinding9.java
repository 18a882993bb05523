/*
 * Builds FragmentBinding2 from the inflated root. It passes a title TextView, the
 * XSwipeRefreshLayout, the RecyclerView, the emptyState view wrapped in a new EmptyStateBinding,
 * and a retry view. No data is bound, so rebinding does nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.EmptyStateBinding;
import app.databinding.FragmentBinding2;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout bks, as FragmentBinding2: finds its views by id. */
public class ViewBinding9 extends FragmentBinding2 {
  public ViewBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The emptyState lookup is wrapped rather than passed raw, so FragmentBinding2 receives an
    // EmptyStateBinding built on that view.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.titleText),
        (XSwipeRefreshLayout) root.findViewById(R.id.refreshLayout),
        (RecyclerView) root.findViewById(R.id.recyclerView),
        new EmptyStateBinding(root.findViewById(R.id.emptyState)),
        (View) root.findViewById(R.id.retryButton));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Every variable id is refused with false, as the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
