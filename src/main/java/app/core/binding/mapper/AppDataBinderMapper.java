/*
 * Supplies the data-binding runtime with ten further mappers to consult, a fixed four-entry table
 * from binding ids to names, and a tag-to-layout lookup. Both getDataBinder methods check
 * BR_ID_FLAGS, which is created empty and never written here. Every layout id therefore reads as
 * 0, and both return null. The sibling mappers in collectDependencies handle the real lookups.
 */
package app.core.binding.mapper;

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

import app.core.base.binding.BaseDataBinderMapper;
import app.core.ui.UiDataBinderMapper;
import app.core.widget.WidgetDataBinderMapper;
import app.databinding.aggregate.AggregateDataBinderMapper;
import app.databinding.mapper3.GeneratedDataBinderMapper;
import app.databinding.mapper.gen.primary.PrimaryDataBinderMapper;
import app.databinding3.BindingMapper;
import app.router.binding.core.RouterDataBinderMapper;
import app.router.binding.ui.RouterUiDataBinderMapper;
import app.text.codec.impl.base.ByteStringDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get gives 0 for a missing key, so any layout id absent from this table counts
     * as unflagged.
     */
    private static final SparseIntArray BR_ID_FLAGS = new SparseIntArray(0);

    public static class BrIdMap {
        /**
         * Read only by convertBrIdToString; holds names for ids 0 to 3.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray(4);

        static {
            BR_NAMES.put(0, ByteStringDecoder.decode(new byte[]{}, 119));
            BR_NAMES.put(1, ByteStringDecoder.decode(new byte[]{}, 103));
            BR_NAMES.put(2, ByteStringDecoder.decode(new byte[]{}, 142));
            BR_NAMES.put(3, StringDecoder.decode(new byte[]{}, 64));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIds {
        /**
         * Read by getLayoutId; created with capacity 0 and not filled here, so every tag maps to
         * 0.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap(0);

        private LayoutIds() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 10 matches the ten mappers added below; the list order is the order the runtime
        // receives them.
        List<DataBinderMapper> result = new ArrayList<>(10);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapper());
        result.add(new PrimaryDataBinderMapper());
        result.add(new AggregateDataBinderMapper());
        result.add(new GeneratedDataBinderMapper());
        result.add(new BaseDataBinderMapper());
        result.add(new UiDataBinderMapper());
        result.add(new WidgetDataBinderMapper());
        result.add(new RouterDataBinderMapper());
        result.add(new RouterUiDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, for example 4 or -1.
        return BrIdMap.BR_NAMES.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns null if the layout has no positive flag or the view already carries a tag. Only
        // an untagged view with a flagged layout reaches the throw.
        if (BR_ID_FLAGS.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 229));
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both yield 0. The assignment inside the condition avoids a
        // second map lookup.
        if (tag == null || (tmpVal = LayoutIds.LAYOUT_IDS.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Checks for an empty array before reading view[0]; only the first view's tag is tested.
        if (view == null || view.length == 0 || BR_ID_FLAGS.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 157));
    }
}
