package ad.render.helper;

import java.util.ArrayList;
import java.util.List;

import app.ad.view.NativeAdData;

/** Fits a loaded native ad to a placement that draws one image. */
public final class NativeAdAdjuster {
    private NativeAdAdjuster() {
    }

    /** Keeps only the image at that index, where the ad has it. */
    public static void adjust(NativeAdData data, int index) {
        List<String> images = data.getImageList();
        if (index < images.size()) {
            List<String> kept = new ArrayList<>(images.subList(index, index + 1));
            images.clear();
            images.addAll(kept);
        }
    }
}
