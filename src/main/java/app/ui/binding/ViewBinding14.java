/*
 * Looks up eight views of the inflated root and hands them to AdItemBinding. Four of them are
 * TextViews, two are ImageViews and two are plain Views, and arguments of one type are told apart
 * only by position, so the order must follow the superclass constructor. No variables are bound,
 * so setVariable reports every id as unused.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.adapter2.AdItemBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout alo, as AdItemBinding: finds its views by id. */
public class ViewBinding14 extends AdItemBinding {
  public ViewBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.hotWord),
        (ImageView) root.findViewById(R.id.hotImage),
        (View) root.findViewById(R.id.loading),
        (TextView) root.findViewById(R.id.brandText),
        (TextView) root.findViewById(R.id.title),
        (ImageView) root.findViewById(R.id.logoImage),
        (TextView) root.findViewById(R.id.fullscreen),
        (View) root.findViewById(R.id.closeButton));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind pass; because executeBindings is empty, that pass changes no view.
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
