/*
 * Converts an HttpDnsInfo's three IP lists to and from a JSONObject, building each list entry by
 * handing the array element to IpInfo.parseJson. readFrom fills the lists in a fixed order:
 * recommend, backup, then other, each from its own array key. writeTo writes all three lists with
 * no empty check and leaves their element serialization to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((HttpDnsInfo) jsonModel, jSONObject);
    }

    private static void readFrom(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced with a new empty list before its array is read. After a call with
        // a non-null object, the list is therefore not null and holds nothing from an earlier
        // parse, even when the key is absent.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decode(new byte[]{}, 186));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, but the IpInfo
                // is still added, so the list gets one entry per array element; for example, a
                // 3-element array gives size 3.
                ipInfo.parseJson(optJSONArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 64));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(optJSONArray2.optJSONObject(i2));
                httpDnsInfo.backUpList.add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(TextDecoder.decode(new byte[]{}, 42));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(optJSONArray3.optJSONObject(i3));
                httpDnsInfo.otherList.add(ipInfo3);
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((HttpDnsInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // All three lists go out unconditionally, so a list left empty by readFrom is still passed
        // to putValue.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 190), httpDnsInfo.recommendList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), httpDnsInfo.backUpList);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 12), httpDnsInfo.otherList);
        return jSONObject;
    }
}
