/*
 * Holds the layout's intro, count and count-text views as final fields that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Binding of layout pkj, the countdown dialog: the views its screen reads.
public abstract class CountdownBinding extends ViewDataBinding {
    public final LinearLayout introLayout;
    public final LinearLayout countLayout;
    public final TextView countText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; each view is stored after the superclass
     * is set up.
     */
    protected CountdownBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout introLayout, LinearLayout countLayout, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.introLayout = introLayout;
        this.countLayout = countLayout;
        this.countText = countText;
    }
}
