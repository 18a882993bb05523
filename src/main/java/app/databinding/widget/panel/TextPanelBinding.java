/*
 * Abstract binding for layout zd5. The static inflate methods inflate R.layout.zd5 through
 * ViewDataBinding, using the default DataBindingComponent unless one is passed.
 */
package app.databinding.widget.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class TextPanelBinding extends ViewDataBinding {

  public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.zd5, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<TextPanelBinding>inflateInternal(inflater, R.layout.zd5, root, attachToRoot, component);
  }
}
