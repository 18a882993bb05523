/*
 * Keeps three views of layout q0j as final fields set in the constructor. ItemBindingF supplies
 * them from its kg, crd and wm7 slots as fullscreen, recyclerView and cancelable, and passes a
 * localFieldCount of 0 to ViewDataBinding.
 */
package app.binding.feature.service.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.widget.zzz.ToolbarView;

import androidx.databinding.ViewDataBinding;

// Binding of layout q0j.
public abstract class Logger2 extends ViewDataBinding {
    public final ToolbarView fullscreen;
    public final RecyclerView recyclerView;
    public final FrameLayout cancelable;

    protected Logger2(Object bindingComponent, View root, int localFieldCount, ToolbarView fullscreen, RecyclerView recyclerView, FrameLayout cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.fullscreen = fullscreen;
        this.recyclerView = recyclerView;
        this.cancelable = cancelable;
    }
}
