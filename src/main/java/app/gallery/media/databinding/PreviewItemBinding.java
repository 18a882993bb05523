/*
 * Abstract binding that keeps the one ImageView a concrete subclass hands it. The root and local
 * field count go up to ViewDataBinding.
 */
package app.gallery.media.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

// Binding of layout dsg: the views its screen reads.
public abstract class PreviewItemBinding extends ViewDataBinding {
    public final ImageView image;

    protected PreviewItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
