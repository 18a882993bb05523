/*
 * Abstract binding that keeps the PhotoView a concrete subclass hands it. The root and local field
 * count go up to ViewDataBinding.
 */
package app.gallery.media.databinding;

import android.view.View;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.databinding.ViewDataBinding;

// Binding of layout nfa: the views its screen reads.
public abstract class ZoomItemBinding extends ViewDataBinding {
    public final PhotoView image;

    protected ZoomItemBinding(Object bindingComponent, View root, int localFieldCount, PhotoView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
