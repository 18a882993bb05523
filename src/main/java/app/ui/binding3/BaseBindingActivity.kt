package app.ui.binding3

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.viewmodel.BaseViewModel

abstract class BaseBindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    lateinit var binding: T

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        binding.lifecycleOwner = this
    }

    // The page's set-up steps, once its binding is made: the intent's data, the views, the observers.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData(savedInstanceState)
        setupViews()
        observeData()
    }

    open fun initIntentData(savedInstanceState: Bundle?) {}
    open fun setupViews() {}
    open fun observeData() {}

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(): VM
}
