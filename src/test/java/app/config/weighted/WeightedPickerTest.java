/*
 * Feeds WeightedPicker JSON configs whose keys are the decoder's tokens, and checks the width and
 * height pair it chooses.
 */
package app.config.weighted;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.chi.lp.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightedPickerTest {

    // The config's keys are hidden strings; their tokens are what the picker reads.
    private static String key(int magic) {
        return "\"" + StringDecoder.decode(new byte[]{}, magic) + "\"";
    }

    @Test
    public void framesArePickedByWeightAndABadConfigGivesNoSize() {
        // Weights 0 and 5: the first frame can never be chosen, so all twenty draws must give the
        // second frame, 50 by 60.
        String weighted = "{" + key(156) + ":[{" + key(131) + ":30," + key(89) + ":40},{"
                + key(131) + ":50," + key(89) + ":60}]," + key(115) + ":[0,5]}";
        for (int i = 0; i < 20; i++) {
            Pair<Integer, Integer> size = WeightedPicker.selectWeighted(weighted);
            assertEquals(50, (int) size.first);
            assertEquals(60, (int) size.second);
        }

        // This frame uses a different pair of size keys, and with a single weight it is the only
        // possible choice.
        String single = "{" + key(156) + ":[{" + key(136) + ":70," + key(199) + ":80}]," + key(115) + ":[1]}";
        assertEquals(new Pair<>(70, 80), WeightedPicker.selectWeighted(single));

        // Two weights for one frame: the counts differ, so the picker must answer (-1, -1).
        String mismatched = "{" + key(156) + ":[{}]," + key(115) + ":[1,2]}";
        assertEquals(new Pair<>(-1, -1), WeightedPicker.selectWeighted(mismatched));
    }
}
