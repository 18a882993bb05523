/*
 * Fragment counterpart of the binding activity base: the layout is inflated through data binding
 * in onCreateView, and the view model is created lazily. The status bar style is applied to the
 * host activity on attach. After the view exists, initData, onSetupViews and onPostViewCreated run
 * in that order. onFirstResume runs on the first resume only, and a LifecycleListener stored in
 * resultHolder receives resume and pause. onFinished runs once, when the fragment pauses while its
 * activity is finishing.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.livedata.WindowStyler
import app.core.AppLogger
import app.torch.lifecycle.LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutRes: Int
) : Fragment() {

    protected abstract fun createViewModel(): VM
    protected val viewModel: VM by lazy { createViewModel() }
    protected abstract fun initData()

    /**
     * Set in onCreateView, and reading binding before that throws because the property is
     * lateinit.
     */
    lateinit var binding2: VB
    val binding: VB get() = binding2
    var resultHolder: AtomicReference<Any> = AtomicReference<Any>()

    private fun applyWindowSettings(activity: Context) {
        getStatusBarLight()?.let { lightIcons ->
            if (activity is Activity) {
                val window = activity.window
                WindowStyler.setLightSystemBars(window, lightIcons)
            }
        }
    }

    protected open fun getStatusBarLight(): Boolean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, before any view exists, and changes the host activity's window, so it
        // affects every screen in that activity.
        applyWindowSettings(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding2 = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // Lets binding expressions observe LiveData using this fragment's lifecycle.
        binding2.lifecycleOwner = this
        return binding2.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        onSetupViews()
        onPostViewCreated()
    }
    private var initialized = false
    override fun onResume() {
        super.onResume()
        // initialized is kept for the whole fragment instance, so a view recreated from the back
        // stack does not run onFirstResume again.
        if (!initialized) {
            onFirstResume()
            initialized = true
        }
        resultHolder.get()?.let {
            if (it is LifecycleListener) {
                it.onResume(this)
            }
        }
    }

    protected open fun onSetupViews() {}
    protected open fun onFirstResume() {}
    protected open fun onPostViewCreated() {}
    override fun onPause() {
        super.onPause()
        resultHolder.get()?.let {
            if (it is LifecycleListener) {
                it.onPause(this)
            }
        }
        try {
            // requireActivity throws when the fragment is not attached, and that exception is
            // caught and logged here instead of crashing onPause.
            if(requireActivity().isFinishing) {
                finishOnce()
            }
        }catch (ex:Exception){
            AppLogger.instance.logInfo("$ex")
        }
    }

    private var exitCalled = false

    private fun finishOnce() {
        // Guards against pauses that repeat while the activity is still finishing, so onFinished
        // runs once per instance.
        if (!exitCalled) {
            exitCalled = true

            onFinished()
        }
    }

    protected open fun onFinished() = Unit
}
