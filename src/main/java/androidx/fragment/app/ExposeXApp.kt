package androidx.fragment.app

import android.os.Bundle

/** Reaches into what FragmentActivity saves, so that an activity can drop its fragments' saved state. */
object ExposeXApp {

    private const val SAVED_STATE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    /** Removes the fragments' saved state from [outState], so that no fragment is restored from it. */
    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FragmentActivity.FRAGMENTS_TAG)
        outState.getBundle(SAVED_STATE_REGISTRY_KEY)?.remove(FragmentActivity.FRAGMENTS_TAG)
    }
}
