/*
 * Picks one frame entry from two parallel JSON arrays in a config string, the frames and their
 * integer weights. It returns two integers read from the chosen frame as a Pair, named height then
 * width. With several frames the choice is random, with each frame's chance in proportion to its
 * weight. Any failure is logged and yields (-1, -1), including an unparsable string, a missing
 * array or mismatched lengths.
 */
package app.config.weighted;

import android.util.Pair;

import app.assets.archive.Logger2;
import app.common.text.codec.StringCodec;

import com.chi.lp.StringDecoder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {
  /**
   * Returns (-1, -1) for an empty frame list and whenever an exception is caught. A chosen frame
   * that lacks either key gets -1 in that slot.
   */
  public static Pair<Integer, Integer> selectWeighted(String config) {
    try {
      Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 85) + config);
      JSONObject adsConfig = new JSONObject(config);
      Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 225), StringCodec.decode(new byte[]{}, 213) + adsConfig);
      JSONArray adsFrames = adsConfig.optJSONArray(StringDecoder.decode(new byte[]{}, 156));
      JSONArray adsFrameWeights = adsConfig.optJSONArray(StringDecoder.decode(new byte[]{}, 115));
      // If either array key is missing, optJSONArray returns null and the length call throws. The
      // catch block then turns this into (-1, -1), and unequal lengths end the same way through
      // the thrown exception.
      if (adsFrameWeights.length() != adsFrames.length()) {
        throw new Exception(StringDecoder.decode(new byte[]{85, -56, 90, -79, 25, -96, 86, 69, -21, 97, -11, -18, 65, -123, 96, 30, 11, 44, 107, -76, -38, 40, 98, 44, -23, -31, 10, -110, -97, -80}, 6));
      } else if (adsFrames.length() == 0) {
        return new Pair<>(-1, -1);
      } else if (adsFrames.length() == 1) {
        JSONObject adsFrame = adsFrames.getJSONObject(0);
        int heightPercentage = adsFrame.optInt(StringDecoder.decode(new byte[]{}, 136), -1);
        int widthPercentage = adsFrame.optInt(StringDecoder.decode(new byte[]{}, 199), -1);
        return new Pair<>(heightPercentage, widthPercentage);
      } else {
        // A zero or negative total makes nextInt throw IllegalArgumentException, and a non-integer
        // weight entry makes getInt throw. The catch block handles both.
        int totalWeight = 0;
        for (int i = 0; i < adsFrameWeights.length(); ++i) {
          totalWeight += adsFrameWeights.getInt(i);
        }
        Random random = new Random();
        int randomIndex = random.nextInt(totalWeight);
        Logger2.debugWithStack(StringCodec.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 95) + totalWeight);
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{126, 27, 110, 45, 68, 14, 117, -88, -19, -52, -115, 115, 109, 78, 73, -87}, 86), StringDecoder.decode(new byte[]{53, -120, 25, -15, 112, -61, 56, 9, -90, 44, -126, -95, 15, -48, 2, -75, 15, -73}, 170) + randomIndex);
        int cumulativeWeight = 0;
        // Walks the running sum until it first exceeds randomIndex. Weights [1, 3] give a total of
        // 4: index 0 picks frame 0 and indices 1 to 3 pick frame 1, so frame 1 wins three times in
        // four.
        for (int i = 0; i < adsFrameWeights.length(); ++i) {
          cumulativeWeight += adsFrameWeights.getInt(i);
          if (randomIndex < cumulativeWeight) {
            JSONObject selectedAd = adsFrames.getJSONObject(i);
            int heightPercentage = selectedAd.optInt(StringDecoder.decode(new byte[]{}, 131), -1);
            int widthPercentage = selectedAd.optInt(StringDecoder.decode(new byte[]{}, 89), -1);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{-124, -31, -108, -41, -66, -12, -113, 82, 23, 54, 119, -119, -105, -76, -77, 83}, 253), StringCodec.decode(new byte[]{}, 92) + heightPercentage);
            Logger2.debugWithStack(StringCodec.decode(new byte[]{102, 66, 108, 115, 76, 48, 89, 77, 100, 54, 114, 118, 122, 111, 57, 120, 98, 48, 120, 76, 113, 119, 61, 61, 10}, 73), StringCodec.decode(new byte[]{}, 208) + widthPercentage);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{-60, -95, -44, -105, -2, -76, -49, 18, 87, 118, 55, -55, -41, -12, -13, 19}, 29), StringCodec.decode(new byte[]{}, 214) + i);
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{-68, -39, -84, -17, -122, -52, -73, 106, 47, 14, 79, -79, -81, -116, -117, 107}, 105), StringDecoder.decode(new byte[]{}, 97) + adsFrameWeights.getInt(i));
            return new Pair<>(heightPercentage, widthPercentage);
          }
        }
      }
    } catch (Exception ex) {
      Logger2.debugThrowable(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 141) + ex.getMessage(), ex);
    }
    // Reached only after a caught exception. The final running sum equals totalWeight, which
    // always exceeds randomIndex, so the loop always returns before it ends.
    return new Pair<>(-1, -1);
  }
}
