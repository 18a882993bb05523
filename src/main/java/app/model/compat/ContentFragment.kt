/*
 * Shows the child page for a news channel inside a container and keeps a fullscreen progress view
 * up until one can be shown. Mode and page name come from the arguments that newInstance writes.
 * The global ReaderConfig result LiveData is watched for the life of the view. Each result goes
 * through dispatchResult to handleResult, which picks the child by channel id and mode and swaps
 * it in. The tracked child is removed before a replacement and again when the view is destroyed.
 * The view model is taken from the activity scope.
 */
package app.model.compat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chi.lp.ByteStrings
import com.jcx.SharpMag.R
import app.core.text.codec.strings.StringDecoder
import app.common.function.Resource
import app.feed.pagelist.PageListFragment
import app.image.logging.logError
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsChannel
import app.image.widget.log.L
import app.keyboard.FragmentHelper
import app.main.viewmodel.PagesFragment
import app.news.feed.DetailPageFragment
import app.news.feed.ContentBinding
import app.ui.binding3.BaseBindingFragment

class ContentFragment : BaseBindingFragment<ContentBinding, CompatCacheAlias>() {
    /**
     * Read from the arguments, 0 when they are absent; 1 picks the list page for ordinary
     * channels, and any other value is passed on to PagesFragment.
     */
    private var mode = 0
    /**
     * Empty when there are no arguments or the key is missing, and passed unchanged to whichever
     * child factory is used.
     */
    private var pageName: String = ""
    /**
     * The child most recently inserted, kept so it can be removed before the next one and on view
     * teardown.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.tcf
    }

    override fun createViewModel(): CompatCacheAlias {
        // Built with the activity as owner, so the same instance is shared by fragments of that
        // activity.
        return ViewModelProvider(requireActivity())[CompatCacheAlias::class.java]
    }

    override fun observeData() {
        // Tied to the view lifecycle, so updates stop at onDestroyView and a recreated view
        // subscribes again; LiveData hands a new observer the latest value, so a result already
        // present is handled at once.
        ReaderConfig.getInstance().resultLiveData.observe(viewLifecycleOwner) {
            dispatchResult(this, it)
        }
    }

    override fun showLoading() {
        binding.fullscreen.visibility = View.VISIBLE
    }

    override fun readArguments() {
        val arguments = arguments
        // This key must match the one newInstance writes; both use the same decode call.
        mode = if (arguments != null) arguments.getInt(StringDecoder.decode(byteArrayOf(), 18), 0) else 0
        // The elvis operator covers a null value stored under the key.
        pageName = if (arguments == null) "" else arguments.getString(
            StringDecoder.decode(byteArrayOf(), 218), ""
        ) ?: ""
    }


    private fun removeCurrentFragment() {
        val fragment = currentFragment
        if (fragment != null) {
            FragmentHelper.removeFragment(childFragmentManager, fragment)
        }
        // Cleared even when nothing was attached, so the field never keeps a removed fragment.
        currentFragment = null
    }

    // Shows the page fragment for the loaded channel, or keeps the progress bar visible while none is available.
    private fun handleResult(it: Resource<NewsChannel>) {
        // Stays null on failure or when data is null, which leads to the branch that keeps the
        // progress view visible.
        var fragment: BaseBindingFragment<*, *>? = null
        if (it.isSuccess) {
            val channel = it.data
            // A success with null data is logged and then treated like a failure.
            if (channel == null) {
                L.logError(
                    ByteStrings.decode(byteArrayOf(), 131),
                    ByteStrings.decode(byteArrayOf(), 180)
                )
            } else {
                // One channel id goes to the detail page; for all others, mode 1 gives
                // PageListFragment(pageName, null), while mode 0 or 2 gives PagesFragment(mode,
                // pageName).
                when (channel.channelId) {
                    ByteStrings.decode(byteArrayOf(), 201) -> fragment =
                        DetailPageFragment.PageFactory.create(
                            mode,
                            pageName
                        )

                    else -> fragment =
                        when (mode) {
                            1 -> PageListFragment.newInstance(
                                pageName,
                                null
                            )

                            else -> PagesFragment.newInstance(
                                mode,
                                pageName
                            )
                        }
                }
            }
        }
        if (fragment != null) {

            // The old child is removed through the tracked reference before the field is
            // overwritten.
            removeCurrentFragment()
            currentFragment = fragment
            binding.fullscreen.visibility = View.GONE
            FragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.fgv)
        } else {
            binding.fullscreen.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, and drops the child and clears the field so a recreated view starts
        // fresh.
        removeCurrentFragment()
    }


    companion object {
        @JvmField
        val ARG_KEY_TYPE: String = StringDecoder.decode(byteArrayOf(), 92)
        private val ARG_KEY_ID: String = StringDecoder.decode(byteArrayOf(), 52)

        private val ARG_KEY_NAME: String = ByteStrings.decode(byteArrayOf(), 13)

        /**
         * channelId is written under the same key that readArguments reads into pageName.
         */
        fun newInstance(mode: Int, channelId: String): ContentFragment {
            val args = Bundle()
            args.putInt(
                StringDecoder.decode(byteArrayOf(), 18),
                mode
            )
            args.putString(
                StringDecoder.decode(byteArrayOf(), 218),
                channelId
            )
            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Forwards the observed value to the private handleResult from the companion's static
         * scope.
         */
        private fun dispatchResult(
            fragment: ContentFragment,
            it: Resource<NewsChannel>
        ) {
            fragment.handleResult(it)
        }
    }
}
