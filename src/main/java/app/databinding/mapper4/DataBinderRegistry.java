/*
 * Serves as a data binding mapper with no bindings of its own. It hands the framework ten other
 * mappers through collectDependencies, and it resolves variable ids and layout tags through the
 * nested static tables. Both binder lookups return null because their guard reads brIdFlags, a
 * private array that starts empty and is never filled, so the tag checks are never reached.
 */
package app.databinding.mapper4;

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
import app.binding.mapper2.AppDataBinderMapper;
import app.common.text.TextDecoder;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.databinding.common.BinderMapperF;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.databinding3.BindingMapper;
import app.databinding5.FeatureBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;

public class DataBinderRegistry extends DataBinderMapper {
   /**
    * Nothing in this class writes to this array, so a lookup by any layout id returns the default
    * 0.
    */
   private static final SparseIntArray brIdFlags = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 10 matches the ten mappers added. The framework consults each of them
      // alongside this one.
      ArrayList<DataBinderMapper> list = new ArrayList<>(10);
      list.add(new DataBinderMapperImpl());
      list.add(new BindingMapper());
      list.add(new BinderMapperF());
      list.add(new AggregateDataBinderMapper());
      list.add(new GeneratedDataBinderMapper());
      list.add(new LayoutDataBinderMapper());
      list.add(new FeatureBinderMapper());
      list.add(new AppDataBinderMapper());
      list.add(new AppBindingMapper());
      list.add(new app.binding.ui.AppDataBinderMapper());
      return list;
   }

   @Override
   public String convertBrIdToString(int id) {
      // Ids 0 to 3 are loaded in BrIdNames. Any other id absent from the table yields null from
      // SparseArray.get.
      return BrIdNames.brIdNames.get(id);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // With no flags stored, this condition is false and the method goes straight to returning
      // null.
      if (brIdFlags.get(layoutId) > 0) {
         if (view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[0], 21));
         }
      }

      // Returning null reports that this mapper does not handle the given layout.
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // Null and unknown tags both map to 0, and a found Integer is unboxed.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = DataBinderRegistry.LayoutIdMap.layoutIds.get(tag);
         int result;
         if (layoutId != null) {
            result = layoutId;
         } else {
            result = 0;
         }

         return result;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or zero-length array bypasses the check entirely. Only views[0] would be examined.
      if (views != null) {
         if (views.length != 0) {
            if (brIdFlags.get(layoutId) > 0) {
               if (views[0].getTag() == null) {
                  throw new RuntimeException(StringDecoder.decode(new byte[0], 175));
               }
            }
         }
      }

      return null;
   }

   public static class BrIdNames {
      /**
       * Its four entries are put in the static block below, one for each key from 0 to 3.
       */
      public static final SparseArray<String> brIdNames = new SparseArray<>(4);
      static {
         brIdNames.put(0, StringDecoder.decode(new byte[0], 15));
         brIdNames.put(1, StringDecoder.decode(new byte[0], 223));
         brIdNames.put(2, StringDecoder.decode(new byte[0], 83));
         brIdNames.put(3, TextDecoder.decode(new byte[0], 194));
      }

      private BrIdNames() {
      }
   }

   public static class LayoutIdMap {
      /**
       * Created empty, with no entries added here, so every getLayoutId call falls back to 0
       * unless other code fills it.
       */
      public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

      private LayoutIdMap() {
      }
   }
}
