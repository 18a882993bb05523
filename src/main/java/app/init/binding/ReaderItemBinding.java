/*
 * Holds the title, author and cover views of a one-image feed item, with the same fields as
 * CompactItemBinding but for its own layout; being abstract, it leaves binding steps to a
 * subclass.
 */
package app.init.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout es4: a feed item with one image. */
public abstract class ReaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Stores the given views as they are; none is looked up here.
   */
  protected ReaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView authorText, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.authorText = authorText;
    this.coverImage = coverImage;
  }
}
