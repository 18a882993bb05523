package app.ads.render.banner

import ads.banner.cache.OverlayHost
import app.cache.session.lifecycle.SessionRequest
import app.lifecycle.dispatch.SessionNotifier

/** Renders a loaded ad of a request into its overlay host, telling the session's notifier of faults. */
interface AdRenderer {
    fun render(request: SessionRequest, overlay: OverlayHost, notifier: SessionNotifier?): Boolean

    fun close()
}
