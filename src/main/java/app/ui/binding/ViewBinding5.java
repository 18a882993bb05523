/*
 * Hands AdTemplateBindingC six views of the inflated root: the title and actionButton TextViews, a
 * closeView, the mediaContainer FrameLayout, a mark view and the logo ImageView. The binding holds
 * no variables and watches no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ads.nativead.template.binding.AdTemplateBindingC;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout k9s, as AdTemplateBindingC: finds its views by id. */
public class ViewBinding5 extends AdTemplateBindingC {
  public ViewBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observed local fields, which is why onFieldChange can return false for
    // every call.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.title),
        (TextView) root.findViewById(R.id.actionButton),
        (View) root.findViewById(R.id.closeView),
        (FrameLayout) root.findViewById(R.id.mediaContainer),
        (View) root.findViewById(R.id.mark),
        (ImageView) root.findViewById(R.id.logo));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // requestRebind schedules executeBindings, which is empty here, so the pass changes nothing.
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
