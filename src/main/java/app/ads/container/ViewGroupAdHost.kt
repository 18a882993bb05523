/*
 * Adapts a given ViewGroup to AdEventListener: the group is its own parent, no Activity is
 * exposed, and the last object passed to onEvent is kept so isHandled can compare targets against
 * it by equality.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup
import app.ads.core.listener.AdEventListener
import com.chi.lp.StringDecoder

class ViewGroupAdHost(private val group: ViewGroup) : AdEventListener {

    private var boundObject: Any? = null

    override fun getParent(): ViewGroup {
        return group
    }

    override fun getActivity(): Activity? {
        return null
    }

    override fun isHandled(target: Any): Boolean {
        return boundObject == target
    }

    override fun onEvent(event: Any) {
        boundObject = event
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 110)
    }

    override fun close() {}
}
