/*
 * Holds nine views of a content card as public final fields, set once by the protected
 * constructor, which a concrete binding calls with the views it has looked up. The class adds no
 * binding logic of its own, and the abstract ViewDataBinding methods are left to that subclass.
 */
package app.ui.binding.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// Binding of layout n6f, a content card (the views that its layout binds, in the order its binding hands them on).
public abstract class CompactBinding extends ViewDataBinding {
  public final TextView titleText;
  public final ImageButton closeButton;
  public final TextView descText;
  public final ImageView iconView;
  public final ImageView logoView;
  public final FontScaleMarkView markView;
  public final TextView nameText;
  public final FrameLayout contentFrame;
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are matched by position. titleText, descText and nameText share one type, as do
   * iconView and logoView, so a subclass that swaps any of them still compiles.
   */
  protected CompactBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageButton closeButton, TextView descText, ImageView iconView, ImageView logoView, FontScaleMarkView markView, TextView nameText, FrameLayout contentFrame, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.descText = descText;
    this.iconView = iconView;
    this.logoView = logoView;
    this.markView = markView;
    this.nameText = nameText;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }
}
