package app.main.ui.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

// Binding of layout fragment_web: the web view its page shows.
public abstract class FragmentWebBinding extends ViewDataBinding {
    public final WebView webView;

    protected FragmentWebBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
