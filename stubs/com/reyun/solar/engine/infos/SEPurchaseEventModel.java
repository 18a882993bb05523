/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine.infos;

import org.json.JSONException;
import org.json.JSONObject;

public class SEPurchaseEventModel extends SEEventModel {
  public SEPurchaseEventModel(String orderId, double payAmount, String currencyType, String payType,
      String productId, String productName, int productNum, int payStatus, String failReason,
      JSONObject customProperties) {
    super("_appPur", customProperties);
    try {
      properties.put("order_id", orderId).put("pay_amount", payAmount).put("currency_type", currencyType)
          .put("pay_type", payType).put("product_id", productId).put("product_name", productName)
          .put("product_num", productNum).put("pay_status", payStatus).put("fail_reason", failReason);
    } catch (JSONException ignored) {
    }
  }
}
