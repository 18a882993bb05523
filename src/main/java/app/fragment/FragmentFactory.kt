/*
 * Holds one settable function that builds a Fragment from an Int and a FragmentParams.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.ad.settings.AdSettings
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactory {

    /**
     * Starts null and stays null until some code assigns a function.
     */
    var creator: BiFunction<Int, FragmentParams, Fragment>? = null

    class FragmentParams(val request: AdSettings, val keepAlive: Boolean, val replace: Boolean = false) {
        /**
         * Starts false and is the only mutable field.
         */
        var attached = false
    }
}
