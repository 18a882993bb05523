package app.ui.data.binding.album;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Binding of layout g4c (the layout page, LayoutViewFragment, which looks its views up by id itself), as the
// data-binding compiler writes it; app.ui.panel.databinding.PanelBinderMapper builds it.
public class AlbumListBinding extends ViewDataBinding {
  public AlbumListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
