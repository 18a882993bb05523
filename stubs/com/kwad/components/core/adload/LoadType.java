// Stand-in for the ad SDK's load types: a single ad or an aggregation of several.
package com.kwad.components.core.adload;

public final class LoadType {
    public static final int SINGLE = 1;
    public static final int AGGREGATION = 2;

    private LoadType() {
    }
}
