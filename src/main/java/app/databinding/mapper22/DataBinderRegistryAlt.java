/*
 * Acts as an Android data binding mapper that binds no layouts of its own. It lists twelve other
 * mappers for the framework to consult, and it answers variable-name and layout-id queries from
 * two static tables. Both getDataBinder overloads are guarded by a private flag array that starts
 * empty and is never written here, so their tag checks never fire and each call returns null.
 */
package app.databinding.mapper22;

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
import app.binding.extra.DataBinderMapperExtra;
import app.common.text.TextDecoder;
import app.databinding3.BindingMapper;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.databinding.common.BinderMapperF;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.databinding5.FeatureBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;

public class DataBinderRegistryAlt extends DataBinderMapper {
   /**
    * Holds per-layout flags that would demand a tagged root view. No code in this class adds
    * entries, so get returns its default 0 for every layout id.
    */
   private static final SparseIntArray brIdFlags = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Each entry is another mapper the framework also asks about layouts and variable ids. The
      // initial capacity of 12 matches the number of adds below.
      ArrayList<DataBinderMapper> list = new ArrayList<>(12);
      list.add(new DataBinderMapperImpl());
      list.add(new BindingMapper());
      list.add(new BinderMapperF());
      list.add(new AggregateDataBinderMapper());
      list.add(new GeneratedDataBinderMapper());
      list.add(new LayoutDataBinderMapper());
      list.add(new FeatureBinderMapper());
      list.add(new AppDataBinderMapper());
      list.add(new app.binding.core.BindingMapper());
      list.add(new DataBinderMapperExtra());
      list.add(new AppBindingMapper());
      list.add(new app.binding.ui.AppDataBinderMapper());
      return list;
   }

   @Override
   public String convertBrIdToString(int id) {
      // SparseArray.get yields null for an id that is not in the table, so only the keys put in
      // BrIdNamesAlt resolve to a name.
      return DataBinderRegistryAlt.BrIdNamesAlt.brIdNames.get(id);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The flag reads 0 while brIdFlags is empty, so the tag test is skipped. A positive flag
      // would require the view to carry a tag.
      if (brIdFlags.get(layoutId) > 0) {
         if (view.getTag() == null) {
            throw new RuntimeException(TextDecoder.decode(new byte[0], 229));
         }
      }

      // Null tells the framework that this mapper has no binding for the layout.
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and a tag missing from layoutIds both give 0, so 0 stands for no known layout.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = DataBinderRegistryAlt.LayoutIdMapAlt.layoutIds.get(tag);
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
      // A null or empty array skips the check. Otherwise only the first view's tag is tested.
      if (views != null) {
         if (views.length != 0) {
            if (brIdFlags.get(layoutId) > 0) {
               if (views[0].getTag() == null) {
                  throw new RuntimeException(StringDecoder.decode(new byte[0], 239));
               }
            }
         }
      }

      return null;
   }

   public static class BrIdNamesAlt {
      /**
       * Filled once, when the class loads, with keys 0 to 3, matching the initial capacity of 4.
       */
      public static final SparseArray<String> brIdNames = new SparseArray<>(4);
      static {
         brIdNames.put(0, TextDecoder.decode(new byte[0], 53));
         brIdNames.put(1, TextDecoder.decode(new byte[0], 136));
         brIdNames.put(2, TextDecoder.decode(new byte[0], 216));
         brIdNames.put(3, StringDecoder.decode(new byte[0], 146));
      }

      private BrIdNamesAlt() {
      }
   }

   public static class LayoutIdMapAlt {
      /**
       * Starts empty and nothing here fills it, so getLayoutId returns 0 unless other code adds
       * entries.
       */
      public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

      private LayoutIdMapAlt() {
      }
   }
}
