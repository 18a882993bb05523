/*
 * Picks the binding class for the sb_ and wvw layouts and hands every other layout to the chained
 * mappers. layoutIds turns a layout resource id into a local constant. getDataBinder switches on
 * that constant, checks the root view's tag and builds LinearTextBinding or
 * ConstraintContentBinding. getLayoutId and convertBrIdToString read the static tables filled at
 * class load.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.text.codec.StringCipher;

import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean this mapper does not own the layout.
   */
  private static final int LAYOUT_SB_ = 1;

  private static final int LAYOUT_WVW = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.sb_, LAYOUT_SB_);
    layoutIds.put(R.layout.wvw, LAYOUT_WVW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts missing from layoutIds are left to these six mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.feature.core.LayoutBinderMapper());
    result.add(new app.databinding.content.ContentBinderMapper());
    result.add(new app.binding.feature.card.ThirdDataBinderMapper());
    result.add(new app.databinding.livedata.BaseBinderMapper());
    result.add(new app.databinding3.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id gives 0, which skips the switch and falls through to the null return,
    // so the caller can try another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without the root tag the view cannot be matched to its binding, so the method throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 6));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SB_: {
          if(com.chi.lp.StringDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new app.databinding.layouts.LinearTextBinding(component, view);
          }
          // A tag that differs from the expected decoded one means the view does not fit this
          // binding, and the message ends with the actual tag.
          throw new IllegalArgumentException(com.chi.lp.StringDecoder.decode(new byte[]{}, 131) + tag);
        }
        case  LAYOUT_WVW: {
          if(com.chi.lp.StringDecoder.decode(new byte[]{}, 100).equals(tag)) {
            return new app.databinding.layouts.ConstraintContentBinding(component, view);
          }
          throw new IllegalArgumentException(com.chi.lp.StringDecoder.decode(new byte[]{}, 45) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null or empty array returns null before any tag check; a non-empty array whose first
      // view has no tag throws.
      if(views == null || views.length == 0) {
        return null;
      }
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 26));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value the caller reads as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, the only key stored, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringCipher.decode(new byte[]{}, 13));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringCipher.decode(new byte[]{}, 223), Integer.valueOf(R.layout.sb_));
      sKeys.put(StringCipher.decode(new byte[]{}, 46), Integer.valueOf(R.layout.wvw));
    }
  }
}
