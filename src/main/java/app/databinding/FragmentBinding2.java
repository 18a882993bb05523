/*
 * Abstract holder of the list page's views. A concrete subclass finds the title, refresh layout,
 * recycler view, included empty-state binding and retry view, then passes them with the local
 * field count to this constructor. The constructor stores each one in a public final field. It
 * binds nothing itself, and ViewDataBinding's abstract methods are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout bks: the refreshable search/category list. */
public abstract class FragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final View retryButton;

  protected FragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, XSwipeRefreshLayout refreshLayout, RecyclerView recyclerView, EmptyStateBinding emptyState, View retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
  }
}
