/*
 * Data-binding mapper with nearly empty lookup tables. Layout tags map to ids through an empty
 * table, and binding ids map to names through a one-entry table. Both getDataBinder overloads
 * return null after an optional tag check, and the only dependency it reports is the base-adapters
 * mapper.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.text.codec.impl.TextDecoder;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Keyed by layout id. SparseIntArray.get yields 0 for absent keys, so only ids stored with a
     * positive value trigger the tag check.
     */
    public final static SparseIntArray brIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (brIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(TextDecoder.decode(
                                new byte[]{}, 81));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for every id other than 0, the only key stored in BrIds.
        return BrIds.brNames.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
        // Each call builds a fresh list and a fresh mapper instance.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, StringDecoder.decode(
                            new byte[]{}, 72));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View[] viewArray, int layoutId) {
        // A null or empty array yields null before the first element is read, so viewArray[0]
        // below is always in range.
        if (viewArray == null || viewArray.length == 0) {
            return null;
        }
        if (brIds.get(layoutId) > 0) {
            if (viewArray[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(
                                new byte[]{}, 111));
            }
        }
        return null;
    }
}
