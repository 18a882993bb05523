/*
 * Gives AdTemplateBindingA seven views of the inflated root: the root LinearLayout, its
 * FrameLayout container, the name, subtitle and preview views, and the footer and action views. No
 * data is bound, and the overrides describe a binding with no variables and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.main.ui.feed.databinding.AdTemplateBindingA;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout x9k, as AdTemplateBindingA: finds its views by id. */
public class ViewBinding3 extends AdTemplateBindingA {
  public ViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The trailing footer and action arguments are both plain Views, so only their position tells
    // them apart.
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.rootLayout),
        (FrameLayout) root.findViewById(R.id.container),
        (TextView) root.findViewById(R.id.nameText),
        (TextView) root.findViewById(R.id.subtitleText),
        (ImageView) root.findViewById(R.id.previewImage),
        (View) root.findViewById(R.id.footer),
        (View) root.findViewById(R.id.action));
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
