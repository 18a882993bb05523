/* Stand-in for the Umeng analytics SDK (not served by any registry): only the members this project calls. */
package com.umeng.analytics.game;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.Map;

/** Game events, recorded through MobclickAgent's in-memory event log. */
public class UMGameAgent extends MobclickAgent {
  private static Map<String, Object> params(Object... pairs) {
    Map<String, Object> map = new HashMap<>();
    for (int i = 0; i + 1 < pairs.length; i += 2) {
      map.put((String) pairs[i], pairs[i + 1]);
    }
    return map;
  }

  public static void init(Context context) {
    record("game_init", null);
  }

  public static void setPlayerLevel(int level) {
    record("level", params("level", level));
  }

  public static void startLevel(String level) {
    record("start_level", params("level", level));
  }

  public static void finishLevel(String level) {
    record("finish_level", params("level", level));
  }

  public static void failLevel(String level) {
    record("fail_level", params("level", level));
  }

  public static void pay(double money, double coin, int source) {
    record("pay", params("money", money, "coin", coin, "source", source));
  }

  public static void pay(double money, String item, int number, double price, int source) {
    record("pay", params("money", money, "item", item, "number", number, "price", price, "source", source));
  }

  public static void buy(String item, int number, double price) {
    record("buy", params("item", item, "number", number, "price", price));
  }

  public static void use(String item, int number, double price) {
    record("use", params("item", item, "number", number, "price", price));
  }

  public static void bonus(double coin, int trigger) {
    record("bonus", params("coin", coin, "trigger", trigger));
  }

  public static void bonus(String item, int number, double price, int trigger) {
    record("bonus", params("item", item, "number", number, "price", price, "trigger", trigger));
  }
}
