/*
 * Resolves data-binding objects for three layouts of this module and lists the other mappers this
 * one depends on. A layout resource id is first turned into a small local code through a sparse
 * table; the single-view getDataBinder then switches on that code and compares the root view's tag
 * against decoded strings to choose a concrete binding class. getLayoutId works in the other
 * direction, from a tag name to a layout id, and convertBrIdToString reads binding-variable names
 * from a table; both tables live in nested holder classes that fill themselves in static
 * initializers on first use.
 */
package app.binding.feature.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1, so that 0 can mean that a layout is not handled here.
   */
  private static final int LAYOUT_BZT = 1;

  private static final int LAYOUT_LSD = 2;

  private static final int LAYOUT_JCR = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is how layouts outside this module are
   * told apart from the three registered ones.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    // Maps layout resource ids to the local layout codes used below
    layoutCodes.put(com.jcx.SharpMag.R.layout.bzt, LAYOUT_BZT);
    layoutCodes.put(com.jcx.SharpMag.R.layout.lsd, LAYOUT_LSD);
    layoutCodes.put(com.jcx.SharpMag.R.layout.jcr, LAYOUT_JCR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new app.core.base.CoreBinderMapper());
    result.add(new app.core.livedata.LiveDataBinderMapper());
    result.add(new app.support.base.SupportBinderMapper());
    result.add(new app.widget.view.binding.base.BinderMapperF());
    result.add(new app.databinding.aggregate.AggregateDataBinderMapper());
    result.add(new app.databinding.mapper3.GeneratedDataBinderMapper());
    result.add(new app.binding.common.base.CommonBinderMapper());
    result.add(new app.binding.lifecycle.LifecycleBinderMapper());
    result.add(new app.binding.content.ContentBinderMapper());
    result.add(new app.binding.media.base.MediaBinderMapper());
    result.add(new app.binding.events.handler.EventsBinderMapper());
    result.add(new app.binding.shortcut.ShortcutBinderMapper());
    result.add(new app.binding.pages.PagesBinderMapper());
    result.add(new app.binding.extras.ExtrasBinderMapper());
    result.add(new app.sdk.ui.base.SdkBinderMapper());
    result.add(new app.sdk.ui.extra.SdkExtraBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
	// SparseArray.get returns null for an id outside 0 to 5.
	return BrIdStringMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
											  int layoutId) {
    // An unknown layout id gives 0 here, skips the block and ends in the null return at the
    // bottom.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides which binding class is built, so a view without one cannot be matched and
      // fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 153));
      }
      switch(localizedLayoutId) {
      // This layout accepts two different tags, and each one builds its own binding class;
      // LayoutIdMap likewise maps two names to this layout.
      case  LAYOUT_BZT: {
        if (StringDecoder.decode(new byte[] {}, 152).equals(tag)) {
              return new app.binding.feature.mapper.databinding.ViewBindingOne(bindingComponent, view);
        }
        if (StringDecoder.decode(new byte[] {}, 206).equals(tag)) {
              return new app.binding.feature.mapper.databinding.ViewBindingTwo(bindingComponent, view);
        }
        // Any other tag is rejected, with the tag appended to the message.
        throw new IllegalArgumentException(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 149) + tag);
      }
      case  LAYOUT_LSD: {
        if (StringDecoder.decode(new byte[] {}, 184).equals(tag)) {
              return new app.binding.feature.mapper.databinding.ViewBindingThree(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 29) + tag);
      }
      case  LAYOUT_JCR: {
        if (StringDecoder.decode(new byte[] {}, 34).equals(tag)) {
              return new app.binding.feature.mapper.databinding.ViewBindingFour(bindingComponent, view);
        }
        throw new IllegalArgumentException(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 196) + tag);
      }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a name missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    // Unboxing is done only after the null check, since HashMap.get returns null for an unknown
    // name.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
											  int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 85));
      }
    }
    return null;
  }

  public static class BrIdStringMap {
    /**
     * Keys run from 0 to 5, one entry per binding-variable id.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    private BrIdStringMap() {

    }
    static {
      brIdNames.put(0, StringDecoder.decode(new byte[] {}, 164));
      brIdNames.put(1, StringDecoder.decode(new byte[] {}, 96));
      brIdNames.put(2, StringDecoder.decode(new byte[] {}, 218));
      brIdNames.put(3, StringDecoder.decode(new byte[] {}, 7));
      brIdNames.put(4, app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 83));
      brIdNames.put(5, app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 109));
    }
  }

  public static class LayoutIdMap {
    /**
     * Holds four names for three layouts, because two names lead to the same layout id.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(4);

    private LayoutIdMap() {

    }
    static {
      layoutIdByName.put(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 252), com.jcx.SharpMag.R.layout.bzt);
      layoutIdByName.put(StringDecoder.decode(new byte[] {}, 67), com.jcx.SharpMag.R.layout.bzt);
      layoutIdByName.put(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 254), com.jcx.SharpMag.R.layout.lsd);
      layoutIdByName.put(app.util.text.codec.impl.TextDecoder.decode(new byte[] {}, 234), com.jcx.SharpMag.R.layout.jcr);
    }
  }
}
