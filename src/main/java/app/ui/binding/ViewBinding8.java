/*
 * Hands the single fullscreen view of the inflated root to the ContentBinding from app.news.feed
 * and binds no data, so its overrides describe an empty binding.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.news.feed.ContentBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout tcf, as ContentBinding: finds its views by id. */
public class ViewBinding8 extends ContentBinding {
  public ViewBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // If the layout has no fullscreen id, findViewById gives null, and that null is passed on
    // unchecked.
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.fullscreen));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // No field is observed, so nothing can be waiting to bind.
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
