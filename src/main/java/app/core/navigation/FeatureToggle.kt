/*
 * Groups four boolean page switches, with two fixed implementations where every flag is true or
 * every flag is false. The companion exposes one lazily created shared instance of each.
 */
package app.core.navigation

interface FeatureToggle {
    /**
     * 一级页面
     */
    fun isPrimary(): Boolean

    /**
     * 二级页面
     */
    fun isSecondary(): Boolean

    /**
     * 总开关
     */
    fun isActive(): Boolean

    fun isReady(): Boolean

    class EnabledToggle : FeatureToggle {
        override fun isPrimary(): Boolean {
            return true
        }

        override fun isSecondary(): Boolean {
            return true
        }

        override fun isActive(): Boolean {
            return true
        }

        override fun isReady(): Boolean {
            return true
        }
    }

    class DisabledToggle : FeatureToggle {
        override fun isPrimary(): Boolean {
            return false
        }

        override fun isSecondary(): Boolean {
            return false
        }

        override fun isActive(): Boolean {
            return false
        }

        override fun isReady(): Boolean {
            return false
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create a single
         * instance.
         */
        private val enabledLazy: Lazy<EnabledToggle> = lazy { EnabledToggle() }

        private val disabledLazy: Lazy<DisabledToggle> = lazy { DisabledToggle() }

        /**
         * Typed as the interface, so callers only see FeatureToggle and not the concrete class.
         */
        val enabled: FeatureToggle
            get() = enabledLazy.value

        val disabled: FeatureToggle
            get() = disabledLazy.value
    }
}
