/*
 * Abstract base for ijq bindings. The constructor passes only the component, the root and the
 * field count to ViewDataBinding, and does not keep the two child views it receives. Both inflate
 * overloads inflate R.layout.ijq, and the three-argument one fills in the default binding
 * component.
 */
package app.binding.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class IjqBinding extends ViewDataBinding {

  public IjqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView jtg, AppCompatTextView thg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IjqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Api is deprecated, please use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static IjqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The actual instance comes from whichever mapper handles R.layout.ijq; AppDataBinderMapper
    // returns an AdReport for it.
    return ViewDataBinding.<IjqBinding>inflateInternal(inflater, R.layout.ijq, parent, attachToParent, bindingComponent);
  }
}
