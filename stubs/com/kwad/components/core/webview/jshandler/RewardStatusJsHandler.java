// Stand-in for the bundled ad SDK's reward-status JS handler: pushes the reward status to the page that asked.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handlers.StatusHandler;

public class RewardStatusJsHandler extends StatusHandler {
    @NonNull
    @Override
    public String getKey() {
        return "rewardStatus";
    }
}
