// Stand-in for the ad SDK's resource-context type: a context that delegates to the host's.
package com.kwad.sdk.api.core;

import android.content.Context;

public interface ResContext {
    Context getDelegatedContext();
}
