package app.main.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// The data-binding mapper of the module whose layouts are named in plain words (fragment_web), as the
// data-binding compiler makes one for each module: it builds the binding of each of its layouts by the
// root's tag, "layout/<name>_0".
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_web) {
      Object tag = view.getTag();
      if ("layout/fragment_web_0".equals(tag)) {
        return new app.main.ui.databinding.FragmentWebBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_web_0".equals(tag) ? R.layout.fragment_web : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
