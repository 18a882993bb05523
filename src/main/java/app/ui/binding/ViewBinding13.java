/*
 * Hands the three TextViews of the inflated root (title, fullscreen, cancelable) to
 * ListItemBinding in the order its constructor expects; no variable or expression is bound, so
 * every rebind is empty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.init.binding.ListItemBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout ix6, as ListItemBinding: finds its views by id. */
public class ViewBinding13 extends ListItemBinding {
  public ViewBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null for an id the layout does not contain, and the cast lets that null
    // through into the superclass field.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.title),
        (TextView) root.findViewById(R.id.fullscreen),
        (TextView) root.findViewById(R.id.cancelable));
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
