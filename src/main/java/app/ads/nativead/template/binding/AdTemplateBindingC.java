/*
 * Holds the views of native ad template C as final fields, filled in through the constructor by a
 * subclass. The other template bindings reuse it because their layouts have the same view ids and
 * types. Callers get an instance from inflate.
 */
package app.ads.nativead.template.binding;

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
import com.jcx.SharpMag.R;

/** Binding of layout k9s: native ad template C (title, media, action, logo, mark, close). */
public abstract class AdTemplateBindingC extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final View mark;

  @NonNull
  public final ImageView logo;

  /**
   * Subclasses pass in the views found in the layout. _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected AdTemplateBindingC(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView actionButton, View closeView, FrameLayout mediaContainer, View mark, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.mediaContainer = mediaContainer;
    this.mark = mark;
    this.logo = logo;
  }

  @NonNull
  public static AdTemplateBindingC inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate builds the binding class registered for k9s and returns it as this
    // type. It also attaches the view to root itself when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.k9s, root, attachToRoot);
  }
}
