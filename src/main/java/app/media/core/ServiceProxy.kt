package app.media.core

/** Hands calls on to the pluggable module's bridge, once one is loaded; without one it is idle. */
object ServiceProxy {

    @Volatile
    private var delegate: ModuleBridge? = null

    val isReady: Boolean
        get() = delegate?.isReady == true

    fun getDelegate(): ModuleBridge? = delegate

    fun isActive(): Boolean = delegate?.isActive == true

    fun getVersion(): String = delegate?.version ?: ""

    fun pause() {
        delegate?.pause()
    }

    fun release() {
        delegate?.release()
    }
}
