/*
 * Twenty-four callbacks, each handed the SessionRequest of its step, and each with an empty
 * default body. An implementer such as EventLogger overrides only the steps it reacts to and
 * leaves the others silent.
 */
package app.events.handler

import app.cache.session.lifecycle.SessionRequest

/** Told each step of an ad request's life; every step is optional. */
interface ActionListener {
    fun onStart(request: SessionRequest) {}
    fun onLoad(request: SessionRequest) {}
    fun onReady(request: SessionRequest) {}
    fun onPresented(request: SessionRequest) {}
    fun onImpression(request: SessionRequest) {}
    fun onShown(request: SessionRequest) {}
    fun onClick(request: SessionRequest) {}
    fun onPause(request: SessionRequest) {}
    fun onResume(request: SessionRequest) {}
    fun onStop(request: SessionRequest) {}
    /**
     * EventLogger overrides this to call its onPlay, marking an ad that was shown and then closed.
     */
    fun onDismissed(request: SessionRequest) {}
    /**
     * EventLogger overrides this to call its onUpdate, marking an ad request where no ad could be
     * shown.
     */
    fun onFailure(request: SessionRequest) {}
    fun onEnd(request: SessionRequest) {}
    fun onDestroy(request: SessionRequest) {}
    fun onVersion(request: SessionRequest) {}
    fun onParams(request: SessionRequest) {}
    fun onRetry(request: SessionRequest) {}
    fun onConfig(request: SessionRequest) {}
    fun onLabel(request: SessionRequest) {}
    fun onCached(request: SessionRequest) {}
    fun onKey(request: SessionRequest) {}
    fun onResult(request: SessionRequest) {}
    fun onPending(request: SessionRequest) {}
    fun onSource(request: SessionRequest) {}
}
