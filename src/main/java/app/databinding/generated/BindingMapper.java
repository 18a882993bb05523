/*
 * Connects Android data binding layout resource ids to the generated ViewDataBinding classes for
 * twelve layouts. getDataBinder turns a layout id into a key from 1 to 12 through
 * LAYOUT_ID_TO_KEY, checks that the root view's tag equals the string expected for that key, and
 * then builds the matching binding or throws. getLayoutId goes the other way, from a tag string to
 * a layout id, through LayoutIdLookup, and convertBrIdToString reads names from BrIdLookup. All
 * three tables are filled once in static initializers and only read afterwards, and
 * collectDependencies returns the other mappers handed to the framework alongside this one.
 */
package app.databinding.generated;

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

import app.lifecycle3.LayoutDataBinderMapper;
import app.binding.ui.AppDataBinderMapper;
import app.util.text.internal.TextDecoder;

public class BindingMapper extends DataBinderMapper {
    // ------------------------------ Constants for LayoutID -------------------------------------
    private static final int LAYOUT_KEY_12 = 12;
    /**
     * Keys start at 1 because SparseIntArray.get returns 0 for an absent id, so a 0 in
     * getDataBinder means the layout is not one of these twelve.
     */
    private static final int LAYOUT_KEY_11 = 11;
    private static final int LAYOUT_KEY_10 = 10;
    private static final int LAYOUT_KEY_9 = 9;
    private static final int LAYOUT_KEY_8 = 8;
    private static final int LAYOUT_KEY_7 = 7;
    private static final int LAYOUT_KEY_6 = 6;
    private static final int LAYOUT_KEY_5 = 5;
    private static final int LAYOUT_KEY_4 = 4;
    private static final int LAYOUT_KEY_3 = 3;
    private static final int LAYOUT_KEY_2 = 2;
    private static final int LAYOUT_KEY_1 = 1;
    // ----------------------------- Data -------------------------------------------------------

    private static final SparseIntArray LAYOUT_ID_TO_KEY = new SparseIntArray(12);
    static {
        // Each layout id gets its own key; putting the same layout id twice would overwrite the
        // earlier key rather than add a thirteenth entry.
        LAYOUT_ID_TO_KEY.put(R.layout.ia3, LAYOUT_KEY_1);
        LAYOUT_ID_TO_KEY.put(R.layout.eo, LAYOUT_KEY_2);
        LAYOUT_ID_TO_KEY.put(R.layout.sk1, LAYOUT_KEY_3);
        LAYOUT_ID_TO_KEY.put(R.layout.zou, LAYOUT_KEY_4);
        LAYOUT_ID_TO_KEY.put(R.layout.l72, LAYOUT_KEY_5);
        LAYOUT_ID_TO_KEY.put(R.layout.vm, LAYOUT_KEY_6);
        LAYOUT_ID_TO_KEY.put(R.layout.knc, LAYOUT_KEY_7);
        LAYOUT_ID_TO_KEY.put(R.layout.e1f, LAYOUT_KEY_8);
        LAYOUT_ID_TO_KEY.put(R.layout.qlj, LAYOUT_KEY_9);
        LAYOUT_ID_TO_KEY.put(R.layout.wth, LAYOUT_KEY_10);
        LAYOUT_ID_TO_KEY.put(R.layout.o2t, LAYOUT_KEY_11);
        LAYOUT_ID_TO_KEY.put(R.layout.ww9, LAYOUT_KEY_12);
    }

