/*
 * Keeps one shared instance whose three getters look up providers in NavigationHub.INSTANCE by
 * decoded key strings and cast each result to its provider type. The three public keys are decoded
 * once, when the class loads.
 */
package app.binding.holder;

import app.ui.provider.IntentLauncherProvider;
import app.ui.provider.ListMenuProvider;
import app.ui.provider.NavigationProvider;
import app.binding.ui.NavigationHub;
import app.text.codec.impl.base.ByteStringDecoder;

import com.chi.lp.StringDecoder;

public final class BinderHolder {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, 53);
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 188);
    public static final String KEY_TERTIARY = ByteStringDecoder.decode(new byte[]{}, 241);
    /**
     * Sole instance; the private constructor blocks others, so callers go through INSTANCE.
     */
    public static final BinderHolder INSTANCE = new BinderHolder();

    private BinderHolder() {
    }

    public final NavigationProvider getFirstBinder() {
        // The key is decoded again on every call; a null result passes the cast, while an object
        // of another type throws ClassCastException.
        return (NavigationProvider) NavigationHub.INSTANCE.lookup(ByteStringDecoder.decode(new byte[]{}, 56));
    }

    public final ListMenuProvider getSecondBinder() {
        return (ListMenuProvider) NavigationHub.INSTANCE.lookup(ByteStringDecoder.decode(new byte[]{}, 177));
    }

    public final IntentLauncherProvider getThirdBinder() {
        return (IntentLauncherProvider) NavigationHub.INSTANCE.lookup(StringDecoder.decode(new byte[]{}, 211));
    }
}
