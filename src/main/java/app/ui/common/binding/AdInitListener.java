package app.ui.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Binding of layout exp, the toolbar of com.widget.zzz.ToolbarView: a back icon and a title.
public abstract class AdInitListener extends ViewDataBinding {
    public final ImageView backView;
    public final TextView titleView;

    protected AdInitListener(Object bindingComponent, View root, int localFieldCount, ImageView backView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.titleView = titleView;
    }
}
