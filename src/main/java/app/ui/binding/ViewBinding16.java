/*
 * Collects six views of the inflated root and passes them to the Session constructor: two
 * TextViews, the message View and three ImageViews. Nothing is bound to data, so rebinding updates
 * no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.adapter2.Session;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout tka, as Session: finds its views by id. */
public class ViewBinding16 extends Session {
  public ViewBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three ImageViews (fullscreen, persistent, loading) are matched to Session's parameters
    // by position alone, so their order here must follow that constructor.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.title),
        (TextView) root.findViewById(R.id.cancelable),
        (View) root.findViewById(R.id.message),
        (ImageView) root.findViewById(R.id.fullscreen),
        (ImageView) root.findViewById(R.id.persistent),
        (ImageView) root.findViewById(R.id.loading));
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
