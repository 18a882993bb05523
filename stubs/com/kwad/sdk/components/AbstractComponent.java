// Stand-in for the bundled ad SDK's component base: a component the SDK starts in priority order and
// finds by the type it serves.
package com.kwad.sdk.components;

import android.content.Context;

public abstract class AbstractComponent {
    public abstract int priority();

    public abstract void init(Context context);

    public abstract Class getComponentsType();
}
