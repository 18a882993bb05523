/*
 * Maps layout resource ids to the generated binding classes for sixteen layouts, and maps layout
 * tag names and binding-variable ids to their decoded strings. The static table
 * LAYOUT_TO_BINDING_TYPE turns a layout id into a small case number that drives the switch in
 * getDataBinder, and each case checks the root view's tag before building its binding. Layouts
 * that this class does not recognize fall through to a null result, so other mappers can handle
 * them. The two nested lookup classes hold the string tables used by convertBrIdToString and
 * getLayoutId.
 */
package app.databinding.main;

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

import app.databinding.main.layout.Layout10Binding;
import app.databinding.main.layout.Layout11Binding;
import app.databinding.main.layout.Layout12Binding;
import app.databinding.main.layout.Layout13Binding;
import app.databinding.main.layout.Layout14Binding;
import app.databinding.main.layout.Layout15Binding;
import app.databinding.main.layout.Layout16Binding;
import app.databinding.main.layout.Layout1Binding;
import app.databinding.main.layout.Layout2Binding;
import app.databinding.main.layout.Layout3Binding;
import app.databinding.main.layout.Layout4Binding;
import app.databinding.main.layout.Layout5Binding;
import app.databinding.main.layout.Layout6Binding;
import app.databinding.main.layout.Layout7Binding;
import app.databinding.main.layout.Layout8Binding;
import app.databinding.main.layout.Layout9Binding;
import ads.sdk.core.AppBindingMapper;
import app.util.text.codec.impl.ByteTextDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not handled here.
   */
  private static final int BINDING_TYPE_1 = 1;
  private static final int BINDING_TYPE_2 = 2;
  private static final int BINDING_TYPE_3 = 3;
  private static final int BINDING_TYPE_4 = 4;
  private static final int BINDING_TYPE_5 = 5;
  private static final int BINDING_TYPE_6 = 6;
  private static final int BINDING_TYPE_7 = 7;
  private static final int BINDING_TYPE_8 = 8;
  private static final int BINDING_TYPE_9 = 9;
  private static final int BINDING_TYPE_10 = 10;
  private static final int BINDING_TYPE_11 = 11;
  private static final int BINDING_TYPE_12 = 12;
  private static final int BINDING_TYPE_13 = 13;
  private static final int BINDING_TYPE_14 = 14;
  private static final int BINDING_TYPE_15 = 15;
  private static final int BINDING_TYPE_16 = 16;
  /**
   * Keyed by layout resource id, with each of the sixteen layouts mapped to its own case number.
   * This table must cover the same layouts as LayoutIdLookup and the switch in getDataBinder, or a
   * layout will resolve in one place and not in the other.
   */
  private static final SparseIntArray LAYOUT_TO_BINDING_TYPE;
  static {
    LAYOUT_TO_BINDING_TYPE = new SparseIntArray(16);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.s0o, BINDING_TYPE_1);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.ct2, BINDING_TYPE_2);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.x4k, BINDING_TYPE_3);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.tqa, BINDING_TYPE_4);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.j2r, BINDING_TYPE_5);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.km, BINDING_TYPE_6);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.k3_, BINDING_TYPE_7);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.u44, BINDING_TYPE_8);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.fj6, BINDING_TYPE_9);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.vth, BINDING_TYPE_10);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.qcs, BINDING_TYPE_11);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.wr2, BINDING_TYPE_12);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.tvc, BINDING_TYPE_13);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.xmc, BINDING_TYPE_14);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.nzq, BINDING_TYPE_15);
    LAYOUT_TO_BINDING_TYPE.put(R.layout.j2z, BINDING_TYPE_16);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.library.view.binding.core.CoreDataBinderMapper());
    result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
    result.add(new app.databinding.generated.BindingMapper());
    result.add(new app.lifecycle3.LayoutDataBinderMapper());
    result.add(new AppBindingMapper());
    result.add(new app.support.view.ui.UiDataBinderMapper());
    result.add(new app.support.view.base.SupportDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only ids 0 to 5 are filled in; any other id has no entry, so SparseArray.get returns null
    // for it.
    return BrIdLookup.BR_ID_NAMES.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_TO_BINDING_TYPE.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is only built after the root view's tag has been checked, so a view inflated
      // from a different layout is caught here rather than inside the binding constructor.
      final Object tag = view.getTag();
      // A root view with no tag cannot be checked at all, so this fails with a RuntimeException
      // instead of returning null.
      if(tag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 160));
      // The case numbers 1 to 16 cover every value in the table, so each mapped layout either
      // returns a binding or throws inside this switch.
      switch(localizedLayoutId) {
        case  BINDING_TYPE_1:{
          // The tag must equal the decoded expected string exactly. The error message appends the
          // actual tag, so a mismatch shows which tag was found.
          if(!StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 121) + tag);
          }
          return new Layout1Binding(component, view);
        }
        case  BINDING_TYPE_2:{
          if(!StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 110) + tag);
          }
          return new Layout2Binding(component, view);
        }
        case  BINDING_TYPE_3:{
          if(!ByteTextDecoder.decode(new byte[]{}, 225).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 151) + tag);
          }
          return new Layout3Binding(component, view);
        }
        case  BINDING_TYPE_4:{
          if(!StringDecoder.decode(new byte[]{}, 127).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 13) + tag);
          }
          return new Layout4Binding(component, view);
        }
        case  BINDING_TYPE_5:{
          if(!StringDecoder.decode(new byte[]{}, 214).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 126) + tag);
          }
          return new Layout5Binding(component, view);
        }
        case  BINDING_TYPE_6:{
          if(!ByteTextDecoder.decode(new byte[]{}, 229).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 22) + tag);
          }
          return new Layout6Binding(component, view);
        }
        case  BINDING_TYPE_7:{
          if(!StringDecoder.decode(new byte[]{}, 6).equals(tag)) {
            throw new IllegalArgumentException(ByteTextDecoder.decode(new byte[]{}, 181) + tag);
          }
          return new Layout7Binding(component, view);
        }
        case  BINDING_TYPE_8:{
          if(!ByteTextDecoder.decode(new byte[]{}, 14).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 43) + tag);
          }
          return new Layout8Binding(component, view);
        }
        case  BINDING_TYPE_9:{
          if(!ByteTextDecoder.decode(new byte[]{}, 21).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 46) + tag);
          }
          return new Layout9Binding(component, view);
        }
        case  BINDING_TYPE_10:{
          if(!ByteTextDecoder.decode(new byte[]{}, 199).equals(tag)) {
            throw new IllegalArgumentException(ByteTextDecoder.decode(new byte[]{}, 189) + tag);
          }
          return new Layout10Binding(component, view);
        }
        case  BINDING_TYPE_11:{
          if(!StringDecoder.decode(new byte[]{}, 77).equals(tag)) {
            throw new IllegalArgumentException(ByteTextDecoder.decode(new byte[]{}, 105) + tag);
          }
          return new Layout11Binding(component, view);
        }
        case  BINDING_TYPE_12:{
          if(!StringDecoder.decode(new byte[]{}, 238).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 70) + tag);
          }
          return new Layout12Binding(component, view);
        }
        case  BINDING_TYPE_13:{
          if(!StringDecoder.decode(new byte[]{}, 251).equals(tag)) {
            throw new IllegalArgumentException(ByteTextDecoder.decode(new byte[]{}, 169) + tag);
          }
          return new Layout13Binding(component, view);
        }
        case  BINDING_TYPE_14:{
          if(!ByteTextDecoder.decode(new byte[]{}, 203).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 58) + tag);
          }
          return new Layout14Binding(component, view);
        }
        case  BINDING_TYPE_15:{
          if(!StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            throw new IllegalArgumentException(ByteTextDecoder.decode(new byte[]{}, 41) + tag);
          }
          return new Layout15Binding(component, view);
        }
        // This case compares the tag with the same decoded value as the case above it, but builds
        // a Layout16Binding and reports a different error string.
        case  BINDING_TYPE_16:{
          if(!StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 140) + tag);
          }
          return new Layout16Binding(component, view);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_TO_BINDING_TYPE.
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the table, and 0 is also what an unknown name returns
    // below, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_NAME_IDS.get(tag);
    // The map stores boxed Integers, so the null check must come before unboxing to avoid a
    // NullPointerException for an unknown name.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_TO_BINDING_TYPE.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to reject a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException(ByteTextDecoder.decode(new byte[]{}, 78));
    }
    // After the tag check, no binding is built for any of the sixteen layouts from a views array,
    // so a mapped layout with a tagged first view still returns null.
    return null;
  }
  /**
   * Holds the names for binding-variable ids 0 to 5, which the table fills in as soon as the class
   * is first used.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);
    static {
      BR_ID_NAMES.put(0, ByteTextDecoder.decode(new byte[]{}, 236));
      BR_ID_NAMES.put(1, ByteTextDecoder.decode(new byte[]{}, 196));
      BR_ID_NAMES.put(2, ByteTextDecoder.decode(new byte[]{}, 133));
      BR_ID_NAMES.put(3, StringDecoder.decode(new byte[]{}, 20));
      BR_ID_NAMES.put(4, ByteTextDecoder.decode(new byte[]{}, 167));
      BR_ID_NAMES.put(5, StringDecoder.decode(new byte[]{}, 218));
    }

    /**
     * The private constructor means the class is never instantiated; only its static table is
     * used.
     */
    private BrIdLookup() {}
  }
  /**
   * Maps layout tag names to the same sixteen layout ids used in LAYOUT_TO_BINDING_TYPE, giving
   * the reverse lookup that getLayoutId depends on.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<String, Integer>(16);
    static {
      // If two decoded names were equal, the later put would replace the earlier one, and one
      // layout would become unreachable by name.
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 87), R.layout.s0o);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 9), R.layout.ct2);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 232), R.layout.x4k);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 102), R.layout.tqa);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 245), R.layout.j2r);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 240), R.layout.km);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 158), R.layout.k3_);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 194), R.layout.u44);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 123), R.layout.fj6);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 110), R.layout.vth);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 220), R.layout.qcs);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 123), R.layout.wr2);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 173), R.layout.tvc);
      LAYOUT_NAME_IDS.put(StringDecoder.decode(new byte[]{}, 134), R.layout.xmc);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 75), R.layout.nzq);
      LAYOUT_NAME_IDS.put(ByteTextDecoder.decode(new byte[]{}, 12), R.layout.j2z);
    }

    /**
     * Like BrIdLookup, this class is never instantiated and only its static map is used.
     */
    private LayoutIdLookup() {}
  }
}
