// Stand-in for the bundled ad SDK's action that closes a dialog of the rewarded screen.
package com.kwad.components.ad.reward.jsbridge;

public interface DialogCloseAction {
    void close();
}
