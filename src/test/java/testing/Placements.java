package testing;

import java.lang.reflect.Field;
import java.util.Map;

import ad.overlay.AdManager;

/**
 * Files a placement (key, ad type, slot id, network adapter) with AdManager, as the ad SDK's config would: no code of
 * the app hands its placements over (README), so the tests put one in AdManager's table themselves.
 */
public final class Placements {
    private Placements() {
    }

    @SuppressWarnings("unchecked")
    public static void add(String key, String type, String codeId, String platform) {
        try {
            Field table = AdManager.class.getDeclaredField("placements");
            table.setAccessible(true);
            ((Map<String, String[]>) table.get(AdManager.getInstance())).put(key, new String[]{type, codeId, platform});
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
