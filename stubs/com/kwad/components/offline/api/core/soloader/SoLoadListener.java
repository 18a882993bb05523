// Stand-in for the bundled ad SDK's listener of a native-library plug-in's load.
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable error);
}
