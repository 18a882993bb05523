/*
 * Abstract binding that exposes seven of the zoom screen's views as final fields. Because the
 * constructor is protected and the class abstract, a concrete subclass must find the views and
 * pass them in.
 */
package app.databinding.zoom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBinding;

// Binding of layout cyn: the views its screen reads.
public abstract class FragmentZoomBinding extends ViewDataBinding {
    public final PreviewView fullscreen;
    public final ImageView cancelable;
    public final TextView title;
    public final TextView message;
    public final SeekBar zoomSeekBar;
    public final TextView cancelButton;
    public final TextView loading;

    protected FragmentZoomBinding(Object bindingComponent, View root, int localFieldCount, PreviewView fullscreen, ImageView cancelable, TextView title, TextView message, SeekBar zoomSeekBar, TextView cancelButton, TextView loading) {
        // localFieldCount is passed through unchanged and sets how many observable values the base
        // binding can track.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored exactly as given, and the fields are final, so a binding keeps the
        // same views for its whole life.
        this.fullscreen = fullscreen;
        this.cancelable = cancelable;
        this.title = title;
        this.message = message;
        this.zoomSeekBar = zoomSeekBar;
        this.cancelButton = cancelButton;
        this.loading = loading;
    }
}
