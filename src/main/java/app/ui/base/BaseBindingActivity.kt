/*
 * Base activity that inflates a data-binding layout, creates its view model lazily, and runs fixed
 * setup hooks. onCreate styles the window before super.onCreate, then binds the layout and calls
 * initData, onSetup and onAfterCreate in that order. getResources() can pin the font scale to 1.0
 * based on a ConfigManager flag. An object placed in resultHolder gets pause and resume callbacks
 * if it is a LifecycleListener. onFinished runs once, from the first onPause while the activity is
 * finishing.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.feature.core.config.provider.BuildInfo
import app.binding.feature.core.config.provider.ConfigManager
import app.databinding.livedata.WindowStyler
import app.torch.lifecycle.LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutRes: Int
) : AppCompatActivity() {

    /**
     * Created on first access, so subclasses may read it in initData or later without setting it
     * up in onCreate.
     */
    protected val viewModel: VM by lazy { createViewModel() }
    protected lateinit var binding: VB
    /**
     * Whatever is stored here is checked on every pause and resume and forwarded to only if it
     * implements LifecycleListener.
     */
    var resultHolder: AtomicReference<Any> = AtomicReference<Any>()

    abstract fun createViewModel(): VM

    abstract fun initData(savedInstanceState: Bundle?)

    override fun getResources(): Resources = getFontScaledResources()

    private fun getFontScaledResources(): Resources {
        // A missing value counts as true, which keeps the system font scale.
        val fontSizeAdjustEnabled =
            ConfigManager.getValue(BuildInfo.instance.value) as Boolean? ?: true

        return if (fontSizeAdjustEnabled) {
            super.getResources()
        } else {
            // A copied configuration with fontScale 1.0 ignores the user's text size setting. For
            // example, with density 2.75 the scaledDensity becomes 2.75, so sp sizes render the
            // same as dp sizes.
            createConfigurationContext(Configuration(super.getResources().configuration).apply { fontScale = 1.0f }).resources.apply {
                configuration.fontScale = 1.0f
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val lifeCycle = lifecycle

        // Runs before super.onCreate so the window flags are set before any content is attached.
        WindowStyler.applyImmersive(window)
        applyWindowSettings(this)

        super.onCreate(savedInstanceState)

        // binding is assigned here, so initData and the later hooks can use it, but any earlier
        // access throws.
        binding = DataBindingUtil.setContentView(this, layoutRes)

        initData(savedInstanceState)
        onSetup()

        onAfterCreate()
    }

    /**
     * Returning null leaves the system bar icon style unchanged. true or false is passed to
     * setLightSystemBars.
     */
    protected open fun getStatusBarLight(): Boolean? = null

    private fun applyWindowSettings(activity: Context) {
        getStatusBarLight()?.let { lightIcons ->
            if (activity is Activity) {
                val window = activity.window
                WindowStyler.setLightSystemBars(window, lightIcons)
            }
        }
    }

    protected open fun onAfterCreate() {}

    protected open fun onSetup() = Unit // called after initData; empty by default

    override fun onPause() {
        super.onPause()
        resultHolder.get()?.let {
            if (it is LifecycleListener) {
                it.onPause(this)
            }
        }
        // isFinishing is true here both on finish() and on back navigation. exitCalled stops a
        // later pause from calling onFinished again.
        if (isFinishing)finishOnce()
    }

    override fun onResume() {
        super.onResume()
        resultHolder.get()?.let {
            if (it is LifecycleListener) {
                it.onResume(this)
            }
        }
    }

    private var exitCalled = false

    private fun finishOnce() {
        if (!exitCalled) {
            exitCalled = true
            onFinished()
        }
    }

    protected open fun onFinished() = Unit
}
