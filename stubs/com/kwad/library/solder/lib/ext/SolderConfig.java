// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the engine's settings: the
// executor its tasks run on, the suffix of temporary files and the network policy of downloads.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SolderConfig {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutor() {
        return executor;
    }

    public String getTempSuffix() {
        return ".tmp";
    }

    public int getNetworkPolicy() {
        return 0;
    }
}
