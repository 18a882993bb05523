/*
 * Abstract Data Binding base for layout R.layout.g8l that exposes seven views: a toolbar, a row
 * container and five text views. Callers get instances through inflate or bind. The plain
 * overloads add the default DataBindingComponent and forward to the deprecated overloads. Those
 * pass the layout id to ViewDataBinding, which builds the concrete subclass registered for that
 * layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;
import com.widget.zzz.ToolbarView;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarView customView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LinearLayoutCompat rowLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Parameter order differs from field declaration order; subclasses must pass views in this
     * order, since each is stored by position.
     */
    public PanelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            ToolbarView customView, TextView extraView, TextView footerView, LinearLayoutCompat rowLayout,
            TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.customView = customView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.rowLayout = rowLayout;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; root supplies layout parameters and becomes the
        // attach target only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view carries no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated g8l view instead of creating a new hierarchy.
        return ViewDataBinding.bind(component, view, R.layout.g8l);
    }

    public static PanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.g8l, null, false, component);
    }

    @Deprecated
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the parentless variant, and both are keyed by
        // R.layout.g8l.
        return ViewDataBinding.inflateInternal(inflater, R.layout.g8l, root, attachToRoot, component);
    }
}
