// Stand-in for the bundled ad SDK's listener of a page asking to close.
package com.kwad.components.core.page.listener;

public interface PageCloseListener {
    void onPageClose();
}
