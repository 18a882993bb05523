/*
 * Plain data holder: rateTag starts from a decoded string, and both doubles default to 0.0.
 */
package com.kwad.sdk.commercial.model;

import protect.runtime.strings.codec.impl.StringDecoder;

public class ReportPayload {
    public String rateTag = StringDecoder.decode(new byte[]{}, 134);
    public double rateLimit;
    public double rateValue;
}
