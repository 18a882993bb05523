package app.lib.ui.databinding.splash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/**
 * Binding of layout fdm as AdSplashActivity reads it: the frame the ads are shown in. The page viewer's
 * binding of the same layout (ActivityPageViewerBinding) extends it.
 */
public class AdError2 extends ViewDataBinding {
    public final FrameLayout cancelable;

    public AdError2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cancelable = root.findViewById(R.id.p4_page_container);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
