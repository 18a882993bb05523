/*
 * Holds eleven views of a content card as public final fields, filled once by the protected
 * constructor from a concrete subclass. Compared with CompactBinding, it adds a Lottie animation
 * view and a second ConstraintLayout, the panel. It implements none of the binding methods itself.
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

import com.airbnb.lottie.LottieAnimationView;

// Binding of layout qn9, a content card (the views that its layout binds, in the order its binding hands them on).
public abstract class ContentBinding extends ViewDataBinding {
  public final TextView titleText;
  public final ImageButton closeButton;
  public final TextView descText;
  public final ImageView iconView;
  public final ImageView logoView;
  public final LottieAnimationView lottieView;
  public final FontScaleMarkView markView;
  public final TextView nameText;
  public final FrameLayout contentFrame;
  public final ConstraintLayout panelLayout;
  public final ConstraintLayout rootLayout;

  /**
   * panelLayout and rootLayout are both ConstraintLayouts and differ only by their place in this
   * list, with the panel first; a subclass passing them the other way round would compile and swap
   * the fields.
   */
  protected ContentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageButton closeButton, TextView descText, ImageView iconView, ImageView logoView, LottieAnimationView lottieView, FontScaleMarkView markView, TextView nameText, FrameLayout contentFrame, ConstraintLayout panelLayout, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.descText = descText;
    this.iconView = iconView;
    this.logoView = logoView;
    this.lottieView = lottieView;
    this.markView = markView;
    this.nameText = nameText;
    this.contentFrame = contentFrame;
    this.panelLayout = panelLayout;
    this.rootLayout = rootLayout;
  }
}
