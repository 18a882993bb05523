/*
 * Maps two layout resource ids to their generated binding classes, so the data binding runtime can
 * create an AdHelper or an AdReport for an inflated view. getDataBinder turns the resource id into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against a decoded
 * string, and then builds the matching binding. collectDependencies hands four more mappers to the
 * runtime for layouts this class does not know. The nested lookups serve the reverse direction:
 * tag string to layout id, and variable id to name.
 */
package app.binding.feature;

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

import app.binding.feature.databinding.AdHelper;
import app.binding.feature.databinding.AdReport;
import app.util.text.codec.internal.TextDecoder;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean a layout this mapper does not handle.
     */
    private static final int LAYOUT_WVN = 1;
    private static final int LAYOUT_IJQ = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wvn, LAYOUT_WVN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ijq, LAYOUT_IJQ);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.feature.core.LayoutBinderMapper());
        result.add(new app.databinding.livedata.BaseBinderMapper());
        result.add(new app.databinding3.BindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the lookup gives 0, so the method skips straight to returning
        // null and leaves that layout to another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view with no tag cannot be checked against the expected value, so the method
            // throws here instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 15));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_WVN: {
                    // The tag must equal the decoded string exactly; any other tag throws, and the
                    // tag is added to the end of the message.
                    if(TextDecoder.decode(new byte[]{}, 13).equals(tag)) {
                        return new AdHelper(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 84) + tag);
                }
                case  LAYOUT_IJQ: {
                    if(StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
                        return new AdReport(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 49) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // The multi-root form returns null when the array is null or empty, before it reads any
        // view's tag.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For both known layouts this path only checks that the first view has a tag. After that
        // check it still returns null, so it never builds a binding from an array of views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 60));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives 0, the same "not found" value the other lookup uses.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is stored, so every other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, TextDecoder.decode(new byte[]{}, 148));
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put(TextDecoder.decode(new byte[]{}, 246), R.layout.wvn);
            sKeys.put(StringDecoder.decode(new byte[]{}, 85), R.layout.ijq);
        }
    }
}
