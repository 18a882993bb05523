package app.ui.panel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout kud (the panel: one container that the routed page goes in), as the data-binding compiler
// writes it; PanelBinderMapper builds it.
public class ContainerFragment extends ViewDataBinding {
  public final FrameLayout cancelable;

  public ContainerFragment(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    cancelable = root.findViewById(R.id.container);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
