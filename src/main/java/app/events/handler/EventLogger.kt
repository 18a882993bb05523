package app.events.handler

import app.cache.session.lifecycle.SessionRequest

/**
 * The listener handed to MessageFacade where only the end of an ad matters: [onPlay] once the ad
 * was shown and closed, [onUpdate] when none could be shown. Both do nothing unless overridden.
 */
open class EventLogger : ActionListener {
    open fun onPlay(request: SessionRequest) {}

    open fun onUpdate(request: SessionRequest) {}

    override fun onDismissed(request: SessionRequest) = onPlay(request)

    override fun onFailure(request: SessionRequest) = onUpdate(request)
}
