/*
 * Builds PromptDialog configurations from an ad key and shows them through a FragmentManager, and
 * passes cache queries on to the AdLoader singleton. There are two show paths. showRequestResult
 * hands the TaggedValue callback straight to PromptDialog, while showRequest wraps an AdActionType
 * callback in PromptDialog.ResultAdapter. The convenience methods each build a non-fullscreen
 * config and delegate to one of these two paths. The dialogShown flag is the only mutable state,
 * and no method shown here reads or writes it.
 */
package app.ui.dialog3

import androidx.fragment.app.FragmentManager
import analytics.tracking.AdLoader
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.navigation.launch.FlagChecker
import app.support.text.codec.core.TextDecoder
import com.chi.lp.StringDecoder

object DialogHelper {

    @JvmField
    val TAG = TextDecoder.decode( byteArrayOf(), 73)

    
    var dialogShown = false

    fun showWithResult(
        adKey: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        onResult: Consumer2<TaggedValue<SessionRequest>>
    ) {
        // persistent mirrors cancelable here, so a dialog that cannot be cancelled is also not
        // persistent.
        val config = PromptDialog.DialogConfig(
            key = adKey,
            cancelable = cancelable,
            fullscreen = false,
            persistent = cancelable
        )

        // The raw TaggedValue callback goes to PromptDialog unchanged, so the caller receives the
        // full SessionRequest result rather than just an action type.
        showRequestResult(config, fragmentManager, onResult)
    }

    

    fun showWithAction(
        adKey: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        onAction: Consumer2<AdActionType>
    ) {

        val config = PromptDialog.DialogConfig(
            key = adKey,
            cancelable = cancelable,
            fullscreen = false,
            persistent = cancelable
        )

        showRequest(config, fragmentManager, onAction)
    }

    
    fun showRequestResult(
        request: PromptDialog.DialogConfig,
        fragmentManager: FragmentManager,
        onResult: Consumer2<TaggedValue<SessionRequest>>
    ) {
        val dialog = PromptDialog.newInstance(request, onResult)
        // The fragment tag is a decoded prefix followed by request.key, so dialogs for different
        // keys are shown under different tags.
        dialog.show(fragmentManager, StringDecoder.decode( byteArrayOf(), 66) + request.key)
    }

    
    fun registerListener(
        sourceKey: String,
        onResult: Consumer2<TaggedValue<SessionRequest>>? = null
    ) {
        // A supplied callback is handed to loadFromCache. With no callback, loadIfNotCached is
        // called with the key alone.
        if (onResult != null) {
            AdLoader.instance().loadFromCache(sourceKey, onResult)
        } else {
            AdLoader.instance().loadIfNotCached(sourceKey)
        }
    }

    /**
     * Returns true only when AdLoader reports a cache entry for this key.
     */
    fun isSourceAllowed(key: String): Boolean {
        return AdLoader.instance().hasCache(key)
    }

    fun showOrSkip(
        adKey: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        onAction: Consumer2<AdActionType>
    ) {
        // When FlagChecker reports disabled, the callback receives SKIPPED synchronously, before
        // return, and no dialog is created.
        if (FlagChecker.isDisabled()) {
            onAction.accept(AdActionType.SKIPPED)
            return
        }

        val config = PromptDialog.DialogConfig(
            key = adKey,
            cancelable = cancelable,
            fullscreen = false,
            persistent = cancelable
        )
        showRequest(config, fragmentManager, onAction)
    }

    
    fun showWithOptions(
        adKey: String,
        fragmentManager: FragmentManager,
        cancelable: Boolean = true,
        untrackClick: Boolean = true,
        onResult: Consumer2<TaggedValue<SessionRequest>>
    ) {
        // Unlike the other builders, persistent comes from untrackClick instead of cancelable. For
        // example, cancelable=false with untrackClick=true gives a dialog that cannot be cancelled
        // but is persistent.
        val config = PromptDialog.DialogConfig(
            key = adKey,
            cancelable = cancelable,
            fullscreen = false,
            persistent = untrackClick
        )

        showRequestResult(config, fragmentManager, onResult)
    }

    fun showRequest(
        request: PromptDialog.DialogConfig,
        fragmentManager: FragmentManager,
        onAction: Consumer2<AdActionType>
    ) {
        // onAction is wrapped in ResultAdapter, so the dialog reports to it through the adapter
        // rather than directly.
        val dialog = PromptDialog.newInstance(
            request,
            PromptDialog.ResultAdapter(onAction)
        )
        dialog.show(fragmentManager, TextDecoder.decode( byteArrayOf(), 61) + request.key)
    }
}
