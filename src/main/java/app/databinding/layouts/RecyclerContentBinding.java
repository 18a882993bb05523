/*
 * Abstract base for bindings of the wvw layout. It holds the views callers use and offers inflate
 * entry points. Its constructor receives eight views but keeps only four. The inflate methods
 * build through the data binding mapper, which for wvw yields a ConstraintContentBinding.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout leftFrame;
  @NonNull
  public final FrameLayout rightFrame;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleView;
  public RecyclerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, ImageView right1,
      ImageView right2, FrameLayout titleLayout, RecyclerView recyclerView, TextView titleView,  View loadingLayout) {
    // right1, right2, titleLayout and loadingLayout are accepted but not stored, so this class
    // gives no access to them.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned is whatever the mapper builds for wvw; a missing or mismatched root tag
    // makes it throw.
    return ViewDataBinding.<RecyclerContentBinding>inflateInternal(inflater, R.layout.wvw, root, attachToRoot, component);
  }
}
