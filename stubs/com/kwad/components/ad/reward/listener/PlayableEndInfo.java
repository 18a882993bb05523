// Stand-in for the bundled ad SDK's details of how a playable (trial-play) page was shown at the end of the video.
package com.kwad.components.ad.reward.listener;

public class PlayableEndInfo {
}
