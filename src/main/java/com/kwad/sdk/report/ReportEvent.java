/*
 * Describes one event to report: scene, page, keyword, a sampling probability and a creation
 * timestamp, filled in through chained setters. toJson writes the probability, its rounded
 * reciprocal, the timestamp and the three text fields under decoded keys.
 */
package com.kwad.sdk.report;

import com.chi.lp.StringDecoder;

import org.json.JSONObject;

import runtime.strings.codec.text.cipher.StringCipher;

public final class ReportEvent implements JsonSerializable {
  public String scene;
  public double probability;
  public String page;
  public String keyword;
  public long timestamp;

  {
    // The instance initializer stamps the time in milliseconds, so timestamp records when create()
    // ran, not when the event is dispatched or serialized.
    timestamp = System.currentTimeMillis();
  }

  public static ReportEvent create() {
    return new ReportEvent();
  }

  public final ReportEvent setScene(String scene) {
    this.scene = scene;
    return this;
  }

  public final ReportEvent setPage(String page) {
    this.page = page;
    return this;
  }

  public final ReportEvent setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  /**
   * ReportManager calls this with the probability of the matched rule; matchRule only returns
   * rules whose probability is above zero.
   */
  public final ReportEvent setProbability(double probability) {
    this.probability = probability;
    return this;
  }

  @Override
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();

    JsonHelper.putDouble(json, StringCipher.decode(new byte[]{}, 39), probability);
    // The reciprocal is rounded to a whole number. For example, a probability of 0.25 gives 4, and
    // 0.3 gives 3.33, which rounds to 3.
    JsonHelper.putDouble(json, StringDecoder.decode(new byte[]{}, 8), ReportUtils2.reciprocal(probability));
    JsonHelper.putValue(json, StringCipher.decode(new byte[]{}, 10), timestamp);
    JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 132), scene);
    JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 7), page);
    JsonHelper.putValue(json, StringCipher.decode(new byte[]{}, 182), keyword);

    return json;
  }
}
