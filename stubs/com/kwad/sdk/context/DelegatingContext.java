// Stand-in for the ad SDK's newer context wrapper: a ContextWrapper that remembers the context it delegates to.
package com.kwad.sdk.context;

import android.content.Context;
import android.content.ContextWrapper;

public class DelegatingContext extends ContextWrapper {
    public DelegatingContext(Context base) {
        super(base);
    }

    public Context getDelegatedContext() {
        return getBaseContext();
    }
}
