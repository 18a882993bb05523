/*
 * Abstract binding for the udt layout that exposes its title, subtitle, icon and divider views as
 * final fields. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads that take no component fill in DataBindingUtil's default component. The concrete
 * subclass supplies the views it finds through its id map.
 */
package app.main.core.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class IconTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleSub;

  /**
   * Stores the views that the subclass resolved; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View titleDivider, ImageView titleIcon, TextView titleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleDivider = titleDivider;
    this.titleIcon = titleIcon;
    this.titleSub = titleSub;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so both inflate paths end in
    // inflateInternal with R.layout.udt.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IconTitleBinding>inflateInternal(inflater, R.layout.udt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<IconTitleBinding>inflateInternal(inflater, R.layout.udt, null, false, component);
  }

  public static IconTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the udt layout carrying the expected tag; otherwise the mapper
    // lookup throws or returns null before this cast.
    return (IconTitleBinding)bind(component, view, R.layout.udt);
  }
}
