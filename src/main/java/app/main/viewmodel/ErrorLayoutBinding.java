/*
 * Wraps an already inflated root and looks up its error view directly by id instead of through
 * mapBindings. It has no variables, so every binding hook does nothing.
 */
package app.main.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/** Binding of an included part of a page: the channels' error state, tapped to retry. */
public class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View errorView;

  public ErrorLayoutBinding(@NonNull View root) {
    super((Object) null, root, 0);
    // Searches root and its descendants. If no view has that id, the field is null.
    this.errorView = root.findViewById(R.id.errorView);
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind, but executeBindings here does nothing.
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
