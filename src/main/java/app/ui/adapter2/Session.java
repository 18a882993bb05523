/*
 * An abstract binding base whose six views are fixed at construction; subclasses pass views
 * already found in the inflated layout.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout tka: a feed item with three images (their row is message). */
public abstract class Session extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView cancelable;

  @NonNull
  public final View message;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView persistent;

  @NonNull
  public final ImageView loading;

  /**
   * Parameter order decides which view lands in which field; the three ImageViews share a type, so
   * passing them in another order would swap them without any error.
   */
  protected Session(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView cancelable, View message, ImageView fullscreen, ImageView persistent, ImageView loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cancelable = cancelable;
    this.message = message;
    this.fullscreen = fullscreen;
    this.persistent = persistent;
    this.loading = loading;
  }
}
