package app.framework.android.core.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page started by a link: once created it handles the link it was started with. */
abstract class BaseCompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    /** Opens what the start intent's link points at. */
    open fun handleDeepLink() = Unit
}
