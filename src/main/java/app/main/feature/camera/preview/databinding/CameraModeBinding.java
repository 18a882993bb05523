/*
 * Holds the two buttons of the layout as final view references. A concrete binding subclass finds
 * the views and passes them up through the constructor.
 */
package app.main.feature.camera.preview.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

// Binding of layout im0: the views its screen reads.
public abstract class CameraModeBinding extends ViewDataBinding {
    public final Button autoButton;
    public final Button manualButton;

    /**
     * The first three arguments go straight to ViewDataBinding. The buttons are stored once and
     * never reassigned.
     */
    protected CameraModeBinding(Object bindingComponent, View root, int localFieldCount, Button autoButton, Button manualButton) {
        super(bindingComponent, root, localFieldCount);
        this.autoButton = autoButton;
        this.manualButton = manualButton;
    }
}
