package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.viewmodel.BaseViewModel
import com.chi.lp.StringDecoder

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 163)
    }

    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM
        get() = viewModelLazy.value

    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewInflated = true
        return binding.root
    }

    override fun getLayoutId(): Int = getLayoutResId()

    // The setup steps, once the binding's view is created: views, the loading state, the arguments (a page's view model
    // may be picked by them) and its first load, the observers, then the data.
    override fun onViewInitialized() {
        initViews()
        showLoading()
        readArguments()
        observeData()
        initData()
    }

    /** Closes the page: the activity that hosts it finishes. */
    fun closePage() {
        activity?.finish()
    }

    open fun initViews() {}
    open fun observeData() {}
    open fun showLoading() {}
    open fun readArguments() {}
    open fun initData() {}
    open fun clearState() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    abstract fun getLayoutResId(): Int
    abstract fun createViewModel(): VM
}
