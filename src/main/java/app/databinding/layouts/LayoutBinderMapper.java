/*
 * Links four layout resources to their generated binding classes for the data-binding runtime. A
 * layout id first becomes a local index from 1 to 4 through layoutIds. The root view's tag must
 * then equal a decoded string for that index before the matching binding is built. LayoutLookup
 * maps names back to layout ids, ViewBrIdNames maps variable ids to names, and collectDependencies
 * supplies mappers from other modules.
 */
package app.databinding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper  extends androidx.databinding.DataBinderMapper {

    /**
     * Indices start at 1 because SparseIntArray.get yields 0 for an absent key, and the binder
     * methods read 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds;
    static {
        layoutIds = new SparseIntArray(4);
        layoutIds.put(R.layout.jdq, 1);
        layoutIds.put(R.layout.cyn, 2);
        layoutIds.put(R.layout.yqz, 3);
        layoutIds.put(R.layout.im0, 4);
    }

    @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.cyn gives 2 and reaches the CynBinding case, while an id not put into
    // layoutIds gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails with a RuntimeException rather than returning
      // null.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 35));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the decoded string with the tag through equals, and a tag that
          // differs throws IllegalArgumentException whose message ends with the tag.
          if (app.util.text.StringDecoder.decode(new byte[]{}, 221).equals(tag)) {
            return new app.databinding.layouts.bindings.JdqBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.StringDecoder.decode(new byte[]{}, 50) + tag);
        }
        case  2: {
          if (StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new app.databinding.layouts.bindings.CynBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 100) + tag);
        }
        case  3: {
          if (app.util.text.StringDecoder.decode(new byte[]{}, 98).equals(tag)) {
            return new app.databinding.layouts.bindings.YqzBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 172) + tag);
        }
        case  4: {
          if (app.util.text.StringDecoder.decode(new byte[]{}, 5).equals(tag)) {
            return new app.databinding.layouts.bindings.Im0Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.util.text.StringDecoder.decode(new byte[]{}, 60) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The array form never builds a binding: it returns null for a null or empty array, and for a
    // known layout it only checks that the first view has a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(app.util.text.StringDecoder.decode(new byte[]{}, 175));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null name and a name missing from the table both give 0.
    Integer tmpVal = LayoutLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unregistered ids, and only id 0 is registered in
    // ViewBrIdNames.
    String tmpVal = ViewBrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding six new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.feature.core.LayoutBinderMapper());
    result.add(new app.binding.feature.content.ContentBinderMapper());
    result.add(new app.binding.feature.layout.LayoutFeatureBinderMapper());
    result.add(new app.databinding.livedata.BaseBinderMapper());
    result.add(new app.databinding3.BindingMapper());
    return result;
  }

  public static class ViewBrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 160));
    }
  }

  public static class LayoutLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

    static {
      // The keys are decoded at class initialisation through two different StringDecoder classes,
      // and they map to the same four layouts as layoutIds.
      LayoutLookup.layoutIdsByName.put(app.util.text.StringDecoder.decode(new byte[]{}, 182), R.layout.jdq);
      LayoutLookup.layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 70), R.layout.cyn);
      LayoutLookup.layoutIdsByName.put(app.util.text.StringDecoder.decode(new byte[]{}, 212), R.layout.yqz);
      LayoutLookup.layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 106), R.layout.im0);
    }
  }
}
