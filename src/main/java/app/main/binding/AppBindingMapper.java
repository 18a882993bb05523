/*
 * Top-level data-binding mapper that hands off to ten module mappers listed by collectDependencies
 * and keeps only its own small tables. Layout tags resolve through an empty map, and six binding
 * ids resolve to decoded names. Both getDataBinder overloads return null unless a layout id with a
 * positive mapping meets a view with no tag, which throws.
 */
package app.main.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.main.module.common.CommonDataBinderMapper;
import app.main.module.extra.ExtraDataBinderMapper;
import app.main.module.feature.FeatureDataBinderMapper;
import app.media.detail.AppDataBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;
import app.media.player.PlayerDataBinderMapper;
import app.ui.lib.base.core.BinderMapperF;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.util.text.codec.impl.TextDecoder;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBindingMapper extends DataBinderMapper {
  private static final SparseIntArray brIds = new SparseIntArray(0);

  public AppBindingMapper() {

  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so this branch runs only for layout ids
    // stored with a positive value.
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 70));
      }
    }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guarding against null and empty arrays first keeps views[0] in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 199));
      }
    }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Unknown tags also give 0, through the null
    // check on the boxed value.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = AppLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 give null, because SparseArray.get is called without a default here.
    String localizedName = AppBrIds.brNames.get(localId);
    return localizedName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added. Dependencies are returned in the order
    // added below, and each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new BinderMapperF());
    result.add(new AggregateDataBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(new PlayerDataBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new CommonDataBinderMapper());
    result.add(new FeatureDataBinderMapper());
    result.add(new ExtraDataBinderMapper());
    return result;
  }

  public static class AppBrIds {
    /**
     * Filled once, with ids 0 through 5, by the static initializer when AppBrIds is first used.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, TextDecoder.decode(new byte[] {}, 13));
      brNames.put(1, TextDecoder.decode(new byte[] {}, 196));
      brNames.put(2, StringDecoder.decode(new byte[] {}, 177));
      brNames.put(3, StringDecoder.decode(new byte[] {}, 7));
      brNames.put(4, TextDecoder.decode(new byte[] {}, 206));
      brNames.put(5, TextDecoder.decode(new byte[] {}, 128));
    }

    private AppBrIds() {}
  }

  public static class AppLayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private AppLayoutIds() {}
  }
}
