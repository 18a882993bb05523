/*
 * Extension helpers for Android views and lifecycle owners: listing a view's ancestor ViewGroups,
 * marking a view with a boolean tag and reading it back, getting its resource entry name, reading
 * its click listener by reflection, and deferring a callback until a MessageFacade namespace
 * reports. markView and isMarked share the R.id.z25 tag key.
 */
package view.helpers

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.cache.session.lifecycle.SessionRequest
import app.events.handler.EventLogger
import app.messaging.bridge.MessageFacade
import app.strings.codec.StringCodec
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun View.getParentViewGroups(): List<ViewGroup> {
    val viewTree = mutableListOf<ViewGroup>()
    // Ancestors are collected nearest first; the loop ends at the first parent that is not a
    // ViewGroup.
    var parent = parent as? ViewGroup

    while (parent != null) {
        viewTree.add(parent)
        parent = parent.parent as? ViewGroup
    }

    return viewTree
}

fun View.isMarked(): Boolean {
    // A missing or non-Boolean tag counts as unmarked.
    return getTag(R.id.z25) as? Boolean ?: false
}

fun View.getResourceName(): String {
    return try {
        // This throws when the id has no resource entry, for example when the view has no id, so
        // the fallback string is returned.
        context.resources.getResourceEntryName(id)
    } catch (_: Exception) {
        StringCodec.decode(byteArrayOf(), 56)
    }
}

fun View.getClickListener(): View.OnClickListener? {
    try {
        // Any failure, including a null intermediate object, is caught and yields null.
        val listenerInfo = View::class.java.getDeclaredField(StringCodec.decode(byteArrayOf(), 75)).apply { isAccessible = true }
        val mListener = listenerInfo.get(this)

        val onClickListenerField = mListener.javaClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), 230)).apply { isAccessible = true }
        return onClickListenerField.get(mListener) as? View.OnClickListener
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * If [namespace] is registered, observes it and runs [fullscreen] on the main scope
 * when either callback of the listener fires.
 *
 * Otherwise passes an empty listener for [namespace] and runs [fullscreen] at once.
 */
fun LifecycleOwner.runWhenReady(
    namespace: String,
    fullscreen: () -> Unit
) {
    if (MessageFacade.getInstanceLazy().isRegistered(namespace)) {
        MessageFacade.getInstanceLazy().observe(this, namespace, object : EventLogger() {

            override fun onPlay(request: SessionRequest) {
                // Each callback launches its own coroutine, so fullscreen can run more than once.
                MainScope().launch { fullscreen() }
            }

            override fun onUpdate(request: SessionRequest) {
                MainScope().launch { fullscreen() }
            }
        })
    } else {
        MessageFacade.getInstanceLazy().unsubscribe(this, namespace, EventLogger())
        fullscreen()
    }
}


fun View.markView() = setTag(R.id.z25, true)
