/*
 * Feeds the title, author and cover views of the inflated root into ReaderItemBinding and binds
 * nothing more, so its rebind cycle has no work to do.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.init.binding.ReaderItemBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout es4, as ReaderItemBinding: finds its views by id. */
public class ViewBinding15 extends ReaderItemBinding {
  public ViewBinding15(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.titleText),
        (TextView) root.findViewById(R.id.authorText),
        (ImageView) root.findViewById(R.id.coverImage));
    // Stores this binding as the root view's tag, which is how a binding is later found from its
    // view.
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
    // Returning false tells the data-binding runtime that this layout declares no variable with
    // this id.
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
