package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parsers name their JSON keys through the hidden-string helpers, which answer "#key": a parser reads
 * and writes a field under different keys, so the tests give each side's key.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonParsersTest {

    @Test
    public void adInfoTreeIsParsedAndWrittenBackThroughTheRegistry() throws Exception {
        JSONObject json = new JSONObject()
                .put("#10", new JSONObject().put("#75", "shop"))
                .put("#125", new JSONArray()
                        .put(new JSONObject().put("#241", 2).put("#121", new JSONArray().put("u1").put("u2")))
                        .put(new JSONObject()))
                .put("#231", 5)
                .put("#253", "/a.apk");

        AdInfo adInfo = new AdInfo();
        adInfo.parseJson(json);

        assertEquals("shop", adInfo.advertiserInfo.userName);
        assertEquals(2, adInfo.adTrackInfoList.size());
        assertEquals(2, adInfo.adTrackInfoList.get(0).type);
        assertEquals(java.util.Arrays.asList("u1", "u2"), adInfo.adTrackInfoList.get(0).urls);
        assertEquals(5, adInfo.status);

        JSONObject out = adInfo.toJson();
        assertEquals("shop", out.getJSONObject("#168").getString("#143"));
        JSONArray tracks = out.getJSONArray("#94");
        assertEquals(2, tracks.getJSONObject(0).getInt("#154"));
        assertEquals("u2", tracks.getJSONObject(0).getJSONArray("#137").getString(1));
        assertFalse(tracks.getJSONObject(1).has("#154"));
        assertEquals(5, out.getInt("#117"));
        assertEquals("/a.apk", out.getString("#120"));
        assertFalse(out.has("#177"));
    }

    @Test
    public void scalarFieldsAreReadAndZeroValuesLeftOutOnWriting() throws Exception {
        AdBid bid = new AdBid();
        bid.parseJson(new JSONObject().put("#160", 7L).put("#36", 0).put("#25", 3).put("#97", "null").put("#62", "m1"));

        assertEquals(7L, bid.creativeId);
        assertEquals(3, bid.bidEcpm);
        assertEquals("", bid.winNoticeUrl);

        JSONObject out = bid.toJson();
        assertEquals(7L, out.getLong("#136"));
        assertEquals(3, out.getInt("#213"));
        assertEquals("m1", out.getString("#234"));
        assertFalse(out.has("#184"));
        assertFalse(out.has("#159"));
        assertEquals(3, out.length());
    }

    @Test
    public void modelWithSeveralParsersGetsTheFieldsOfEach() throws Exception {
        RewardInfo info = new RewardInfo();
        info.parseJson(new JSONObject().put("#23", 30L).put("#11", 15L).put("#98", 1000L));

        assertEquals(30L, info.rewardTime);
        assertEquals(15L, info.duration);
        assertEquals(1000L, info.timestamp);
        JSONObject out = info.toJson();
        assertEquals(30L, out.getLong("#145"));
        assertEquals(15L, out.getLong("#171"));
        assertEquals(1000L, out.getLong("#83"));
    }

    @Test
    public void templateInfoWithoutParserOfItsOwnUsesItsSuperclassParser() throws Exception {
        AdMatrixInfo.AdDataV2 data = new AdMatrixInfo.AdDataV2();
        data.parseJson(new JSONObject().put("#46", new JSONObject().put("#112", "push-card")));

        assertEquals("push-card", data.pushTKInfo.templateId);
        assertEquals("push-card", data.toJson().getJSONObject("#246").getString("#118"));
    }
}
