package com.kwad.sdk.core.response.model;

import static org.junit.Assert.assertEquals;

import com.chi.lp.ByteStrings;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsdk.text.codec.crypto.strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class KsGroupAgentTest {
    /** An ad answer as afterToJson2 reads it: the slot id and a list whose marked entry holds the ad's info. */
    private static JSONObject answer(String posId, String title, String imageUrl) throws Exception {
        JSONObject info = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 65), title)
                .put(StringDecoder.decode(new byte[]{}, 101), 42);
        JSONObject extra = new JSONObject().put(StringDecoder.decode(new byte[]{}, 29), imageUrl);
        JSONObject entry = new JSONObject()
                .put(ByteStrings.decode(new byte[]{}, 59), true)
                .put(ByteStrings.decode(new byte[]{}, 63), info)
                .put(StringDecoder.decode(new byte[]{}, 161), extra);
        return new JSONObject()
                .put(ByteStrings.decode(new byte[]{}, 80), posId)
                .put(StringDecoder.decode(new byte[]{}, 45), new JSONArray().put(entry).toString());
    }

    @Test
    public void theAdTypeSetForASlotGoesIntoThatSlotsInfoWithTheFirstMissingField() throws Exception {
        KsGroupAgent.setAdType("pos-1", "splash");
        KsGroupAgent.setAdType("pos-2", "banner");

        KsGroupAgent.afterToJson2(answer("pos-1", "A title", "https://img.example/1.png"));
        KsGroupAgent.afterToJson2(answer("pos-2", "", "https://img.example/2.png"));

        HashMap first = KsGroupAgent.hashMaps.get("pos-1");
        assertEquals("splash", first.get(StringDecoder.decode(new byte[]{}, 13)));
        assertEquals("A title", first.get(ByteStrings.decode(new byte[]{}, 222)));
        assertEquals("42", first.get(StringDecoder.decode(new byte[]{}, 12)));
        assertEquals(2, first.get(ByteStrings.decode(new byte[]{}, 89)));
        HashMap second = KsGroupAgent.hashMaps.get("pos-2");
        assertEquals("banner", second.get(StringDecoder.decode(new byte[]{}, 13)));
        assertEquals(1, second.get(ByteStrings.decode(new byte[]{}, 89)));
    }
}
