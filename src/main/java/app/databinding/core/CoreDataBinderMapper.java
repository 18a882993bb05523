/*
 * Acts as a data binding mapper whose own lookup tables hold almost nothing: collectDependencies
 * returns fourteen other mappers, convertBrIdToString reads a six-entry name table, and
 * getLayoutId searches an empty tag map. Both getDataBinder overloads check the empty bindingIds
 * table, so they return null for every layout id, and getLayoutId returns 0 for every tag.
 */
package app.databinding.core;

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

public class CoreDataBinderMapper extends DataBinderMapper {

  /**
   * This table is private and nothing here fills it, so each get falls back to the SparseIntArray
   * default of 0.
   */
  private static final SparseIntArray bindingIds = new SparseIntArray(0);


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and its capacity of 14 matches the fourteen mappers added
    // below in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.databinding7.AppDataBinderMapper());
    result.add(new app.shared.binding.BindingMapper());
    result.add(new app.common.mapper.base.main.BinderMapperF());
    result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
    result.add(new app.events.handler.BinderMapperM());
    result.add(new app.feature.lifecycle.LayoutDataBinderMapper());
    result.add(new app.feature.service.ServiceBinderMapper());
    result.add(new app.feature.ui.api.AppDataBinderMapper());
    result.add(new app.feature.widget.AppDataBinderMapper());
    result.add(new app.feature.tabs.page.AppDataBinderMapper());
    result.add(new app.extra.ui.core.AdEngine());
    result.add(new app.extra.ui.view.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 5 map to names, and SparseArray.get returns null for any other id, such as 6 or -1.
    String tmpVal = BrIds.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = bindingIds.get(layoutId);
    // A tag is only required when the layout has a positive entry; with bindingIds empty the value
    // is 0, this branch is skipped, and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{  }, 188));
      }
    }
    return null;
  }



  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Checking for null before unboxing avoids a NullPointerException; since layoutIds is empty,
    // every tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null instead of
    // throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{  }, 247));
      }
    }
    return null;
  }

  // Binding variable names by BR id.
  public static class BrIds {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      // The table is filled once, when BrIds is first initialized, and each name is the result of
      // a decode call.
      brIdNames.put(0, app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 141));
      brIdNames.put(1, app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 148));
      brIdNames.put(2, StringDecoder.decode(new byte[]{  }, 68));
      brIdNames.put(3, StringDecoder.decode(new byte[]{  }, 157));
      brIdNames.put(4, app.util.text.codec.impl.StringDecoder.decode(new byte[]{  }, 162));
      brIdNames.put(5, StringDecoder.decode(new byte[]{  }, 83));
    }

    private BrIds() {}
  }

  // Layout ids by layout tag.
  public static class LayoutIds {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
