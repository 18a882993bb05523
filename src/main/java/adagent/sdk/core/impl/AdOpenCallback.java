package adagent.sdk.core.impl;

/** The Kuaishou draw feed agent. */
public class AdOpenCallback extends AdAgent {
}
