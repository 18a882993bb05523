// Stand-in for the bundled ad SDK's caller of its offline components' start methods (named in @InvokeBy).
package com.kwad.components.core.plugin.load;

public final class OfflineInvoker {
    private OfflineInvoker() {
    }
}
