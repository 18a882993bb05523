// Stand-in for the bundled ad SDK's listener of the template component's load: where the engine library and the
// component came from (1 bundled, 2 downloaded) and how long each took.
package com.kwad.components.core.plugin.api.tk;

public interface LoadListener {
    void onLoadFinished(int soSource, int offlineSource, long loadTime, long costTime);
}
