package app.main.databinding2.binding;

import android.view.View;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.databinding.DataBindingComponent;

// Binding of layout nfa (its root is the image) as the data-binding compiler writes it; app.main.ui.DataBinderMapperImpl (app.databinding2.AppDataBinderMapper names it too) builds it.
public class TextItemBinding extends app.gallery.media.databinding.ZoomItemBinding {
  public TextItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PhotoView) bindings[0]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() {}
}
