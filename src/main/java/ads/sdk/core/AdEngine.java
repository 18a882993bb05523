/*
 * Resolves data-binding layout resource ids to generated binding classes for six layouts, and
 * supplies seven further mappers through collectDependencies. A static table turns each resource
 * id into a local index from 1 to 6. getDataBinder switches on that index and builds the binding
 * only when the view's tag equals an expected string. The nested BrIdNames and LayoutIdLookup
 * tables are filled once in static initialisers. They back the reverse lookups:
 * convertBrIdToString looks up by numeric id, and getLayoutId looks up by tag string.
 */
package ads.sdk.core;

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

import app.sdk.module.core.databinding.ButtonBinding;
import app.sdk.module.core.databinding.CardBinding;
import app.sdk.module.core.databinding.FooterBinding;
import app.sdk.module.core.databinding.HeaderBinding;
import app.sdk.module.core.databinding.ListItemBinding;
import app.sdk.module.core.databinding.ToolbarBinding;
import app.util.text.codec.strings.TextDecoder;

public class AdEngine extends DataBinderMapper {

    private static final int LAYOUT_ONE = 1;

    private static final int LAYOUT_TWO = 2;

    private static final int LAYOUT_THREE = 3;

    private static final int LAYOUT_FOUR = 4;

    private static final int LAYOUT_FIVE = 5;

    private static final int LAYOUT_SIX = 6;

    /**
     * Keys are layout resource ids and values are the local indices. SparseIntArray.get returns 0
     * for an unknown key, which is why every index starts at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.rkv, LAYOUT_ONE);
        layoutIds.put(R.layout.cil, LAYOUT_TWO);
        layoutIds.put(R.layout.tj4, LAYOUT_THREE);
        layoutIds.put(R.layout.ca4, LAYOUT_FOUR);
        layoutIds.put(R.layout.qtx, LAYOUT_FIVE);
        layoutIds.put(R.layout.j5_, LAYOUT_SIX);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.data.common.core.resources.ResourceDataBinderMapper());
        result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
        result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
        result.add(new app.binding.ui.AppDataBinderMapper());
        result.add(new app.binding.view.AdError2());
        result.add(new app.lifecycle3.LayoutDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only ids 0 to 3 are present, so any other id makes SparseArray.get return null.
        return BrIdNames.namesById.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout missing from layoutIds maps to 0, skips the switch and falls through to the
        // null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag fails with a RuntimeException instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 96));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ONE: {
                    // Each case builds its binding only when the tag equals the decoded expected
                    // value. A tag with any other value throws IllegalArgumentException with the
                    // tag appended to the message.
                    if(StringDecoder.decode(new byte[]{}, 69).equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
                }
                case  LAYOUT_TWO: {
                    if(StringDecoder.decode(new byte[]{}, 101).equals(tag)) {
                        return new FooterBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 119) + tag);
                }
                case  LAYOUT_THREE: {
                    if(StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 132) + tag);
                }
                case  LAYOUT_FOUR: {
                    if(StringDecoder.decode(new byte[]{}, 26).equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 159) + tag);
                }
                case  LAYOUT_FIVE: {
                    if(TextDecoder.decode(new byte[]{}, 91).equals(tag)) {
                        return new CardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 61) + tag);
                }
                case  LAYOUT_SIX: {
                    if(StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
                        return new ButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 202) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, and an unknown tag also returns 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so the index below cannot go
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a layout that layoutIds knows.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 174));
            }
        }
        return null;
    }

    public static class BrIdNames {
        /**
         * The static block fills this once with four entries, for ids 0 through 3.
         */
        public static final SparseArray<String> namesById = new SparseArray<String>(4);
        static {
            namesById.put(0, TextDecoder.decode(new byte[]{}, 207));
            namesById.put(1, TextDecoder.decode(new byte[]{}, 231));
            namesById.put(2, StringDecoder.decode(new byte[]{}, 50));
            namesById.put(3, TextDecoder.decode(new byte[]{}, 229));
        }

        private BrIdNames() {
        }
    }

    public static class LayoutIdLookup {
        /**
         * Maps tag strings to the same six layout resource ids registered in layoutIds, so
         * getLayoutId returns ids that getDataBinder recognises.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(6);

        static {
            idsByName.put(StringDecoder.decode(new byte[]{}, 101), R.layout.rkv);
            idsByName.put(StringDecoder.decode(new byte[]{}, 160), R.layout.cil);
            idsByName.put(TextDecoder.decode(new byte[]{}, 101), R.layout.tj4);
            idsByName.put(TextDecoder.decode(new byte[]{}, 200), R.layout.ca4);
            idsByName.put(StringDecoder.decode(new byte[]{}, 235), R.layout.qtx);
            idsByName.put(StringDecoder.decode(new byte[]{}, 33), R.layout.j5_);
        }

        private LayoutIdLookup() {
        }
    }
}
