package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A page whose view is the binding that [createBinding] makes: the base of the routed web page, the toolbar
 * pages and the fragment loader. [onInit] runs when the page is created, [onLazyLoad] once, on its first resume.
 */
abstract class AdCallbackWrapper<B : ViewDataBinding> : BaseViewFragment() {

    lateinit var viewBinding: B

    fun getBinding(): B = viewBinding

    private var loaded = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onInit(savedInstanceState: Bundle?) = Unit

    open fun onLazyLoad() = Unit

    override fun getLayoutId(): Int = 0

    override fun inflateCustomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        viewBinding = createBinding(inflater, container)
        viewBinding.lifecycleOwner = this
        return viewBinding.root
    }

    override fun onViewInitialized() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }
}
