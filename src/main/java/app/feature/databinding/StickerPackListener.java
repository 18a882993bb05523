/*
 * Holds the three text views of one row as binding fields. A concrete subclass finds the views and
 * passes them in, and the root and local field count go up to ViewDataBinding.
 */
package app.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Binding of layout yv8, a row of the font size list.
public abstract class StickerPackListener extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView badgeView;

    protected StickerPackListener(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }
}
