/*
 * Writes a message to the Android info log. Messages longer than 4000 characters are split into
 * chunks, each logged under the caller's tag plus a suffix and the chunk offset.
 */
package ad.bidding;

import android.util.Log;

import com.chi.lp.StringDecoder;

import ad.util.text.StringCodec;

public class LogUtils {


	public static void printLong(String tag, String logMsg) {
		// 超过 4000 字符时分段输出
		if (logMsg.length() > 4000) {
			// 9000 chars gives offsets 0, 4000 and 8000; the last chunk holds the remaining 1000.
			for (int i = 0; i < logMsg.length(); i += 4000) {
				if (i + 4000 < logMsg.length()) {
					Log.i(tag + StringCodec.decode(new byte[]{}, 177) + i, logMsg.substring(i, i + 4000));
				} else {
					Log.i(tag + StringDecoder.decode(new byte[]{7}, 13) + i, logMsg.substring(i, logMsg.length()));
				}
			}
		} else {
			// Short messages ignore the tag argument and use a fixed decoded tag.
			Log.i(StringCodec.decode(new byte[]{}, 39), logMsg);
		}
	}

}
