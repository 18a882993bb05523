/*
 * Registers three other data-binding mappers through collectDependencies, and the runtime also
 * consults those mappers. This mapper binds no layouts itself: emptyBindingIds and LayoutIdMap are
 * created empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * input. BrIdMap supplies the one binding-id name this mapper knows.
 */
package app.databinding.aggregate;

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

import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.lifecycle3.LayoutDataBinderMapper;
import app.support.text.codec.impl.StringCodec;

public class AggregateDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout ids to a positive value for layouts this mapper binds. The static block creates
     * it empty, and SparseIntArray.get returns 0 for an absent key, so every lookup here yields 0.
     */
    private static final SparseIntArray emptyBindingIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new GeneratedDataBinderMapper());
        result.add(new LayoutDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, because BrIdMap.names holds only the entry under
        // id 0.
        return BrIdMap.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the table empty, the lookup is 0 for every layoutId, so this returns null and the
        // layout is left to the dependent mappers.
        if (emptyBindingIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 174));
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null and empty arrays are rejected before views[0] is read, so that index never goes out
        // of bounds.
        if (views == null || views.length == 0 || emptyBindingIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 161));
    }

    static {
        emptyBindingIds = new SparseIntArray(0);
    }

    /**
     * Tag-to-layout-id table read by getLayoutId. It is created empty, so every lookup misses and
     * yields 0.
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
     * Binding-id-to-name table read by convertBrIdToString, filled once with a single entry under
     * id 0.
     */
    public static class BrIdMap  {
        public static final SparseArray<String> names;

        private BrIdMap() {
        }

        static {
            names = new SparseArray<String>(1);

            names.put(0, StringCodec.decode(new byte[]{}, 138));
        }
    }
}
