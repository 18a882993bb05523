/*
 * Builds an AdError2 from the inflated root. It looks up the title, the web view, the banner
 * container, the progress bar and the close and back views, and wraps the stateLayout view in its
 * own StateLayoutBinding. No data is bound, so the override methods only report an empty binding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.core.feature.home.databinding.AdError2;
import app.core.feature.home.databinding.StateLayoutBinding;
import com.jcx.SharpMag.R;

/** The binding the module mapper (app.init.AdHelper) makes for layout jv8, as AdError2: finds its views by id. */
public class ViewBinding2 extends AdError2 {
  public ViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The stateLayout view goes through a StateLayoutBinding built here, so AdError2 receives a
    // binding object in that slot rather than the view itself.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.title),
        (WebView) root.findViewById(R.id.webView),
        (FrameLayout) root.findViewById(R.id.bannerContainer),
        new StateLayoutBinding(root.findViewById(R.id.stateLayout)),
        (View) root.findViewById(R.id.closeButton),
        (View) root.findViewById(R.id.backButton),
        (ProgressBar) root.findViewById(R.id.progressBar));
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
