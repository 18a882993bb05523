/*
 * Abstract binding for layout s4t that exposes four of the layout's views as public fields, which
 * ScrollPageBindingImpl fills from the inflated tree. The static inflate methods inflate
 * R.layout.s4t through ViewDataBinding and return the binding that the registered mapper builds
 * for it.
 */
package app.databinding.mapper.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;
import com.zalvitix.CustomLayoutView;

public abstract class ScrollPageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout bodyLayout;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Of the views passed in, cl2, cl3, ib2 and footer become headerLayout, bodyLayout, imageView
   * and footerLayout.
   */
  public ScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, AppCompatImageView bgImage, ConstraintLayout body,
                             ConstraintLayout cl2, ConstraintLayout cl3, CustomLayoutView header,
      AppCompatImageView ib2, TextView langBtn, TextView tv3, TextView tv5, TextView tv8,
      TextView title, ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = cl2;
    this.bodyLayout = cl3;
    this.imageView = ib2;
    this.footerLayout = footer;
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent from DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form, but with an explicit component passed to inflateInternal.
    return ViewDataBinding.<ScrollPageBinding>inflateInternal(inflater, R.layout.s4t, root, attachToRoot, component);
  }
}
