// Stand-in for the bundled ad SDK's settings of its log offline component: the plain defaults.
package com.kwad.components.offline.obiwan;

import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompoInitConfig;

public class ObiwanInitConfig implements IObiwanOfflineCompoInitConfig {
}
