package adagent.sdk.core.impl;

/** The Kuaishou interstitial agent. */
public class AdReport extends AdAgent {
}
