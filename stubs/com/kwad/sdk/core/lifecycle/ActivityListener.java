// Stand-in for the bundled ad SDK's listener of a watched activity's end.
package com.kwad.sdk.core.lifecycle;

public interface ActivityListener<T> {
    void onTargetDestroyed(Object target);

    void onActivityDestroyed(T activity);
}
