/*
 * Maps layout resource ids to binding classes for Android data binding. A static table turns each
 * of four layouts into a type code, and getDataBinder switches on that code, checks the root
 * view's tag against an expected decoded string and builds the matching binding. LayoutIdMap
 * serves the lookup from tag to layout, BrIdNames turns binding ids into names, and
 * collectDependencies lists the further mappers returned to the framework.
 */
package app.binding.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a layout
   * not handled here.
   */
  private static final int TYPE_ONE = 1;

  private static final int TYPE_TWO = 2;

  private static final int TYPE_THREE = 3;

  private static final int TYPE_FOUR = 4;

  /**
   * Capacity 4 matches the four layouts put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.ur8, TYPE_ONE);
    layoutIds.put(R.layout.pjw, TYPE_TWO);
    layoutIds.put(R.layout.lq6, TYPE_THREE);
    layoutIds.put(R.layout.mgn, TYPE_FOUR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0, skips the block and reaches the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException(app.util.text.StringDecoder.decode(new byte[]{}, 26));
      }
      switch(localizedLayoutId) {
        case  TYPE_ONE: {
          // Calling equals on the decoded string avoids calling it on the tag; a tag with any
          // other value falls to the IllegalArgumentException, which appends the tag to its
          // message.
          if(com.chi.lp.StringDecoder.decode(new byte[]{}, 120).equals(tag)) {
            return new app.binding.ui.databinding.ItemOneBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.StringDecoder.decode(new byte[]{}, 60) + tag);
        }
        case  TYPE_TWO: {
          if(com.chi.lp.StringDecoder.decode(new byte[]{}, 214).equals(tag)) {
            return new app.binding.ui.databinding.ItemTwoBinding(component, view);
          }
          throw new IllegalArgumentException(com.chi.lp.StringDecoder.decode(new byte[]{}, 211) + tag);
        }
        case  TYPE_THREE: {
          if(app.util.text.StringDecoder.decode(new byte[]{}, 35).equals(tag)) {
            return new app.binding.ui.databinding.ItemThreeBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.StringDecoder.decode(new byte[]{}, 5) + tag);
        }
        case  TYPE_FOUR: {
          if(com.chi.lp.StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new app.binding.ui.databinding.ItemFourBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.StringDecoder.decode(new byte[]{}, 253) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with a tag present no binding is built, so this
      // overload returns null for registered layouts as well.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(app.util.text.StringDecoder.decode(new byte[]{}, 184));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_MAP.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two keys 0 and 1.
    String tmpVal = BrIdNames.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(5);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new app.databinding.common.BinderMapperF());
    mappers.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    mappers.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
    mappers.add(new app.lifecycle3.LayoutDataBinderMapper());
    return mappers;
  }

  /**
   * Id-to-name table filled once when the class loads; the private constructor blocks instances.
   */
  public static class BrIdNames {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);
    static {
      BR_NAMES.put(0, app.util.text.StringDecoder.decode(new byte[]{}, 155));
      BR_NAMES.put(1, app.util.text.StringDecoder.decode(new byte[]{}, 112));
    }

    private BrIdNames() {
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, with one key for each of the four layouts in
   * layoutIds.
   */
  public static class LayoutIdMap {
    public static final HashMap<String,Integer> LAYOUT_MAP = new HashMap<String,Integer>(4);
    static {
      LAYOUT_MAP.put(com.chi.lp.StringDecoder.decode(new byte[]{}, 217), R.layout.ur8);
      LAYOUT_MAP.put(com.chi.lp.StringDecoder.decode(new byte[]{}, 93), R.layout.pjw);
      LAYOUT_MAP.put(app.util.text.StringDecoder.decode(new byte[]{}, 202), R.layout.lq6);
      LAYOUT_MAP.put(app.util.text.StringDecoder.decode(new byte[]{}, 201), R.layout.mgn);
    }

    private LayoutIdMap() {
    }
  }
}
