package adagent.sdk.core.impl;

/** The Kuaishou template feed agent. */
public class AdInitListener extends AdAgent {
}
