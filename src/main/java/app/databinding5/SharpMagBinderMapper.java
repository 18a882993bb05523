/*
 * Tells the data-binding library which concrete binding to create for R.layout.fu3 and
 * R.layout.ngg. A layout resource id is first mapped to a small internal index. For a known index,
 * getDataBinder requires the root view's tag to equal a decoded expected string, then builds
 * ImageTextRelativeBinding or ButtonPanelBinding; it throws on a missing or mismatched tag.
 * getLayoutId does the reverse lookup from a tag name through LayoutNameIds, and
 * collectDependencies lists the other mappers the library also consults.
 */
package app.databinding5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout2.ButtonPanelBinding;
import app.databinding.layout2.ImageTextRelativeBinding;
import app.databinding3.BindingMapper;
import app.util.text.codec.TextDecoder;

public class SharpMagBinderMapper extends DataBinderMapper {
    // Maps the app's layout resource ids to the internal layout indexes below
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    /**
     * Indexes start at 1 so that 0, which SparseIntArray.get returns for a missing key, means the
     * layout is not handled here.
     */
    private static final int LAYOUT_IMAGE_TEXT = 1;

    private static final int LAYOUT_BUTTON_PANEL = 2;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fu3, LAYOUT_IMAGE_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ngg, LAYOUT_BUTTON_PANEL);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any id other than 0, the only one registered.
        String tmpVar = BrIdNames.brIdNames.get(id);
        return tmpVar;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For example, R.layout.fu3 gives 1 and takes the LAYOUT_IMAGE_TEXT case, while an
        // unlisted layout gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag is rejected before the switch, which compares against it.
            if(tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[] {  }, 144));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_IMAGE_TEXT: {
                    // equals is called on the decoded string, so a tag of any other type or value
                    // fails the match and reaches the throw.
                    if(TextDecoder.decode(new byte[] {  }, 219).equals(tag)) {
                        return new ImageTextRelativeBinding(component, view);
                    }

                    throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, 104) + tag);
                }
                case  LAYOUT_BUTTON_PANEL: {
                    if(StringDecoder.decode(new byte[] {  }, 200).equals(tag)) {
                        return new ButtonPanelBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextDecoder.decode(
                                new byte[] {  }, 190) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown name both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Null or empty input returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }

        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and only for null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {  }, 43));
            }
        }
        // No case here builds a binding from several roots, so every path that does not throw ends
        // in null.
        return null;
    }

    public static class BrIdNames {
        /**
         * Holds the name for variable id 0 only, read by convertBrIdToString.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, StringDecoder.decode(new byte[] {  }, 218));
        }

        private BrIdNames() {
        }
    }

    public static class LayoutNameIds {
        /**
         * Keys are tag names and values are the two layout ids; getLayoutId reads this map.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(TextDecoder.decode(new byte[] {  }, 87),
                    R.layout.fu3);
            layoutIdsByName.put(TextDecoder.decode(new byte[] {  }, 23),
                    R.layout.ngg);
        }

        private LayoutNameIds() {
        }
    }
}
