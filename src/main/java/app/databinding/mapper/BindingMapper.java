/*
 * Maps layout resource ids and tag names to binding classes for the data binding runtime, and
 * registers one layout, s4t. getDataBinder looks the layout id up in layoutIds, checks the root
 * view's tag and builds a ScrollPageBindingImpl. getLayoutId goes the other way through
 * LayoutIdMap. collectDependencies hands back the further mappers the runtime also consults.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import app.databinding.mapper.screen.ScrollPageBindingImpl;
import app.util.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {

  /**
   * Name-to-resource table read by getLayoutId; it holds a single entry pointing at R.layout.s4t.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idsByName = new HashMap<>(1);

    static {
      idsByName.put(StringDecoder.decode(new byte[]{},214), R.layout.s4t);
    }
  }

  private static final int LAYOUT_S4T = 1;

  /**
   * Keys are layout resource ids and values are the local codes used by the switch in
   * getDataBinder; a missing key reads back as 0, which that method treats as unknown.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.s4t, LAYOUT_S4T);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    List<DataBinderMapper> mappers = new ArrayList<>(9);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new app.databinding.core.LayoutBinderMapper());
    mappers.add(new app.databinding.content.ContentBinderMapper());
    mappers.add(new app.databinding.layouts.ui.common.LayoutBinderMapper());
    mappers.add(new app.databinding.service.ServiceBinderMapper());
    mappers.add(new app.databinding2.AppDataBinderMapper());
    mappers.add(new app.databinding.extra.ExtraBinderMapper());
    mappers.add(new app.databinding.livedata.BaseBinderMapper());
    mappers.add(new app.library.binding.LibraryBinderMapper());
    return mappers;
  }

  /**
   * Creates the binding for a root view whose tag names a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.s4t gives 1 (LAYOUT_S4T) and goes on to the tag check; any other id gives 0
    // and falls through to null.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},216));
      } else {
        switch (id) {
          case LAYOUT_S4T: {
            // Only a root whose tag equals this decoded name gets a binding; any other tag is
            // reported, with its value, in the exception message.
            if ((TextDecoder.decode(new byte[]{},35)).equals(tag)) {
              return new ScrollPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},30) + tag);
          }
        }
        return null;
      }
    }
    return null;
  }
  /**
   * layout names 查找 layout id
   *
   * @param tag name
   * @return layout
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both yield 0, the same value layoutIds uses for an unregistered
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    return BrIdMap.namesById.get(localId);
  }

  /**
   * Multi-view layouts are not supported; an untagged first view is rejected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    // For a known layout an untagged first view throws; a tagged one still falls through to null.
    if (id > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{},95));
      }
    }
    return null;
  }

  public static class BrIdMap {

    public static final SparseArray<String> namesById = new SparseArray<>(1);

    static {
      namesById.put(0, StringDecoder.decode(new byte[]{},138));
    }
  }
}
