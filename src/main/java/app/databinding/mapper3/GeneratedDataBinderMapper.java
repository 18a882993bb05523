/*
 * Registers only the base adapters mapper as a dependency and otherwise binds no layouts of its
 * own. Its id tables are created empty: getLayoutId returns 0 for any tag, and both getDataBinder
 * overloads return null for any layout id. BrIdMap gives the single name known for binding id 0.
 */
package app.databinding.mapper3;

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

public class GeneratedDataBinderMapper extends DataBinderMapper {
    /**
     * Created empty in the static block, so get returns the SparseIntArray default of 0 for every
     * layout id.
     */
    private static final SparseIntArray emptyBindingIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, so every other id returns null.
        return BrIdMap.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With no entries in the table, this check returns null for every layoutId before the view
        // is examined.
        if (emptyBindingIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 89));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes before views[0] is read, so an empty array cannot cause an index
        // error.
        if (views == null || views.length == 0 || emptyBindingIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 181));
    }

    static {
        emptyBindingIds = new SparseIntArray(0);
    }

    /**
     * Empty tag-to-layout-id table, so getLayoutId misses on every tag.
     */
    public static class LayoutIdMap  {
        public static final HashMap<String, Integer> layouts;

        private LayoutIdMap() {
        }

        static {
            layouts = new HashMap<String, Integer>(0);
        }
    }

    /**
     * Holds one name, stored under binding id 0 when the class loads.
     */
    public static class BrIdMap  {
        public static final SparseArray<String> names;

        private BrIdMap() {
        }

        static {
            names = new SparseArray<String>(1);

            names.put(0, StringDecoder.decode(new byte[]{}, 93));
        }
    }
}