    // --------------------------- End Data Declaration -----------------------------------------

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below, and every call builds fresh
        // instances of all of them rather than reusing any.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.binding.databinding.internal.core.BinderMapperF());
        result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
        result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
        result.add(new LayoutDataBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 or 1, the only two entries
        // BrIdLookup holds.
        return BrIdLookup.BR_ID_TO_NAME.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Example: a view inflated from R.layout.knc maps to key 7, while a layout id missing from
        // the table maps to 0 and this method returns null.
        int localizedLayoutId = LAYOUT_ID_TO_KEY.get(i);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the id is known to belong here, so views from other layouts
        // never reach the null-tag exception.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 121));
        }
        // Each case compares the tag with one expected string by calling equals on that string, so
        // a tag that is not a String fails the match instead of throwing a ClassCastException.
        switch (localizedLayoutId) {
          case  LAYOUT_KEY_1: {
            if (TextDecoder.decode(new byte[]{}, 79).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingOne(component, view);
            }
            // On a mismatch the message is a fixed prefix followed by the actual tag, which shows
            // which tag the view carried.
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 207) + tag);
          }
          case  LAYOUT_KEY_2: {
            if (StringDecoder.decode(new byte[]{}, 63).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingTwo(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 214) + tag);
          }
          case  LAYOUT_KEY_3: {
            if (TextDecoder.decode(new byte[]{}, 130).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingThree(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 187) + tag);
          }
          case  LAYOUT_KEY_4: {
            if (TextDecoder.decode(new byte[]{}, 145).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingFour(component, view);
            }
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 88) + tag);
          }
          case  LAYOUT_KEY_5: {
            if (TextDecoder.decode(new byte[]{}, 5).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingFive(component, view);
            }
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 56) + tag);
          }
          case  LAYOUT_KEY_6: {
            if (TextDecoder.decode(new byte[]{}, 84).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingSix(component, view);
            }
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 234) + tag);
          }
          case  LAYOUT_KEY_7: {
            if (StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingSeven(component, view);
            }
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 237) + tag);
          }
          case  LAYOUT_KEY_8: {
            if (TextDecoder.decode(new byte[]{}, 164).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingEight(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 243) + tag);
          }
          case  LAYOUT_KEY_9: {
            if (TextDecoder.decode(new byte[]{}, 242).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingNine(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 79) + tag);
          }
          case  LAYOUT_KEY_10: {
            if (StringDecoder.decode(new byte[]{}, 244).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingTen(component, view);
            }
            throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 7) + tag);
          }
          case  LAYOUT_KEY_11: {
            if (TextDecoder.decode(new byte[]{}, 238).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingEleven(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 245) + tag);
          }
          case  LAYOUT_KEY_12: {
            if (StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
              return new app.databinding.generated.bindings.LayoutBindingTwelve(component, view);
            }
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 117) + tag);
          }
        }
        // LAYOUT_ID_TO_KEY only ever holds the keys 1 to 12, each of which returns or throws
        // above, so this line is not reached for any value found in the table.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // The null check before unboxing keeps an unknown tag from causing a NullPointerException;
        // it returns 0 instead.
        Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // This guard comes before views[0] is read, so a null or empty array returns null instead
        // of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout, a first view with no tag throws, and every other path through this
        // overload returns null.
        int localizedLayoutId = LAYOUT_ID_TO_KEY.get(i);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 176));
            }
        }
        return null;
    }

    /**
     * Holds the twelve tag strings mapped to the same twelve layout ids that LAYOUT_ID_TO_KEY
     * lists, so any id returned by getLayoutId is also accepted by getDataBinder.
     */
    public static class LayoutIdLookup {
        /**
         * The map is public and mutable, so anything that changes it also changes what getLayoutId
         * returns.
         */
        public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<>(12);

        static {
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 22), R.layout.ia3);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 137), R.layout.eo);
            LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[]{}, 189), R.layout.sk1);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 89), R.layout.zou);
            LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[]{}, 134), R.layout.l72);
            LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[]{}, 69), R.layout.vm);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 32), R.layout.knc);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 143), R.layout.e1f);
            LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[]{}, 47), R.layout.qlj);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 252), R.layout.wth);
            LAYOUT_NAME_TO_ID.put(StringDecoder.decode(new byte[]{}, 133), R.layout.o2t);
            LAYOUT_NAME_TO_ID.put(TextDecoder.decode(new byte[]{}, 23), R.layout.ww9);
        }

        /**
         * The private constructor keeps the class as a holder for its static table only.
         */
        private LayoutIdLookup() {
        }
    }

    /**
     * Maps the binding ids 0 and 1 to their names for convertBrIdToString.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<>(2);

        static {
            BR_ID_TO_NAME.put(0, TextDecoder.decode(new byte[]{}, 82));
            BR_ID_TO_NAME.put(1, StringDecoder.decode(new byte[]{}, 122));
        }

        /**
         * No instances are made; the table is used only through the class.
         */
        private BrIdLookup() {
        }
    }
}
