/*
 * Gives the storage picker screen its back button, title text and a FrameLayout container as
 * public final fields. Each is set once by the constructor from views already found, and the
 * constructor passes root, binding component and local field count on to ViewDataBinding.
 */
package app.photo.picker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Binding of layout fragment_storage_picker: the views its screen reads.
public abstract class PickerBinding extends ViewDataBinding {
    public final TextView backButton;
    public final TextView titleText;
    public final FrameLayout fragmentContainer;

    protected PickerBinding(Object bindingComponent, View root, int localFieldCount, TextView backButton, TextView titleText, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
    }
}
