/*
 * Wraps an included layout's root and finds its emptyView by id. It holds no variables and no
 * dirty state, so hasPendingBindings is always false and executeBindings does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/** Binding of an included part of a page: the list's empty state, tapped to retry. */
public class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  public EmptyStateBinding(@NonNull View root) {
    super((Object) null, root, 0);
    // findViewById searches the root itself and all its descendants, so the id may sit on either.
    this.emptyView = root.findViewById(R.id.emptyView);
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
