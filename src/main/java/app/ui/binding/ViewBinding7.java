/*
 * Passes only the root LinearLayout of the inflated view and its FrameLayout container to
 * BannerItemBinding, and binds nothing to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.main.ui.feed.databinding.BannerItemBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout bea, as BannerItemBinding: finds its views by id. */
public class ViewBinding7 extends BannerItemBinding {
  public ViewBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.rootLayout),
        (FrameLayout) root.findViewById(R.id.container));
    // Tags the root with this binding so the binding can be recovered from the view later.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // The rebind requested here reaches an empty executeBindings, so no view changes.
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
