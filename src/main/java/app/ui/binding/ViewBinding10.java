/*
 * Builds a PagesBinding for an inflated page by finding its tab strip, pager, progress view and
 * error area by id; having no variables or observed fields, each rebind has nothing to update.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import app.main.viewmodel.ErrorLayoutBinding;
import app.main.viewmodel.PagesBinding;
import com.google.android.material.tabs.TabLayout;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout gsf, as PagesBinding: finds its views by id. */
public class ViewBinding10 extends PagesBinding {
  public ViewBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById returns null for an id absent from the layout, and the casts pass that null on
    // to PagesBinding unchanged.
    super(bindingComponent, root, 0,
        (TabLayout) root.findViewById(R.id.tabLayout),
        (ViewPager) root.findViewById(R.id.viewPager),
        (View) root.findViewById(R.id.progressBar),
        new ErrorLayoutBinding(root.findViewById(R.id.errorLayout)));
    // Tags the root view with this binding so data binding can later look it up from the view.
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
