// Stand-in for the bundled ad SDK's layout dialog base: a ProxyDialog that shows its layout and hands the
// inflated view to h.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class g extends ProxyDialog {
    public g(Activity activity) {
        super(activity);
    }

    public abstract void h(View view);

    @Override
    public final ViewGroup createContentView() {
        return null;
    }

    @Override
    public final void onViewCreated(View view) {
        h(view);
    }

    @Override
    public final boolean useCustomContentView() {
        return false;
    }
}
