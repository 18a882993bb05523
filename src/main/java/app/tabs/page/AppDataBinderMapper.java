/*
 * Maps data-binding layout ids to binding classes for two layouts, and lists the other mappers to
 * consult alongside this one. The static layoutIds table turns a layout resource id into a local
 * constant. getDataBinder then checks the root view's tag against an expected value and builds
 * ContainerBindingImpl or ImageTextBindingImpl. Layouts outside the table yield null, so they are
 * left to the dependency mappers. getLayoutId and convertBrIdToString answer reverse lookups from
 * the two nested static tables.
 */
package app.tabs.page;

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

import app.binding.feature.core.LayoutBinderMapper;
import app.databinding.livedata.BaseBinderMapper;
import app.base.view.ViewBinderMapper;
import app.common.core.BindingMapper;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.feature.module.core.main.FeatureBinderMapper;
import app.databinding.aggregate.AggregateDataBinderMapper;
import ads.sdk.core.AppBindingMapper;
import app.module.data.extra.ExtraBinderMapper;
import app.support.text.codec.TextDecoder;
import app.ui.base.core.UiBinderMapper;
import app.ui.common.CommonUiBinderMapper;
import app.ui.components.ComponentsBinderMapper;
import app.ui.screens.core.ScreensBinderMapper;
import app.ui.binding.impl.ContainerBindingImpl;
import app.ui.binding.impl.ImageTextBindingImpl;
import app.ui.tabs.pager.PagerBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEM = 1;
  private static final int LAYOUT_IMAGE_TEXT = 2;
  /**
   * SparseIntArray.get returns 0 for absent keys, which is why the local constants start at 1: a
   * result of 0 means the layout is not one of these two.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.a8k, LAYOUT_ITEM);
    layoutIds.put(R.layout.w38, LAYOUT_IMAGE_TEXT);
  }

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the sixteen mappers added below, so the list never grows.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new BindingMapper());
    result.add(new app.widget.core.WidgetBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new AggregateDataBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(new UiBinderMapper());
    result.add(new CommonUiBinderMapper());
    result.add(new ComponentsBinderMapper());
    result.add(new ScreensBinderMapper());
    result.add(new PagerBinderMapper());
    result.add(new AppBindingMapper());
    result.add(new ExtraBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3.
    return SparseBrNames.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout not in the table maps to 0, skips the block and reaches return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so binding stops with a
      // RuntimeException.
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 87));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM: {
          // The tag must equal the expected string exactly; any other tag raises
          // IllegalArgumentException with the tag appended to the message.
          if (StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 185) + tag);
        }
        case  LAYOUT_IMAGE_TEXT: {
          if (TextDecoder.decode(new byte[]{}, 241).equals(tag)) {
            return new ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 155) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Every path through this array variant returns null; for a known layout, the only effect is
    // the exception when the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 76));
      }
    }
    return null;
  }

  public static class SparseBrNames {
    /**
     * Variable names keyed by BR id; four entries, keys 0 to 3.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, 119));
      brNames.put(1, StringDecoder.decode(new byte[]{}, 5));
      brNames.put(2, StringDecoder.decode(new byte[]{}, 98));
      brNames.put(3, StringDecoder.decode(new byte[]{}, 216));
    }

    private SparseBrNames() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Reverse map from layout tag name to resource id, read by getLayoutId.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(2);

    static {
      idsByName.put(StringDecoder.decode(new byte[]{}, 193), R.layout.a8k);
      idsByName.put(TextDecoder.decode(new byte[]{}, 57), R.layout.w38);
    }

    private LayoutIdMap() {
    }
  }
}
