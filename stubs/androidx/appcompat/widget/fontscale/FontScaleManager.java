// Stand-in for the font-scale library's font-level manager (androidx.appcompat.widget.fontscale, not served).
package androidx.appcompat.widget.fontscale;

import androidx.lifecycle.MutableLiveData;

/**
 * The reading views' font level: 0 regular, 1 large, 2 extra large (the levels its callers map to
 * text zoom 100/120/140 and to the feed's font sizes); the scale it publishes follows the level.
 */
public final class FontScaleManager {

    public static final FontScaleManager instance = new FontScaleManager();

    private final MutableLiveData<Float> fontScaleLiveData = new MutableLiveData<>(1f);

    private int fontLevel;

    public static FontScaleManager getInstance() {
        return instance;
    }

    public MutableLiveData<Float> getFontScaleLiveData() {
        return fontScaleLiveData;
    }

    public int getFontLevel() {
        return fontLevel;
    }

    public void setFontLevel(int level) {
        fontLevel = level;
        fontScaleLiveData.postValue(1f + 0.2f * level);
    }
}
