// Stand-in for the bundled ad SDK's banner video preload callback: the video is ready (v) or its preload failed (w).
package com.kwad.components.ad.c.a;

public interface b {
    void v();

    void w();
}
