/*
 * Keeps one render per placement in a process-wide map. Registering a placement again replaces its
 * earlier render, and get returns null for a placement that was never registered.
 */
package app.ads.render.registry

import app.ads.render.banner.AbstractAdRender

/** The render last shown for each placement. */
class RenderRegistry private constructor() {
    private val renders = HashMap<String, AbstractAdRender>()

    fun register(placement: String, render: AbstractAdRender) {
        renders[placement] = render
    }

    fun get(placement: String): AbstractAdRender? = renders[placement]

    companion object {
        private val instance = RenderRegistry()

        @JvmStatic
        fun getInstance(): RenderRegistry = instance
    }
}
