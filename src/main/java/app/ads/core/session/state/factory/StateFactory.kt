package app.ads.core.session.state.factory

import app.cache.session.lifecycle.MediaDescriptor

/** Makes the state that a connecting ad session starts from: the ad entry it connects. */
class StateFactory private constructor() {

    class SessionState(val connection: MediaDescriptor)

    fun create(connection: MediaDescriptor): SessionState = SessionState(connection)

    companion object {
        private val shared = StateFactory()

        @JvmStatic
        fun instance(): StateFactory = shared
    }
}
