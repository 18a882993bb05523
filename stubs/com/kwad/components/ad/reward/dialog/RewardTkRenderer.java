// Stand-in for the bundled ad SDK's template renderer of a reward popup: the template engine is not rebuilt; the
// renderer keeps the screen it renders for and the play time it shows.
package com.kwad.components.ad.reward.dialog;

import android.content.Context;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.TkRenderer;

public class RewardTkRenderer extends TkRenderer {
    public final RewardCallerContext rewardInfo;
    public final long playDuration;

    public RewardTkRenderer(RewardCallerContext rewardInfo, long playDuration, Context context) {
        this.rewardInfo = rewardInfo;
        this.playDuration = playDuration;
    }
}
