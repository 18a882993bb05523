/*
 * Holds the views of one layout as final fields, each set once by the constructor; being abstract,
 * it leaves the binding logic to a concrete subclass.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout alo: an ad item of the feed with its close button. */
public abstract class AdItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotWord;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView fullscreen;

  @NonNull
  public final View closeButton;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hotWord, ImageView hotImage, View loading, TextView brandText, TextView title, ImageView logoImage, TextView fullscreen, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotWord = hotWord;
    this.hotImage = hotImage;
    this.loading = loading;
    this.brandText = brandText;
    this.title = title;
    this.logoImage = logoImage;
    this.fullscreen = fullscreen;
    this.closeButton = closeButton;
  }
}
