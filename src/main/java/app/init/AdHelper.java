/*
 * Routes Android data binding requests for eighteen layouts to their generated binding classes.
 * getDataBinder turns a layout resource id into a small internal index through
 * INTERNAL_LAYOUT_IDS. It then checks the root view's tag against a string produced by
 * StringDecoder or ByteStringDecoder and builds the matching ViewBinding class. getLayoutId goes
 * the other way, from a tag string to a resource id through LayoutIdMap, and convertBrIdToString
 * reads BrIdMap. collectDependencies hands the framework two further mappers it can consult as
 * well, and all lookup tables are filled once in static initializers.
 */
package app.init;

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

import app.lifecycle3.LayoutDataBinderMapper;
import app.text.codec.ByteStringDecoder;
import app.ui.binding.ViewBinding1;
import app.ui.binding.ViewBinding2;
import app.ui.binding.ViewBinding3;
import app.ui.binding.ViewBinding4;
import app.ui.binding.ViewBinding5;
import app.ui.binding.ViewBinding6;
import app.ui.binding.ViewBinding7;
import app.ui.binding.ViewBinding8;
import app.ui.binding.ViewBinding9;
import app.ui.binding.ViewBinding10;
import app.ui.binding.ViewBinding11;
import app.ui.binding.ViewBinding12;
import app.ui.binding.ViewBinding13;
import app.ui.binding.ViewBinding14;
import app.ui.binding.ViewBinding15;
import app.ui.binding.ViewBinding16;
import app.ui.binding.ViewBinding17;
import app.ui.binding.ViewBinding18;

public class AdHelper extends DataBinderMapper {
  /**
   * Index values run from 1 to 18 and none is 0, because SparseIntArray.get yields 0 for a missing
   * key and both getDataBinder methods treat a result of 0 or less as a layout this mapper does
   * not handle. The constants are declared out of numeric order, but each is used once as a map
   * value and once as a switch label.
   */
  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_1 = 1;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_11 = 11;

  private static final int LAYOUT_14 = 14;

  private static final int LAYOUT_16 = 16;

  private static final int LAYOUT_17 = 17;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_9 = 9;

  private static final int LAYOUT_13 = 13;

  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_15 = 15;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_18 = 18;

  // Maps layout resource ids to the internal indices used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(18);

