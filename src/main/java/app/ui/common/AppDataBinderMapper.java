/*
 * getDataBinder builds the toolbar binding only for layout exp, and only when the view carries the
 * tag layout/exp_0; any other tag makes it throw. getLayoutId does the reverse lookup from tag to
 * layout. For every other layout it returns null, which lets the mappers listed in
 * collectDependencies answer instead.
 */
package app.ui.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import java.util.Collections;
import java.util.List;

import app.ui.common.binding.AdInitListenerImpl;

// The data-binding mapper of the common ui module: it binds the toolbar layout (exp) of com.widget.zzz.ToolbarView.
public class AppDataBinderMapper extends DataBinderMapper {
  private static final String TAG_EXP = "layout/exp_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId != R.layout.exp) {
      return null;
    }
    if (!TAG_EXP.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for exp is invalid. Received: " + view.getTag());
    }
    return new AdInitListenerImpl(bindingComponent, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every layout, since none is bound from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag.
    return TAG_EXP.equals(tag) ? R.layout.exp : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
