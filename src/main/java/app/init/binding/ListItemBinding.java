/*
 * Exposes the three text views of a text-only feed item, title, fullscreen and cancelable, as
 * final fields; being abstract, it leaves the binding steps to a subclass.
 */
package app.init.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ix6: a text-only feed item (title, description, author). */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView fullscreen;

  @NonNull
  public final TextView cancelable;

  /**
   * Each view arrives already found in the inflated layout, and the constructor only stores it.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView fullscreen, TextView cancelable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.fullscreen = fullscreen;
    this.cancelable = cancelable;
  }
}
