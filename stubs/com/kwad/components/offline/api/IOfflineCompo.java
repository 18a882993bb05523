// Stand-in for the bundled ad SDK's offline component type: a part of the SDK shipped as a plug-in, started with its
// settings of type T.
package com.kwad.components.offline.api;

public interface IOfflineCompo<T> {
}
