package adagent.sdk.core.impl;

/** The Kuaishou rewarded video agent. */
public class AdCallbackWrapper extends AdAgent {
}
