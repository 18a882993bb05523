package adagent.sdk.core.impl;

/** The Kuaishou native feed agent. */
public class AdContextHolder extends AdAgent {
}
