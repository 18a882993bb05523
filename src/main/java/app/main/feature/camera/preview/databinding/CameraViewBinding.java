/*
 * Holds the layout's single container view as a final reference, which a concrete binding subclass
 * supplies when it is constructed.
 */
package app.main.feature.camera.preview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

// Binding of layout yqz: the views its screen reads.
public abstract class CameraViewBinding extends ViewDataBinding {
    public final FrameLayout container;

    /**
     * The container is assigned once. The other arguments pass unchanged to ViewDataBinding.
     */
    protected CameraViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
