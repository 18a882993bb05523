/*
 * Abstract binding for R.layout.m4v, holding two FrameLayouts, a ProgressBar and the root
 * ConstraintLayout. The static inflate methods create the view tree through inflateInternal, and
 * the bind methods wrap an existing view. LayoutDataBinderMapper answers R.layout.m4v with
 * ProgressLayoutBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the field order: bottomFrame, topFrame, progressBar, then
   * rootLayout. Subclasses must pass their views in exactly this order.
   */
  public ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrame, FrameLayout topFrame, ProgressBar progressBar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binding fails in the mapper if the view's tag is missing or is not the one expected for
    // R.layout.m4v.
    return ViewDataBinding.<ProgressLayoutBinding>bind(component, view, R.layout.m4v);
  }

  public static ProgressLayoutBinding bindDefault(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.m4v, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ProgressLayoutBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so layout parameters are not taken from any container.
    return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.m4v, null, false, bindingComponent);
  }
}
