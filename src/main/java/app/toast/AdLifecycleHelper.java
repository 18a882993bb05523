/*
 * Static and stateless: each detach-style method here funnels into one removal routine, and each
 * screen query reads the context's current configuration and answers false for a null context.
 */
package app.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** Takes ad views off the screen, and tells the screen's orientation and size class. */
public class AdLifecycleHelper {

    /** Removes the view from its parent, if it has one. */
    public static void removeFromParent(View view) {
        // A null view, a parentless view or one whose parent is not a ViewGroup is left alone, so
        // a second call on the same view does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }

    public static void destroy(View view) {
        removeFromParent(view);
    }

    /**
     * Returns nothing; it only detaches the view, as the four methods above do.
     */
    public static void getSplashLayout(View view) {
        removeFromParent(view);
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, undefined included, counts as portrait.
        return context != null
                && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Context context) {
        // With a non-null context this is the exact negation of isPortrait, so only
        // ORIENTATION_LANDSCAPE yields true.
        return context != null && !isPortrait(context);
    }

    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits of screenLayout; large and xlarge both pass, since the
        // xlarge constant is above the large one.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
