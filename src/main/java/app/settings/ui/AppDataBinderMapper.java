/*
 * Maps five layout resource ids of this module to their generated binding classes, and lists the
 * other mappers that data binding should consult for layouts not handled here. getDataBinder turns
 * the platform layout id into a local constant through LAYOUT_IDS, checks the root view's tag
 * against an expected string, and constructs the matching binding. getLayoutId does the reverse,
 * from a tag string to a layout id, through LayoutIdLookup. Every static table is filled once at
 * class load and only read afterwards.
 */
package app.settings.ui;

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

import app.codec.text.BytesDecoder;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_IMA = 1;

  private static final int LAYOUT_PKJ = 2;

  private static final int LAYOUT_YLJ = 3;

  private static final int LAYOUT_Y17 = 4;

  private static final int LAYOUT_YV8 = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.ima, LAYOUT_IMA);
    LAYOUT_IDS.put(R.layout.pkj, LAYOUT_PKJ);
    LAYOUT_IDS.put(R.layout.ylj, LAYOUT_YLJ);
    LAYOUT_IDS.put(R.layout.y17, LAYOUT_Y17);
    LAYOUT_IDS.put(R.layout.yv8, LAYOUT_YV8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.feature.core.LayoutBinderMapper());
    result.add(new app.core.content.ContentBinderMapper());
    result.add(new app.core.layout.LayoutMapperC());
    result.add(new app.databinding.livedata.BaseBinderMapper());
    result.add(new app.databinding3.BindingMapper());
    result.add(new app.events.handler.BinderMapperM());
    result.add(new app.lifecycle3.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, so any other id yields null.
    String localizedName = BrIdLookup.namesById.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an unregistered layout id gives 0, skips the whole block and reaches the final
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a binding, so this fails at once rather than
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 244));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMA: {
          // The tag must equal the expected string exactly; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(BytesDecoder.decode(new byte[] {}, 39).equals(tag)) {
            return new app.settings.ui.databinding.ImaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BytesDecoder.decode(new byte[] {}, 243) + tag);
        }
        case  LAYOUT_PKJ: {
          if(BytesDecoder.decode(new byte[] {}, 64).equals(tag)) {
            return new app.settings.ui.databinding.PkjBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 222) + tag);
        }
        case  LAYOUT_YLJ: {
          if(StringDecoder.decode(new byte[] {}, 142).equals(tag)) {
            return new app.settings.ui.databinding.YljBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, 55) + tag);
        }
        case  LAYOUT_Y17: {
          if(StringDecoder.decode(new byte[] {}, 204).equals(tag)) {
            return new app.settings.ui.databinding.Y17Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(BytesDecoder.decode(new byte[] {}, 152) + tag);
        }
        case  LAYOUT_YV8: {
          if(BytesDecoder.decode(new byte[] {}, 34).equals(tag)) {
            // This case constructs AdBase rather than a class named after its layout.
            return new app.settings.ui.databinding.AdBase(bindingComponent, view);
          }
          throw new IllegalArgumentException(BytesDecoder.decode(new byte[] {}, 192) + tag);
        }
      }
    }
    // Reached only for unregistered ids, because the switch has a case for each of the five
    // constants.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // For a registered layout, this overload only checks that the first view has a tag and throws
    // if it does not. Every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 187));
      }
    }
    return null;
  }

  /**
   * One-entry table keyed by 0; the private constructor prevents instances.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> namesById;

    static {
      namesById = new SparseArray<String>(1);
      namesById.put(0, StringDecoder.decode(new byte[] {}, 18));
    }

    private BrIdLookup() {}
  }

  /**
   * Holds one entry for each of the five layouts in LAYOUT_IDS and is read only by getLayoutId.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByName;

    static {
      idsByName = new HashMap<String, Integer>(5);
      idsByName.put(BytesDecoder.decode(new byte[] {}, 87), R.layout.ima);
      idsByName.put(BytesDecoder.decode(new byte[] {}, 246), R.layout.pkj);
      idsByName.put(StringDecoder.decode(new byte[] {}, 196), R.layout.ylj);
      idsByName.put(BytesDecoder.decode(new byte[] {}, 134), R.layout.y17);
      idsByName.put(StringDecoder.decode(new byte[] {}, 107), R.layout.yv8);
    }

    private LayoutIdLookup() {}
  }
}
