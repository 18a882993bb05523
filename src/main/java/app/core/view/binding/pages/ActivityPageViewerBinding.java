package app.core.view.binding.pages;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jcx.SharpMag.R;

import app.lib.ui.databinding.splash.AdError2;

/** Binding of layout fdm (PageViewerActivity): the toolbar and the frame the ad is shown in. */
public class ActivityPageViewerBinding extends AdError2 {
    public final View toolbar;
    public final FrameLayout container;

    public ActivityPageViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.p4_page_toolbar);
        this.container = cancelable;
    }
}
