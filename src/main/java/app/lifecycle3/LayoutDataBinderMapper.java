/*
 * Resolves data binding classes for five layouts of this module. getDataBinder turns a layout
 * resource id into a local constant through LAYOUT_BY_ID, checks the root view's tag against an
 * expected string and constructs the matching binding class. getLayoutId maps a tag string back to
 * a layout id through LayoutIdMap, and convertBrIdToString reads BrIdMap. Unknown ids and tags
 * yield null or 0, and collectDependencies adds the base-adapters mapper.
 */
package app.lifecycle3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.content.AdContextHolder;
import app.ui.binding.content.CompactContentBinding;
import app.ui.binding.content.ExpandedContentBinding;
import app.ui.binding.content.ProgressLayoutBindingImpl;
import app.ui.binding.content.SimpleContentBinding;
import app.util.text.codec.strings.TextDecoder;

public class LayoutDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_AJJ = 4;

  private static final int LAYOUT_M4V = 1;

  private static final int LAYOUT_N6F = 2;

  private static final int LAYOUT_O_R = 3;

  private static final int LAYOUT_QN9 = 5;

  // Maps layout resource ids to the local layout constants above.
  private static final SparseIntArray LAYOUT_BY_ID = new SparseIntArray(5);

  static {
    // Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
    // getDataBinder reads as a layout not handled here.
    LAYOUT_BY_ID.put(R.layout.m4v, LAYOUT_M4V);
    LAYOUT_BY_ID.put(R.layout.n6f, LAYOUT_N6F);
    LAYOUT_BY_ID.put(R.layout.o_r, LAYOUT_O_R);
    LAYOUT_BY_ID.put(R.layout.ajj, LAYOUT_AJJ);
    LAYOUT_BY_ID.put(R.layout.qn9, LAYOUT_QN9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is returned as the sole dependency, so this table lists only this
    // module's five layouts.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id not put into BR_NAMES.
    return BrIdMap.BR_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.n6f gives 2, selecting LAYOUT_N6F; an unknown id gives 0 and falls through
    // to return null.
    int localizedLayoutId = LAYOUT_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked, so this throws rather than returning null.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 162));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_M4V: {
          // Each case matches the tag by equals against its expected string; any other tag raises
          // IllegalArgumentException whose message ends with the actual tag.
          if (TextDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new ProgressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 47) + tag);
        }
        case  LAYOUT_N6F: {
          if (StringDecoder.decode(new byte[]{}, 226).equals(tag)) {
            return new CompactContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 235) + tag);
        }
        case  LAYOUT_O_R: {
          if (TextDecoder.decode(new byte[]{}, 68).equals(tag)) {
            return new AdContextHolder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 20) + tag);
        }
        case  LAYOUT_AJJ: {
          if (StringDecoder.decode(new byte[]{}, 63).equals(tag)) {
            return new SimpleContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 31) + tag);
        }
        case  LAYOUT_QN9: {
          if (TextDecoder.decode(new byte[]{}, 213).equals(tag)) {
            return new ExpandedContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 207) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; the ternary unboxes only a non-null Integer, avoiding a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 184));
      }
    }
    return null;
  }

  /**
   * Filled once in a static block and read by getLayoutId; the private constructor prevents
   * instances.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(5);

    static {
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 250), R.layout.m4v);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{}, 19), R.layout.n6f);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{}, 189), R.layout.o_r);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 104), R.layout.ajj);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{}, 216), R.layout.qn9);
    }

    private LayoutIdMap() {}
  }

  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 116));
    }

    private BrIdMap() {}
  }
}
