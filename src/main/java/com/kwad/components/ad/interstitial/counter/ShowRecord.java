/*
 * Holds a show count and the time it was last set as JSON-mapped fields, with lastTime -1 meaning
 * none recorded; it adds no logic of its own.
 */
package com.kwad.components.ad.interstitial.counter;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonResponseItem;

import java.text.SimpleDateFormat;

@KsJson
public class ShowRecord extends JsonResponseItem {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 4));
    public long lastTime = -1;
    public int showCount = 0;
}
