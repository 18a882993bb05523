package app.ui.panel.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// The data-binding mapper of the panel's module, which the first commit lacks: it builds the binding of
// the panel (kud) and of the layout page (g4c) by the root's tag, "layout/<name>_0".
public class PanelBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.kud && layoutId != R.layout.g4c) return null;
    boolean panel = layoutId == R.layout.kud;
    String tag = panel ? "layout/kud_0" : "layout/g4c_0";
    if (!tag.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
    }
    return panel ? new ContainerFragment(component, view)
        : new app.ui.data.binding.album.AlbumListBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/kud_0".equals(tag) ? R.layout.kud : "layout/g4c_0".equals(tag) ? R.layout.g4c : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
