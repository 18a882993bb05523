/*
 * Combines data binding lookups for the app. Each lookup consults the local tables first, and
 * collectDependencies returns one mapper per module. The static tables layoutIds, LayoutIds.ids
 * and BrIdNames.key are shared by every instance and are read-only after class loading.
 * getDataBinder only checks a view's tag here and otherwise returns null. getLayoutId and
 * convertBrIdToString answer straight from the static maps.
 */
package app.binding.feature.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.sdk.core.AppBindingMapper;
import app.profile.data.AppDataBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;
import app.support.text.codec.impl.TextDecoder;

/**
 * 数据绑定映射器，汇总各模块的映射器
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Maps a layout id to a local id. SparseIntArray.get returns 0 for a missing key, so an unlisted
   * layout skips the tag check.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class LayoutIds {
    /**
     * Maps a layout tag string to its layout id for getLayoutId.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A value above zero marks a layout that requires a tagged root view; without a tag, the call
    // throws instead of returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 84));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] read below, so a null or empty array returns null instead of throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 9));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or an unknown tag both yield 0. For example, getLayoutId("x") with no "x" entry
    // returns 0.
    final Integer tmpVal = LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the registered keys 0 to 5.
    return BrIdNames.key.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new app.base.widget.ModuleBinderMapper());
    result.add(new app.home.binding.ModuleBinderMapper());
    result.add(new app.feature.content.ui.main.ModuleBinderMapper());
    result.add(new app.feature.content.ui.extra.ModuleBinderMapper());
    result.add(new app.feature.content.ui.shared.ModuleBinderMapper());
    result.add(new app.profile.binding.ModuleBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new AppBindingMapper());
    result.add(new app.media.binding.util.ModuleBinderMapper());
    return result;
  }

  public static class BrIdNames {
    /**
     * Fills keys 0 to 5 once, when the class is first loaded.
     */
    public static final SparseArray<String> key = new SparseArray<>(6);
    static {
      key.put(0, StringDecoder.decode(new byte[]{}, 148));
      key.put(1, StringDecoder.decode(new byte[]{}, 116));
      key.put(2, TextDecoder.decode(new byte[]{}, 124));
      key.put(3, TextDecoder.decode(new byte[]{}, 19));
      key.put(4, StringDecoder.decode(new byte[]{}, 52));
      key.put(5, TextDecoder.decode(new byte[]{}, 168));
    }
  }
}
