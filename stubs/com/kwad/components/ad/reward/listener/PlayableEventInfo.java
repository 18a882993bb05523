// Stand-in for the bundled ad SDK's details of an event of a playable (trial-play) page.
package com.kwad.components.ad.reward.listener;

public class PlayableEventInfo {
}
