/*
 * Supplies Int results through DialogResultHost, reporting 0 when the tag is already shown.
 */
package app.ui.dialog

import androidx.lifecycle.LifecycleOwner

class IntDialogResultHost : DialogResultHost<Int> {
    constructor() : super() {}
    constructor(owner: LifecycleOwner) : super(owner) {}

    override fun getCancelResult(): Int {
        return 0
    }
}
