package app.feature.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

// Binding of layout ylj, the choice dialog: the views its screen reads.
public abstract class ComicPlayView extends ViewDataBinding {
    public final Button dismissButton;
    public final Button cancelable;

    protected ComicPlayView(Object bindingComponent, View root, int localFieldCount, Button dismissButton, Button cancelable) {
        super(bindingComponent, root, localFieldCount);
        this.dismissButton = dismissButton;
        this.cancelable = cancelable;
    }
}
