/*
 * Keeps four views of its layout as public final fields, each set once by the constructor after
 * ViewDataBinding takes the binding component, root and observed-field count.
 */
package app.ui.feature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout k2s.
public abstract class ThemeColorBinding extends ViewDataBinding {
    public final ToolbarView back;
    public final View loading;
    /**
     * Here fullscreen is a RecyclerView, not the plain View of the same name in
     * ThemeBackgroundBinding, so code using it must not assume one type across layouts.
     */
    public final RecyclerView fullscreen;
    public final FrameLayout cancelable;

    protected ThemeColorBinding(Object bindingComponent, View root, int localFieldCount, ToolbarView back, View loading, RecyclerView fullscreen, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.loading = loading;
        this.fullscreen = fullscreen;
        this.cancelable = cancelable;
    }
}
