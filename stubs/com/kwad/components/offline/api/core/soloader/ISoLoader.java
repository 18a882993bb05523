// Stand-in for the bundled ad SDK's loader of an offline component's native libraries.
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

public interface ISoLoader {
    void loadSo(Context context, SoLoadListener listener);
}
