package adagent.sdk.core.impl;

/** The Kuaishou interstitial video agent. */
public class AdHelper extends AdAgent {
}
