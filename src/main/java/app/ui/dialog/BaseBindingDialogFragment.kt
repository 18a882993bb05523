/*
 * Provides a dialog fragment base whose content comes from a data binding made by subclasses, and
 * whose window is sized, shaped and positioned by overridable hooks. onCreateContentView stores
 * the binding from createBinding. The inner dialog's onCreate then applies the background, size,
 * elevation and gravity, and calls onConfigureWindow last. After onActivityCreated, a frame
 * callback attaches the lifecycle owner and calls onBindingReady. Results travel through a
 * DialogResultHost taken from resultHost: showAsHost shows the dialog through it and emitResult
 * pushes values to its current subscriber.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.base.ScreenMetrics
import app.ui.util.drawable.RoundRectDrawable
import io.reactivex.rxjava3.core.Observable
import app.display.DisplayUtils
import kotlin.math.roundToInt

abstract class BaseBindingDialogFragment<T : Any> : BaseDialogFragment() {
    /**
     * When above zero and the width is positive, the window height becomes width divided by this
     * ratio, so a 900 px width with ratio 1.5f gives 600 px; at zero, getHeight() is used.
     */
    var widthRatio = 0f

    private var binding: ViewDataBinding? = null

    /**
     * Filled by findViewById and emptied by clearViews in onDestroyView, so views from a destroyed
     * hierarchy are not handed out again.
     */
    @JvmField
    val views: MutableMap<Int, View> = LinkedHashMap()
    private var cachedHost: DialogResultHost<T>? = null
    /**
     * Built on first access only; the corner radius is converted and set only if a context is
     * attached at that moment, and the result is kept for the fragment's lifetime.
     */
    private val defaultBackground: Drawable by lazy {
        val background = RoundRectDrawable(
            context,
            Color.WHITE
        )
        context?.apply {
            background.setCornerRadius(DisplayUtils.dp2px(this, DEFAULT_CORNER_RADIUS_DP.toFloat()).toFloat())
        }
        background
    }

    val scope get() = lifecycleScope

    /**
     * Read through resolveHost, which keeps the first non-null value, so a getter that builds a
     * new host on each call still yields a single host.
     */
    abstract val resultHost: DialogResultHost<T>?

    // Creates the result host once and reuses it afterwards.
    private fun resolveHost(): DialogResultHost<T>? {
        if (cachedHost == null) {
            cachedHost = resultHost
        }
        return cachedHost
    }

    /**
     * May return null; the fragment then has no content view, and the binding steps are skipped.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    fun releaseBinding() {
        if (binding != null) {
            binding!!.unbind()
            binding!!.lifecycleOwner = null
        }
        binding = null
    }

    /**
     * Screen width minus a total horizontal margin of 72 dp; if dp2px maps 72 dp to 216 px, a 1080
     * px screen gives 864. Without a context, 72 is subtracted as plain pixels.
     */
    open val dialogWidth: Int
        get() {
            val screenWidth: Int = ScreenMetrics.width()
            context?.apply {
                return screenWidth - DisplayUtils.dp2px(
                    this,
                    DEFAULT_HORIZONTAL_MARGIN_DP.toFloat()
                )
            }
            return screenWidth - DEFAULT_HORIZONTAL_MARGIN_DP
        }
    /**
     * Only used when widthRatio does not apply.
     */
    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * A negative value leaves the decor elevation as the theme set it; zero or more is applied in
     * pixels.
     */
    open fun getElevation(): Int {
        return -1
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return if (binding != null) binding!!.getRoot() else null
    }

    open fun onBindingReady() {}
    /**
     * 0 equals Gravity.NO_GRAVITY, so by default the window keeps the theme's gravity.
     */
    open val gravity: Int
        get() = 0

    /**
     * Runs after all other window settings, so a subclass can override any of them here.
     */
    open fun onConfigureWindow(window: Window) {}
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBindingDialog(context, theme)
    }

    /**
     * Throws if resultHost yields null. The Observable emits values passed to emitResult; if the
     * tag is already in use, it emits the host's cancel result instead.
     */
    fun showAsHost(fm: FragmentManager, tag: String?): Observable<T> {
        return resolveHost()!!.showDialog(fm, tag, this)
    }

    /**
     * Does nothing when there is no host, or when nothing has subscribed to the last show.
     */
    open fun emitResult(result: T) {
        resolveHost()?.emit(result)
    }

    open fun getBackgroundDrawable(): Drawable {
        return defaultBackground
    }

    /**
     * Looks in the cache first, then in the root view. Misses are not cached, so they are retried;
     * the method returns null before the view exists.
     */
    override fun findViewById(id: Int): View? {
        var view = views[id]
        if (view == null && getView() != null) {
            view = getView()!!.findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }

    override fun clearViews() {
        views.clear()
    }

    inner class BaseBindingDialog(context: Context?, theme: Int) :
        AppCompatDialog(context, theme) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            getWindow()?.apply l@{
                setBackgroundDrawable(getBackgroundDrawable())
                val width: Int = dialogWidth
                val height: Int = this@BaseBindingDialogFragment.getHeight()
                // For example, a width of 800 with ratio 2f gives a height of 400, while a zero
                // ratio keeps getHeight(), WRAP_CONTENT by default.
                val finalHeight: Int =
                    if (widthRatio > 0 && width > 0) (width / widthRatio).roundToInt() else height
                setLayout(width, finalHeight)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Clips the content to the outline of the rounded background, so corners drawn
                    // by children do not stick out.
                    setClipToOutline(true)
                }
                val elevation: Int = this@BaseBindingDialogFragment.getElevation()
                if (elevation >= 0) {
                    decorView.setElevation(this@BaseBindingDialogFragment.getElevation().toFloat())
                }
                val gravity: Int = this@BaseBindingDialogFragment.gravity
                if (gravity != Gravity.NO_GRAVITY) {
                    setGravity(gravity)
                }
                onConfigureWindow(this)
            }
        }

        public override fun onStart() {
            super.onStart()
            window?.
            apply a@{
                // Resets the decor padding on every start, so the content spans the full width set
                // by setLayout.
                decorView?.setPadding(0, 0, 0, 0)
            }
        }
    }

    // Binds the lifecycle owner on the next frame, then notifies subclasses.
    fun postBindingReady() {
        Choreographer.getInstance().postFrameCallback { frameTimeNanos: Long ->
            if (binding != null) {
                binding!!.setLifecycleOwner(this)
            }
            onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Posting here ensures the frame callback runs after the content view and binding exist.
        postBindingReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaves the field set; the next onCreateContentView replaces it.
        if (binding != null) {
            binding!!.unbind()
            binding!!.lifecycleOwner = null
        }
        clearViews()
    }

    /**
     * Both values are in dp and converted through DisplayUtils when a context exists.
     */
    companion object {
        private val DEFAULT_HORIZONTAL_MARGIN_DP = 72
        private val DEFAULT_CORNER_RADIUS_DP = 8
    }
}