  static {
    // Each of the eighteen layout resources gets its own index, so the initial capacity of 18 fits
    // exactly; a resource id not put here makes getDataBinder return null.
    INTERNAL_LAYOUT_IDS.put(R.layout.j7s, LAYOUT_1);
    INTERNAL_LAYOUT_IDS.put(R.layout.jv8, LAYOUT_2);
    INTERNAL_LAYOUT_IDS.put(R.layout.x9k, LAYOUT_3);
    INTERNAL_LAYOUT_IDS.put(R.layout.kr1, LAYOUT_4);
    INTERNAL_LAYOUT_IDS.put(R.layout.k9s, LAYOUT_5);
    INTERNAL_LAYOUT_IDS.put(R.layout.o9c, LAYOUT_6);
    INTERNAL_LAYOUT_IDS.put(R.layout.bea, LAYOUT_7);
    INTERNAL_LAYOUT_IDS.put(R.layout.tcf, LAYOUT_8);
    INTERNAL_LAYOUT_IDS.put(R.layout.bks, LAYOUT_9);
    INTERNAL_LAYOUT_IDS.put(R.layout.gsf, LAYOUT_10);
    INTERNAL_LAYOUT_IDS.put(R.layout.ajm, LAYOUT_11);
    INTERNAL_LAYOUT_IDS.put(R.layout.btg, LAYOUT_12);
    INTERNAL_LAYOUT_IDS.put(R.layout.ix6, LAYOUT_13);
    INTERNAL_LAYOUT_IDS.put(R.layout.alo, LAYOUT_14);
    INTERNAL_LAYOUT_IDS.put(R.layout.es4, LAYOUT_15);
    INTERNAL_LAYOUT_IDS.put(R.layout.tka, LAYOUT_16);
    INTERNAL_LAYOUT_IDS.put(R.layout.prk, LAYOUT_17);
    INTERNAL_LAYOUT_IDS.put(R.layout.s4j, LAYOUT_18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: first the one from the data binding library's base
    // adapters, then LayoutDataBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry in BrIdMap, so any other id yields null from SparseArray.get.
    return BrIdMap.BR_ID_TO_NAME.get(localId);
  }

  /**
   * Resolves a layout with a single root view. For example, a layoutId of R.layout.bks maps to
   * index 9, so case LAYOUT_9 compares the view's tag with the string from
   * StringDecoder.decode(new byte[]{}, 227) and returns a new ViewBinding9 on a match. An id
   * absent from INTERNAL_LAYOUT_IDS gives index 0, skips all checks and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here; a view with no tag
      // raises a RuntimeException before any binding class is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 182));
      }
      // The switch has no default branch, but every value INTERNAL_LAYOUT_IDS holds has a case, so
      // any positive index either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_1: {
          // The decoded string is the receiver of equals, so a tag that is not a String never
          // matches and leads to the IllegalArgumentException below.
          if (ByteStringDecoder.decode(new byte[]{}, 31).equals(tag)) {
            return new ViewBinding1(component, view);
          }
          // The message is a decoded prefix followed by the tag's own string form, so the rejected
          // tag shows in the error.
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 168) + tag);
        }
        case  LAYOUT_2: {
          if (StringDecoder.decode(new byte[]{}, 115).equals(tag)) {
            return new ViewBinding2(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 105) + tag);
        }
        case  LAYOUT_3: {
          if (ByteStringDecoder.decode(new byte[]{}, 20).equals(tag)) {
            return new ViewBinding3(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 181) + tag);
        }
        case  LAYOUT_4: {
          if (ByteStringDecoder.decode(new byte[]{}, 214).equals(tag)) {
            return new ViewBinding4(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 44) + tag);
        }
        case  LAYOUT_5: {
          if (StringDecoder.decode(new byte[]{}, 52).equals(tag)) {
            return new ViewBinding5(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 108) + tag);
        }
        case  LAYOUT_6: {
          if (StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
            return new ViewBinding6(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 123) + tag);
        }
        case  LAYOUT_7: {
          if (ByteStringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new ViewBinding7(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 4) + tag);
        }
        case  LAYOUT_8: {
          if (StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
            return new ViewBinding8(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 163) + tag);
        }
        case  LAYOUT_9: {
          if (StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return new ViewBinding9(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 98) + tag);
        }
        case  LAYOUT_10: {
          if (ByteStringDecoder.decode(new byte[]{}, 159).equals(tag)) {
            return new ViewBinding10(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 3) + tag);
        }
        case  LAYOUT_11: {
          if (StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new ViewBinding11(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 162) + tag);
        }
        case  LAYOUT_12: {
          if (ByteStringDecoder.decode(new byte[]{}, 184).equals(tag)) {
            return new ViewBinding12(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 234) + tag);
        }
        case  LAYOUT_13: {
          // The same ByteStringDecoder call with argument 181 also produces the LayoutIdMap key
          // for R.layout.ix6, the layout this case serves; the cases for indices 14 through 17
          // share their tag calls with LayoutIdMap in the same way.
          if (ByteStringDecoder.decode(new byte[]{}, 181).equals(tag)) {
            return new ViewBinding13(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 111) + tag);
        }
        case  LAYOUT_14: {
          if (ByteStringDecoder.decode(new byte[]{}, 232).equals(tag)) {
            return new ViewBinding14(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 148) + tag);
        }
        case  LAYOUT_15: {
          if (StringDecoder.decode(new byte[]{}, 97).equals(tag)) {
            return new ViewBinding15(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 137) + tag);
        }
        case  LAYOUT_16: {
          if (StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new ViewBinding16(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 80) + tag);
        }
        case  LAYOUT_17: {
          if (ByteStringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new ViewBinding17(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 255) + tag);
        }
        case  LAYOUT_18: {
          if (ByteStringDecoder.decode(new byte[]{}, 251).equals(tag)) {
            return new ViewBinding18(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 177) + tag);
        }
      }
    }
    // Reached only when layoutId has no entry, since every handled index returns or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_ID_BY_NAME.get(tag);
    // A name with no entry also yields 0, the same value used for an unknown layout; a found
    // Integer is unboxed to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts built from several root views; only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a handled layout a missing tag on the first view throws; in every other case, including
    // a tagged first view, this method returns null.
    if(INTERNAL_LAYOUT_IDS.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 137));
      }
    }
    return null;
  }

  /**
   * Holds names for binding ids, read by convertBrIdToString; it has one entry, for id 0.
   */
  public static class BrIdMap {
    public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(1);

    static {
      BR_ID_TO_NAME.put(0,  ByteStringDecoder.decode(new byte[]{}, 40));
    }

    /**
     * The private constructor leaves the class as a holder of static data only.
     */
    private BrIdMap() {
    }
  }

  /**
   * Maps tag names to layout resource ids, the reverse direction of INTERNAL_LAYOUT_IDS, which
   * maps resource ids to internal indices; getLayoutId reads it.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(18);

    static {
      // One put per handled layout, eighteen in all, matching the initial capacity; each key is
      // the string returned by one of the two decoders.
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 156), R.layout.j7s);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 45), R.layout.jv8);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 103), R.layout.x9k);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 35), R.layout.kr1);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 2), R.layout.k9s);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 62), R.layout.o9c);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 20), R.layout.bea);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 175), R.layout.tcf);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 42), R.layout.bks);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 10), R.layout.gsf);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 251), R.layout.ajm);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 12), R.layout.btg);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 181), R.layout.ix6);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 232), R.layout.alo);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 97), R.layout.es4);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 14), R.layout.tka);
      LAYOUT_ID_BY_NAME.put( ByteStringDecoder.decode(new byte[]{}, 91), R.layout.prk);
      LAYOUT_ID_BY_NAME.put( StringDecoder.decode(new byte[]{}, 64), R.layout.s4j);
    }

    private LayoutIdMap() {
    }
  }
}
