/*
 * Binds the web page layout to a WebViewModel so that the reload view's visibility follows the
 * model's loading state. bindCore stores the model and sets flag 2, and onFieldChange sets flag 1
 * when the observed LiveData changes; both paths end in requestRebind and then executeBindings.
 * executeBindings clears the flags and registers the model's current LiveData in local field 0. It
 * then shows the reload view only for a Named state that holds true.
 */
package app.feature.web.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jcx.SharpMag.R;

import app.feature.page.WebViewModel;
import app.lifecycle.rx.bridge.ValueState;

// Binding of layout p5_web_page (the routed web page, app.feature.page.AdBase): the WebView, and the reload view,
// shown while the page's model says the last load failed.
public class AdError2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.p5_web_view, 1);
        sViewsWithIds.put(R.id.p5_web_reload, 2);
    }

    /**
     * Starts at -1, with every bit set, so a binding is pending from construction. Value 1 marks a
     * change in the observed LiveData and value 2 marks a new model.
     */
    private long dirtyFlags = -1L;
    private WebViewModel core;

    public final WebView persistent;
    public final TextView fullscreen;

    public static AdError2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p5_web_page, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new AdError2(null, root);
    }

    public AdError2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdError2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which executeBindings uses for the loading LiveData.
        super(bindingComponent, root, 1);
        this.persistent = (WebView) bindings[1];
        this.fullscreen = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void bindCore(WebViewModel core) {
        this.core = core;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // With no model, null is registered, which drops any earlier observer, and the reload view
        // is hidden.
        LiveData<ValueState<Boolean>> loading = core != null ? core.getLoadingState() : null;
        updateLiveDataRegistration(0, loading);
        ValueState<Boolean> state = loading != null ? loading.getValue() : null;
        // For example, a Named state holding true shows the reload view. A Named state holding
        // false or null, any other ValueState subtype, or no value at all hides it.
        boolean failed = state instanceof ValueState.Named && Boolean.TRUE.equals(state.getValue());
        fullscreen.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
}
