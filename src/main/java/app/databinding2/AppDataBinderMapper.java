/*
 * Resolves data-binding objects for six layouts and lists the other mappers to consult.
 * getDataBinder turns a layout resource id into a case number through layoutIdMap. It then checks
 * the root view's tag against the string expected for that layout and builds the matching binding
 * class. getLayoutId works the other way, from a tag string to a layout id through LayoutIdLookup.
 * The static tables are filled once at class load and are only read afterwards.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.feature.core.LayoutBinderMapper;
import app.main.content.ContentBinderMapper;
import app.databinding.livedata.BaseBinderMapper;
import app.main.databinding2.binding.ButtonBinding;
import app.main.databinding2.binding.HeaderBinding;
import app.main.databinding2.binding.ItemLayoutBinding;
import app.main.databinding2.binding.ListItemBinding;
import app.main.databinding2.binding.TextItemBinding;
import app.main.databinding2.binding.ViewHolderBinding;
import app.databinding3.BindingMapper;
import app.main.layout.LayoutMapperC;
import app.util.text.codec.strings.ObfuscatedHelper;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Maps layout resource ids to case numbers 1 to 6. SparseIntArray.get returns 0 for an absent
     * key, so any value above 0 means the layout is handled here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        layoutIdMap.put(com.jcx.SharpMag.R.layout.dsg, 1);
        layoutIdMap.put(com.jcx.SharpMag.R.layout.nfa, 2);
        layoutIdMap.put(com.jcx.SharpMag.R.layout.hij, 3);
        layoutIdMap.put(com.jcx.SharpMag.R.layout.zp_, 4);
        layoutIdMap.put(com.jcx.SharpMag.R.layout.kqj, 5);
        layoutIdMap.put(com.jcx.SharpMag.R.layout.qn3, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers are returned, one per add below, so the initial capacity matches the final
        // size.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        result.add(new ContentBinderMapper());
        result.add(new LayoutMapperC());
        result.add(new BaseBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id not in the table yields 0, the if is skipped and the method
        // returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // A bound root view must carry a tag; without one no case can be checked, so a
            // RuntimeException is thrown before the switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(ObfuscatedHelper.decode(new byte[]{}, 84));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case accepts the view only if its tag equals the string expected for
                    // that layout. Any other tag is appended to the exception message so the
                    // mismatch can be seen.
                    if(!StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
                        throw new IllegalArgumentException(ObfuscatedHelper.decode(new byte[]{}, 122) + tag);
                    }
                    return new ViewHolderBinding(component, view);
                }
                case  2: {
                    if(!ObfuscatedHelper.decode(new byte[]{}, 213).equals(tag)) {
                        throw new IllegalArgumentException(ObfuscatedHelper.decode(new byte[]{}, 136) + tag);
                    }
                    return new TextItemBinding(component, view);
                }
                case  3: {
                    if(!ObfuscatedHelper.decode(new byte[]{}, 4).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 43) + tag);
                    }
                    return new HeaderBinding(component, view);
                }
                case  4: {
                    if(!ObfuscatedHelper.decode(new byte[]{}, 36).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 61) + tag);
                    }
                    return new ItemLayoutBinding(component, view);
                }
                case  5: {
                    if(!ObfuscatedHelper.decode(new byte[]{}, 217).equals(tag)) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 16) + tag);
                    }
                    return new ButtonBinding(component, view);
                }
                case  6: {
                    if(!ObfuscatedHelper.decode(new byte[]{}, 79).equals(tag)) {
                        throw new IllegalArgumentException(ObfuscatedHelper.decode(new byte[]{}, 242) + tag);
                    }
                    return new ListItemBinding(component, view);
                }
            }
        }
        // Reached only for layout ids absent from layoutIdMap, because each numbered case either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, since reading it would
        // otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a handled layout a missing tag throws, and
            // every other path returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 182));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal;
        // The ternary passes the looked-up value through unchanged. An unknown tag gives null and
        // then 0, the same result as null input.
        final Integer tmpInt = (tmpVal = LayoutIdLookup.layoutIds.get(tag)) == null ? null : tmpVal;
        return tmpInt != null ? tmpInt : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only entry put in BrIdLookup.
        return BrIdLookup.brIds.get(localId);
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);

        static {
            brIds.put(0, ObfuscatedHelper.decode(new byte[]{}, 229));
        }
    }

    public static class LayoutIdLookup {
        /**
         * Keys are tag strings and values are layout resource ids, the reverse direction of
         * layoutIdMap.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 134), com.jcx.SharpMag.R.layout.dsg);
            layoutIds.put(ObfuscatedHelper.decode(new byte[]{}, 150), com.jcx.SharpMag.R.layout.nfa);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 194), com.jcx.SharpMag.R.layout.hij);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 3), com.jcx.SharpMag.R.layout.zp_);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 187), com.jcx.SharpMag.R.layout.kqj);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 178), com.jcx.SharpMag.R.layout.qn3);
        }
    }
}
