/*
 * Fills a BlockConfig from a JSONObject that holds two arrays: a list of class-name strings and a
 * list of nested rule objects, each parsed by a new StackFrameRule. writeFields puts both lists
 * back every time, without the skipping of empty values used for scalar fields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.context.BlockRuleManager.BlockConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        BlockConfig blockConfig = (BlockConfig) jsonModel;
        if (object == null) {
            return;
        }
        
        // Both lists are replaced by new ArrayLists before the arrays are read. After a non-null
        // parse they are therefore never null, and are empty when the array is absent.
        blockConfig.classNames = new ArrayList<>();
        JSONArray optJSONArray = object.optJSONArray(StringDecoder.decrypt(new byte[]{}, 80));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a JSON string. Any other value, including JSON null, makes
                // the cast throw ClassCastException.
                blockConfig.classNames.add((String) optJSONArray.opt(i));
            }
        }
        blockConfig.methodRules = new ArrayList<>();
        JSONArray optJSONArray2 = object.optJSONArray(ByteStrings.decrypt(new byte[]{}, 115));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                BlockConfig.StackFrameRule stackFrameRule = new BlockConfig.StackFrameRule();
                // optJSONObject(i2) yields null for an element that is not an object. A rule is
                // still created and added for that element, so the list gets one rule per array
                // element.
                stackFrameRule.parseJson(optJSONArray2.optJSONObject(i2));
                blockConfig.methodRules.add(stackFrameRule);
            }
        }
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((BlockConfig) jsonModel, object);
    }
    
    private static JSONObject writeFields(BlockConfig blockConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 125), blockConfig.classNames);
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 246), blockConfig.methodRules);
        return object;
    }
}
