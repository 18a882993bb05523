/*
 * Once lazily loaded, this fragment asks an activity-scoped FragmentLoaderViewModel for the child
 * fragment matching getFragmentKey and shows it in the binding's container. While the request
 * runs, the status layout is visible. On success the status layout is hidden and the child is
 * placed into childFragmentManager through FragmentNavigator. On failure the status layout stays,
 * with the progress bar hidden and the error message shown. createBinding sets the placeholder
 * view's visibility from isPlaceholderVisible, which subclasses may override.
 */
package fragment.loader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.AdCallbackWrapper
import app.common.function.Resource
import app.databinding6.binding.AdEngine
import app.support.report.AppLogger
import app.support.report.FragmentNavigator
import app.util.text.StringDecoder
import com.chi.lp.StringCipher

/**
 * 根据 getFragmentKey 通过 {@link FragmentLoaderViewModel} 获取子Fragment并显示,
 * 获取完成前显示状态视图, 失败时显示错误信息
 */
abstract class BaseBindingFragment : AdCallbackWrapper<AdEngine>() {

    /**
     * The provider is built on the activity, so every fragment of this type in that activity gets
     * the same loader instance, and the loader survives this fragment being recreated.
     */
    private val viewModel: FragmentLoaderViewModel by lazy { ViewModelProvider(this@BaseBindingFragment.requireActivity()).get(FragmentLoaderViewModel::class.java) }

    abstract fun getFragmentKey(): String

    /**
     * Only a null data field counts as failure, whatever else the Resource holds, and a null
     * message is shown as empty text.
     */
    private fun showFragmentResult(result: Resource<Fragment>) {
        val fragment = result.data
        if (fragment != null) {
            hideLoading()
            FragmentNavigator.showOrReplaceFragment(childFragmentManager, fragment, getBinding().fragmentContainer.id)
        } else {
            showLoading()
            getBinding().progressBar.visibility = View.GONE
            getBinding().messageText.text = result.message ?: ""
        }
    }

    private fun hideLoading() {
        getBinding().statusLayout.visibility = View.GONE
    }

    private fun showLoading() {
        getBinding().statusLayout.visibility = View.VISIBLE
    }

    private fun loadContent() {
        AppLogger.logWarning(StringCipher.decode(byteArrayOf(), 231), "${StringDecoder.decode(byteArrayOf(), 131)}${getFragmentKey()}")
        showLoading()
        viewModel.requestFragment(requireActivity(), getFragmentKey()) { result ->
            showFragmentResult(result)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadContent()
    }

    /**
     * 是否需要显示占位信息
     *
     * @return 是否显示占位视图
     */
    open fun isPlaceholderVisible(): Boolean = false

    /** A view of this page by [id]; the pages keep the ones they found. */
    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    open fun clearCachedViews() = Unit

    /**
     * The layout is inflated without attaching to the container, so the caller attaches the root;
     * the placeholder is visible only when isPlaceholderVisible returns true.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdEngine {
        val viewBinding = AdEngine.inflate(inflater, container, false)
        val stubView = viewBinding.placeholderView
        if (isPlaceholderVisible()) {
            stubView.visibility = View.VISIBLE
        } else {
            stubView.visibility = View.GONE
        }
        return viewBinding
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 16)
    }
}
