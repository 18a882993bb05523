/*
 * Maps layout resource ids to generated data-binding classes for two layouts, and lists the other
 * mappers to use as dependencies. getDataBinder turns a layout id into a local constant through
 * layoutIds, checks the root view's tag against an expected decoded string, and builds the
 * matching Impl class. A layout that is not in the table gives null. LayoutNameLookup backs
 * getLayoutId by tag name, and BrIdLookup backs convertBrIdToString. All three tables are filled
 * in static initializers.
 */
package app.main.core.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import app.main.core.binding.layout.IconTitleBindingImpl;
import app.main.core.binding.layout.PagerNavBindingImpl;
import app.util.text.codec.bytes.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 *     a {@link DataBinderMapper} containing actual data binding mappers for layouts used in this application
 * </p>
 *
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * stands for a layout that is not handled here.
     */
    private static final int
            LAYOUT_PAGER_NAV = 1,
            LAYOUT_ICON_TITLE = 2;

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.ktk, LAYOUT_PAGER_NAV);
        layoutIds.put(R.layout.udt, LAYOUT_ICON_TITLE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 8 matches the eight mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new DataBinderMapperImpl());
        result.add(new app.feature.core.modules.base.ModuleBinderMapper());
        result.add(new app.feature.core.modules.extra.ModuleBinderMapper());
        result.add(new app.feature.core.modules.common.ModuleBinderMapper());
        result.add(new app.shared.ui.ModuleBinderMapper());
        result.add(new app.shared.core.SharedBinderMapper());
        result.add(new app.main.core.base.BaseBinderMapper());
        result.add(new app.main.core.service.ServiceBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that has no entry, so any id outside 0 to 3 gives
        // null.
        return BrIdLookup.idToBrName.get(localId);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, int layoutId) {
        // For example, R.layout.ktk gives 1 and R.layout.udt gives 2, while any other id gives 0
        // and the method returns null.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0)
            return null;

        // A root without a tag cannot be matched to a layout variant, so it fails with a
        // RuntimeException instead of returning null.
        final Object tag = view.getTag();
        if (tag == null)
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 40));
        switch (localizedLayoutId) {
            case LAYOUT_PAGER_NAV: {
                // Only the exact expected tag string builds a binding; any other tag throws
                // IllegalArgumentException, and the message ends with the tag that was found.
                if (StringDecoder.decode(new byte[]{}, 150).equals(tag))
                    return new PagerNavBindingImpl(bindingComponent, view);

                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 72) + tag);
            }
            case  LAYOUT_ICON_TITLE: {
                if (StringDecoder.decode(new byte[]{}, 51).equals(tag))
                    return new IconTitleBindingImpl(bindingComponent, view);

                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 110) + tag);
            }
        }
        // Reached only if layoutIds holds a value that has no case here; with the two entries in
        // the table this line is not hit.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a name that is not in nameToLayoutId, returns 0 as the not-found value.
        if (tag == null)
            return 0;
        // Checking the boxed value for null before returning it avoids an unboxing
        // NullPointerException.
        Integer tmpVal = LayoutNameLookup.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, @NonNull View[] views,
                                         int layoutId) {
        // Every path returns null. The one exception is a known layout whose first view has no
        // tag, which throws.
        if(views == null || views.length == 0)
            return null;

        if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 179));
        return null;
    }

    public static class LayoutNameLookup {
        /**
         * Keys are decoded tag names and values are the two layout resource ids, so getLayoutId
         * maps a name back to R.layout.ktk or R.layout.udt.
         */
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(2);

        static {
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 133), R.layout.ktk);
            nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 17), R.layout.udt);
        }

        /**
         * The private constructor stops this holder from being instantiated; only its static table
         * is used.
         */
        private LayoutNameLookup() {}
    }

    public static class BrIdLookup {
        /**
         * Holds the names for binding ids 0 to 3 and is read by convertBrIdToString.
         */
        public static final SparseArray<String> idToBrName = new SparseArray<>(4);

        static {
            idToBrName.put(0, TextDecoder.decode(new byte[]{}, 42));
            idToBrName.put(1, TextDecoder.decode(new byte[]{}, 114));
            idToBrName.put(2, TextDecoder.decode(new byte[]{}, 203));
            idToBrName.put(3, StringDecoder.decode(new byte[]{}, 133));
        }

        private BrIdLookup() {}
    }
}
