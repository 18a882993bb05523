/*
 * Shows a full-screen dialog that hosts a screen obtained from Navigator inside its own layout.
 * The data binding is built in createBinding; onActivityCreated then reads three string arguments,
 * sets the toolbar title, makes the navigation icon dismiss the dialog, and adds the returned
 * fragment as a child. Each dismissal reports result 1 through emitResult. Views looked up by id
 * are cached until the view is destroyed.
 */
package app.ui.dialog2

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import app.core.text.StringCipher
import app.ui.dialog.ViewCacheFragment
import app.feature.page.Navigator
import app.support.report.WindowBarUtils
import app.ui.binding.AdManager

class InfoDialogFragment : ViewCacheFragment() {

    @JvmField
    var title: String = ""
    @JvmField
    var extra: String = ""
    @JvmField
    var token: String = ""
    /**
     * Assigned only in createBinding, so onActivityCreated depends on that having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            WindowBarUtils.makeStatusBarTransparent(this)
        }

        // If arguments is null, the safe call yields null and toString() turns it into the text
        // "null", not the empty default.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 40), "").toString()
        extra = arguments?.getString(StringCipher.decode(byteArrayOf(), 211), "").toString()
        token = arguments?.getString(StringDecoder.decode(byteArrayOf(), 180), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The request carries the three values just read, and the fragment it returns is placed
        // inside the dialog.
        Navigator.getService(
            requireContext(),
            Navigator.RouteRequest(
                path = "",
                extra = extra,
                title = title,
                token = token
            )
        ).let {
            // Added to the child manager under the container's id, so it lives inside this
            // dialog's layout; commit runs asynchronously.
            childFragmentManager
                .beginTransaction()
                .add(
                    binding.container.id,
                    it,
                    StringCipher.decode(byteArrayOf(), 138)
                )
                .commit()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one triggered from the toolbar.
        emitResult(1)
    }

    override fun getTheme(): Int {
        return R.style.dhp
    }


    /**
     * With the match-parent width and height below, the dialog covers the window from the top.
     */
    override val gravity: Int
        get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override val dialogWidth get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdManager.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(
            resources,
            android.R.color.white,
            null
        )!!
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment()
        }
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 176)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the old hierarchy, so they must be dropped once it is destroyed.
        clearViews()
    }

    @JvmField
    val cachedViews = mutableMapOf<Int, View>()

    /**
     * Checks the cache first and falls back to findViewById; a miss caused by a null view or an
     * unknown id is not cached, so a later call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        val cached = cachedViews[viewId]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(viewId) ?: return null
        cachedViews[viewId] = found
        return found
    }

    override fun clearViews() {
        cachedViews.clear()
    }

}
