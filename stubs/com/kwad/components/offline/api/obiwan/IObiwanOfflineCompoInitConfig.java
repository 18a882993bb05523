// Stand-in for the bundled ad SDK's settings its log offline component starts with.
package com.kwad.components.offline.api.obiwan;

public interface IObiwanOfflineCompoInitConfig {
}
