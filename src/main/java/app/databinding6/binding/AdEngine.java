/*
 * Inflates the loader layout and looks up five of its views by id, exposing them as final fields.
 * There are no variables or observed values, so each binding callback is a no-op or returns false.
 */
package app.databinding6.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/**
 * Binding of layout p4_fragment_loader (fragment.loader.BaseBindingFragment): the container of the loaded
 * fragment, the status view with its progress bar and message, and the placeholder.
 */
public class AdEngine extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final View statusLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final View placeholderView;

    public AdEngine(View root) {
        // Null component and zero local fields, since nothing here is observed.
        super((Object) null, root, 0);
        // findViewById returns null for an id missing from the inflated tree, which would leave
        // that field null.
        this.fragmentContainer = root.findViewById(R.id.p4_fragment_container);
        this.statusLayout = root.findViewById(R.id.p4_status_layout);
        this.progressBar = root.findViewById(R.id.p4_progress_bar);
        this.messageText = root.findViewById(R.id.p4_message_text);
        this.placeholderView = root.findViewById(R.id.p4_placeholder_view);
    }

    public static AdEngine inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand only when attachToParent is true and the
        // parent is non-null; a null parent gives a detached root.
        View root = inflater.inflate(R.layout.p4_fragment_loader, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new AdEngine(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can ever be pending, because no variable or observed value exists.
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
