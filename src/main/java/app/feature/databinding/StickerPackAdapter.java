package app.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

// Binding of layout y17, the confirm page (an ad container and a button): the views its screen reads.
public abstract class StickerPackAdapter extends ViewDataBinding {
    public final FrameLayout cancelable;
    public final Button fullscreen;

    protected StickerPackAdapter(Object bindingComponent, View root, int localFieldCount, FrameLayout cancelable, Button fullscreen) {
        super(bindingComponent, root, localFieldCount);
        this.cancelable = cancelable;
        this.fullscreen = fullscreen;
    }
}
