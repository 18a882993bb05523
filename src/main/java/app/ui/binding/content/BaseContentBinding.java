/*
 * Abstract binding for R.layout.ajj, exposing its content FrameLayout and root ConstraintLayout.
 * The static inflate methods build the view tree with inflateInternal, and the bind methods attach
 * a binding to an existing view. Both go through the data binding framework, and
 * LayoutDataBinderMapper resolves R.layout.ajj to SimpleContentBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class BaseContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass in views they have already located; this constructor only stores them.
   */
  public BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseContentBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseContentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.ajj and carry the expected tag, or the mapper throws.
    return ViewDataBinding.<BaseContentBinding>bind(component, view, R.layout.ajj);
  }

  public static BaseContentBinding bindDefault(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BaseContentBinding>inflateInternal(inflater, R.layout.ajj, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BaseContentBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // parent.
    return ViewDataBinding.<BaseContentBinding>inflateInternal(inflater, R.layout.ajj, null, false, bindingComponent);
  }
}
