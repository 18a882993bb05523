/*
 * Picks the binding class for a layout and lists the other binding mappers the app relies on. A
 * layout tag is turned into a layout resource id by getLayoutId through LayoutIdMap. getDataBinder
 * then turns that resource id into a small local id through layoutIds and builds a
 * ContentBindingImpl when the root view's tag matches the expected string. The single-view path is
 * the only one here that creates a binding. The lookup tables are static and filled once when
 * their class loads.
 */
package app.ui.databinding;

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

import ads.sdk.core.AppBindingMapper;
import app.ui.databinding.content.ContentBindingImpl;
import app.binding.feature.core.LayoutBinderMapper;
import app.databinding.livedata.BaseBinderMapper;
import app.databinding3.BindingMapper;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;
import app.init.SharpMagDataBinderMapper;
import app.databinding5.SharpMagBinderMapper;
import app.util.text.codec.strings.StringCipher;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so any value
     * above 0 means the layout belongs to this mapper.
     */
    private static final int CONTENT_LAYOUT_ID = 1;

  /**
   * Keys are layout resource ids and values are local ids; the capacity of 1 fits the single
   * layout put in below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Initializes mapper with all the imported layout ids.
    layoutIds.put(R.layout.e9x, CONTENT_LAYOUT_ID);
  }

  /**
   * Builds a fresh list on each call, holding fifteen mappers in the order they are added; the
   * initial capacity matches that count, so the list never grows.
   */
  @Override public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new BindingMapper());
    result.add(
      new app.feature.module.binding.main.BinderMapperF());
    result.add(new AggregateDataBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(
      new app.widget.shape.binding.LegacyBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new SharpMagDataBinderMapper());
    result.add(new SharpMagBinderMapper());
    result.add(new app.ui.component.binding.ComponentDataBinderMapper());
    result.add(new app.ui.page.PageDataBinderMapper());
    result.add(new AppBindingMapper());
    result.add(new app.extra.binding.ui.UiDataBinderMapper());
    return result;
  }

  /**
   * Ids 0 through 5 resolve to names; any other id gives null, since SparseArray.get returns null
   * for a missing key.
   */
  @Override public String convertBrIdToString(int localId) {
    return BrIdNames.BR_NAMES.get(localId);
  }

  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                                 int layoutId) {
    // For example, R.layout.e9x gives 1 and enters the switch, while any other layout id gives 0
    // and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A registered layout must carry a tag on its root; a null tag throws here rather than
      // returning null.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringCipher.decode(new byte[]{},177));
      }
      switch (localizedLayoutId) {
        case CONTENT_LAYOUT_ID: {
          // The binding is only built when the tag equals the expected string; any other tag
          // throws, with the tag appended to the message.
          if (StringDecoder.decode(new byte[]{},233).equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},150) + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or unknown tag gives 0, the value that means no layout is known for it.
   */
  @Override public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts with several root views: a null or empty array gives null, and for a
   * registered layout only the first view's tag is checked before returning null.
   */
  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                                 int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},100));
      }
    }
    return null;
  }

  /**
   * Names for the variable ids, keyed by the same numbers 0 to 5 that DataBindingIds declares.
   */
  public static class BrIdNames {

    public static final SparseArray<String> BR_NAMES = new SparseArray<>(6);

    static {
      BR_NAMES.put(0, StringCipher.decode(new byte[]{},108));
      BR_NAMES.put(1, StringCipher.decode(new byte[]{},244));
      BR_NAMES.put(2, StringDecoder.decode(new byte[]{},150));
      BR_NAMES.put(3, StringCipher.decode(new byte[]{},122));
      BR_NAMES.put(4, StringCipher.decode(new byte[]{},28));
      BR_NAMES.put(5, StringDecoder.decode(new byte[]{},230));
    }

    /**
     * Private constructor so the table is reached only through its static field.
     */
    private BrIdNames() { }
  }

  /**
   * Maps a layout tag string to its layout resource; its one entry points at R.layout.e9x, which
   * layoutIds then maps to local id 1.
   */
  public static class LayoutIdMap {

    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1);

    static {
      LAYOUT_IDS.put(StringCipher.decode(new byte[]{},46), R.layout.e9x);
    }

    private LayoutIdMap() { }
  }
}
