/*
 * Maps layout ids and tag strings to the binding classes, for the data binding library to consult.
 * getDataBinder turns a layout id into an internal code, checks the root view's tag against the
 * string expected for that layout, and builds TabsBindingImpl or ImageTextBinding. An unknown
 * layout returns null, so other mappers can handle it. collectDependencies adds the base-adapters
 * mapper and a second app mapper. Two nested static tables, filled at class load, back getLayoutId
 * and convertBrIdToString.
 */
package app.ui.main.databinding;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout.ImageTextBinding;
import app.databinding.layout.TabsBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is treated as
   * "not ours".
   */
  private static final int LAYOUT_TABS = 1;

  private static final int LAYOUT_IMAGETEXT = 2;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jcx.SharpMag.R.layout.gc6, LAYOUT_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jcx.SharpMag.R.layout.mpo, LAYOUT_IMAGETEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.common.AppDataBinderMapper());
    return result;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    int tag;
    tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout owned by a dependency mapper gives 0 here, so this mapper declines with null
    // instead of throwing.
    if (tag <= 0) {
      return null;
    }
    final Object tagObj = view.getTag();
    // A known layout whose root carries no tag cannot be checked, so this is treated as an error
    // rather than a decline.
    if (tagObj == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 89));
    }
    switch(tag) {
      case  LAYOUT_TABS: {
        // The tag must equal the expected string exactly. For a known layout, a mismatch throws
        // with the actual tag appended to the message.
        if (StringDecoder.decode(new byte[]{}, 91).equals(tagObj)) {
          return new TabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 197) + tagObj);
      }
      case  LAYOUT_IMAGETEXT: {
        if (StringDecoder.decode(new byte[]{}, 77).equals(tagObj)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 225) + tagObj);
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty array is declined before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag;
    tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (tag <= 0) {
      return null;
    }
    final Object tagObj = views[0].getTag();
    if(tagObj == null) {
      throw new RuntimeException(app.core.text.codec.StringDecoder.decode(new byte[]{}, 114));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag return 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table yields null, which is SparseArray's default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds five entries, keyed 0 through 4.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, app.core.text.codec.StringDecoder.decode(new byte[]{}, 124));
      sKeys.put(1, app.core.text.codec.StringDecoder.decode(new byte[]{}, 175));
      sKeys.put(2, StringDecoder.decode(new byte[]{}, 240));
      sKeys.put(3, StringDecoder.decode(new byte[]{}, 40));
      sKeys.put(4, app.core.text.codec.StringDecoder.decode(new byte[]{}, 122));
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds two entries, one for each layout id in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 226), com.jcx.SharpMag.R.layout.gc6);
      sKeys.put(StringDecoder.decode(new byte[]{}, 1), com.jcx.SharpMag.R.layout.mpo);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
