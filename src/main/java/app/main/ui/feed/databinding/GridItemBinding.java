/*
 * Holds the same seven views as AdTemplateBindingA, as final references set once by a generated
 * subclass. It declares no variables or bind logic, so callers fill the views directly.
 */
package app.main.ui.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout kr1: an ad cell of the feed laid out as a grid item. */
public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View footer;

  /**
   * Typed only as View, so any subtype-specific call needs a cast.
   */
  @NonNull
  public final View action;

  /**
   * Arguments are stored in parameter order. nameText and subtitleText share a type, so swapping
   * them would still compile.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, FrameLayout container, TextView nameText, TextView subtitleText, ImageView previewImage, View footer, View action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.previewImage = previewImage;
    this.footer = footer;
    this.action = action;
  }
}
