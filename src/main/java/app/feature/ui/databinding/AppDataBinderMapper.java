/*
 * Declares a data binding mapper that aggregates forty-five dependency mappers, including
 * CoreDataBinderMapper, and supplies its own small tables for BR variable names and layout tags.
 * convertBrIdToString resolves ids 0 to 5 through BrIds, and getLayoutId consults the empty
 * LayoutIds map, so it yields 0 for every tag. Both getDataBinder overloads look the layout id up
 * in bindingIds, which holds no entries, so they create no binding and return null. The nested
 * holder classes have private constructors and are used only through their static maps.
 */
package app.feature.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Nothing in this class adds to this private table, so every lookup returns the SparseIntArray
   * default of 0 and the tag checks below never run.
   */
  private static final SparseIntArray bindingIds = new SparseIntArray(0);


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, and its capacity of 45 equals the number of add calls
    // that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(45);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.core.LayoutBinderMapper());
    result.add(new app.base.content.ContentBinderMapper());
    result.add(new app.base.databinding.AppDataBinderMapper());
    result.add(new app.base.layouts.main.core.LayoutBinderMapper());
    result.add(new app.base.service.ServiceDataBinderMapper());
    result.add(new app.binding.feature.card.ThirdDataBinderMapper());
    result.add(new app.base.databinding2.AppDataBinderMapper());
    result.add(new app.base.databinding7.AppDataBinderMapper());
    result.add(new app.base.mapper.LayoutMapperC());
    result.add(new app.base.binding.BindingMapper());
    result.add(new app.databinding.livedata.BaseBinderMapper());
    result.add(new app.shared.binding.BindingMapper());
    result.add(new app.lib.binding.AppDataBinderMapper());
    result.add(new app.common.core.base.CoreFeatureMapper());
    result.add(new app.common.mapper.base.main.BinderMapperF());
    result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
    result.add(new app.common.shared.core.main.SharedBinderMapper());
    result.add(new app.events.handler.BinderMapperM());
    result.add(new app.feature.generated.BindingMapper());
    result.add(new app.feature.lifecycle.LayoutDataBinderMapper());
    result.add(new app.lifecycle2.StyleMapper());
    result.add(new app.feature.service.ServiceBinderMapper());
    result.add(new app.feature.settings.ui.AppDataBinderMapper());
    result.add(new app.feature.ui.api.AppDataBinderMapper());
    // This entry is the core mapper, which lists its own fourteen dependencies; several of them,
    // such as app.base.databinding7.AppDataBinderMapper, also appear directly in this list.
    result.add(new app.databinding.core.CoreDataBinderMapper());
    result.add(new app.feature.module.ModuleDataBinderMapper());
    result.add(new app.databinding.mapper4.DataBinderRegistry());
    result.add(new app.feature.layouts.main.LayoutDataBinderMapper());
    result.add(new app.databinding.mapper22.DataBinderRegistryAlt());
    result.add(new app.feature.binding.BindingMapper());
    result.add(new app.feature.view.AppDataBinderMapper());
    result.add(new app.feature.widget.AppDataBinderMapper());
    result.add(new app.binding.layouts.LayoutBindingMapper());
    result.add(new app.feature.ads.loader.AdLoaderMapper());
    result.add(new app.feature.misc.MiscBinderMapper());
    result.add(new app.feature.panel.PanelBinderMapper());
    result.add(new app.feature.tabs.page.AppDataBinderMapper());
    result.add(new app.feature.main.AppBinderMapper());
    result.add(new app.shortcut.MappedBinderFourteen());
    result.add(new app.extra.registry.AppBindingMapper());
    result.add(new app.extra.ui.core.AdEngine());
    result.add(new app.extra.ui.binding.AppDataBinderMapper());
    result.add(new app.extra.ui.view.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside the six keys 0 to 5 registered in BrIds.
    String tmpVal = BrIds.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = bindingIds.get(layoutId);
    // With bindingIds empty the value is 0, so this condition is false and the view's tag is never
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 145));
      }
    }
    return null;
  }



  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The null check guards the unboxing of a missing entry; since layoutIds is empty, a tag such
    // as "layout/main_0" resolves to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check must come before views[0] is read below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{  }, 190));
      }
    }
    return null;
  }

  // Binding variable names by BR id.
  public static class BrIds {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      // The entries for keys 0 through 5 are stored when BrIds is first initialized, and each
      // value comes from a decode call.
      brIdNames.put(0, StringDecoder.decode(new byte[]{  }, 17));
      brIdNames.put(1, StringDecoder.decode(new byte[]{  }, 40));
      brIdNames.put(2, app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 92));
      brIdNames.put(3, app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 26));
      brIdNames.put(4, StringDecoder.decode(new byte[]{  }, 132));
      brIdNames.put(5, StringDecoder.decode(new byte[]{  }, 116));
    }

    private BrIds() {}
  }

  // Layout ids by layout tag.
  public static class LayoutIds {

    /**
     * This map is created empty, with an initial capacity of 0, and nothing here adds to it.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
