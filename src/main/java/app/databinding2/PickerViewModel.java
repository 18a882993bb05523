package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

// Holds the bindings of the photo picker's permission page and of the photo viewer, under the names their screens import.
public final class PickerViewModel {
    private PickerViewModel() {}

    // Binding of layout fragment_storage_permission: the views its screen reads.
    public abstract static class StoragePermissionBinding extends ViewDataBinding {
        public final Button requestText;

        protected StoragePermissionBinding(Object bindingComponent, View root, int localFieldCount, Button requestText) {
            super(bindingComponent, root, localFieldCount);
            this.requestText = requestText;
        }
    }

    // Binding of layout fragment_photo_viewer: the views its screen reads.
    public abstract static class PhotoViewerBinding extends ViewDataBinding {
        public final TextView backButton;
        public final TextView closeText;
        public final ViewPager2 viewPager;
        public final SeekBar scaleSeekBar;

        protected PhotoViewerBinding(Object bindingComponent, View root, int localFieldCount, TextView backButton, TextView closeText, ViewPager2 viewPager, SeekBar scaleSeekBar) {
            super(bindingComponent, root, localFieldCount);
            this.backButton = backButton;
            this.closeText = closeText;
            this.viewPager = viewPager;
            this.scaleSeekBar = scaleSeekBar;
        }
    }
}
