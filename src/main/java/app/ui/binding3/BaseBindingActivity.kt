/*
 * Base activity that shows a data-binding layout, ties the binding to this activity's lifecycle
 * and, after creation, runs a fixed chain of overridable setup hooks. Subclasses supply the layout
 * id and build the view model, which is only created on its first use.
 */
package app.ui.binding3

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.viewmodel.BaseViewModel

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * Built on the first read of viewModel, so createViewModel runs at most once, and any hook may
     * use the view model.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    lateinit var binding: T

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        // With a lifecycle owner set, LiveData bound in the layout updates the views only while
        // this activity is active.
        binding.lifecycleOwner = this
    }

    /** After the binding is set: the page's own steps, in this order. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit()
        initIntentData(savedInstanceState)
        initData(savedInstanceState)
        setupWindow()
        setupViews()
        setupListeners()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        onResumed()
    }

    open fun onInit() = Unit

    /** Reads the intent's data. */
    open fun initIntentData(savedInstanceState: Bundle?) = Unit

    /** Reads what the page was started with and starts its load. */
    open fun initData(savedInstanceState: Bundle?) = Unit

    open fun setupWindow() = Unit

    open fun setupViews() = Unit

    open fun setupListeners() = Unit

    open fun observeData() = Unit

    open fun onResumed() = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and clearing the owner drop the binding's links to this destroyed activity.
        binding.unbind()
        binding.lifecycleOwner = null
    }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(): VM
}
