/*
 * Subclass of DialogObservable whose fallback result, used when a dialog with the same tag is
 * already showing, is zero.
 */
package app.rx.dialog

import androidx.lifecycle.LifecycleOwner

class DefaultIntDialog : DialogObservable<Int> {
    constructor(

    ) : super()

    constructor(
        owner: LifecycleOwner
    ) : super(owner)

    override fun createResult(): Int = 0
}
