/*
 * Parsed strategy config: an interval and a list of rules, each built by StrategyRule.parseJson
 * from the rules array. A missing interval key defaults to 5000, and getInterval also returns 5000
 * for zero or negative values.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.strings.codec.text.cipher.StringCipher;

/**
 * 策略配置
 */
public final class StrategyConfig implements JsonSerializable {
  public long intervalTime;
  public List<StrategyRule> rules;

  public final long getInterval(){
    return intervalTime > 0 ? intervalTime : 5000;
  }

  public final void parseJson(@Nullable JSONObject json) {
    // optInt reads an int into the long field; an absent key gives 5000. For example, a stored
    // value of 0 makes getInterval return 5000.
    intervalTime = json.optInt(StringDecoder.decode(new byte[]{}, 154), 5000);
    // After parsing, rules is never null and is empty when the array is missing; entries keep
    // their JSON order, which matchRule uses as priority.
    rules = new ArrayList<>();
    JSONArray rulesJson = json.optJSONArray(StringCipher.decode(new byte[]{}, 49));
    if (rulesJson != null) {
      for (int i = 0; i < rulesJson.length(); i++) {
        StrategyRule rule = new StrategyRule();
        rule.parseJson(rulesJson.optJSONObject(i));
        rules.add(rule);
      }
    }
  }

  @Override
  public final JSONObject toJson() {
    return null;
  }
}
