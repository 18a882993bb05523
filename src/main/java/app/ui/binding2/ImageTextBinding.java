/*
 * Abstract Data Binding base for layout R.layout.byl that exposes two image views and a text view
 * to callers. The plain inflate and bind overloads add the default DataBindingComponent and
 * forward to the deprecated overloads. Those pass the layout id to ViewDataBinding, which resolves
 * the concrete subclass for that layout and returns it through this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final TextView titleText;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstImage,
            AppCompatImageView secondImage, TextView titleText) {
        // The local field count sizes the superclass's listener slots for observable fields;
        // ConstraintImageBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent and delegate to the
        // deprecated four-argument version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from R.layout.byl instead of inflating a new one.
        return ViewDataBinding.bind(component, view, R.layout.byl);
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the inflated root gets no layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.byl, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a parent, its layout parameters apply; attachToRoot true also adds the view to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.byl, root, attachToRoot, component);
    }
}
