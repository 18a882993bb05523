/*
 * Maps the nine layout resource ids registered here to their generated binding classes, so that
 * the data binding runtime can build a binding for an inflated view. LAYOUT_IDS turns a resource
 * id into a local constant, and the single-view getDataBinder switches on that constant. Before
 * constructing the binding, it checks that the root view's tag equals a decoded string.
 * getLayoutId goes the other way, from a tag string to a resource id, through LayoutIdLookup.
 * collectDependencies hands the runtime further mappers for layouts this one does not own.
 */
package app.binding.feature.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.feature.core.LayoutBinderMapper;
import app.databinding.livedata.BaseBinderMapper;
import app.databinding3.BindingMapper;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.feature.databinding.ItemBinding;
import app.binding.feature.databinding.ItemBindingA;
import app.binding.feature.databinding.ItemBindingB;
import app.binding.feature.databinding.ItemBindingC;
import app.binding.feature.databinding.ItemBindingD;
import app.binding.feature.databinding.ItemBindingE;
import app.binding.feature.databinding.ItemBindingF;
import app.binding.feature.databinding.ItemBindingG;
import app.binding.feature.databinding.ItemBindingH;

public class SharpMagDataBinderMapper extends DataBinderMapper {

    /**
     * The local constants run from 1 to 9 and are all positive, because SparseIntArray.get returns
     * 0 for a missing key, so 0 can only mean an unregistered layout.
     */
    private static final int LAYOUT_ITEMA = 1;

    private static final int LAYOUT_ITEMB = 2;

    private static final int LAYOUT_ITEMC = 3;

    private static final int LAYOUT_ITEMD = 4;

    private static final int LAYOUT_ITEME = 5;

    private static final int LAYOUT_ITEMF = 6;

    private static final int LAYOUT_ITEMG = 7;

    private static final int LAYOUT_ITEMH = 8;

    private static final int LAYOUT_ITEMI = 9;

    /**
     * Shared static table with one entry per layout, filled once when the class is initialized.
     * Callers must treat it as read-only.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);

    static {
        LAYOUT_IDS.put(R.layout.k2s, LAYOUT_ITEMA);
        LAYOUT_IDS.put(R.layout.ddp, LAYOUT_ITEMB);
        LAYOUT_IDS.put(R.layout.c23, LAYOUT_ITEMC);
        LAYOUT_IDS.put(R.layout.cjd, LAYOUT_ITEMD);
        LAYOUT_IDS.put(R.layout.ps, LAYOUT_ITEME);
        LAYOUT_IDS.put(R.layout.vgs, LAYOUT_ITEMF);
        LAYOUT_IDS.put(R.layout.k9m, LAYOUT_ITEMG);
        LAYOUT_IDS.put(R.layout.s14, LAYOUT_ITEMH);
        LAYOUT_IDS.put(R.layout.q0j, LAYOUT_ITEMI);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id yields 0, fails the check below and ends in the null return, which tells
        // the runtime this mapper does not handle the layout.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Every known layout needs a tagged root view; a missing tag is reported with a
            // RuntimeException rather than a null binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 9));
            }
            // Each case compares the expected string to the tag with equals, so a tag of any other
            // type or text throws IllegalArgumentException with the tag appended to the message.
            switch(localizedLayoutId) {
                // Example: R.layout.k2s maps to 1, which is LAYOUT_ITEMA, and once the tag matches
                // the result is an ItemBindingA.
                case LAYOUT_ITEMA: {
                    if (!StringDecoder.decode(new byte[]{}, 46).equals(tag)) {
                        throw new IllegalArgumentException(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 135) + tag);
                    }
                    return new ItemBindingA(component, view);
                }
                // Only these return statements pair a case with a binding class, and the letters
                // in the names need not agree; constant 2 yields ItemBindingH.
                case LAYOUT_ITEMB: {
                    if (!app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 125).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 99) + tag);
                    }
                    return new ItemBindingH(component, view);
                }
                case LAYOUT_ITEMC: {
                    if (!StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
                        throw new IllegalArgumentException(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 118) + tag);
                    }
                    return new ItemBindingG(component, view);
                }
                case LAYOUT_ITEMD: {
                    if (!StringDecoder.decode(new byte[]{}, 2).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 171) + tag);
                    }
                    return new ItemBinding(component, view);
                }
                case LAYOUT_ITEME: {
                    if (!app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 133) + tag);
                    }
                    return new ItemBindingE(component, view);
                }
                case LAYOUT_ITEMF: {
                    if (!app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 183) + tag);
                    }
                    return new ItemBindingB(component, view);
                }
                case LAYOUT_ITEMG: {
                    if (!StringDecoder.decode(new byte[]{}, 152).equals(tag)) {
                        throw new IllegalArgumentException(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 46) + tag);
                    }
                    return new ItemBindingC(component, view);
                }
                case LAYOUT_ITEMH: {
                    if (!StringDecoder.decode(new byte[]{}, 119).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 155) + tag);
                    }
                    return new ItemBindingD(component, view);
                }
                case LAYOUT_ITEMI: {
                    if (!StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 189) + tag);
                    }
                    return new ItemBindingF(component, view);
                }
            }
        }
        // Reached only for ids not in LAYOUT_IDS, since every constant from 1 to 9 has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked for null. This overload never
        // builds a binding and returns null whether or not that check passes.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 15));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value used for any tag that is not registered.
        if (tag == null) {
            return 0;
        }
        // A missing key gives a null Integer, which is mapped to 0 so that it is never unboxed.
        Integer tmpVal = LayoutIdLookup.NAME_TO_LAYOUT_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry; only id 0 is registered.
        String tmpVal = BrIdLookup.BR_NAMES.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added. Each call creates new instances, so nothing
        // is shared between calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        result.add(new app.binding.common.CommonBinderMapper());
        result.add(new app.binding.widget.WidgetBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    /**
     * Holds the name for binding id 0. As a nested class it is initialized on first access, not
     * when the outer class loads.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

        static {
            BR_NAMES.put(0, StringDecoder.decode(new byte[]{}, 244));
        }
    }

    /**
     * Reverse table of LAYOUT_IDS, with one decoded tag string for each of the nine layouts. Like
     * BrIdLookup, it is filled on first access.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<String, Integer>(9);

        static {
            NAME_TO_LAYOUT_ID.put(StringDecoder.decode(new byte[]{}, 107), R.layout.k2s);
            NAME_TO_LAYOUT_ID.put(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 33), R.layout.ddp);
            NAME_TO_LAYOUT_ID.put(StringDecoder.decode(new byte[]{}, 158), R.layout.c23);
            NAME_TO_LAYOUT_ID.put(StringDecoder.decode(new byte[]{}, 3), R.layout.cjd);
            NAME_TO_LAYOUT_ID.put(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 131), R.layout.ps);
            NAME_TO_LAYOUT_ID.put(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 45), R.layout.vgs);
            NAME_TO_LAYOUT_ID.put(app.core.util.text.codec.StringDecoder.decode(new byte[]{}, 215), R.layout.k9m);
            NAME_TO_LAYOUT_ID.put(StringDecoder.decode(new byte[]{}, 2), R.layout.s14);
            NAME_TO_LAYOUT_ID.put(StringDecoder.decode(new byte[]{}, 205), R.layout.q0j);
        }
    }
}
