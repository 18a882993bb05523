/*
 * Describes a value's status as one of three fixed states, each holding an optional value and, for
 * Named, a name. Absent reports stale, Present reports ready, and Named reports loading, while the
 * other two flags in each state are false. hasValue depends only on whether value is non-null, so
 * a Present built without an argument is ready but has no value.
 */
package app.lifecycle.rx.bridge

/**
 * 状态当中是否阁有值的相关描述
 */
sealed class ValueState<T> constructor(
    val value: T? = null,
    val name: String? = null,
) {
    /**
     * Open so that a subclass may redefine what counts as having a value.
     */
    open fun hasValue(): Boolean {
        return value != null
    }

    abstract fun isLoading(): Boolean

    abstract fun isStale(): Boolean

    abstract fun isReady(): Boolean

    /**
     * Absent takes a value argument, yet it reports stale and not ready.
     */
    class Absent<T> constructor(value: T) : ValueState<T>(value) {
        private val stale: Boolean = true

        private var loading: Boolean = false
        private var ready: Boolean = false

        override fun isLoading(): Boolean {
            return loading
        }

        override fun isStale(): Boolean {
            return stale
        }

        override fun isReady(): Boolean {
            return ready
        }
    }

    class Present<T> constructor(value: T? = null) : ValueState<T>(value) {
        private val ready: Boolean = true
        private var stale: Boolean = false
        private var loading: Boolean = false

        override fun isLoading(): Boolean {
            return loading
        }

        override fun isStale(): Boolean {
            return stale
        }

        override fun isReady(): Boolean {
            return ready
        }
    }

    /**
     * Named is the only state that passes a name to the base class.
     */
    class Named<T> constructor(name: String, value: T? = null) : ValueState<T>(value, name) {
        private val loading: Boolean = true
        private var stale: Boolean = false
        private var ready: Boolean = false

        override fun isLoading(): Boolean {
            return loading
        }

        override fun isStale(): Boolean {
            return stale
        }

        override fun isReady(): Boolean {
            return ready
        }
    }
}
