/*
 * Abstract base for bindings of the sb_ layout. It exposes the two text views and inflate methods
 * that build the binding through the data binding mapper, which for sb_ yields a
 * LinearTextBinding.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class TwoTextViewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  public TwoTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating sb_ ends in AppDataBinderMapper.getDataBinder, which throws if the root tag is
    // missing or unexpected.
    return ViewDataBinding.<TwoTextViewBinding>inflateInternal(inflater, R.layout.sb_, root, attachToRoot, component);
  }
}
