/*
 * Maps data-binding layouts and view tags to binding classes for two layouts, and lists six
 * further mappers as dependencies. A layout resource id is first turned into a small code through
 * layoutCodes. getDataBinder then compares the root view's tag with an expected decoded string
 * before building ConstraintImageBinding or NestedContentBinding. getLayoutId works the other way,
 * from a tag string to a layout resource id through LayoutIdMap, and convertBrIdToString reads
 * BrIdMap. All three tables are filled in static initializers, so they are populated before any
 * method can read them.
 */
package app.databinding7;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding2.ConstraintImageBinding;
import app.ui.binding2.NestedContentBinding;
import app.util.text.ObfuscatedHelper;

public class AppDataBinderMapper extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.modules.core.DataBinderMapperImpl());
        result.add(new app.modules.common.DataBinderMapperImpl());
        result.add(new app.modules.adapter.DataBinderMapperImpl());
        result.add(new app.modules.livedata.DataBinderMapperImpl());
        result.add(new app.shared.databinding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, because 0 is the only key BrIdMap
        // holds.
        return BrIdMap.brIds.get(localId);
    }

    /**
     * Keys are layout resource ids and values are the codes 1 and 2 that the switch below uses.
     * SparseIntArray.get returns 0 for a missing key.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(2);

    static {
        layoutCodes.put(R.layout.byl, 1);
        layoutCodes.put(R.layout.g8l, 2);

    }

    private static final int LAYOUT_CODE_1 = 1;
    private static final int LAYOUT_CODE_2 = 2;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId reads as 0, so the code skips straight to the final null
        // return.
        int code = layoutCodes.get(layoutId);
        if (code > 0) {
            final Object tag = view.getTag();
            // Both cases identify the view by its tag, so a missing tag fails here with a
            // RuntimeException instead of reaching the mismatch branch.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 229));
            }
            switch (code) {
                case LAYOUT_CODE_1: {
                    // equals is called on the decoded string rather than on tag, so the tag can be
                    // any object. A mismatch throws with the tag appended to the message.
                    if (ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 233).equals(tag)) {
                        return new ConstraintImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 145) + tag);
                }
                case LAYOUT_CODE_2: {
                    if (StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
                        return new NestedContentBinding(component, view);
                    }
                    throw new IllegalArgumentException(ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 156) + tag);
                }
            }
        }
        // Reached only when layoutId is neither of the two registered layouts.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one not in LayoutIdMap, yields 0. The null check on tmpVal keeps the
        // unboxing from throwing on a missing key.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int code = layoutCodes.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and the layout lookup runs first. So an unknown
        // layoutId returns null even when that tag is missing.
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 150));
        }
        return null;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 24));
        }

        private BrIdMap() {
        }
    }

    public static class LayoutIdMap {
        /**
         * Maps tag strings to layout resource ids for getLayoutId. Its two layouts are the same
         * ones keyed in layoutCodes.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static {
            layoutIds.put(ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 191), R.layout.byl);
            layoutIds.put(ObfuscatedHelper.Strings.INSTANCE.decode(new byte[]{}, 194), R.layout.g8l);
        }

        private LayoutIdMap() {
        }
    }
}
