package app.common.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import app.common.ui.databinding.ToolbarBinding;
import app.core.view.binding.pages.ActivityPageViewerBinding;
import app.mvvm.base.binding.EmptyBinding;

/** The data-binding mapper of the routed pages and the ad page: activity_toolbar, fdm and ly9 to their bindings. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_toolbar) return new ToolbarBinding(bindingComponent, view);
        if (layoutId == R.layout.fdm) return new ActivityPageViewerBinding(bindingComponent, view);
        if (layoutId == R.layout.ly9) return new EmptyBinding(bindingComponent, view);
        return null;
    }
}
