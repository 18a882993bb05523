/*
 * Fourteen callbacks, each handed the SessionRequest of its step. None has a default body, so any
 * implementation must supply all fourteen.
 */
package app.events.handler.ad

import app.cache.session.lifecycle.SessionRequest

/** Told each step of an ad request by name; [AdError2] logs them. */
interface AdHelper {
    fun onOpen(request: SessionRequest)
    fun onClose(request: SessionRequest)
    fun onStart(request: SessionRequest)
    fun onStop(request: SessionRequest)
    fun onLoad(request: SessionRequest)
    fun onSave(request: SessionRequest)
    /**
     * ActionListener has no onPlay; EventLogger declares its own open method of this name.
     */
    fun onPlay(request: SessionRequest)
    fun onError(request: SessionRequest)
    fun onFinish(request: SessionRequest)
    fun onPause(request: SessionRequest)
    fun onUpdate(request: SessionRequest)
    fun onResume(request: SessionRequest)
    fun onDelete(request: SessionRequest)
    fun onRefresh(request: SessionRequest)
}
