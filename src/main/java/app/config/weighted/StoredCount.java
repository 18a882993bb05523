/*
 * Reads one integer from the raw JSON text of the ad SDK manager's remote config and logs both the
 * raw text and the value it found. A null config, empty text or a JSON parse error all leave the
 * result at 0.
 */
package app.config.weighted;

import android.text.TextUtils;

import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.common.text.codec.StringCodec;
import app.notice.xml.RemoteConfig;

import com.chi.lp.StringDecoder;

import org.json.JSONObject;

public class StoredCount {
  private static final String tag = StringDecoder.decode(new byte[]{}, 207);

  /**
   从广告配置的JSON中读取计数，没有配置或解析失败时返回0
   */
  public static int loadStoredCount() {
    // Zero is returned by every path that does not parse successfully, including a null config.
    int count = 0;
    RemoteConfig rc = AdSdkManager.getManager().getAdConfig();
    if (rc != null) {
      String rawJson = rc.getRawJson();
      Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 128), StringCodec.decode(new byte[]{}, 5) + rawJson);
      if (!TextUtils.isEmpty(rawJson)) {
        try {
          JSONObject config = new JSONObject(rawJson);
          // optInt gives 0 when the key is absent or not numeric, so a config without this key
          // also returns 0.
          count = config.optInt(StringCodec.decode(new byte[]{}, 214));
          Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 214) + count);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    return count;
  }
}
